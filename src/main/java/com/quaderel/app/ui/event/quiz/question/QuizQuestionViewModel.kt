/*
 * Drives a quiz-answering screen. It keeps the question list from the observed stream and tracks
 * one current question, along with an editable copy of that question's answer-to-response map. It
 * saves that copy through the save use case whenever an answer changes or the user moves.
 * Positions and selections reach the view through questionProgress and navigationEvents, while
 * submission progress and failures go through the two NetworkLiveData handlers. initQuiz must run
 * before loadQuizQuestions, and the question list must have emitted before any answer, move or
 * finish call, because the lateinit fields are read directly.
 */
package com.quaderel.app.ui.event.quiz.question

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData
import app.quiz.domain.DeleteQuizDomainBody
import app.quiz.domain.ObserveQuizQuestionsDomainBody
import app.quiz.domain.QuizAnswerDomainModel
import app.quiz.domain.QuizQuestionDomainModel
import app.quiz.domain.QuizResponseDomainModel
import app.quiz.domain.SaveQuizResponseDomainBody
import app.quiz.domain.SubmitQuizDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import quiz2.QuizDeleteUseCase
import quiz2.QuizQuestionsUseCase
import quiz2.QuizResultGetUseCase
import quiz2.QuizStartUseCase

class QuizQuestionViewModel(
    private val _observeQuizQuestionsUseCase: QuizQuestionsUseCase,
    private val _saveQuizResponseUseCase: QuizDeleteUseCase,
    private val _submitQuizUseCase: QuizResultGetUseCase,
    private val _deleteLocalQuizUseCase: QuizStartUseCase
) : ViewModel() {

    /**
     * Passed unchanged into SubmitQuizDomainBody when the quiz is submitted.
     */
    private var canSubmit = false

    private lateinit var _quizQuestions: List<QuizQuestionDomainModel>
    private lateinit var _currentQuizQuestion: QuizQuestionDomainModel
    /**
     * Keys are the current question's answers; a value is the saved response when that answer is
     * selected and null otherwise. setCurrentQuestion rebuilds it.
     */
    private lateinit var _quizAnswerResponseMap: MutableMap<QuizAnswerDomainModel, QuizResponseDomainModel?>

    /**
     * Stays true after the first positioning, so later emissions of the question stream do not
     * move the user away from the question they are on; initQuiz clears it.
     */
    private var isFirstQuestionShown = false

    private val disposables = CompositeDisposable()

    val navigationEvents = SingleEventLiveData<QuizState>()
    val errorHandler = NetworkLiveData()
    val loadingHandler = NetworkLiveData()

    val questionProgress = MutableLiveData<QuizState.QuestionLoaded>()

    /**
     * These ids stay -1 until initQuiz sets them.
     */
    private var quizId = -1
    private var quizAttemptId = -1
    private var questionSetId = -1

    /**
     * Lets only one save-and-submit chain run at a time in finishQuiz; it is reset on both success
     * and error, so a retry is possible.
     */
    private val isSubmitting = AtomicBoolean(false)

    private fun updateCheckboxAnswer(quizResponse: QuizResponseDomainModel, checked: Boolean) {
        // The response's quizAnswerId must match a key of the current map, otherwise find yields
        // null and the !! throws.
        val answer = _quizAnswerResponseMap.keys.find { it.id == quizResponse.quizAnswerId }!!

        _quizAnswerResponseMap[answer] = if (checked) quizResponse else null
    }

    private fun updateRadioAnswer(quizResponse: QuizResponseDomainModel, checked: Boolean) {
        if (!checked) {
            val answer = _quizAnswerResponseMap.keys.find { it.id == quizResponse.quizAnswerId }!!

            _quizAnswerResponseMap[answer] = null
        } else {
            // Selecting a radio answer clears every other entry, so at most one value stays
            // non-null.
            _quizAnswerResponseMap.entries.forEach {
                _quizAnswerResponseMap[it.key] = if (it.key.id == quizResponse.quizAnswerId) {
                    quizResponse
                } else {
                    null
                }
            }
        }
    }

    private fun showFirstUnansweredQuestion() {
        val questions = _quizQuestions

        for (index in questions.indices) {
            if (questions[index].answersWithResponses.values.all { it == null }) {
                setCurrentQuestion(questions[index])
                // Position is 1-based: the question at index 2 of 5 is reported as 3 of 5. If
                // every question already has a response, nothing changes.
                questionProgress.value = QuizState.QuestionLoaded(questions[index], index + 1, questions.size)
                break
            }
        }
    }

    private fun showCurrentQuestion() {
        if (_quizQuestions.isNotEmpty()) {
            // The helper returns the first question with no response, or the last question when
            // all are answered.
            val firstMissingQuestion = findFirstCompletedQuestion()
            setCurrentQuestion(firstMissingQuestion)
            isFirstQuestionShown = true

            // indexOf finds the question just set, so this is its 1-based position.
            val progress = _quizQuestions.indexOf(_currentQuizQuestion) + 1

            questionProgress.value = QuizState.QuestionLoaded(
                _currentQuizQuestion,
                progress,
                _quizQuestions.size
            )
        }
    }

    private fun moveToNextQuestion() {
        // Locates the current question by id; if it is not in the list, the search falls back to
        // index 0.
        val indexOne = _quizQuestions.indexOfLast {
            it.id == _currentQuizQuestion.id
        }.takeIf { it >= 0 } ?: 0

        // With 5 questions and the current one at index 3, index 4 is shown as 5 of 5; at index 4
        // this check fails and nothing changes.
        if (_quizQuestions.size > indexOne + 1) {
            setCurrentQuestion(_quizQuestions[indexOne + 1])

            questionProgress.value = QuizState.QuestionLoaded(
                _quizQuestions[indexOne + 1],
                indexOne + 2,
                _quizQuestions.size
            )
        }
    }

    private fun moveToPreviousQuestion() {
        val index = _quizQuestions.indexOfLast {
            it.id == _currentQuizQuestion.id
        }.takeIf { it >= 0 } ?: 0

        // At index 0 nothing happens; from index 3 the question at index 2 is shown, and the old
        // index 3 is exactly its 1-based position.
        if (index > 0) {
            setCurrentQuestion(_quizQuestions[index - 1])

            questionProgress.value = QuizState.QuestionLoaded(
                _currentQuizQuestion,
                index,
                _quizQuestions.size
            )
        }
    }

    private fun setCurrentQuestion(question: QuizQuestionDomainModel) {
        _currentQuizQuestion = question
        // toMutableMap builds a new map, so selections edit this copy rather than the question's
        // own answersWithResponses.
        _quizAnswerResponseMap =
            question.answersWithResponses.toMutableMap()
    }

    // First question without any response, or the last question when all have one
    private fun findFirstCompletedQuestion() =
        _quizQuestions.find { it.answersWithResponses.values.all { response -> response == null } }
            ?: _quizQuestions.last()

    /**
     * Returns null both when every question has at least one response and when the list is empty.
     */
    fun findFirstUnansweredQuestionId(): Int? {
        return _quizQuestions.firstOrNull { question ->
            question.answersWithResponses.values.all { response -> response == null }
        }?.id
    }

    fun saveAnswer(quizResponse: QuizResponseDomainModel, checked: Boolean) {
        when (_currentQuizQuestion.mode) {
            QuizQuestionModeDomainModel.CHECKBOX -> {
                updateCheckboxAnswer(quizResponse, checked)
            }

            QuizQuestionModeDomainModel.RADIO -> {
                // After the update, every answer whose value is null, including ones that were
                // already unselected, is sent to the view as UncheckAnswers.
                updateRadioAnswer(quizResponse, checked)

                val uncheckList = _quizAnswerResponseMap
                    .filterValues { it == null }
                    .map { it.key }

                if (uncheckList.isNotEmpty()) {
                    navigationEvents.value = QuizState.UncheckAnswers(uncheckList)
                }
            }

            else -> {}
        }

        // Other modes skip the map update but still reach this save; only the non-null values are
        // stored, and both the result and any error are discarded.
        disposables.add(
            _saveQuizResponseUseCase.execute(
                SaveQuizResponseDomainBody(
                    _currentQuizQuestion.id,
                    _quizAnswerResponseMap.values.filterNotNull()
                )
            ).subscribe(
                {
                },
                {
                }
            )
        )
    }

    fun loadQuizQuestions() {
        disposables.add(
            _observeQuizQuestionsUseCase.execute(
                ObserveQuizQuestionsDomainBody(
                    questionSetId
                )
            ).doOnNext { quizQuestions ->
                _quizQuestions = quizQuestions
                // Every emission replaces the list, but only the first non-empty one positions the
                // current question.
                if (quizQuestions.isNotEmpty() && !isFirstQuestionShown) {
                    showCurrentQuestion()
                }
            }.subscribe({}, {})
        )
    }

    fun bindTextAnswers(quizTextAnswerObservable: Observable<QuizResponseDomainModel>) {
        disposables.add(
            quizTextAnswerObservable
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { quizResponse ->
                        val checked = quizResponse.text!!.isNotBlank()
                        saveAnswer(quizResponse, checked)
                    },
                    {
                    }
                )
        )
    }

    fun moveQuestion(moveDirection: QuizMoveDirection) {
        disposables.add(
            _saveQuizResponseUseCase.execute(
                SaveQuizResponseDomainBody(
                    _currentQuizQuestion.id,
                    _quizAnswerResponseMap.values.filterNotNull()
                )
            ).subscribe(
                {
                    // Moving happens only after the save succeeds; on a save error the user stays
                    // on the current question.
                    when (moveDirection) {
                        QuizMoveDirection.PREVIOUS -> moveToPreviousQuestion()
                        QuizMoveDirection.NEXT -> moveToNextQuestion()
                        else -> {
                        }
                    }
                },
                {
                }
            )
        )
    }

    fun finishQuiz() {
        val unansweredQuestionId = findFirstUnansweredQuestionId()
        // If any question lacks a response, Loading is emitted and the first such question is
        // shown instead of submitting.
        if (unansweredQuestionId != null) {
            navigationEvents.value = QuizState.Loading
            showFirstUnansweredQuestion()
        } else {

            // getAndSet returns the old value, so a second call while a submit is in flight sees
            // true and does nothing.
            if (!isSubmitting.getAndSet(true)) {
                disposables.add(
                    _saveQuizResponseUseCase.execute(
                        SaveQuizResponseDomainBody(
                            _currentQuizQuestion.id,
                            _quizAnswerResponseMap.values.filterNotNull()
                        )
                    )
                        .flatMap {
                            // Submission starts only after the current question's responses are
                            // saved; a save error skips the submit call.
                            _submitQuizUseCase.execute(
                                SubmitQuizDomainBody(
                                    quizId,
                                    quizAttemptId,
                                    questionSetId,
                                    canSubmit
                                )
                            )
                        }
                        .subscribeWith(
                            object : NetworkResultObserver<QuizResultDomainModel>(
                                errorHandler,
                                loadingHandler,
                                NetworkObserverMode.ALL
                            ) {
                                override fun onErrorReceived(error: Throwable) {
                                    isSubmitting.set(false)
                                }

                                override fun onValueReceived(response: QuizResultDomainModel) {

                                    navigationEvents.value = QuizState.QuizSubmitSuccess(response)
                                    isSubmitting.set(false)

                                }

                            }
                        )
                )
            }
        }
    }

    fun initQuiz(quizId: Int, quizAttemptId: Int, questionSetId: Int, canSubmit: Boolean) {
        this.quizId = quizId
        this.quizAttemptId = quizAttemptId
        this.questionSetId = questionSetId
        // Clearing the flag lets the next question emission pick the starting question again for
        // the new ids.
        isFirstQuestionShown = false
        this.canSubmit = canSubmit
    }

    override fun onCleared() {
        // Disposing stops every pending save, submit, delete and question stream added above.
        disposables.dispose()
        super.onCleared()
    }

    fun deleteLocalQuiz(localQuizId: Int) {
        disposables.add(
            _deleteLocalQuizUseCase.execute(
                DeleteQuizDomainBody(
                    localQuizId
                )
            ).subscribe(
                {
                    // Idle is emitted only on success; a delete error is ignored.
                    navigationEvents.value = QuizState.Idle
                },
                {
                }
            )
        )
    }
}
