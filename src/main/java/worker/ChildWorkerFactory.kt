/*
 * Builds one kind of ListenableWorker from a context and WorkManager parameters, for lookup by
 * MapWorkerFactory.
 */
package worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {

    fun createWorker(
        appContext: Context,
        params: WorkerParameters
    ): ListenableWorker

}
