package request

/**
 * Looks up one stored event component by its id.
 */
data class ComponentIdDomainBody(
    val id: Int
)
