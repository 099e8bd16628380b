/*
 * Pairs a single resource category with a list of resources.
 */
package resourcedb

data class ResourceCategoryWithResourcesDB(
    val category: ResourceCategoryDB,
    val resources: List<ResourceDB>
)
