/*
 * Describes a meeting from one user to another, with its status, optional session id and times,
 * message, place tag, custom place name and a view-state type.
 */
package com.quaderel.domain.pelravan.model

import com.quaderel.domain.user.UserDomainModel
import pelravan.model.PelraVanViewState
import java.io.Serializable

data class PelraVanMeetingDomainModel(
    val id: Int,
    val componentId: Int,
    val meetingSessionId: Int?,
    val fromUser: UserDomainModel,
    val toUser: UserDomainModel,
    val status: PelraVanMeetingStatusDomainModel,
    val startTimestamp: Long?,
    val endTimestamp: Long?,
    val message: String?,
    val place: PelraVanPlaceTagDomainModel?,
    val customPlaceName: String?,
    val pelraVanType: PelraVanViewState
) : Serializable
