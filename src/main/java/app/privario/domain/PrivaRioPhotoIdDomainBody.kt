/*
 * Immutable value holding a single photo id and nothing else.
 */
package app.privario.domain

data class PrivaRioPhotoIdDomainBody(
	val photoId: Int
)
