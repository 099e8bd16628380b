package interactivemap.domain

/**
 * Finds the map component that a stored interactive map belongs to.
 */
data class GetInteractiveMapComponentDomainBody(
    val mapId: Int
)
