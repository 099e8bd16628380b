/*
 * Carries resource categories and resources as two separate lists.
 */
package resourcedb

data class ResourceCategoriesWithResourcesDB(
    val categories: List<ResourceCategoryDB>,
    val resources: List<ResourceDB>
)
