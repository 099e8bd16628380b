/*
 * Lists four meeting states as singleton objects, so an exhaustive when over them needs no else
 * branch.
 */
package com.quaderel.domain.pelravan.model

import java.io.Serializable

sealed class PelraVanMeetingStatusDomainModel : Serializable {
    object Pending : PelraVanMeetingStatusDomainModel()
    object Accepted : PelraVanMeetingStatusDomainModel()
    object Declined : PelraVanMeetingStatusDomainModel()
    object Rescheduled : PelraVanMeetingStatusDomainModel()
}
