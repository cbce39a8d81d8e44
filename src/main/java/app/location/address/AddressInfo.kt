/*
 * Holds the province, city and formatted street address of one location.
 */
package app.location.address

data class AddressInfo(
    val province: String,
    val city: String,
    val address: String
)
