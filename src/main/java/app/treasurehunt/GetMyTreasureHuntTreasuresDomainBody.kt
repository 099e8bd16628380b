/*
 * Identifies an event and component whose found treasures are requested.
 */
package app.treasurehunt

data class GetMyTreasureHuntTreasuresDomainBody(
    val eventId : Int,
    val componentId : Int
)
