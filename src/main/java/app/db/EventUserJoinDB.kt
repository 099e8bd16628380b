/*
 * Holds one link between a user id and an event id.
 */
package app.db

data class EventUserJoinDB(val userId: String, val eventId: Int)
