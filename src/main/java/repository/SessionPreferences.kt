package repository

/**
 * Synchronous key-value settings; the setters return a Boolean result.
 */
interface SessionPreferences {
    fun saveAccessToken(token: String): Boolean
    fun getLanguage(): String
    fun setSignedIn(signedIn: Boolean): Boolean
    fun signOut(): Boolean
    fun isSignedIn(): Boolean
    /**
     * Reports only whether the key exists, not what value it holds.
     */
    fun isKeyStored(key: String): Boolean
    fun saveRefreshToken(refreshToken: String): Boolean
    fun getToken(): String
    fun getRefreshToken(): String

    /** Stores the access token. */
    fun setToken(token: String): Boolean = saveAccessToken(token)

    /** Signs the user out: forgets the tokens and the user id. */
    fun clearAuthorizationData(): Boolean = signOut()

    /** Signs the user out after the refresh token was rejected. */
    fun signOutOnInvalidRefreshToken(): Boolean = signOut()

    /** Whether a user is signed in. */
    fun getIsSignedIn(): Boolean = isSignedIn()

    fun getIsSignedInCachedOrFalse(): Boolean = isSignedIn()

    /** Whether a user is signed in. */
    fun isAuthorized(): Boolean = isSignedIn()
}
