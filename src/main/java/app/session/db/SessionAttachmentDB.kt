/*
 * A file attached to a session, with a URL and optional content type and size.
 */
package app.session.db

data class SessionAttachmentDB(
    val id: Int,
    val agendaSessionId: Int,
    val name: String,
    val fileUrl: String,
    val contentType: String?,
    val size: Double?
)
