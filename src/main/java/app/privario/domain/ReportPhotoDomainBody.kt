/*
 * Immutable value holding the event, component and photo ids.
 */
package app.privario.domain

data class ReportPhotoDomainBody(
	val eventId: Int,
	val componentId: Int,
	val photoId: Int,
)
