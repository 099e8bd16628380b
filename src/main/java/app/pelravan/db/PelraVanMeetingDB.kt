/*
 * Holds one stored meeting between two users within a component. It records who it is from and to,
 * its status, an optional session and time window, and a place given as a tag or a custom name.
 */
package app.pelravan.db

import app.attachment.TagDB as TagDb
import pelravan.model.PelraVanViewState
import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel

data class PelraVanMeetingDB(
    val id: Int,
    val componentId: Int,
    val meetingSessionId: Int?,
    val fromUserId: String,
    val toUserId: String,
    val status: PelraVanMeetingStatusDomainModel,
    val startTimestamp: Long?,
    val endTimestamp: Long?,
    val message: String?,
    val place: TagDb?,
    val customPlaceName: String?,
    val pelraVanType: PelraVanViewState,
)
