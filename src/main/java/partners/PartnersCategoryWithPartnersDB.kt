/*
 * Pairs one partner category with the list of its partners.
 */
package partners

data class PartnersCategoryWithPartnersDB(
    val category: PartnersCategoryDB,
    val partners: List<PartnerDB>
)
