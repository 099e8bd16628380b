/*
 * Shows the current user's agenda-session tickets in a vertical list, and switches to an empty
 * placeholder when there are none. The tickets view model is created on first access, and that
 * same access registers the error and ticket observers. setupRecyclerView assigns the adapter
 * before it first reads that view model, so the adapter exists before any ticket update is
 * handled. The first non-empty update scrolls once to the next upcoming session. Row clicks and
 * search results returned under request code 440 open a ticket dialog, but only after the current
 * user has loaded.
 */
package com.quaderel.app.ui.event.tickets.session

import com.quaderel.app.ui.event.tickets.startTime
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import agenda.tickets.AgendaSessionTicketVerticalAdapter
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.directions.ViewIds
import com.quaderel.app.ui.event.SearchableFragment as VisibilityAwareFragment
import app.viewmodel.ViewModelFactory
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import injection.factory.UserTicketsViewModel
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import org.joda.time.DateTime
import pl.icevents.events.R

class SessionTicketsFragment() : VisibilityAwareFragment() {

    companion object {

        /**
         * The bundle becomes the fragment's arguments unchanged; a null bundle leaves it with no
         * arguments.
         */
        fun newInstance(
            bundle: Bundle?
        ): SessionTicketsFragment {
            val fragment = SessionTicketsFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Set in onAttach before super runs, so it is ready before either lazy view model is first
     * read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Reading this before viewModelFactory has been injected throws for an uninitialized lateinit.
     */
    private val _ticketsViewModel: UserTicketsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[UserTicketsViewModel::class.java].also {
            observe(this, it.errorHandler, ::updateNetworkState)
            observe(this, it.agendaSessionTickets, ::onAgendaSessionTicketsUpdate)
        }
    }

    private val _mainViewModel: MainViewModel by lazy {
        // Scoped to the host activity, so eventColors is shared across that activity; activity!!
        // throws if the fragment is detached.
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * Assigned in setupRecyclerView; a ticket update handled before that would throw for an
     * uninitialized lateinit.
     */
    private lateinit var _ticketsAdapter: AgendaSessionTicketVerticalAdapter

    /**
     * Cleared only by the first update that has tickets; empty updates leave it true, so the
     * one-time scroll waits for a non-empty list.
     */
    private val firstLoad = AtomicBoolean(true)

    override val searchConfig: SearchConfig
        get() = SearchConfig.TicketReservationSearchConfig

    private fun onAgendaSessionTicketsUpdate(tickets: List<AgendaSessionTicketReservationDomainModel>?) {
        // The list is submitted even when it is null or empty, so rows from an earlier list are
        // cleared.
        _ticketsAdapter.submitList(tickets)

        if (tickets.isNullOrEmpty()) {
            requireView().findViewById<View>(ViewIds.ticketsSessionRecyclerView).makeGone()
            requireView().findViewById<View>(ViewIds.ticketsSessionEmptyPlaceholder).makeVisible()
        } else {
            requireView().findViewById<View>(ViewIds.ticketsSessionEmptyPlaceholder).makeGone()
            requireView().findViewById<View>(ViewIds.ticketsSessionRecyclerView).makeVisible()

            // getAndSet returns the old value and clears the flag in one step, so only one update
            // ever sees true.
            val firstRender = firstLoad.getAndSet(false)

            // on first render scroll to the first ticket that starts after now
            if (firstRender) {
                val now = DateTime().millis
                // startTime is compared with the current epoch milliseconds. For example, with
                // sessions at 9:00, 11:00 and 14:00 and now at 12:00, the 14:00 session is picked,
                // at index 2. If every session has already started, the method returns without
                // scrolling, and since the flag is already false, no later update scrolls either.
                val ticket = tickets.firstOrNull {
                    it.agendaSessionDisplayData.startTime > now
                } ?: return

                // The position is taken from the same list that was just submitted, so it matches
                // the adapter's row.
                val ticketPosition = tickets.indexOf(ticket)
                requireView().findViewById<RecyclerView>(ViewIds.ticketsSessionRecyclerView)
                    .scrollToPosition(ticketPosition)
            }
        }
    }

    private fun setupRecyclerView() {
        _ticketsAdapter = AgendaSessionTicketVerticalAdapter(_mainViewModel.eventColors, ::onAgendaSessionTicketClick)

        // Shows any value the view model already holds, for example after the view is recreated,
        // instead of an empty list until the next emission.
        _ticketsViewModel.agendaSessionTickets.value?.let { _ticketsAdapter.submitList(it) }

        requireView().findViewById<RecyclerView>(ViewIds.ticketsSessionRecyclerView).let {
            val context = it.context
            val divider =
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val dividerDrawable =
                context.getDrawable(R.drawable.item_space_divider_1dp)!!
            divider.setDrawable(dividerDrawable)
            it.addItemDecoration(divider)
            // With no item animator, list updates change rows without animation.
            it.itemAnimator = null
            it.adapter = _ticketsAdapter
        }
    }

    private fun setupViews() {
        setupRecyclerView()
    }

    private fun updateNetworkState(networkState: NetworkUIModel) {
        // Each error-handler emission is passed to the app bar listener setup.
        setAppBarListener(networkState)
    }

    /**
     * Reached only from search results; without a loaded user, nothing happens.
     */
    private fun navigateToEventTicket(eventTicketReservation: EventTicketReservationDomainModel) {
        val user = _ticketsViewModel.userModel.value

        if (user != null) {
            navigate(
                GlobalNavigationDirections.actionGlobalTicketDialogFragment(
                    eventColors = _mainViewModel.eventColors,
                    currentUser = user,
                    eventTicket = eventTicketReservation
                )
            )
        }

    }

    /**
     * If the current user hasn't loaded yet, nothing happens. fetchCurrentUser is started in
     * onActivityCreated.
     */
    private fun onAgendaSessionTicketClick(agendaSessionTicketReservation: AgendaSessionTicketReservationDomainModel) {
        val user = _ticketsViewModel.userModel.value ?: return
        navigate(
            GlobalNavigationDirections.actionGlobalTicketDialogFragment(
                eventColors = _mainViewModel.eventColors,
                currentUser = user,
                agendaSessionTicket = agendaSessionTicketReservation
            )
        )
    }

    fun showSearch() {
        setupSearch(searchConfig)
    }

    /**
     * Search is set up again with the ticket-reservation config every time the fragment becomes
     * visible.
     */
    override fun onVisibilityGained() {
        showSearch()
    }

    override fun onVisibilityLost() = Unit

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()

        // Runs after the views are set up; until the user arrives, the click handlers return
        // without navigating.
        _ticketsViewModel.fetchCurrentUser()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for request code 440 that carries data is handled. The
        // serializable extra is dispatched by type, and results of any other type are ignored.
        if (requestCode == 440 && resultCode == Activity.RESULT_OK && data != null) {
            val result = data.getSerializableExtra("SEARCH_RESULT_TICKETS")

            if (result != null) {
                when (result) {
                    is EventTicketReservationDomainModel -> {
                        navigateToEventTicket(result)
                    }
                    is AgendaSessionTicketReservationDomainModel -> {
                        onAgendaSessionTicketClick(result)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the injected fields are set before the rest
        // of the lifecycle runs.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container.
        return inflater.inflate(R.layout.fragment_tickets_session, container, false)
    }
}
