/*
 * Shows the uncompleted quizzes of one event component in a swipeable list and reacts to quiz
 * events, filter changes and push messages. The fragment asks QuizViewModel to load, filter,
 * submit or reset quizzes, and the results come back as observed events that switch the list, the
 * placeholder, the refresh spinner and navigation. The view models are created lazily, and the
 * first access to each one registers its observers, so the order of calls in onActivityCreated
 * decides when listening starts. Filter selections arrive through an activity-wide FilterViewModel
 * and are observed only while the fragment is visible. A deep link to a quiz is handled once, on
 * the first non-empty list.
 */
package com.quaderel.app.ui.event.quiz.uncompleted

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.VisibilityAwareFragment
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import androidx.core.content.ContextCompat as ContextColors
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import com.quaderel.app.extension.hideAppBarSearch
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.showSnackbar
import com.quaderel.app.firebase.analytics.ViewTag
import app.link.DeepLinkParser
import com.quaderel.app.model.filter.FilterItem
import app.navigation.directions.GlobalNavigationDirections
import app.quiz.QuizAdapter
import app.quiz.QuizViewHolder
import app.quiz.domain.QuizDomainModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.quiz.viewmodel.QuizFragmentArgs
import app.quiz.viewmodel.QuizFragmentDirections
import app.quiz.viewmodel.QuizEvent as QuizUIModel
import app.quiz.viewmodel.QuizViewModel
import com.quaderel.app.ui.event.quiz.uncompleted.adapter.QuizAdapterMode
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.pusher.PusherMessageModel
import app.di.PusherViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.SwipeToDeleteCallback
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import app.viewmodel.ViewModelFactory
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import filter.FilterViewModel
import progressoverlay.ActivityProgressOverlay
import quiz.QuizListItem
import javax.inject.Inject
import pl.icevents.events.R

class UncompletedQuizFragment : VisibilityAwareFragment(), QuizAdapter.QuizHostCallbacks {

  companion object {

    /**
     * The bundle becomes the fragment's arguments, and navArgs reads them from there, so the
     * bundle must hold the keys QuizFragmentArgs expects.
     */
    fun newInstance(bundle: Bundle?): UncompletedQuizFragment {
      return UncompletedQuizFragment().apply {
        arguments = bundle
      }
    }
  }

  /**
   * Supplies the component (its id and eventId scope every view model call) and an optional deep
   * link.
   */
  private val args: QuizFragmentArgs by navArgs()

  private lateinit var _quizAdapter: QuizAdapter
  private lateinit var _eventColors: EventColorsDomainModel
  /**
   * Stays true once a non-empty list has arrived, so the deep link in selectSavedQuiz is acted on
   * at most once per fragment instance.
   */
  private var initialized: Boolean = false

  /**
   * Scoped to this fragment. The apply block runs only once, on first access, so the events,
   * filter-state and error observers are registered exactly once; that first access happens in
   * onActivityCreated.
   */
  private val _quizViewModel: QuizViewModel by lazy {
    ViewModelProviders.of(this, viewModelFactory)[QuizViewModel::class.java]
      .apply {
        observe(events) { updateFragmentState(it) }
        observe(filterState) { onFiltersIndicatorStateUpdate(it) }
        observe(generalErrorHandler, ::updateNetworkState)
      }
  }

  private val _mainViewModel: MainViewModel by lazy {
    // Scoped to the activity, so its login state and event colors are shared with other screens;
    // activity!! throws if this is first read while the fragment is detached.
    ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
  }

  private val _pusherViewModel: PusherViewModel by lazy {
    // Scoped to the activity, but this fragment starts observing push messages only when the
    // property is first read, which initPusher does.
    ViewModelProviders.of(activity!!, viewModelFactory)[PusherViewModel::class.java]
      .apply {
        observe(stateLiveData, ::updateComponent)

      }
  }


  /**
   * Scoped to the activity, so the filter dialog and this fragment see the same filterItems.
   */
  private val _filterViewModel: FilterViewModel by lazy {
    ViewModelProviders.of(activity!!, viewModelFactory)[FilterViewModel::class.java]
  }


  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so viewModelFactory is already set before any lazy
    // view model reads it.
    FragmentInjector.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_quiz_uncompleted, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Links the view model's loading state to a progress overlay; as the first read of
    // _quizViewModel, it also registers that view model's observers.
    NetworkLoadingObserver(
      _lifecycleOwner = this,
      _loadingIndicator = ActivityProgressOverlay(this),
      _networkLiveData = _quizViewModel.loadingErrorHandler
    )

    // Has to run before setupViews, because the adapter is built from _eventColors, a lateinit
    // that would throw if it were still unset.
    loadEventColors()
    setupViews()

    with(_quizViewModel) {
      // Load quizzes and refresh them with filters
      loadQuizzesForComponent(args.component)
      refreshWithFilters(args.component.id, false)
    }

    // Put last, so push updates can only arrive after the adapter and the first load exist.
    initPusher()
  }

  override fun onPause() {
    hideAppBarSearch()
    super.onPause()
  }

  /**
   * The app bar is shared by the activity, so its filter button is rebound each time this fragment
   * becomes visible. The filterItems observer added here is removed again in onVisibilityLost.
   */
  override fun onVisibilityGained() {
    activity?.let { activity ->
      activity.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.let { meetingAppBar ->
        meetingAppBar.setOnFilterClickListener {
          _quizViewModel.showFilterPopup()
        }
      }
    }

    _quizViewModel.updateFilterState()

    observe(_filterViewModel.filterItems) { onApplyFilters(it) }
  }

  override fun onVisibilityLost() {
    // Removes every observer this fragment registered on filterItems, so filter changes made while
    // it is hidden are not applied.
    _filterViewModel.filterItems.removeObservers(this)
  }

  override fun onQuizOpen(quiz: QuizDomainModel) {
    // A quiz that needs a login first sends a signed-out user to AuthorizeActivity with request
    // code 99; the quiz itself is not opened on that path.
    if (quiz.isLoginRequired && !_mainViewModel.isUserLoggedIn) {
      val intent = Intent(context, AuthorizeActivity::class.java).apply {
        putExtra("source_view_tag", ViewTag.SurveyQuizzesViewTag)
      }
      startActivityForResult(intent, 99)
    } else {
      openQuiz(quiz)
    }
  }

  override fun onQuizSubmit(quiz: QuizDomainModel) {
    _quizViewModel.submitQuiz(
      eventId = args.component.eventId,
      componentId = args.component.id,
      quizId = quiz.id,
      visibleResult = quiz.visibleResults
    )
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a successful return from the login screen started with code 99 reaches the view model;
    // a cancelled login leaves the list unchanged.
    if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
      _quizViewModel.deleteQuizzesFromComponent(args.component)
    }
  }

  private fun updateNetworkState(networkState: NetworkUIModel) {
    setAppBarListener(networkState)
  }

  private fun updateFragmentState(
    event: QuizUIModel
  ) {
    // HideFilterPopup and ResetFilters both start observing the quiz list. QuizSubmitLoading stops
    // the spinner and shows the refreshed snackbar. Events not listed are ignored.
    when (event) {
      is QuizUIModel.ShowFilterPopup -> showFilters(event.quizFilters)
      is QuizUIModel.HideFilterPopup -> onQuizLiveDataInitialized()
      is QuizUIModel.ApplyFilters -> _quizAdapter.notifyDataSetChanged()
      is QuizUIModel.QuizRetry -> hideRefreshing()
      is QuizUIModel.QuizSubmitLoading -> onRefreshSucceeded()
      is QuizUIModel.QuizSubmitSuccess -> handleQuizResult(event.quizResult)
      is QuizUIModel.QuizSubmitError -> handleError(event.throwable)
      // ResetFilters is matched by equality, not with is, so it is a single object rather than a
      // class.
      QuizUIModel.ResetFilters -> onQuizLiveDataInitialized()
      else -> Unit
    }
  }

  /**
   * Messages for other components are dropped. A quizzes update reloads the list with false as the
   * second argument, while a user refresh passes true; a deletion removes only the local copy.
   */
  private fun updateComponent(componentEvent: PusherMessageModel) {
    when (componentEvent) {
      is PusherMessageModel.QuizzesUpdated ->
        if (componentEvent.componentId == args.component.id) {
          _quizViewModel.loadQuizzesForComponent(args.component, false)
        }

      is PusherMessageModel.QuizDeleted ->
        if (componentEvent.componentId == args.component.id) {
          _quizViewModel.deleteLocalQuiz(quizId = componentEvent.quizId)
        }
      else -> Unit
    }
  }

  private fun onQuizLiveDataInitialized() {
    observe(_quizViewModel.quizzesLiveData) { onQuizListSubmit(it) }
  }

  /**
   * A null list is treated the same as an empty one. When filters are applied, the placeholder
   * explains that nothing matches and offers no reload; otherwise it offers tap-to-reload.
   * submitList is called on both paths, so the adapter is also cleared when the result is empty.
   */
  private fun onQuizListSubmit(quizzes: List<QuizListItem>?) {
    if (quizzes == null || quizzes.isEmpty()) {
      val filterState = _quizViewModel.filterState.value
      if (filterState != null && filterState.areFiltersApplied) {
        requireView().findViewById<EmptyStatePlaceholder>(R.id.quiz_uncompleted_placeholder_container).apply {
          setText(getString(R.string.filter_placeholder_text))
          hideTapToReload()
        }
      } else {
        requireView().findViewById<EmptyStatePlaceholder>(R.id.quiz_uncompleted_placeholder_container).apply {
          setText(getString(R.string.quiz_uncompleted_placeholder_text))
          showTapToReload()
          setOnClickListener { onPlaceholderRetry(it) }
        }
      }

      requireView().findViewById<View>(R.id.quiz_uncompleted_placeholder_container)
        .makeVisible()
      requireView().findViewById<View>(R.id.quiz_uncompleted_recycler_view).makeGone()
    } else {
      requireView().findViewById<View>(R.id.quiz_uncompleted_recycler_view).makeVisible()
      requireView().findViewById<View>(R.id.quiz_uncompleted_placeholder_container).makeGone()

      // Deep-link selection is reached only from this non-empty branch, so an empty first result
      // postpones it until a later list has items.
      val quizModels = quizzes.map { it.quiz }
      selectSavedQuiz(quizModels)
    }
    _quizAdapter.submitList(quizzes)
  }

  private fun onPlaceholderRetry(view: View) {
    _quizViewModel.loadQuizzesForComponent(args.component, true)
  }

  private fun loadEventColors() {
    // Throws if MainViewModel has no colors yet, because the adapter and every dialog here depend
    // on them.
    _eventColors = _mainViewModel.eventColors!!
  }

  private fun setupViews() {
    requireContext().apply {
      val spaceDivider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
      // The !! makes a missing divider drawable fail at setup rather than later.
      spaceDivider.setDrawable(ContextColors.getDrawable(this, R.drawable.item_space_divider_1dp)!!)

      _quizAdapter = QuizAdapter(
        _quizAdapterMode = QuizAdapterMode.UNCOMPLETED,
        eventColors = _eventColors,
        _hostCallbacks = this@UncompletedQuizFragment,
        allowAccess = _mainViewModel.isUserLoggedIn
      )

      // A swipe on a row resets that quiz's progress through onQuizItemSwiped rather than removing
      // it from the list here.
      val swipeHandler = SwipeToDeleteCallback(
        context = this,
        onDelete = { holder -> onQuizItemSwiped(holder) },
        iconRes = R.drawable.icon_close,
        backgroundColorRes = R.color.quiz_swipe_background_color,
        iconTintRes = R.color.white_100
      )
      val itemTouchHelper = ItemTouchHelper(swipeHandler)

      // requireView is valid in onActivityCreated because onCreateView has already returned the
      // inflated layout.
      with(requireView()) {
        findViewById<RecyclerView>(R.id.quiz_uncompleted_recycler_view).apply {
          layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
          addItemDecoration(spaceDivider)
          adapter = _quizAdapter
          itemTouchHelper.attachToRecyclerView(this)
        }

        findViewById<SwipeRefreshLayout>(R.id.quiz_uncompleted_swipe_refresh_layout).apply {
          setOnRefreshListener {
            onRefreshGesture()
          }
        }
      }
    }
  }

  private fun onRefreshGesture() {
    _quizViewModel.loadQuizzesForComponent(args.component, true)
  }

  private fun showFilters(quizFilters: List<FilterItem>) {
    navigate(
      GlobalNavigationDirections.actionGlobalFilterDialogFragment(
        filterItems = quizFilters.toTypedArray(),
        eventColors = _eventColors,
        componentId = args.component.id
      )
    )
  }

  private fun onApplyFilters(filters: List<FilterItem>?) {
    // A null emission is ignored; completed is false because this screen lists only uncompleted
    // quizzes.
    filters?.let {
      _quizViewModel.filterQuizzes(
        componentId = args.component.id,
        completed = false,
        filters = it
      )
    }
  }

  // Opens the quiz from the deep link, only on the first delivered list
  private fun selectSavedQuiz(quizzes: List<QuizDomainModel>) {
    // The flag is set before the link is checked, so a link that matches nothing is not checked
    // again on later lists.
    if (!initialized) {
      initialized = true

      val deepLink = args.deepLink
      // For example, a survey-quiz link whose parsed id is 12: if quiz 12 is in the list, it goes
      // through onQuizOpen, so the login check still applies; otherwise the result of quiz 12 is
      // requested with visibleResults set to false.
      if (deepLink != null && DeepLinkParser.EventLinks.isSurveyQuizComponent(deepLink)) {
        val quizId = DeepLinkParser.EventLinks.getWallId(deepLink)
        val quiz = quizzes.find { quiz ->
          quizId?.let { quiz.id == it } ?: false
        }
        if (quiz != null) {
          onQuizOpen(quiz)
        } else if (quizId != null) {
          // If the linked quiz is not among the uncompleted ones, its result is requested instead.
          // This path runs only when getWallId has returned an id.
          _quizViewModel.getQuizResult(
            eventId = args.component.eventId,
            componentId = args.component.id,
            quizId = quizId!!,
            visibleResults = false
          )
        }
      }
    }
  }

  private fun openQuiz(quiz: QuizDomainModel) {
    navigate(
      QuizFragmentDirections.toQuizQuestionFragment(
        component = args.component,
        quizId = quiz.id,
        quizTitle = quiz.title,
        visibleResults = quiz.visibleResults
      )
    )
  }

  private fun onQuizItemSwiped(viewHolder: RecyclerView.ViewHolder) {
    // The swipe callback is attached only to this list, whose holders the cast expects to be
    // QuizViewHolder.
    _quizViewModel.resetQuizProgress((viewHolder as QuizViewHolder).quizId)
  }

  private fun handleQuizResult(result: QuizResultDomainModel) {
    // When results are visible, the full result is passed to the quiz completion dialog; otherwise
    // only the quiz id goes to the survey completion dialog.
    if (result.visibleResult) {
      openQuizResults(result)
    } else {
      openQuizResultById(result.quizId)
    }
  }

  private fun handleError(throwable: Throwable) {
    // Connection and server failures and request errors are shown in a dialog; authentication,
    // authorization and not-found errors go to the app bar listener instead. Any other throwable
    // is ignored here.
    when (throwable) {
      is RestApiException.NoInternetException -> {
        showErrorDialog(resources.getString(R.string.connection_offline_text))
      }
      is RestApiException.ServerUnavailableException -> {
        showErrorDialog(resources.getString(R.string.error_server_unavailable))
      }
      is RestApiException.RequestException -> {
        showErrorDialog(throwable.restErrors.first().message)
      }
      is RestApiException.NotAuthenticatedException -> {
        setAppBarListener(NetworkUIModel.NotAuthenticated(throwable.message))
      }
      is RestApiException.NotAuthorizedException -> {
        setAppBarListener(NetworkUIModel.NotAuthenticated(throwable.restErrors.first().message))
      }
      is RestApiException.NotFoundException -> {
        setAppBarListener(NetworkUIModel.DataNotFound(throwable.restErrors.first().message))
      }
    }
  }

  private fun openQuizResults(quizResult: QuizResultDomainModel) {
    navigate(
      QuizFragmentDirections.toQuizCompletionDialog(
        quizId = quizResult.quizId,
        quizResult = quizResult,
        eventColors = _eventColors
      )
    )
  }

  private fun openQuizResultById(quizId: Int) {
    navigate(
      QuizFragmentDirections.toSurveyCompletionDialog(
        surveyId = quizId,
        eventColors = _eventColors
      )
    )
  }

  private fun showErrorDialog(message: String) {
    AlertDialogBuilder(requireContext())
      .setMessage(message)
      .setPositiveButton(R.string.accept_capital_letters, ::dismissDialog)
      .show()
  }

  private fun dismissDialog(
    dialog: DialogInterface,
    id: Int
  ) {
    dialog.dismiss()
  }

  private fun hideRefreshing() {
    requireView().findViewById<SwipeRefreshLayout>(R.id.quiz_uncompleted_swipe_refresh_layout).isRefreshing =
      false
  }

  private fun onRefreshSucceeded() {
    requireView().findViewById<SwipeRefreshLayout>(R.id.quiz_uncompleted_swipe_refresh_layout).isRefreshing =
      false
    // After a successful load, the reload prompt is no longer needed, even though the placeholder
    // itself stays in the layout.
    requireView().findViewById<EmptyStatePlaceholder>(R.id.quiz_uncompleted_placeholder_container).hideTapToReload()
    showSnackbar(
      text = resources.getString(R.string.connection_refreshed_successfully),
      backgroundRes = R.color.snackbar_green_background_color
    )
  }

  private fun initPusher() {
    // Reading the property forces its lazy creation, which registers the push message observer.
    _pusherViewModel
  }

  private fun onFiltersIndicatorStateUpdate(event: QuizUIModel.FiltersStateUpdate?) {
    // The app bar is shared, so the filter indicator is changed only while this fragment is
    // visible; event!! throws if a null state is emitted.
    if (isUserVisible()) {
      if (event!!.areFiltersApplied) {
        requireActivity().findViewById<MeetingAppBar>(R.id.meetingAppBar).showFilter()
      } else {
        requireActivity().findViewById<MeetingAppBar>(R.id.meetingAppBar).showFilterWithoutIndicator()
      }
    }
  }

}
