/*
 * Holds an event id and the insertToDatabase flag; neither can be null.
 */
package eventdata

data class LoadEventDomainBody(
    val eventId: Int,
    val insertToDatabase: Boolean
)
