/*
 * Holds one channel row: its id, its name, a default flag and its component id.
 */
package app.feed.db

data class BralaVoChannelDB(
    val id: Int,
    val name: String,
    val isDefault: Boolean,
    val componentId: Int,
)
