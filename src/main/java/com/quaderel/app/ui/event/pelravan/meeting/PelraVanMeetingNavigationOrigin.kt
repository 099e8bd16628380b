/*
 * Serializable sealed set of four data-less objects that name the screen from which the meeting
 * flow was opened.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import java.io.Serializable

sealed class PelraVanMeetingNavigationOrigin : Serializable {

    object MySchedule : PelraVanMeetingNavigationOrigin()

    object UserProfile : PelraVanMeetingNavigationOrigin()

    object PelraVanChoosePerson : PelraVanMeetingNavigationOrigin()

    object PelraVan : PelraVanMeetingNavigationOrigin()
}
