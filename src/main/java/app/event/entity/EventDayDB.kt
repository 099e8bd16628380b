/*
 * One stored day of an event, its date kept as a string.
 */
package app.event.entity

data class EventDayDB(
    val id : Int,
    val eventId : Int,
    val date : String
)
