package reactive

import com.google.android.gms.tasks.Task
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import java.util.concurrent.Executor

/**
 * The RxJava 2 bridge for Play services location tasks (no library here has it). fromTask turns a
 * Task into a Maybe: a result emits it, a null result (no location known) or a cancelled task
 * completes empty, a failure is the error. A task not yet finished is answered when it finishes.
 */
object ReactiveLocation {

    /** Runs the task's listener on the thread that finishes the task. */
    private val directExecutor = Executor { it.run() }

    @JvmStatic
    fun <T> fromTask(task: Task<T>): Maybe<T> = Maybe.create { emitter ->
        if (task.isComplete) {
            emitResult(task, emitter)
        } else {
            task.addOnCompleteListener(directExecutor) { finished -> emitResult(finished, emitter) }
        }
    }

    private fun <T> emitResult(task: Task<T>, emitter: MaybeEmitter<T>) {
        when {
            task.isCanceled -> emitter.onComplete()
            !task.isSuccessful ->
                emitter.onError(task.exception ?: IllegalStateException("The location task failed"))
            else -> {
                val result: T? = task.result
                if (result == null) emitter.onComplete() else emitter.onSuccess(result)
            }
        }
    }
}
