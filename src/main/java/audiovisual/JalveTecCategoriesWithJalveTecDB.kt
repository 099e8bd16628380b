package audiovisual

/**
 * Categories and their items loaded together; items reference categories by
 * jalveTecCategoryId.
 */
data class JalveTecCategoriesWithJalveTecDB(
    val jalveTecCategoriesDB: List<JalveTecCategoryDB>,
    val jalveTecDB: List<AudioVisualDB>
)
