package agenda

/**
 * One agenda tag filter as it is saved: the tag's id, name and colour, and whether sessions with
 * this tag are shown.
 */
data class AgendaFilter(
    val filterId: String,
    val name: String,
    val color: String,
    val enabled: Boolean
)
