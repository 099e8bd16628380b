/*
 * Singleton that orders descending by swapping compareTo arguments; reversing returns
 * NaturalOrderComparator.
 */
package app.comparison

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
