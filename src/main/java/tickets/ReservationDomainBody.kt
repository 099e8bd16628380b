package tickets

/**
 * Searches the user's stored event and session ticket reservations for a phrase.
 */
data class ReservationDomainBody(
    val searchQuery: String
) {
    /** The phrase under the data layer's name. */
    val data: String get() = searchQuery
}
