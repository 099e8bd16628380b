/*
 * Exposes settings as a String-to-String map, returned directly rather than through Rx.
 */
package repository

interface SettingsMapRepository {
    fun getSettingsMap(): Map<String, String>
}
