/*
 * Shows an admin check-in screen for one agenda component, with a component spinner, a strip of
 * days and a list of sessions, and opens the check-in-user screen for the session the admin picks.
 * The view model's LiveData streams are wired to the update handlers the first time the view model
 * is read. The view model publishes the components, the selected component, the day items and the
 * schedule items, and the fragment renders them. Spinner and day choices go back to the view model
 * through selectComponent and selectDay. A session can be picked by tapping a list row or from the
 * search screen's result, and both paths build the same navigation argument from the selected
 * component.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda

import app.agenda4.ColorSpinnerAdapter as ComponentSpinnerAdapter
import agenda4.AgendaSessionDomainModel
import agenda4.EventDayDomainModel
import agenda4.ScheduleItem
import analytics.AppAnalytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import app.calendar.day.DayItem
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import androidx.core.content.ContextCompat as ContextColors
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_agenda_check_in.*
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import app.viewmodel.ViewModelFactory

class AgendaCheckInFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * Observers are registered inside the lazy initializer, so each stream gets exactly one
     * observer for the fragment's life, at first access; sessionDays is observed with an empty
     * handler.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[AgendaCheckInViewModel::class.java].apply {
            observe(this@AgendaCheckInFragment, errorHandler) { updateNetworkState(it) }
            observe(this@AgendaCheckInFragment, components) { onAgendaComponentsUpdate(it) }
            observe(this@AgendaCheckInFragment, selectedComponent) { onSelectedComponentUpdate(it) }
            observe(this@AgendaCheckInFragment, sessionItems) { onDaysUpdate(it) }
            observe(this@AgendaCheckInFragment, agendaItems) { onSessionsUpdate(it) }
            observe(this@AgendaCheckInFragment, sessionDays) {}
        }
    }

    private val mainViewModel by lazy {
        // Scoped to the host activity rather than this fragment, so it needs the fragment to be
        // attached and gives the same instance that other fragments of that activity get.
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    private val viewTag: ViewTag.AgendaCheckInViewTag
        get() = ViewTag.AgendaCheckInViewTag

    val searchConfig: SearchConfig
        get() = SearchConfig.GeneralScheduleSearchConfig

    private lateinit var eventColors: EventColorsDomainModel

    private lateinit var spinnerAdapter : ComponentSpinnerAdapter

    private lateinit var sessionsAdapter: SessionsRecyclerAdapter

    private val args: AgendaCheckInFragmentArgs by navArgs()

    /**
     * Injection runs before anything reads viewModelFactory, which both lazy view models need; the
     * screen timer and display event are keyed by the component id from the navigation arguments.
     */
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(args.component.id)
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag, args.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_agenda_check_in, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initializeSearch()
        // This is the first read of viewModel in this method, which triggers the observer wiring
        // above.
        NetworkLoadingObserver(this, ActivityProgressOverlay(this), viewModel.errorHandler)
        setupViews()
        // Must come after setupViews, because the update handlers it may call write to
        // spinnerAdapter and sessionsAdapter, which are lateinit and would throw if still unset.
        initializeData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // result of the session search screen
            427 -> {
                // Any other result code, such as a cancelled search, does nothing.
                if (resultCode == Activity.RESULT_OK) {
                    data!!.let {
                        with(it) {
                            // If the extra is absent, the session id falls back to 0.
                            val sessionId = getIntExtra("SEARCH_RESULT_SESSION", 0)
                            // With no selected component, the search result is dropped without
                            // navigating.
                            this@AgendaCheckInFragment.viewModel.findSelectedComponent()?.let {
                                navigate(
                                    AgendaCheckInFragmentDirections.actionAgendaCheckInToCheckInUser(
                                        CheckInUserSourceDomainModel.AgendaSession(
                                        it.eventId,
                                        it.id,
                                        sessionId
                                    )))
                            }
                        }
                    }
                }
            }
        }
    }

    fun initializeSearch() {
        setupSearch(searchConfig)
    }

    /**
     * Example: a null or empty list shows the placeholder; a single component hides the spinner
     * container because there is nothing to choose; three components refill the spinner with three
     * labels in list order.
     */
    private fun onAgendaComponentsUpdate(components: List<ComponentDomainModel>?) {
        components.let {
            if (it.isNullOrEmpty()) {
                makeVisible(agenda_check_in_placeholder)
            } else if (it.size == 1) {
                makeGone(agenda_check_in_placeholder)
                makeGone(agenda_check_in_spinner_container)
            } else {
                spinnerAdapter.clear()
                spinnerAdapter.addAll(
                    it.map { componentItem ->
                        componentItem.label
                    })
                // The listener is attached in a runnable posted to the spinner's queue instead of
                // immediately, after the items above are added.
                agenda_check_in_spinner.post {
                    setupSpinnerListener()
                }
                makeGone(agenda_check_in_placeholder)
                makeVisible(agenda_check_in_spinner_container)
            }
        }
    }

    private fun setupSpinnerListener() {
        agenda_check_in_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position is passed on as is, which matches the component list only because
                // the adapter was filled in that list's order.
                viewModel.selectComponent(position)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    private fun onDayClick(eventDay: EventDayDomainModel) {
        viewModel.selectDay(eventDay)
    }

    /**
     * A null value is ignored, so the days layout becomes visible only once day items arrive.
     */
    private fun onDaysUpdate(items: List<DayItem>?) {
        items?.let {
            agenda_check_in_days_layout.also { daysLayout ->
                daysLayout.setDays(it)
                makeVisible(daysLayout)
            }
        }
    }

    private fun onSelectedComponentUpdate(componentDomain: ComponentDomainModel?) {
        componentDomain?.let { domain ->
            setAppBarTitle(domain.label)
            // The row is found by label, so this relies on the labels added in
            // onAgendaComponentsUpdate; the false argument changes the selection without
            // animation.
            val spinnerIndex = spinnerAdapter.getPosition(domain.label)
            agenda_check_in_spinner.setSelection(spinnerIndex, false)
        }
    }

    private fun onSessionClick(agendaSessionDomainModel: AgendaSessionDomainModel) {
        viewModel.findSelectedComponent()?.let {
            navigate(
                AgendaCheckInFragmentDirections.actionAgendaCheckInToCheckInUser(
                    CheckInUserSourceDomainModel.AgendaSession(
                        it.eventId,
                        it.id,
                        agendaSessionDomainModel.id
                    )
                )
            )
        }
    }

    /**
     * The whole list is replaced on each update, and a null value keeps the current one.
     */
    private fun onSessionsUpdate(items: List<ScheduleItem>?) {
        items?.let {
            sessionsAdapter.itemList = it
        }
    }

    private fun updateNetworkState(state: NetworkUIModel) {
        setAppBarListener(state)
    }

    /**
     * Example: on first display no components are cached, so loading starts from the component in
     * the navigation arguments; on returning with the same view model, the cached values redraw
     * the new view directly.
     */
    private fun initializeData() {
        if (viewModel.components.value == null) {
            viewModel.selectAdminComponent(this.args.component)
        } else {
            onAgendaComponentsUpdate(viewModel.components.value)
            onDaysUpdate(viewModel.sessionItems.value)
            onSessionsUpdate(viewModel.agendaItems.value)
        }
    }

    private fun setupViews() {
        // Requires that the main view model already holds event colors; parseColor throws
        // IllegalArgumentException if a color string cannot be parsed.
        eventColors = mainViewModel.eventColors!!
        // The main color tints the toolbar scrim and the spinner background, and the text color
        // tints the icon and label drawn on them.
        with(Color.parseColor(eventColors.mainColor)) {
            val textColor = Color.parseColor(eventColors.mainTextColor)
            agenda_check_in_collapsing_toolbar.setContentScrimColor(this)
            agenda_check_in_spinner_container.setBackgroundColor(this)
            agenda_check_in_icon.setColorFilter(textColor)
            agenda_check_in_label.setTextColor(textColor)
        }
        // Day taps go to onDayClick and on to the view model.
        agenda_check_in_days_layout.initialize(eventColors) { onDayClick(it) }
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        dividerItemDecoration.setDrawable(
            ContextColors.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!
        )
        agenda_check_in_recycler_view.also {
            it.addItemDecoration(dividerItemDecoration)
            // Row taps go to onSessionClick, which needs a selected component before it navigates.
            sessionsAdapter = SessionsRecyclerAdapter(eventColors, { session ->
                onSessionClick(session)
            }, false, null)
            it.adapter = sessionsAdapter
        }
        // Created empty here and filled only when more than one component arrives.
        spinnerAdapter = ComponentSpinnerAdapter(context!!, eventColors)
        agenda_check_in_spinner.adapter = spinnerAdapter
    }
}
