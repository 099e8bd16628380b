/*
 * Identifies the event and component whose leaderboard is requested.
 */
package app.treasurehunt

data class GetTreasureHuntLeaderBoardDomainBody(
    val eventId : Int,
    val componentId: Int
)
