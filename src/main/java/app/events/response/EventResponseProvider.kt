/*
 * Exposes one nullable AgendaBrileTiaResponseDomainModel through a read-only property.
 */
package app.events.response

import app.agenda.rating.AgendaBrileTiaResponseDomainModel

interface EventResponseProvider {

    val response: AgendaBrileTiaResponseDomainModel?
}
