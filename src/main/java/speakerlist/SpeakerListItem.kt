package speakerlist

import com.quaderel.domain.speakers.SpeakerDomainModel

/**
 * Rows of the speakers list: a section title (viewType 0) or a speaker (viewType 1), the two
 * types SpeakerListAdapter creates view holders for.
 */
sealed class SpeakerListItem(val viewType: Int) {

    data class SectionItem(
        val title: String
    ) : SpeakerListItem(VIEW_TYPE_SECTION)

    data class SpeakerItem(
        val speaker: SpeakerDomainModel
    ) : SpeakerListItem(VIEW_TYPE_SPEAKER)

    companion object {
        const val VIEW_TYPE_SECTION = 0
        const val VIEW_TYPE_SPEAKER = 1
    }
}
