/*
 * Immutable value holding the event, component and attachment ids.
 */
package app.privario.domain

data class AddPhotoDomainBody(
	val eventId: Int,
	val componentId: Int,
	val attachmentId: Int
)
