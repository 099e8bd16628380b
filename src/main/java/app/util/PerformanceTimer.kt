/*
 * Logs each measured duration and a running average through Timber, keeping one total and one
 * count per instance that every tag shares.
 */
package app.util

import timber.log.Timber

class PerformanceTimer {

    private var totalTime = 0L
    private var count = 0

    fun recordTime(tag: String, startTime: Long, endTime: Long) {
        // Divides by 1,000,000 with integer truncation, so nanosecond inputs become whole
        // milliseconds: 2,500,000 ns logs 2.
        val elapsedTime = (endTime - startTime) / 1_000_000
        totalTime += elapsedTime
        count++
        Timber.d("$tag Elapsed Time: $elapsedTime")
        // count is incremented before this division, so it is never zero here; the average is
        // truncated too.
        Timber.d("$tag Average Time: ${totalTime / count}")
    }

}
