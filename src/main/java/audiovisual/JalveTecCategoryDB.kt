/*
 * Stores a category tied to a component. Its id is what AudioVisualDB.jalveTecCategoryId points
 * to.
 */
package audiovisual

data class JalveTecCategoryDB(
    val id: Int,
    val componentId: Int,
    val name: String
)
