/*
 * Shows one contact person's profile, taken from navigation arguments, and sends profile link taps
 * to the matching external profile and a speaker tap to an avatar popup. On attach it injects
 * dependencies, starts screen time tracking and logs the screen view, both keyed by the contact's
 * id. After the activity is created it fills the profile layout, sets the app bar title and sets
 * up the toolbar. A video call starts when the app bar listener calls
 * InboxThreadViewModel.joinVideoCall; that view model's thread events come back to
 * updateFragmentState.
 */
package com.quaderel.app.ui.global.profile.contactperson

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import analytics.AppAnalytics
import app.session.callback.SessionCallbacks
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.navigateTo
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openFacebookProfile
import com.quaderel.app.extension.openLinkedInProfile
import com.quaderel.app.extension.openTwitterProfile
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.startVideoCall
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.inbox.thread.InboxThreadEvent as InboxThreadUIModel
import com.quaderel.app.ui.global.inbox.thread.InboxThreadViewModel
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout
import com.quaderel.domain.common.IPerson
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import app.navigation.directions.GlobalNavigationDirections
import pl.icevents.events.R
import app.viewmodel.ViewModelFactory

class ContactPersonFragment : Fragment(), SessionCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: ContactPersonFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so the event colors come from the same MainViewModel the activity
     * uses; activity!! throws if this runs while the fragment is detached.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(MainViewModel::class.java)
    }

    /**
     * Lazy, so the thread event observer is registered only on first use, which here is the first
     * video call tap, and only once.
     */
    private val inboxThreadViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(InboxThreadViewModel::class.java)
            .apply {
                this@ContactPersonFragment.observe(threadEvents, this@ContactPersonFragment::updateFragmentState)
            }
    }

    private val viewTag get() = ViewTag.ContactPersonViewTag

    override fun onSpeakerSelected(person: IPerson) {
        navigateTo(GlobalNavigationDirections.actionGlobalAvatarPopup(person))
    }

    override fun onUrlClicked(facebookProfileUrl: String) {
        context?.openFacebookProfile(facebookProfileUrl)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the inflated view exists; !! throws if that layout has no
        // ppl view. The fragment itself is passed as the SessionCallbacks receiver for link and
        // speaker taps.
        view?.findViewById<PersonProfileLayout>(R.id.ppl)!!.showPerson(
            this,
            mainViewModel.eventColors,
            args.contactPerson
        )
        setAppBarTitle(args.toolbarTitle)
        setupToolbar()
    }

    override fun onAttach(context: Context) {
        // Injection must come first, because viewModelFactory is read by the lazy view models;
        // args reads the fragment's arguments bundle.
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemName(args.contactPerson.id)
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag, itemId = args.contactPerson.id)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contact_person, container, false)
    }

    override fun onTagSelected(twitterProfileUrl: String) {
        context?.openTwitterProfile(twitterProfileUrl)
    }

    override fun onLinkSelected(linkedInProfileUrl: String) {
        context?.openLinkedInProfile(linkedInProfileUrl)
    }

    // A numeric contact id hides the app bar icon; otherwise the video call listener is set.
    private fun setupToolbar() {
        // Example: id "42" parses, so the menu icon is hidden and the flag skips the listener; id
        // "abc" gives null, so the listener is set.
        var listenerSet = false
        args.contactPerson.id.toIntOrNull()?.let {
            activity?.findViewById<MeetingAppBar?>(R.id.meetingAppBar)?.findViewById<ImageView?>(
                R.id.iv_menu
            )?.let { iv ->
                iv.makeGone()
                listenerSet = true
            }
        }
        // Also reached when the id is numeric but the app bar or its iv_menu icon is not found, so
        // the listener is still set then.
        if (!listenerSet) {
            activity?.findViewById<MeetingAppBar?>(R.id.meetingAppBar)
                ?.setOnVideoCallListener {
                    inboxThreadViewModel.joinVideoCall()
                }
        }
    }

    /**
     * Only StartVideoCall acts, using the event's from and to user UUIDs; every other thread event
     * is ignored.
     */
    private fun updateFragmentState(event: InboxThreadUIModel) {
        when (event) {
            is InboxThreadUIModel.StartVideoCall -> {
                context?.startVideoCall(event.fromUserUuid, event.toUserUuid)
            }
            else -> Unit
        }
    }
}
