/*
 * Drives a quiz list screen. It loads quizzes for a component, observes a filtered quiz list,
 * submits quizzes, fetches results, resets progress and deletes quizzes. Outcomes reach the UI as
 * one-shot QuizEvent values, and errors go through two NetworkLiveData handlers. Every Rx
 * subscription is added to one CompositeDisposable, which onCleared clears. Loading runs as a
 * chain: first it checks whether the component's data is already loaded, then it loads quizzes,
 * and that answer decides how load errors are reported. The current filter list lives in this
 * object and feeds every rebuild of the observed quiz list.
 */
package app.quiz.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.extension.toLiveData
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.quiz.QuizModeDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import request.DomainRequest
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import app.quiz.domain.DeleteQuizDomainBody
import app.quiz.domain.DeleteQuizzesFromComponentDomainBody
import app.quiz.domain.GetQuizResultDomainBody
import app.quiz.domain.LoadQuizzesDomainBody
import app.quiz.domain.ObserveQuizzesDomainBody
import app.quiz.domain.ResetQuizProgressDomainBody
import app.quiz.domain.SubmitQuizDomainBody
import quiz.QuizListItem
import quiz2.QuizAnswerUseCase
import quiz2.QuizAnswersUseCase
import quiz2.QuizFinishUseCase
import quiz2.QuizResultGetUseCase
import quiz2.QuizResultUseCase
import quiz2.QuizSaveUseCase
import quiz2.QuizStartUseCase
import java.util.concurrent.atomic.AtomicBoolean

class QuizViewModel(
    context: Context,
    private val loadQuizzesUseCase: QuizAnswerUseCase,
    private val observeQuizzesUseCase: QuizAnswersUseCase,
    private val submitQuizUseCase: QuizResultGetUseCase,
    private val getQuizResultUseCase: QuizResultUseCase,
    private val resetQuizProgressUseCase: QuizSaveUseCase,
    private val deleteLocalQuizUseCase: QuizStartUseCase,
    private val deleteQuizzesFromComponentUseCase: QuizFinishUseCase,
    private val checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
) : ViewModel() {

    val events = SingleEventLiveData<QuizEvent>()
    /**
     * This value is unset until filterQuizzes or refreshWithFilters runs, so reading it earlier
     * throws UninitializedPropertyAccessException. Each of those calls assigns a new LiveData, so
     * observers attached to the previous instance stop receiving updates.
     */
    lateinit var quizzesLiveData: LiveData<List<QuizListItem>>
    val filterState = MutableLiveData<QuizEvent.FiltersStateUpdate>()
    val generalErrorHandler = NetworkLiveData()
    val loadingErrorHandler = NetworkLiveData()

    private val disposables = CompositeDisposable()
    /**
     * Stays true while a submit request is in flight. It is cleared on both success and error,
     * which allows the next submit.
     */
    private val isSubmitting = AtomicBoolean(false)

    /**
     * Starts with one filter item per QuizModeDomainModel value. The checked state of these items
     * comes from UIMapper.
     */
    private var filters: List<FilterItem> =
        UIMapper.toQuizModeFilters(context, QuizModeDomainModel.values().toList())

    private fun onQuizResultLoaded(quizResult: QuizResultDomainModel) {
        events.value = QuizEvent.QuizSubmitSuccess(quizResult)
    }

    /**
     * Emits ApplyFilters whatever Boolean the reset returns.
     */
    private fun onQuizProgressReset(t: Boolean) {
        events.value = QuizEvent.ApplyFilters
    }

    /**
     * RestApiException.RequestException errors stop here with no event. Every other error is
     * posted to generalErrorHandler.
     */
    private fun handleRequestError(e: Throwable) {
        if (e !is RestApiException.RequestException) {
            generalErrorHandler.postError(e)
        }
    }

    /**
     * Picks the error handling for the quiz load. When the data is already loaded, a plain
     * subscribe routes errors to onComponentLoadError. Otherwise a NetworkResultObserver in ALL
     * mode reports through both handlers. In both cases a successful load emits QuizSubmitLoading
     * only when showLoading is true.
     */
    private fun onComponentDataChecked(
        component: ComponentDomainModel,
        showLoading: Boolean,
        isComponentDataLoaded: Boolean,
    ) {
        val request = loadQuizzesUseCase.execute(
            LoadQuizzesDomainBody(
                eventId = component.eventId,
                componentId = component.id,
            )
        )

        disposables.add(
            if (isComponentDataLoaded) {
                request.subscribe(
                    { onComponentLoadedSuccess(showLoading, it) },
                    { onComponentLoadError(showLoading, it) }
                )
            } else {
                request.subscribeWith(object : NetworkResultObserver<Boolean>(
                    generalErrorHandler,
                    loadingErrorHandler,
                    NetworkObserverMode.ALL
                ) {
                    override fun onValueReceived(value: Boolean) {
                        if (showLoading) {
                            events.value = QuizEvent.QuizSubmitLoading
                        }
                    }

                    override fun onErrorReceived(error: Throwable) {
                        if (showLoading) {
                            events.value = QuizEvent.QuizRetry
                        }
                    }
                })
            }
        )
    }

    private fun onComponentLoadedSuccess(showLoading: Boolean, t: Boolean) {
        if (showLoading) {
            events.value = QuizEvent.QuizSubmitLoading
        }
    }

    /**
     * With showLoading, the error is posted and QuizRetry is emitted. Without it, the error is
     * only posted, in WITHOUT_OFFLINE mode, and the screen gets no retry event.
     */
    private fun onComponentLoadError(showLoading: Boolean, e: Throwable) {
        if (showLoading) {
            generalErrorHandler.postError(e)
            events.value = QuizEvent.QuizRetry
        } else {
            generalErrorHandler.postError(e, NetworkObserverMode.WITHOUT_OFFLINE)
        }
    }

    /**
     * Reloads the component's quizzes after deletion. It relies on the default showLoading of
     * false, so no loading event is shown.
     */
    private fun onComponentSaved(component: ComponentDomainModel, result: Boolean) {
        loadQuizzesForComponent(component)
    }

    private fun onComponentQuizzesError(e: Throwable) {}

    private fun onDeleteLocalSuccess(t: Boolean) {}

    private fun onDeleteLocalError(e: Throwable) {}

    private fun onDeleteFromComponentError(e: Throwable) {}

    // Filtering counts as active as soon as any quiz mode is unchecked.
    private fun hasActiveFilters(): Boolean = filters.any { !it.isChecked }

    /**
     * Errors from the data-loaded check go to onComponentQuizzesError. Only a successful check
     * proceeds to the actual quiz load.
     */
    fun loadQuizzesForComponent(component: ComponentDomainModel, showLoading: Boolean = false) {
        disposables.add(
            checkIfComponentDataIsLoadedUseCase
                .checkDataLoaded(DomainRequest(component))
                .subscribe(
                    { onComponentDataChecked(component, showLoading, it) },
                    { onComponentQuizzesError(it) }
                )
        )
    }

    /**
     * A successful result is reported as QuizSubmitSuccess, the same event that submitQuiz uses.
     * Errors go through handleRequestError.
     */
    fun getQuizResult(eventId: Int, componentId: Int, quizId: Int, visibleResults: Boolean) {
        disposables.add(
            getQuizResultUseCase
                .execute(
                    GetQuizResultDomainBody(
                        eventId = eventId,
                        componentId = componentId,
                        quizId = quizId,
                        visibleResults = visibleResults,
                    )
                )
                .subscribe(
                    { onQuizResultLoaded(it) },
                    { handleRequestError(it) }
                )
        )
    }

    fun submitQuiz(eventId: Int, componentId: Int, quizId: Int, visibleResult: Boolean) {
        // getAndSet sets the flag and returns its previous value in one step. A second call made
        // while a submit is pending sees true and is dropped, not queued.
        if (!isSubmitting.getAndSet(true)) {
            disposables.add(
                submitQuizUseCase.execute(
                    SubmitQuizDomainBody(
                        eventId = eventId,
                        componentId = componentId,
                        quizId = quizId,
                        visibleResult = visibleResult
                    )
                ).subscribeWith(object : NetworkResultObserver<QuizResultDomainModel>(
                    generalErrorHandler,
                    loadingErrorHandler,
                    NetworkObserverMode.ONLY_LOADING,
                ) {
                    // The event is set before the flag is cleared, so the error is reported before
                    // another submit can start.
                    override fun onErrorReceived(error: Throwable) {
                        events.value = QuizEvent.QuizSubmitError(error)
                        isSubmitting.set(false)
                    }

                    override fun onValueReceived(response: QuizResultDomainModel) {
                        events.value = QuizEvent.QuizSubmitSuccess(response)
                        isSubmitting.set(false)
                    }
                })
            )
        }
    }

    /**
     * On success this triggers ApplyFilters through onQuizProgressReset.
     */
    fun resetQuizProgress(quizId: Int) {
        disposables.add(
            resetQuizProgressUseCase.execute(
                ResetQuizProgressDomainBody(
                    quizId = quizId,
                )
            ).subscribe(
                { onQuizProgressReset(it) },
                { handleRequestError(it) }
            )
        )
    }

    fun deleteLocalQuiz(quizId: Int) {
        disposables.add(
            deleteLocalQuizUseCase.execute(DeleteQuizDomainBody(quizId = quizId))
                .subscribe(
                    { onDeleteLocalSuccess(it) },
                    { onDeleteLocalError(it) }
                )
        )
    }

    /**
     * Success goes through onComponentSaved, which starts a fresh load for the same component.
     */
    fun deleteQuizzesFromComponent(component: ComponentDomainModel) {
        disposables.add(
            deleteQuizzesFromComponentUseCase
                .execute(
                    DeleteQuizzesFromComponentDomainBody(
                        componentId = component.id,
                    )
                )
                .subscribe(
                    { onComponentSaved(component, it) },
                    { onDeleteFromComponentError(it) }
                )
        )
    }

    /**
     * Passes the current filter list, so the popup opens with the last applied checked states.
     */
    fun showFilterPopup() {
        events.value = QuizEvent.ShowFilterPopup(filters)
    }

    /**
     * Stores the given list, then observes only quizzes whose mode id is checked. For example,
     * with A checked and B unchecked, activeFilters is [A's id], and filterState reports active
     * filters because B is unchecked.
     */
    fun filterQuizzes(componentId: Int, completed: Boolean, filters: List<FilterItem>) {
        this.filters = filters

        val activeFilters = filters.filter { it.isChecked }.map { it.id }
        quizzesLiveData = observeQuizzesUseCase.execute(
            ObserveQuizzesDomainBody(
                componentId = componentId,
                completed = completed,
                activeFilters = activeFilters,
            )
        ).toLiveData(strategy = BackpressureStrategy.BUFFER)

        // ResetFilters is emitted before filterState changes. Both are set with value, so this
        // must run on the main thread.
        events.value = QuizEvent.ResetFilters
        filterState.value =
            QuizEvent.FiltersStateUpdate(hasActiveFilters())
    }

    /**
     * Rebuilds the observed list from the stored filters without changing them. It hides the popup
     * and leaves filterState untouched.
     */
    fun refreshWithFilters(componentId: Int, completed: Boolean) {
        val activeFilters = filters.filter { it.isChecked }.map { it.id }
        quizzesLiveData = observeQuizzesUseCase.execute(
            ObserveQuizzesDomainBody(
                componentId = componentId,
                completed = completed,
                activeFilters = activeFilters,
            )
        ).toLiveData(strategy = BackpressureStrategy.BUFFER)

        events.value = QuizEvent.HideFilterPopup
    }

    fun updateFilterState() {
        filterState.value = QuizEvent.FiltersStateUpdate(
            hasActiveFilters()
        )
    }

    /**
     * Clearing disposes every subscription held, so callbacks still pending after this point never
     * run.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
