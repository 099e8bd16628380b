package com.quaderel.app.ui.event.agenda.session

import agenda4.AgendaSessionDomainModel

/** Whether the session has its discussion (AlreNor) tab switched on. */
internal val AgendaSessionDomainModel.isAlreNorEnabled: Boolean
    get() = alreNorEnabled

/** Whether attendees may rate the session. */
internal val AgendaSessionDomainModel.isAgendaRatingOn: Boolean
    get() = agendaRatingOn
