package app.comparison

/**
 * Returns the greater of two values.
 *
 * If values are equal returns the first one.
 *
 */
fun <T : Comparable<T>> maxOf(a: T, b: T): T {
    // Using >= is what returns a on ties; > would return b.
    return if (a >= b) a else b
}
