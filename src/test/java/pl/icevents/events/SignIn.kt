package pl.icevents.events

import android.content.Context
import backend.BackendStandIn
import org.robolectric.RuntimeEnvironment

/**
 * Signing a test in: the app keeps a login in its SharedPreferences file "" (PreferencesManager), as
 * LoginWithEmailUseCase and AuthorizeViewModel write it after POST sign_in. [asUser] opens a session on the
 * backend stand-in and writes the same preferences, so the app starts signed in (call it before
 * AppStart.startApp()). The first launch's onboarding is left as it is.
 */
object SignIn {

    const val ANNA = "anna@example.com"
    const val BEN = "ben@example.com"

    private fun preferences() =
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE)

    /**
     * Signs in the seeded user [email] (anna@example.com by default) and returns the user's
     * user_identity_token. The stand-in's token is sent back by the app as the Token header (api.md §2.4).
     */
    fun asUser(backend: BackendStandIn, email: String = ANNA): String {
        val (token, expiration, userId) = backend.withState { state ->
            val user = checkNotNull(state.userByEmail(email)) { "no seeded user $email" }
            val session = state.newSession(user)
            Triple(session.token, state.expirationDate(session), user.id)
        }
        preferences().edit()
            .putString("_preferences_refresh_token", token)
            .putString("_preferences_access_token", token)
            .putString("_preferences_expiration_date", expiration)
            .putString("_preferences_current_logged_in_user_id", userId)
            .putBoolean("_preferences_user_authorization", true)
            .commit()
        return userId
    }

    /**
     * Marks the first launch's onboarding done, so MainActivity goes straight to the dashboard (then don't use
     * AppStart.startApp(), which expects the onboarding).
     */
    fun skipOnboarding() {
        preferences().edit().putBoolean("_preferences_is_first_launch", false).commit()
    }

    /** Whether the app holds a login (the flag AuthorizeViewModel sets after a sign-in). */
    fun isSignedIn(): Boolean = preferences().getBoolean("_preferences_user_authorization", false)
}
