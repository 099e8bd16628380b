/*
 * Shows two tabs, friends and invitations, in a swipeable pager tied to the activity's app bar
 * tabs. onAttach starts screen-time tracking and logs the screen, and onCreate keeps any deep link
 * from the arguments. onActivityCreated then builds the pager and applies that link once, which
 * picks a tab and may open a user profile.
 */
package com.quaderel.app.ui.global.friends

import analytics.AppAnalytics
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quaderel.app.extension.navigate
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragment
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import app.navigation.directions.GlobalNavigationDirections
import app.navigation.directions.ViewIds
import app.friends2.FriendsFragmentArgs
import app.link.DeepLinkParser
import pager.BusinessMatchingPagerAdapter
import pl.icevents.events.R

class FriendsFragment : Fragment() {

    /**
     * Deep link that waits until the pager exists. It is set again each time onCreate runs with
     * arguments.
     */
    private var pendingTarget: String? = null

    private fun getViewTag() = ViewTag.MyFriendsViewTag

    /**
     * Tab indexes follow the order in which setupViewPager adds the fragments: my friends at 0,
     * invitations at 1. A my-friends link with a nonempty third segment also opens that user's
     * profile, with the segment passed as the profile argument.
     */
    private fun handlePendingTarget() {
        pendingTarget?.let { target ->
            if (DeepLinkParser.MainNavLinks.isInvitationPage(target)) {
                requireView().findViewById<SwipeableViewPager>(ViewIds.friendsViewPager).currentItem = 1
            }

            if (DeepLinkParser.MainNavLinks.isMyFriendsPage(target)) {
                requireView().findViewById<SwipeableViewPager>(ViewIds.friendsViewPager).currentItem = 0
                DeepLinkParser.MainNavLinks.getThirdSegment(target)?.let {
                    if (it.isNotEmpty()) {
                        navigate(
                            GlobalNavigationDirections.actionGlobalUserProfileFragment(
                                it
                            )
                        )
                    }
                }
            }

            // Cleared even when the link matched neither page, so it is never applied twice.
            pendingTarget = null
        }
    }

    private fun setupViewPager() {
        val myFriends = MyFriendsFragment.newInstance(arguments)
        val invitations = InvitationsFragment.create()

        val adapter = BusinessMatchingPagerAdapter(childFragmentManager).apply {
            addFragment(myFriends, getString(R.string.friends_my_friends))
            addFragment(invitations, getString(R.string.friends_invitations))
        }

        requireView().findViewById<SwipeableViewPager>(ViewIds.friendsViewPager).adapter = adapter
        // If the activity lacks this app bar or its tab layout, the tabs are simply not linked.
        activity?.findViewById<MeetingAppBar>(ViewIds.meetingAppBar)?.tabLayout?.setupWithViewPager(
            requireView().findViewById(ViewIds.friendsViewPager)
        )
        // Must come after the adapter is set, since currentItem needs the pages to exist.
        handlePendingTarget()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_friends, container, false)
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach and on every attach, building a new timer each time.
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(getViewTag())
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(getViewTag())
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val args = FriendsFragmentArgs.fromBundle(it)
            pendingTarget = args.deepLink
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViewPager()
    }
}
