/*
 * Holds a swipeable two-page pager of event tickets and session tickets, each page created from
 * this fragment's own arguments. The pager is built in onActivityCreated, once the view exists for
 * requireView, and is linked to the tab layout of the activity's main app bar so the two tab
 * titles appear there.
 */
package com.quaderel.app.ui.event.tickets

import pager.BusinessMatchingPagerAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import app.navigation.directions.ViewIds
import pl.icevents.events.R

class TicketsFragment : Fragment() {

    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tickets, container, false)
    }

    private fun setupTabs() {
        val vpSwipeable = requireView().findViewById(
                ViewIds.tickets_view_pager
        ) as SwipeableViewPager
        // childFragmentManager is used because the pages are fragments nested inside this one.
        val adapter = BusinessMatchingPagerAdapter(childFragmentManager)
        adapter.addFragment(
                EventTicketsFragment.newInstance(arguments),
                getString(R.string.tickets_event_tab_title)
        )
        adapter.addFragment(
                SessionTicketsFragment.newInstance(arguments),
                getString(R.string.tickets_session_tab_title)
        )

        vpSwipeable.adapter = adapter
        // If the activity has no main app bar or the bar has no tab layout, the pager still works
        // but no tabs are shown.
        activity?.findViewById<MeetingAppBar>(ViewIds.main_app_bar)?.let {
            it.tabLayout?.setupWithViewPager(vpSwipeable)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupTabs()
    }
}
