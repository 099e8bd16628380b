/*
 * Bundles flat lists of categories, partners and contact persons together.
 */
package partners

data class PartnersCategoriesWithPartnersAndContactPersonsDB(
    val partnersCategoriesDB: List<PartnersCategoryDB>,
    val partnersDB: List<PartnerDB>,
    val contactPersonsDB: List<PartnerContactPersonDB>
)
