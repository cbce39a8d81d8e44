/*
 * Lists the two ways a login can happen: by phone or by device.
 */
package app.settings

enum class LoginType {
    PHONE, DEVICE;
}
