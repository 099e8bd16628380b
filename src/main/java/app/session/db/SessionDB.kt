/*
 * Full stored record of one agenda session: timing, ordering, registration settings, feature
 * flags, tags and the link to its event day. The path tag is required and the place tag may be
 * absent, and both registration and its limit are nullable.
 */
package app.session.db

data class SessionDB(
    val id: Int,
    val agendaComponentId: Int,
    val eventId: Int,
    val name: String,
    val description: String,
    val timeStart: Long,
    val timeEnd: Long,
    val order: Int,
    val registration: Boolean?,
    val registrationLimit: Int?,
    val nfc: Boolean,
    val alreNorEnabled: Boolean,
    val qrCode: String?,
    val pathTag: AgendaTagDB,
    val placeTag: AgendaTagDB?,
    val eventDayId: Int,
    val agendaRatingOn: Boolean,
    val videoCallUrl: String?
) {
    // The generated session DAO reads the flags through these boolean getters.

    val isNfc: Boolean get() = nfc

    val isAlreNorEnabled: Boolean get() = alreNorEnabled

    val isAgendaRatingOn: Boolean get() = agendaRatingOn
}
