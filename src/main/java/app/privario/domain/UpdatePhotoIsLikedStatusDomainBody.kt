/*
 * Holds event, component and photo ids plus the requested liked state.
 */
package app.privario.domain

data class UpdatePhotoIsLikedStatusDomainBody(
	val eventId: Int,
	val componentId: Int,
	val photoId: Int,
	val isLiked: Boolean
)
