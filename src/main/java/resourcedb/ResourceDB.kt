/*
 * One resource entry, linked to a category by resourcesCategoryId; its html, css and url may each
 * be null.
 */
package resourcedb

import com.quaderel.domain.resources.ResourceType

data class ResourceDB(
    val id: Int,
    val title: String,
    val resourcesCategoryId: Int,
    val order: Int,
    val resourceType: ResourceType,
    val html: String?,
    val css: String?,
    val url: String?,
    val createdAt: String,
    val updatedAt: String
)
