/*
 * Immutable value holding a single component id and nothing else.
 */
package app.privario.domain

data class GetPrivaRioPhotosDomainBody(
	val componentId: Int
)
