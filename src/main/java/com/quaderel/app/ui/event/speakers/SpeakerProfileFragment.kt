/*
 * Shows one speaker's profile and their sessions, and opens session details or social profiles
 * when the user taps them. onAttach injects the factory and starts analytics. onViewCreated then
 * asks SpeakerProfileViewModel to load data. Its LiveData streams drive showSpeaker,
 * showSpeakerSessions, updateFragmentState and updateNetworkState. When a session is selected or
 * unselected, the view model is told; a failed selection comes back through viewState as a dialog
 * or an authorize call.
 */
package com.quaderel.app.ui.event.speakers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import analytics.AppAnalytics
import app.session.callback.SessionCallbacks
import network.observer.NetworkState as NetworkUIModel
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openFacebookProfile
import com.quaderel.app.extension.openLinkedInProfile
import com.quaderel.app.extension.openTwitterProfile
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import agenda4.AgendaSessionDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.speakers.SpeakerDomainModel
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import app.link.AppLinkUrls
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.directions.ViewIds
import pl.icevents.events.R
import app.viewmodel.ViewModelFactory
import com.quaderel.app.ui.event.speakers.SpeakersState as SpeakersUIModel

class SpeakerProfileFragment : Fragment(),
    SessionCallbacks.EmptyCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var _speakerSessionsAdapter: SessionsRecyclerAdapter

    private val navArgs: SpeakerProfileFragmentArgs by navArgs<SpeakerProfileFragmentArgs>()

    /**
     * Scoped to the activity, so eventColors comes from the view model shared with MainActivity
     * rather than from a per-fragment copy.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    /**
     * The first access, in onViewCreated, passes the arguments to the view model and then
     * registers the observers. withArguments must run first: speakerLiveData is lazy and reads the
     * speaker id when it is first observed.
     */
    private val _speakerProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(SpeakerProfileViewModel::class.java)
            .apply {
                withArguments(arguments!!)
                observe(viewState, this@SpeakerProfileFragment::updateFragmentState)
                observe(speakerLiveData, this@SpeakerProfileFragment::showSpeaker)
                observe(sessionsLiveData, this@SpeakerProfileFragment::showSpeakerSessions)
                observe(networkObserver, this@SpeakerProfileFragment::updateNetworkState)
            }
    }

    private val screenViewTag: ViewTag.SpeakerProfileViewTag
        get() = ViewTag.SpeakerProfileViewTag

    /*
        Overrides
     */

    override fun onAttach(context: Context) {
        // Injection happens before anything below reads viewModelFactory or starts analytics.
        FragmentInjector.inject(this)

        // Screen time is tracked with componentId as the item id and speakerId as the item name.
        // The display log below uses speakerId as its itemId.
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(
            screenViewTag
        ).setItemId(navArgs.componentId)
            .setItemName(navArgs.speakerId)
            .build()
            .startTracking(this)

        AppAnalytics.logDisplayScreen(
            viewTag = screenViewTag,
            componentId = navArgs.componentId,
            itemId = navArgs.speakerId
        )

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_speaker_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These calls are the first touch of the lazy view model, so they also set up every
        // observer before any result can arrive.
        _speakerProfileViewModel.loadSpeaker()
        _speakerProfileViewModel.loadSessions()
    }

    /*
        SessionCallbacks.EmptyCallbacks
     */

    override fun onSpeakerSelected(person: IPerson) {
        // Opens the tapped person's user profile by id.
        navigate(GlobalNavigationDirections.actionGlobalUserProfileFragment(person.id))
    }

    /**
     * The URL handed to this callback is opened as a Facebook profile; the next two callbacks do
     * the same for Twitter and LinkedIn.
     */
    override fun onUrlClicked(facebookProfileUrl: String) {
        context?.openFacebookProfile(facebookProfileUrl)
    }

    override fun onTagSelected(twitterProfileUrl: String) {
        context?.openTwitterProfile(twitterProfileUrl)
    }

    override fun onLinkSelected(linkedInProfileUrl: String) {
        context?.openLinkedInProfile(linkedInProfileUrl)
    }

    /*
        Bind
     */

    private fun showSpeaker(speaker: SpeakerDomainModel?) {

        // A null emission is ignored, so the layout keeps whatever it already shows.
        if (speaker != null) {
            // The fragment passes itself as the listener, so taps inside the profile come back to
            // the SessionCallbacks overrides above.
            view?.findViewById<PersonProfileLayout>(ViewIds.personProfileLayout)!!
                .showSpeakerProfile(
                    speakerProfileListener = this,
                    eventColors = _mainViewModel.eventColors,
                    speakerProfile = speaker
                )
        }

    }

    private fun showSpeakerSessions(sessions: List<AgendaSessionDomainModel>?) {
        // A new adapter is built for each sessions emission. It needs non-null eventColors from
        // the main view model. Taps open session details, and selection toggles go to the view
        // model.
        _speakerSessionsAdapter = SessionsRecyclerAdapter(
            _mainViewModel.eventColors!!,
            { onSessionClick(it) },
            selectable = true,
            onItemSelectionChangeListener = { session, isSelected ->
                onSessionSelectionChange(session, isSelected)
            }
        )

        view?.findViewById<PersonProfileLayout>(ViewIds.personProfileLayout)!!
            .setSessions(_speakerSessionsAdapter, sessions!!)
    }

    /*
        Update State
     */

    private fun updateFragmentState(state: SpeakersUIModel?) {
        // Each state comes from SpeakerProfileViewModel.selectSession. Loading follows an
        // IllegalStateException and makes MainActivity authorize for this screen. Empty follows a
        // session_limit_places_exceeded REST error and shows the ticket-limit dialog.
        when (state) {
            is SpeakersUIModel.Loading -> {
                (activity as MainActivity).authorize(
                    ViewTag.SpeakerProfileViewTag
                )
            }
            is SpeakersUIModel.Empty -> {
                val message =
                    getString(R.string.session_ticket_limit_exceeded_error)
                showErrorDialog(message)
            }
            null -> Unit
        }
    }

    private fun updateNetworkState(state: NetworkUIModel?) {
        // Network errors posted by the view model are handed to the app bar listener.
        setAppBarListener(state)
    }

    /*
        Utils
     */

    private fun showErrorDialog(message: String) {
        // The dialog cannot be cancelled, so the user has to press OK, which only dismisses it.
        AlertDialog.Builder(context!!)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ ->
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /*
        Agenda
     */

    fun onSessionClick(session: AgendaSessionDomainModel) {

        // The deep link is built from the event in the nav args and the session's own agenda
        // component and id. It is passed on so the details screen can share it.
        val deepLink = AppLinkUrls.LinkBuilder.createSessionLink(
            eventId = navArgs.eventId,
            componentId = session.agendaComponentId,
            itemId = session.id,
            convertHtmlToText = true
        )

        navigate(
            GlobalNavigationDirections.openSessionDetails(
                eventId = navArgs.eventId,
                componentId = session.agendaComponentId,
                deepLinkUri = deepLink,
                isSharingSupported = true
            )
        )
    }

    fun onSessionSelectionChange(
        session: AgendaSessionDomainModel,
        isSelected: Boolean
    ) {
        // isSelected is passed on as isAttending, which picks the analytics event and error
        // handling in the view model.
        _speakerProfileViewModel.selectSession(session, isSelected)
    }

}
