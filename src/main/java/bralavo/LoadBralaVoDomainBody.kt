/*
 * The smallest load argument, holding only an event id and a component id.
 */
package bralavo

data class LoadBralaVoDomainBody(
    val eventId: Int,
    val componentId: Int)
