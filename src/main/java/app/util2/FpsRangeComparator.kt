package app.util2

import io.fotoapparat.parameter.FpsRange
import java.util.Comparator

internal object FpsRangeComparator : Comparator<FpsRange> {

    /**
     * Orders by min first and compares max only when min ties.
     */
    override fun compare(fpsRange1: FpsRange, fpsRange2: FpsRange) =
            when (val minFpsComparison = fpsRange1.min.compareTo(fpsRange2.min)) {
                0 -> fpsRange1.max.compareTo(fpsRange2.max)
                else -> minFpsComparison
            }
}
