/*
 * One ticket offer for a session, keyed to it by agendaSessionId, with price and stock.
 */
package app.session.db

data class AgendaSessionTicketDB(
    val id: Int,
    val agendaSessionId: Int,
    val name: String, val description: String,
    val price: Int,
    val quantity: Int,
    val ticketsLeft: Int,
    val currency: String
)
