/*
 * Describes one change to a set of meetings. An addition carries the full meeting, and a deletion
 * carries only the meeting's id.
 */
package pelravan.model

import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel

sealed class PelraVanMeetingChange {

    data class Added(
        val meeting: PelraVanMeetingDomainModel
    ) : PelraVanMeetingChange()

    data class Deleted(
        val meetingId: Int,
    ) : PelraVanMeetingChange()

}
