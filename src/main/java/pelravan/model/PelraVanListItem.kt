/*
 * Defines the row types of a list: section titles and meeting rows. Because the class is sealed, a
 * when over PelraVanListItem must handle both cases.
 */
package pelravan.model

import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel

sealed class PelraVanListItem {

    data class SectionItem(
        val title: String
    ) : PelraVanListItem()

    /**
     * formattedTimeRange is nullable, so a meeting row may carry no time text.
     */
    data class MeetingItem(
        val meeting: PelraVanMeetingDomainModel,
        val currentUserId: String,
        val formattedTimeRange: String?
    ) : PelraVanListItem()

}
