/*
 * Lists the user's event tickets and opens a ticket dialog when a QR code or session ticket is
 * chosen, from the list or from a search result returned to onActivityResult. Tickets, the current
 * user and network errors come from UserTicketsViewModel, whose observers are registered when it
 * is first accessed; event colors come from the activity-scoped MainViewModel. navigationPending
 * keeps repeated taps from navigating twice: the first tap claims it, and it is cleared when
 * navigation returns to the ticketsFragment destination or the fragment becomes visible again.
 */
package com.quaderel.app.ui.event.tickets.event

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.ui.VisibilityAwareFragment
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.ui.event.tickets.event.recycler.EventTicketsAdapter
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import app.tickets.display.EventWithAllTicketsDomainModel as EventWithAllTickets
import app.viewmodel.ViewModelFactory
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.directions.ViewIds
import network.observer.NetworkState as NetworkUIModel
import pl.icevents.events.R
import androidx.core.content.ContextCompat as ContextColors
import injection.factory.UserTicketsViewModel

class EventTicketsFragment :
        VisibilityAwareFragment(),
        EventTicketsAdapter.TicketSelectionListener {

    /**
     * getAndSet(true) returns false only to the first caller, so one tap wins until the flag is
     * reset to false.
     */
    private val navigationPending = AtomicBoolean(false)

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Observers are added once, on first access, so updates start flowing only after something
     * reads this property.
     */
    private val ticketsViewModel: UserTicketsViewModel by lazy {
        ViewModelProviders.of(
                this,
                viewModelFactory
        ).get(UserTicketsViewModel::class.java).apply {
            this@EventTicketsFragment.observe(errorHandler, this@EventTicketsFragment::updateNetworkState)
            this@EventTicketsFragment.observe(eventTickets, this@EventTicketsFragment::onEventTicketsUpdate)
        }
    }

    /**
     * Scoped to the activity so colors are shared with it; activity!! throws if the fragment is
     * not attached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(
                activity!!, viewModelFactory
        ).get(MainViewModel::class.java)
    }

    private lateinit var ticketsAdapter: EventTicketsAdapter

    val searchConfig: SearchConfig
        get() = SearchConfig.TicketReservationSearchConfig

    /**
     * Clears the pending flag once the navigation destination is ticketsFragment again.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.ticketsFragment) {
            navigationPending.set(false)
        }
    }

    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onVisibilityGained() {
        openSearch()
        navigationPending.set(false)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_tickets_event, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        ticketsViewModel.fetchCurrentUser()
        ticketsViewModel.fetchUserTickets()

        // Same reset as destinationListener, but added once per onActivityCreated and not removed
        // in onPause.
        findNavController().addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.ticketsFragment) {
                navigationPending.set(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // destinationListener is registered only between onResume and onPause.
        findNavController().addOnDestinationChangedListener(
                destinationListener
        )
    }

    override fun onPause() {
        super.onPause()
        findNavController().removeOnDestinationChangedListener(
                destinationListener
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 440 that carries data is handled; the
        // SEARCH_RESULT_TICKETS extra is sent to the handler matching its type, and any other type
        // is ignored.
        if (requestCode == 440 && resultCode == Activity.RESULT_OK
                && data != null) {
            val result = data.getSerializableExtra("SEARCH_RESULT_TICKETS")
            if (result != null) {
                if (result is EventTicketReservationDomainModel) {
                    onQrCodeClicked(result)
                } else if (result is AgendaSessionTicketReservationDomainModel) {
                    onSessionTicketClicked(result)
                }
            }
        }
    }

    private fun initViews() {
        setupRecyclerView()
    }

    /**
     * A null or empty list hides the RecyclerView and shows the empty placeholder instead.
     */
    private fun onEventTicketsUpdate(eventTickets: List<EventWithAllTickets>?) {
        ticketsAdapter.submitList(eventTickets)
        if (eventTickets.isNullOrEmpty()) {
            requireView().findViewById<View>(ViewIds.tickets_event_recycler_view).makeGone()
            requireView().findViewById<View>(ViewIds.tickets_event_empty_placeholder).makeVisible()
        } else {
            requireView().findViewById<View>(ViewIds.tickets_event_empty_placeholder).makeGone()
            requireView().findViewById<View>(ViewIds.tickets_event_recycler_view).makeVisible()
        }
    }

    private fun setupRecyclerView() {
        // The adapter is created before ticketsViewModel is first touched, so observers registered
        // by its initializer find the adapter ready.
        ticketsAdapter = EventTicketsAdapter(_hostCallbacks = this)
        // Submits tickets already held by the view model so the list fills without waiting for the
        // new fetch.
        ticketsViewModel.eventTickets.value?.let {
            ticketsAdapter.submitList(it)
        }

        with(requireView().findViewById<RecyclerView>(ViewIds.tickets_event_recycler_view)) {
            addItemDecoration(
                    DividerItemDecoration(
                            context,
                            DividerItemDecoration.VERTICAL
                    ).apply {
                        // The non-null assertion throws if the divider drawable cannot be loaded.
                        setDrawable(ContextColors.getDrawable(
                                context,
                                R.drawable.item_space_divider_1dp
                        )!!)
                    }
            )
            // Disables item animations, so list updates appear without change animations.
            itemAnimator = null
            adapter = ticketsAdapter
        }
    }

    private fun updateNetworkState(networkState: NetworkUIModel) {
        this.setAppBarListener(networkState)
    }

    fun openSearch() {
        setupSearch(searchConfig)
    }

    override fun onVisibilityLost() {

    }

    /**
     * The flag is claimed before userModel is checked, so with no user loaded nothing opens and
     * later taps stay ignored until the flag is reset.
     */
    override fun onQrCodeClicked(eventTicket: EventTicketReservationDomainModel) {
        if (!navigationPending.getAndSet(true)) {
            ticketsViewModel.userModel.value?.let {
                navigate(
                        GlobalNavigationDirections.actionGlobalTicketDialogFragment(
                                eventColors = mainViewModel.eventColors,
                                currentUser = it,
                                eventTicket = eventTicket
                        )
                )
            }
        }
    }

    override fun onSessionTicketClicked(agendaSessionTicket: AgendaSessionTicketReservationDomainModel) {
        // Here the user is checked first, so with no user loaded the flag stays untouched.
        ticketsViewModel.userModel.value?.let {
            if (!navigationPending.getAndSet(true)) {
                navigate(
                        GlobalNavigationDirections.actionGlobalTicketDialogFragment(
                                eventColors = mainViewModel.eventColors,
                                currentUser = it,
                                agendaSessionTicket = agendaSessionTicket
                        )
                )
            }
        }
    }

    companion object {

        /**
         * Gives the new fragment the passed Bundle unchanged as its arguments, which may be null.
         */
        fun newInstance(args: Bundle?): EventTicketsFragment {
            val instance = EventTicketsFragment()
            instance.arguments = args
            return instance
        }
    }
}
