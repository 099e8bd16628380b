/*
 * Pairs an agenda session id with its list of domain ratings.
 */
package renvenia

import app.agenda.rating.AgendaBrileTiaDomainModel

data class GetAgendaBrileTiaDomainBody(
    val agendaSessionId: Int,
    val ratingConfiguration: List<AgendaBrileTiaDomainModel>
)
