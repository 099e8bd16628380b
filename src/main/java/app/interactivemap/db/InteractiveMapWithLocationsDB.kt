package app.interactivemap.db

/**
 * Groups a map with its locations and their joined shapes and bravano.
 */
data class InteractiveMapWithLocationsDB(
    val map: InteractiveMapDB,
    val locations: List<InteractiveMapLocationWithJoinsDB>
)
