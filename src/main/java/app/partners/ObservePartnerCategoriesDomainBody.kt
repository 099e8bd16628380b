/*
 * Carries the partners component id whose categories are requested.
 */
package app.partners

data class ObservePartnerCategoriesDomainBody(
    val partnersComponentId : Int
)
