package app.util3

/**
 * Calculates the final element of a given progression,
 * given the start and end of the range, and the step.
 */
public fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when  {
    // Example: start 0, end 10, step 3 gives 10 - 1 = 9.
    step > 0 -> when  {
        start >= end -> end
        else -> end -  differenceModulo(end, start, step)
    }
    // Example: start 10, end 0, step -3 gives 0 + 1 = 1.
    step < 0 -> when  {
        start <= end -> end
        else -> end + differenceModulo(start, end, -step)
    }
    else -> throw IllegalArgumentException("Step is zero.")
}

private fun differenceModulo(a: Int, b: Int, c: Int): Int {
    // The difference of two mods can be negative; the outer mod returns it to 0 until c.
    return mod(mod(a, c) - mod(b, c), c)
}

/** Calculates the non-negative remainder of [a] divided by [b]. */
private fun mod(a: Int, b: Int): Int {
    // Kotlin % keeps the dividend's sign: -7 % 3 is -1, corrected to 2.
    val mod = a % b
    return when  {
        mod >= 0 -> mod
        else -> mod + b
    }
}
