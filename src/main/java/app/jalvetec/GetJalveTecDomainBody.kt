/*
 * Argument pairing an event id with a venues component id.
 */
package app.jalvetec

data class GetJalveTecDomainBody(val eventId: Int, val venuesComponentId: Int)
