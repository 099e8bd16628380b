/*
 * Defines two fixed sort orders, each carrying an integer code: Ascending is 0 and Descending is
 * 1.
 */
package app.alrenor

sealed class DiscussionSortOrder(val value: Int) {

    object Ascending: DiscussionSortOrder(0)
    object Descending: DiscussionSortOrder(1)

    companion object Options {
        /**
         * A getter, so each read builds a new list in declaration order.
         */
        val values: List<DiscussionSortOrder> get() = listOf(
            Ascending,
            Descending
        )
    }

}
