package partnermodel

/**
 * A group of partners in a partners component. The level picks how prominently its partners are
 * shown (level 1 in three columns, level 2 in two, and so on).
 */
data class PartnerCategory(
    val id: Int,
    val componentId: Int,
    val level: Int,
    val title: String,
    val partners: List<Partner>
)
