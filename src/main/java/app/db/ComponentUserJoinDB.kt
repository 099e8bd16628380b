/*
 * Holds one link between a user id and a component id.
 */
package app.db

data class ComponentUserJoinDB(val userId: String, val componentId: Int)
