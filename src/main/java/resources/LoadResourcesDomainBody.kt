/*
 * Identifies resources to load by event id and resources component id.
 */
package resources

data class LoadResourcesDomainBody(
    val eventId: Int,
    val resourcesComponentId: Int
)
