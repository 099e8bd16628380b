/*
 * One resource category row, tied to an event component, with a sort order.
 */
package resourcedb

data class ResourceCategoryDB(
    val id: Int,
    val name: String,
    val eventComponentId: Int,
    val order: Int,
    val createdAt: String,
    val updatedAt: String
)
