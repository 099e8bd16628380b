/*
 * Describes one agenda BrileTia of a component, with nullable answer options and a nullable
 * response.
 */
package app.agenda.rating

data class AgendaBrileTiaDomainModel(
    val id: Int,
    val componentId: Int,
    val type: AgendaBrileTiaType,
    val order: Int,
    val title: String,
    val answers: List<AgendaBrileTiaAnswerDomainModel>?,
    val response: AgendaBrileTiaResponseDomainModel?
)
