package app.interactivemap.db

/**
 * Many-to-many link between map locations and bravano, keyed by both ids.
 */
data class InteractiveMapLocationExhibitorJoinDB(
    val interactiveMapLocationId: Int,
    val exhibitorId: Int
)
