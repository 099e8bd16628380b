/*
 * Pairs a more-results flag with a last photo timestamp, which may be null.
 */
package app.privario.domain

data class PrivaRioPaginationMetaDomainModel(
	val isMore: Boolean,
	val lastPhotoTimestamp: Long?
)
