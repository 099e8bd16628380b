/*
 * One partner category row, with level and order as plain integers.
 */
package partners

data class PartnersCategoryDB(
    val id: Int,
    val partnersComponentId: Int,
    val level: Int,
    val order: Int,
    val name: String
)
