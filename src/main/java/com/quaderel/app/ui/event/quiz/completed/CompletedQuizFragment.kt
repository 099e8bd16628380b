/*
 * Shows the completed quizzes of one component in a list, opening either the quiz result or a
 * survey completion dialog when a quiz is tapped. It uses activity-scoped main and filter view
 * models shared with the rest of the activity, and a fragment-scoped quiz view model whose first
 * access registers the observers for UI events, filter indicator state and network errors. While
 * the tab is visible it owns the app bar filter button and reacts to filter selections. When the
 * tab loses visibility it stops reacting to them. The list itself is observed only after the view
 * model signals that the filter popup was hidden or filters were reset.
 */
package com.quaderel.app.ui.event.quiz.completed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.ui.VisibilityAwareFragment
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.quiz.uncompleted.adapter.QuizAdapterMode
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import app.quiz.QuizAdapter
import app.quiz.domain.QuizDomainModel
import app.quiz.viewmodel.QuizEvent as QuizUIModel
import app.quiz.viewmodel.QuizFragmentArgs
import app.quiz.viewmodel.QuizFragmentDirections
import app.quiz.viewmodel.QuizViewModel
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.directions.ViewIds
import app.viewmodel.ViewModelFactory
import filter.FilterViewModel
import network.observer.NetworkState as NetworkUIModel
import quiz.QuizListItem
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import androidx.core.content.ContextCompat as ContextColors
import pl.icevents.events.R
import javax.inject.Inject

class CompletedQuizFragment :
        VisibilityAwareFragment(),
        QuizAdapter.QuizHostCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so the event colours and login state come from the same instance
     * other screens use; activity!! throws if read while detached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    private val filterViewModel: FilterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(FilterViewModel::class.java)
    }

    private val args by navArgs<QuizFragmentArgs>()

    /**
     * Scoped to this fragment, and the apply block runs on first access only, so the three
     * observers are registered once, whichever call first touches quizViewModel.
     */
    private val quizViewModel: QuizViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(QuizViewModel::class.java).apply {
                observe(this@CompletedQuizFragment, events, ::updateFragmentState)
                observe(this@CompletedQuizFragment, filterState, ::onFiltersIndicatorStateUpdate)
                observe(this@CompletedQuizFragment, generalErrorHandler, ::updateNetworkState)
            }
    }

    private lateinit var quizAdapter: QuizAdapter

    private lateinit var eventColors: EventColorsDomainModel

    /**
     * Dropping the filter observer keeps a hidden tab from filtering its list when the shared
     * filter items change for the other tab.
     */
    override fun onVisibilityLost() {
        filterViewModel.filterItems.removeObservers(this)
    }

    /**
     * Re-claims the shared app bar filter button and re-subscribes to filter items each time this
     * tab becomes visible, after asking the view model to republish the indicator state.
     */
    override fun onVisibilityGained() {
        activity?.findViewById<MeetingAppBar>(ViewIds.meeting_app_bar)?.setOnFilterClickListener {
            quizViewModel.showFilterPopup()
        }
        quizViewModel.updateFilterState()
        observe(
                this,
                filterViewModel.filterItems,
                ::onApplyFilters
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupRecyclerView()
        // Throws if the main view model has no event colours yet; the dialogs below need them.
        eventColors = mainViewModel.eventColors!!
        // Requests the initial list for this component; this is typically the first touch of
        // quizViewModel here, which also registers its observers.
        quizViewModel.refreshWithFilters(args.component.id, true)
    }

    override fun onAttach(context: Context) {
        // Dagger injection has to happen before the lazy view models read viewModelFactory.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_quiz_completed, container, false)

    override fun onQuizSubmit(quiz: QuizDomainModel) {
        // No-op
    }

    /**
     * With visibleResults true, the result is requested from the view model; with false, the
     * survey completion dialog opens directly with only the quiz id.
     */
    override fun onQuizOpen(quiz: QuizDomainModel) {
        if (quiz.visibleResults) quizViewModel.getQuizResult(
                args.component.eventId, args.component.id, quiz.id, quiz.visibleResults
        )
        else showQuizDialog(quiz.id)
    }

    /**
     * A null list from the filter view model is ignored rather than clearing the filters.
     */
    private fun onApplyFilters(filters: List<FilterItem>?) {
        filters?.let { quizViewModel.filterQuizzes(args.component.id, true, it) }
    }

    private fun onFiltersIndicatorStateUpdate(filtersStateUpdate: QuizUIModel.FiltersStateUpdate?) {
        // Only the visible tab updates the shared app bar, so the hidden tab cannot overwrite the
        // indicator; the update itself must be non-null or this throws.
        if (isUserVisible()) {
            if (filtersStateUpdate!!.areFiltersApplied) {
                activity!!.findViewById<MeetingAppBar>(ViewIds.meeting_app_bar).showFilter()
            } else {
                activity!!.findViewById<MeetingAppBar>(ViewIds.meeting_app_bar)
                    .showFilterWithoutIndicator()
            }
        }
    }

    private fun onQuizListSubmit(quizList: List<QuizListItem>?) {
        // The placeholder shows for both a null and an empty list, and is hidden otherwise, with
        // its text switched to the filter message.
        if (quizList.isNullOrEmpty()) requireView().findViewById<View>(ViewIds.quiz_completed_placeholder_container).makeVisible()
        else {
            requireView().findViewById<View>(ViewIds.quiz_completed_placeholder_container).makeGone()
            requireView().findViewById<EmptyStatePlaceholder>(ViewIds.quiz_completed_placeholder_container).setText(
                    getString(R.string.filter_placeholder_text)
            )
        }
        // The list is passed on even when null or empty, so the adapter is cleared in those cases
        // too.
        quizAdapter.submitList(quizList)
    }

    private fun observeQuizzes() {
        observe(
                this,
                quizViewModel.quizzesLiveData,
                ::onQuizListSubmit
        )
    }

    private fun showQuizResult(quizResult: QuizResultDomainModel) {
        showResultDialog(quizResult)
    }

    private fun setupRecyclerView() {
        val rvDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(
                    ContextColors.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!
            )
        }
        // COMPLETED mode with the login state read once here; the fragment itself receives open
        // and submit callbacks.
        quizAdapter = QuizAdapter(QuizAdapterMode.COMPLETED, null, this, mainViewModel.isUserLoggedIn)
        requireView().findViewById<RecyclerView>(ViewIds.quiz_completed_recycler_view).apply {
            addItemDecoration(rvDecoration)
            adapter = quizAdapter
        }
    }

    /**
     * Opens the shared filter dialog with the current filters, the event colours and the component
     * id.
     */
    private fun showFilterDialog(filters: List<FilterItem>) {
        val directions = GlobalNavigationDirections.actionGlobalFilterDialogFragment(
                filters.toTypedArray(), eventColors, args.component.id
        )
        navigate(directions)
    }

    private fun showResultDialog(quizResult: QuizResultDomainModel) {
        navigate(
                QuizFragmentDirections.toQuizCompletionDialog(
                        quizResult.quizId,
                        quizResult,
                        eventColors
                )
        )
    }

    private fun showQuizDialog(quizId: Int) {
        navigate(
                QuizFragmentDirections.toSurveyCompletionDialog(
                        quizId,
                        eventColors
                )
        )
    }

    private fun updateFragmentState(event: QuizUIModel?) {
        // ResetFilters is matched by equality rather than by type, so it is a single value; any
        // other event, such as an unrelated UI state, is ignored.
        when (event) {
            is QuizUIModel.ShowFilterPopup -> showFilterDialog(event.quizFilters)
            is QuizUIModel.QuizSubmitSuccess -> showQuizResult(event.quizResult)
            is QuizUIModel.HideFilterPopup, QuizUIModel.ResetFilters -> observeQuizzes()
            else -> { /* Nothing to do here */
            }
        }
    }

    private fun updateNetworkState(networkModel: NetworkUIModel?) {
        // Throws on a null network state; otherwise it hands the state to the app bar listener
        // extension.
        setAppBarListener(networkModel!!)
    }

    companion object {

        /**
         * Stores the given bundle as arguments so navArgs in this fragment reads the same
         * component as its parent.
         */
        fun newInstance(args: Bundle?) = CompletedQuizFragment().apply {
            arguments = args
        }
    }
}
