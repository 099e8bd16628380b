/*
 * Immutable category record holding its id, its name and the id of the component it belongs to.
 */
package audiovisual.model

data class JalveTecCategoryDomainModel(
    val id: Int,
    val componentId: Int,
    val name: String
)
