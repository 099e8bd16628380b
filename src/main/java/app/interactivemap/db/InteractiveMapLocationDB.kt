/*
 * Names one location and links it to its map through interactiveMapId.
 */
package app.interactivemap.db

data class InteractiveMapLocationDB(
    val id: Int,
    val interactiveMapId: Int,
    val name: String
)
