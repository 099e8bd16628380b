/*
 * Shows an admin screen whose two buttons open check-in screens, passing on the component that
 * arrived as this screen's navigation argument. onAttach runs injection first and then starts
 * screen-time tracking and logs the screen for that component's id. The view model is built lazily
 * on first use, which happens in onActivityCreated; building it is also when the fragment
 * subscribes to the view model's fragment-state and network-state streams. onActivityCreated then
 * ties the network state to a progress overlay and wires the buttons, so it must run after
 * onCreateView has inflated the layout.
 */
package com.quaderel.app.ui.event.admin

import analytics.AppAnalytics
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.TextButton
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import app.viewmodel.ViewModelFactory
import app.navigation.directions.ViewIds

class AdminPanelFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: AdminPanelFragmentArgs by navArgs()

    /**
     * The observers are registered inside also, so they are added once, when the view model is
     * first built. viewModelFactory is lateinit, so any access before the injection in onAttach
     * would throw.
     */
    private val viewModel: AdminPanelViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[AdminPanelViewModel::class.java].also {
            observe(it.fragmentState, ::updateFragmentState)
            observe(it.networkState, ::updateNetworkState)
        }
    }

    private val viewTag: ViewTag.AdminViewTag
        get() = ViewTag.AdminViewTag

    private fun navigateToAgendaCheckIn() {
        navigate(
            AdminPanelFragmentDirections.actionToAgendaCheckInFragment(
                component = navArgs.component
            )
        )
    }

    /**
     * Only the event id is passed on, wrapped as an Event source, not the whole component.
     */
    private fun navigateToCheckIn() {
        navigate(
            AdminPanelFragmentDirections.actionToCheckInFragment(
                source = CheckInUserSourceDomainModel.Event(
                    navArgs.component.eventId
                )
            )
        )
    }

    /**
     * Lookups go through view, so this works only after onCreateView has returned a layout holding
     * both ids.
     */
    private fun bindClickListeners() {
        (view?.findViewById<View>(ViewIds.checkInButton) as TextButton).setOnClickListener { onCheckInClick(it) }
        (view?.findViewById<View>(ViewIds.agendaCheckInButton) as TextButton).setOnClickListener { onAgendaCheckInClick(it) }
    }

    private fun onCheckInClick(view: View) {
        navigateToCheckIn()
    }

    private fun onAgendaCheckInClick(view: View) {
        navigateToAgendaCheckIn()
    }

    private fun updateFragmentState(state: AdminPanelUIModel) {
        when (state) {
            else -> Unit
        }
    }

    private fun updateNetworkState(state: NetworkUIModel) {
        // Each network state is passed to the app bar as it arrives.
        setAppBarListener(networkState = state)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // First use of viewModel happens here, which builds it and starts both observers.
        NetworkLoadingObserver(this, ActivityProgressOverlay(this), viewModel.networkState)
        bindClickListeners()
    }

    override fun onAttach(context: Context) {
        // Must come before anything reads viewModelFactory, and runs before super.onAttach.
        FragmentInjector.inject(this)
        // navArgs reads the arguments bundle here, so a missing or null component fails at attach
        // through fromBundle.
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(navArgs.component.id)
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag, navArgs.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_admin_panel, container, false)
}
