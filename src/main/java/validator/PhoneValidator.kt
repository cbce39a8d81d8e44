/*
 * Matches the whole string, so spaces, dashes or a country prefix make it fail.
 */
package validator

/** A mainland China mobile number: 11 digits starting 13-19. */
object PhoneValidator {
    private val pattern = Regex("^1[3-9]\\d{9}$")

    fun isValid(phone: String): Boolean = pattern.matches(phone)
}
