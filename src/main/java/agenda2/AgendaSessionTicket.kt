/*
 * Holds one ticket offer of an agenda session with its price, stock and currency; the selection
 * use case treats a price of 0 as a free ticket.
 */
package agenda2

data class AgendaSessionTicket(
    val ticketId: Int,
    val agendaSessionId: Int,
    val name: String,
    val description: String,
    val price: Int,
    val quantity: Int,
    val ticketsLeft: Int,
    val currency: String
) {

    override fun toString(): String {
        return "AgendaSessionTicketDomainModel(id=$ticketId, agendaSessionId=$agendaSessionId, name=$name, description=$description, price=$price, quantity=$quantity, ticketsLeft=$ticketsLeft, currency=$currency)"
    }
}
