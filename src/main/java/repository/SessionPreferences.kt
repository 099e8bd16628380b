package repository

/**
 * Synchronous key-value settings; the setters return a Boolean result.
 */
interface SessionPreferences {
    fun setToken(token: String): Boolean
    fun getLanguage(): String
    fun setNotificationsEnabled(enabled: Boolean): Boolean
    fun isFirstLaunch(): Boolean
    fun isDarkMode(): Boolean
    /**
     * Reports only whether the key exists, not what value it holds.
     */
    fun isKeyStored(key: String): Boolean
    fun hasPermission(permission: String): Boolean
    fun getToken(): String
    fun getRegion(): String
}
