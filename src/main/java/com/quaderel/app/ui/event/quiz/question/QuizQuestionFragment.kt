/*
 * Shows a quiz one question at a time. The user answers with radio, checkbox or text views, moves
 * between questions with buttons or horizontal swipes, and submits at the end. User actions go
 * into QuizQuestionViewModel, and the screen is redrawn from three of its streams:
 * questionProgress binds a question, navigationEvents drives dialogs and navigation, and
 * errorHandler shows network errors. The activity-scoped MainViewModel supplies the event colors.
 * PusherViewModel delivers push messages, so a quiz deleted elsewhere closes this screen.
 * Injection in onAttach must come before any lazy view model is touched, and initQuiz runs before
 * setupViews and loadQuizQuestions.
 */
package com.quaderel.app.ui.event.quiz.question

import analytics.AppAnalytics
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.hideAppBarSearch
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigateTo
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.overrideInsetsWhenAdjustResized
import com.quaderel.app.extension.resetAppBar
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.pusher.PusherMessageModel
import app.di.PusherViewModel
import quiz.answer.view.QuizAnswerView as IQuizAnswer
import quiz.answer.view.QuizAnswerCheckbox
import quiz.answer.view.QuizAnswerEditText
import quiz.answer.view.QuizAnswerRadio
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import gestures.SwipeGestureListener
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_quiz_question.*
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import app.quiz.domain.QuizAnswerDomainModel
import app.quiz.domain.QuizQuestionDomainModel
import app.quiz.domain.QuizResponseDomainModel
import app.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.quiz.question.QuizState as QuizQuestionUIModel

/**
 * A single onChecked override serves both radio and checkbox answer views, which register this
 * fragment as their listener.
 */
class QuizQuestionFragment : Fragment(),
    QuizAnswerRadio.OnRadioCheckedListener,
    QuizAnswerCheckbox.OnCheckedListener {

    /**
     * Supplies the component (its id and eventId), quizId, visibleResults and quizTitle used
     * throughout the screen.
     */
    private val navArgs: QuizQuestionFragmentArgs by navArgs()

    /**
     * Set in applyEventColors and read by every answer view binding and by both result
     * navigations, so any of those running first would fail on the uninitialised lateinit.
     */
    private lateinit var _eventColors: EventColorsDomainModel

    /**
     * Created in onCreateView and shared by the root view and scroll view touch listeners, so a
     * swipe anywhere reaches the same handler.
     */
    private lateinit var _gestureDetector: GestureDetector

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The first access fetches the view model and registers its three observers, so observation
     * starts wherever that first access happens. It needs viewModelFactory, which is injected in
     * onAttach.
     */
    private val quizQuestionViewModel: QuizQuestionViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[QuizQuestionViewModel::class.java].apply {
            observe(questionProgress, ::onQuizQuestionSubmit)
            observe(navigationEvents, ::updateFragmentState)
            observe(errorHandler, ::updateNetworkState)
        }
    }

    private val mainViewModel by lazy {
        // Scoped to the activity, so the event colors are shared with other screens; activity!!
        // throws if the fragment is detached.
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * Messages are observed only after the first access, which is why onActivityCreated touches
     * this property.
     */
    private val pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[PusherViewModel::class.java].apply {
            observe(stateLiveData, ::updateComponent)
        }
    }

    /**
     * The same tag keys both the screen-time timer and the display-screen log.
     */
    private val quizQuestionViewTag: ViewTag.QuizQuestionViewTag
        get() = ViewTag.QuizQuestionViewTag

    override fun onAttach(context: Context) {
        // Injects first so viewModelFactory is set before anything can touch the lazy view models.
        FragmentInjector.inject(this)

        ScreenOnTimeTimer.Builder(quizQuestionViewTag)
            .setItemId(navArgs.component.id)
            .setItemName(navArgs.quizId.toString())
            .build()
            .startTracking(this)

        AppAnalytics.logDisplayScreen(
            viewTag = quizQuestionViewTag,
            componentId = navArgs.component.id,
            itemId = navArgs.quizId.toString()
        )

        super.onAttach(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Swiping right goes to the previous question and left to the next, matching the buttons;
        // the keyboard is hidden so a text field's input does not stay open over the new question.
        _gestureDetector = GestureDetector(activity, object : SwipeGestureListener() {
            override fun onSwipeRight() {
                quizQuestionViewModel.moveQuestion(QuizMoveDirection.PREVIOUS)
                hideKeyboard()
            }

            override fun onSwipeLeft() {
                quizQuestionViewModel.moveQuestion(QuizMoveDirection.NEXT)
                hideKeyboard()
            }
        })

        val view = inflater.inflate(R.layout.fragment_quiz_question, container, false)
        // Returning the detector's result lets a recognised gesture consume the touch.
        view.setOnTouchListener { _, event ->
            _gestureDetector.onTouchEvent(event)
        }

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The synthetic view accessors are usable here because the view was inflated in
        // onCreateView.
        overrideInsetsWhenAdjustResized(quiz_question_root_constraint_layout)

        // Connects the view model's loadingHandler to an activity progress overlay for this
        // fragment.
        NetworkLoadingObserver(
            this,
            ActivityProgressOverlay(this),
            quizQuestionViewModel.loadingHandler
        )

        // initQuiz receives the ids before questions are loaded. This call is also the view
        // model's first access, which registers its observers.
        loadQuestion()
        setupViews()

        quizQuestionViewModel.loadQuizQuestions()

        // Initialising the lazy view model starts observing pusher messages
        pusherViewModel
    }

    override fun onChecked(answerID: Int, isChecked: Boolean) {
        // Choice answers carry only their id, so the response text is null; isChecked tells the
        // view model whether to add or remove the answer.
        quizQuestionViewModel.saveAnswer(QuizResponseDomainModel(answerID, null), isChecked)
    }

    private fun loadQuestion() {
        quizQuestionViewModel.initQuiz(
            navArgs.component.eventId,
            navArgs.component.id,
            navArgs.quizId,
            navArgs.visibleResults
        )
    }

    private fun applyEventColors() {
        // The !! throws if the activity's view model has no colors yet. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        _eventColors = mainViewModel.eventColors!!

        val mainColor = Color.parseColor(_eventColors.mainColor)
        val mainTextColor = Color.parseColor(_eventColors.mainTextColor)

        quiz_question_toolbar.background = ColorDrawable(mainColor)
        quiz_question_number.setTextColor(
            ColorStateList.valueOf(
                mainTextColor
            )
        )
        quiz_question_progress.setTextColor(
            ColorStateList.valueOf(
                mainTextColor
            )
        )
        quiz_question_next_button.apply {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(ColorStateList.valueOf(mainTextColor))
        }
        quiz_question_previous_button.apply {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(ColorStateList.valueOf(mainTextColor))
        }
        quiz_question_submit_button.apply {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(ColorStateList.valueOf(mainTextColor))
        }
        // The progress bar uses the menu item text color, not the main color used by the buttons
        // and toolbar.
        quiz_question_status.setProgressColor(
            Color.parseColor(_eventColors.menuItemTextColor)
        )
    }

    private fun setupViews() {
        // Reads the same arguments as navArgs from the bundle; arguments!! throws if the fragment
        // was created without them.
        val args = QuizQuestionFragmentArgs.fromBundle(arguments!!)
        setAppBarTitle(args.quizTitle)
        applyEventColors()

        quiz_question_next_button.setOnClickListener {
            quizQuestionViewModel.moveQuestion(QuizMoveDirection.NEXT)
            hideKeyboard()
        }
        quiz_question_previous_button.setOnClickListener {
            quizQuestionViewModel.moveQuestion(QuizMoveDirection.PREVIOUS)
            hideKeyboard()
        }

        quiz_question_submit_button.setOnClickListener {
            quizQuestionViewModel.finishQuiz()
            hideKeyboard()
        }

        // The scroll view takes touches over the answers, so it forwards them to the same
        // detector; otherwise swipes would only work outside the scrolled area.
        quiz_question_scroll.setOnTouchListener { _, event ->
            _gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * quizIndex is 1-based. With quizCount 5: index 1 shows only next, index 3 shows next and
     * previous, and index 5 shows previous and submit. The quizCount == 1 branch must come first
     * because index 1 of 1 would otherwise match the index 1 case and hide submit.
     */
    private fun updateButtonVisibility(
        quizIndex: Int,
        quizCount: Int
    ) {
        when {
            quizCount == 1 -> {
                quiz_question_next_button.makeGone()
                quiz_question_previous_button.makeGone()
                quiz_question_submit_button.makeVisible()
            }
            quizIndex == quizCount -> {
                quiz_question_next_button.makeGone()
                quiz_question_previous_button.makeVisible()
                quiz_question_submit_button.makeVisible()
            }
            quizIndex == 1 -> {
                quiz_question_next_button.makeVisible()
                quiz_question_previous_button.makeGone()
                quiz_question_submit_button.makeGone()
            }
            else -> {
                quiz_question_next_button.makeVisible()
                quiz_question_previous_button.makeVisible()
                quiz_question_submit_button.makeGone()
            }
        }
    }

    private fun bindQuestion(questionLoaded: QuizQuestionUIModel.QuestionLoaded) {
        quiz_question_number.text = questionLoaded.quizQuestion.text
        // For index 3 of 5 this reads the quiz_question string followed by " 3/5".
        quiz_question_progress.text = getString(R.string.quiz_question) +
            " " +
            "${questionLoaded.quizIndex}" +
            "/" +
            "${questionLoaded.quizCount}"
        // Float division gives a percentage, so 3 of 5 gives 0.6 * 100 = 60 and the last question
        // gives 100; integer division would give 0 for every question but the last.
        quiz_question_status.progress =
            (questionLoaded.quizIndex.toFloat() / questionLoaded.quizCount) * 100
        // Clears the previous question's answer views before the new ones are added.
        quiz_question_answers.removeAllViews()
        updateButtonVisibility(
            questionLoaded.quizIndex,
            questionLoaded.quizCount
        )
        addAnswers(questionLoaded.quizQuestion)
    }

    /**
     * An answer in RADIO mode becomes a radio only when the whole question is RADIO, otherwise a
     * checkbox. Answers in any other mode become text fields. The response may be null.
     */
    private fun addAnswers(question: QuizQuestionDomainModel) {
        for ((answer, response) in question.answersWithResponses) {
            when {
                answer.mode == QuizQuestionModeDomainModel.RADIO -> {
                    if (question.mode == QuizQuestionModeDomainModel.RADIO) {
                        addRadioQuestion(answer, response)
                    } else {
                        addCheckboxQuestion(answer, response)
                    }
                }
                else -> addTextQuestion(answer, response)
            }
        }
    }

    private fun addRadioQuestion(
        answer: QuizAnswerDomainModel,
        response: QuizResponseDomainModel?
    ) {
        val quizAnswerRadio = QuizAnswerRadio(context!!).apply {
            setOnCheckedChangeListener(this@QuizQuestionFragment)
            bind(answer, response, _eventColors)
        }
        quiz_question_answers.addView(quizAnswerRadio)
    }

    private fun addCheckboxQuestion(
        answer: QuizAnswerDomainModel,
        response: QuizResponseDomainModel?
    ) {
        val quizAnswerCheckbox = QuizAnswerCheckbox(context!!).apply {
            setOnCheckedChangeListener(this@QuizQuestionFragment)
            bind(answer, response, _eventColors)
        }
        quiz_question_answers.addView(quizAnswerCheckbox)
    }

    private fun addTextQuestion(
        answer: QuizAnswerDomainModel,
        response: QuizResponseDomainModel?
    ) {
        val quizAnswerTextView = QuizAnswerEditText(context!!)
            .apply {
                bind(answer, response, _eventColors)
            }
        // Typed text reaches the view model through this stream rather than through onChecked.
        quizQuestionViewModel.bindTextAnswers(
            quizAnswerTextView.onAnswerTextChangeObservable
        )
        quiz_question_answers.addView(quizAnswerTextView)
    }

    private fun showErrorDialog(message: String) {
        // The positive button only dismisses the dialog.
        AlertDialogBuilder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    private fun updateNetworkState(networkState: NetworkUIModel) {
        // Offline and server-unavailable states show fixed messages, and ErrorMessage shows the
        // message it carries. Every other state is passed to setAppBarListener.
        when (networkState) {
            is NetworkUIModel.Offline -> showErrorDialog(
                resources.getString(R.string.connection_offline_text)
            )
            is NetworkUIModel.ServerUnavailable -> showErrorDialog(
                resources.getString(R.string.error_server_unavailable)
            )
            is NetworkUIModel.ErrorMessage -> showErrorDialog(networkState.message)
            else -> setAppBarListener(networkState)
        }
    }

    private fun updateFragmentState(state: QuizQuestionUIModel) {
        // Loading is shown as the unanswered-question error and Idle as the quiz-deleted error.
        // States not listed are ignored.
        when (state) {
            is QuizQuestionUIModel.UncheckAnswers -> markSelectedAnswers(state.answersToUncheck)
            is QuizQuestionUIModel.QuizSubmitSuccess -> handleQuizResult(state.quizResult)
            is QuizQuestionUIModel.Loading -> handleUnansweredQuestion()
            is QuizQuestionUIModel.Idle -> handleQuizDeleted()
            else -> {
            }
        }
    }

    private fun handleQuizResult(quizResult: QuizResultDomainModel) {
        // With visibleResult the completion dialog gets the full result; otherwise the survey
        // completion dialog gets only the quiz id.
        when {
            quizResult.visibleResult -> showQuizResult(quizResult)
            else -> showQuizResultById(quizResult.quizId)
        }
    }

    private fun handleUnansweredQuestion() {
        showErrorDialog(getString(R.string.quiz_unanswered_question_error))
    }

    private fun markSelectedAnswers(selectedAnswers: List<QuizAnswerDomainModel>) {
        // Every child of the answers container is cast to QuizAnswerView, and a child that is not
        // one throws ClassCastException. Only children whose id appears in the list are reset; the
        // others keep their state.
        quiz_question_answers.forEach { view ->
            val quizAnswer = view as IQuizAnswer
            selectedAnswers.firstOrNull {
                it.id == quizAnswer.getQuizAnswerID()
            }?.let {
                quizAnswer.reset()
            }
        }
    }

    private fun updateComponent(componentEvent: PusherMessageModel) {
        when (componentEvent) {
            is PusherMessageModel.QuizDeleted -> {
                // Only a deletion matching both this component and this quiz is acted on; every
                // other message is ignored.
                if (componentEvent.componentId == navArgs.component.id &&
                    componentEvent.quizId == navArgs.quizId
                ) {
                    quizQuestionViewModel.deleteLocalQuiz(componentEvent.quizId)
                }
            }
            else -> {
            }
        }
    }

    private fun handleQuizDeleted() {
        // Shows the dialog and then leaves the screen.
        showErrorDialog(getString(R.string.quiz_deleted_error))
        findNavController().popBackStack()
    }

    private fun showQuizResult(quizResult: QuizResultDomainModel) {
        navigateTo(
            QuizQuestionFragmentDirections.toQuizCompletionDialog(
                quizResult.quizId,
                quizResult,
                _eventColors
            )
        )
    }

    private fun showQuizResultById(quizId: Int) {
        navigateTo(
            QuizQuestionFragmentDirections.toSurveyCompletionDialog(quizId, _eventColors)
        )
    }

    private fun onQuizQuestionSubmit(questionLoaded: QuizQuestionUIModel.QuestionLoaded?) {
        // A null value is ignored, so the current question stays on screen.
        questionLoaded?.also {
            bindQuestion(it)
        }
    }

    override fun onPause() {
        // Search is hidden while paused, and onResume resets the app bar when the screen returns.
        hideAppBarSearch()
        super.onPause()
    }

    override fun onResume() {
        resetAppBar()
        super.onResume()
    }
}
