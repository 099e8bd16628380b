/*
 * Pairs an event id with a partners component id.
 */
package app.partners

data class LoadPartnersDomainBody (
    val eventId : Int,
    val partnersComponentId : Int
)
