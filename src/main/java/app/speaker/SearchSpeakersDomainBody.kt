/*
 * Carries a speaker search query and the component it applies to.
 */
package app.speaker

data class SearchSpeakersDomainBody(
    val searchQuery: String,
    val componentId: Int
)
