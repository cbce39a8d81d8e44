/*
 * Position quality levels that a provider stores through setQuality.
 */
package app.location

/**
 * How good the position is, worst first; the ordinal picks the signal icon.
 */
enum class GpsAccuracy {
    NONE, BAD, MEDIUM, FINE, EXCELLENT
}
