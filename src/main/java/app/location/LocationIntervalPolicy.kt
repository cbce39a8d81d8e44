/*
 * Works out the no-update timeout from the expected interval between fixes.
 */
package app.location

/**
 * Timing of the location watchdog: a fix is expected every [minLocationTimeInterval] ms, and
 * after [defaultInterval] ms with none the provider reports NO_GPS_UPDATE.
 */
class LocationIntervalPolicy(private val minLocationTimeInterval: Long) {

    /**
     * Three missed intervals. For example, 1000 ms gives 3000 ms.
     */
    val defaultInterval: Long
        get() = minLocationTimeInterval * 3
}
