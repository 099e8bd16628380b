package app.util2

import io.fotoapparat.parameter.FpsRange
import java.util.Comparator

internal object FpsRangeComparator : Comparator<FpsRange> {

    /**
     * Orders by d() first and compares c() only when d() ties.
     */
    override fun compare(fpsRange1: FpsRange, fpsRange2: FpsRange) =
            when (val minFpsComparison = fpsRange1.d().compareTo(fpsRange2.d())) {
                0 -> fpsRange1.c().compareTo(fpsRange2.c())
                else -> minFpsComparison
            }
}
