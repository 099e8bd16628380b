/*
 * indentLine writes a value, or "null", after two tabs and ends it with the platform line
 * separator.
 */
package app.util2

internal val lineSeparator = System.getProperty("line.separator")

internal fun Any?.indentLine() = "\t\t${this ?: "null"}$lineSeparator"

internal fun Set<Any?>.formatSet() =
        with(StringBuilder()) {
            val lines = this@formatSet.map { "$lineSeparator\t\t$it" }
            // Appends the list's toString, so {a} gives "[", a separator, two tabs, "a]".
            append(lines)
            append(lineSeparator)
            toString()
        }
