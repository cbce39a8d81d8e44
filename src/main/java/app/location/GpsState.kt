/*
 * Provider states that listeners receive through onStateChanged.
 */
package app.location

/**
 * WORKING: fixes arrive. NO_GPS_UPDATE: none came within the expected interval. NO_GPS_WORK: the
 * provider is off.
 */
enum class GpsState {
    WORKING, NO_GPS_UPDATE, NO_GPS_WORK
}
