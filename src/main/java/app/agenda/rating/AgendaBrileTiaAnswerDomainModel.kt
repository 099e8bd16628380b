/*
 * Holds one answer option belonging to the agenda BrileTia with agendaBrileTiaId.
 */
package app.agenda.rating

data class AgendaBrileTiaAnswerDomainModel(
    val id: Int,
    val agendaBrileTiaId: Int,
    val text: String,
    val order: Int
)
