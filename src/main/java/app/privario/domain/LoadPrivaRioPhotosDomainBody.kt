/*
 * Holds event and component ids plus a last photo timestamp, which may be null.
 */
package app.privario.domain

data class LoadPrivaRioPhotosDomainBody(
	val eventId: Int,
	val componentId: Int,
	val lastPhotoTimestamp: Long?,
)
