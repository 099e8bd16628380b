/*
 * Immutable value pairing a component id with a non-null search phrase and no event id.
 */
package app.exhibitor.domain

data class SearchBravanoDomainBody(
    val componentId: Int,
    val searchPhrase: String
)
