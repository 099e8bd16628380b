package interactivemap.domain

/**
 * Searches the locations of a map component's maps for a phrase (a location's name, or the name of
 * an exhibitor placed there).
 */
data class SearchForInteractiveMapLocationsDomainBody(
    val componentId: Int,
    val searchPhrase: String
)
