/*
 * Turns a byte count into a short human-readable string by picking a power-of-1024 unit from B to
 * TB and printing at most one decimal.
 */
package app.util

import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

object ByteFormatter {

    fun formatBytes(bytes: Double): String {
        val suffix = arrayOf("B", "kB", "MB", "GB", "TB")
        // Zero and negative counts return a bare "0" with no unit.
        if (bytes <= 0) {
            return "0"
        }
        // Log base 1024 picks the unit: 1536 gives about 1.06, so i is 1 and 1536 / 1024 prints
        // "1.5 kB"; counts below 1 give a negative power that truncates to 0, staying in B.
        val power = log10(bytes) / log10(1024.0)
        // Clamped to TB: 2^50 bytes gives power 5, capped at 4, printing "1,024 TB".
        val i = minOf(power.toInt(), suffix.size - 1)
        val result = bytes / 1024.0.pow(i.toDouble())
        // The pattern groups thousands and keeps at most one decimal, using the default locale's
        // symbols.
        return DecimalFormat("#,##0.#").format(result) + " " + suffix[i]
    }
}
