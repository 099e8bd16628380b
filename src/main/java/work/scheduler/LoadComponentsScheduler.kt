/*
 * Enqueues and cancels one LoadRemainingEventComponentsWorker run per event through WorkManager.
 * Every request also carries one shared tag, so cancelAll stops all events' runs at once, while
 * the per-event unique name lets cancel target a single event.
 */
package work.scheduler

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorker
import service.AppService

class LoadComponentsScheduler(
    private val _context: Context
) : AppService {

    // Unique work name per event
    private fun workTag(eventId: Int) = "load_components_worker_tag_$eventId"

    override fun cancelAll() {
        val workManager = WorkManager.getInstance(_context)

        workManager.cancelAllWorkByTag(
            "load_components_worker_tag"
        )
    }

    override fun schedule(eventId: Int) {
        try {
            val request = OneTimeWorkRequest.Builder(LoadRemainingEventComponentsWorker::class.java)
                .addTag("load_components_worker_tag")
                .build()

            // KEEP ignores a new request while work under this event's name is still pending or
            // running. An IllegalStateException from building or enqueuing is swallowed, and then
            // nothing is scheduled.
            WorkManager.getInstance(_context)
                .enqueueUniqueWork(workTag(eventId), ExistingWorkPolicy.KEEP, request)
                .result

        } catch (e: IllegalStateException) {}
    }

    override fun cancel(eventId: Int) {
        WorkManager.getInstance(_context)
            .cancelUniqueWork(workTag(eventId))
    }
}
