package com.quaderel.app.ui.event.tickets

import com.quaderel.domain.agenda.AgendaSessionDisplayDataDomainModel
import com.quaderel.domain.agenda.AgendaTagDomainModel

/** Start of the session a ticket is for, in epoch milliseconds. */
val AgendaSessionDisplayDataDomainModel.startTime: Long
    get() = startTimestamp

/** The session's place tag, shown on the ticket. */
val AgendaSessionDisplayDataDomainModel.tag: AgendaTagDomainModel?
    get() = placeTag
