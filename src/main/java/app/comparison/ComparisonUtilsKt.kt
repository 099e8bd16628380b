/*
 * Builds comparators that compare by a sequence of selector functions, moving on to the next
 * selector only when the earlier ones tie, and exposes a shared natural-order comparator.
 */
package app.comparison

fun <T> compareBy(
    vararg selectors: (T) -> Comparable<*>?
): Comparator<T> {
    // Throws IllegalArgumentException when no selectors are given.
    require(selectors.isNotEmpty())
    return Comparator { a, b -> compareBySelectorsInternal(a, b, selectors) }
}

private fun <T> compareBySelectorsInternal(
    a: T,
    b: T,
    selectors: Array<out (T) -> Comparable<*>?>
): Int {
    for (selector in selectors) {

        val c = compareNullable(selector(a), selector(b))

        if (c != 0) {
            return c
        }

    }
    return 0
}

// A null value is ordered before any non-null value.
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = when {
    // Two nulls, or the same reference, compare as equal.
    a === b -> 0
    a == null -> -1
    b == null -> 1

    else -> {
        (a as Comparable<Any>).compareTo(b)
    }
}

fun <T : Comparable<T>> naturalOrder(): Comparator<T> =
    NaturalOrderComparator as Comparator<T>
