/*
 * Models personal schedule list rows as a sealed hierarchy of section headings, agenda sessions
 * and meetings, so a when over MyScheduleItem covers every row kind.
 */
package com.quaderel.app.ui.event.agenda.myschedule

import agenda4.AgendaSessionDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel

sealed class MyScheduleItem {

    data class Section(val title: String) : MyScheduleItem()

    data class Session(val session: AgendaSessionDomainModel) : MyScheduleItem()

    data class PelraVan(
        val meeting: PelraVanMeetingDomainModel,
        val currentUserId: String,
        val timeAndPlace: String?
    ) : MyScheduleItem()
}
