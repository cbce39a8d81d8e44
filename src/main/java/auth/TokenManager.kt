/*
 * Validates a login token and then stores it in the app preferences.
 */
package auth

import com.minonex.taximeter.app.data.AppPreferences

/**
 * Applies the signed-in user's token for this run. A blank token cannot be applied: the caller
 * treats that as an invalid login.
 */
object TokenManager {

    fun update(token: String) {
        // Blank means empty or whitespace only; such a token throws IllegalArgumentException
        // before the store is touched, so the previous token stays in place.
        require(token.isNotBlank()) { "no token to apply" }
        AppPreferences.token = token
    }
}
