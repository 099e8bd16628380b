/*
 * Lets WorkManager create workers through a map from worker class to a Provider of
 * ChildWorkerFactory. createWorker uses the first matching factory. If none matches, it calls the
 * worker's (Context, WorkerParameters) constructor by reflection.
 */
package worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

class MapWorkerFactory(
    private val workerFactories: @JvmSuppressWildcards Map<
        Class<out ListenableWorker>,
        Provider<ChildWorkerFactory>
    >
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker {
        val entry: Map.Entry<
            Class<out ListenableWorker>,
            Provider<ChildWorkerFactory>
        >? = workerFactories.entries.firstOrNull {
            // An entry matches when its key is the named class or a subclass of it. forName runs
            // again for each entry and throws for an unknown class name. If several entries match,
            // the map's iteration order decides which one is used.
            Class.forName(workerClassName).isAssignableFrom(it.key)
        }

        return if (entry != null) {
            // Provider.get is called on every creation, so the provider decides whether the
            // factory is shared or made anew.
            entry.value.get().createWorker(
                appContext = appContext,
                params = workerParameters
            )
        } else {
            // If the worker is not a child worker, create it directly
            Class.forName(workerClassName)
                .asSubclass(ListenableWorker::class.java)
                .getDeclaredConstructor(
                    Context::class.java,
                    WorkerParameters::class.java
                ).newInstance(appContext, workerParameters)
        }
    }

}
