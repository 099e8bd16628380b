/*
 * Hosts a two-page pager for one agenda session, description then questions, both built from this
 * fragment's arguments, and links it to the tab layout of the activity's meeting app bar. After
 * the view exists, the pager is set up first, and then the second page is selected when the
 * navigation argument's link segment is recognised as a questions page.
 */
package com.quaderel.app.ui.event.agenda.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorFragment
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import app.link.DeepLinkParser
import app.navigation.directions.ViewIds
import pager.BusinessMatchingPagerAdapter
import pl.icevents.events.R

class SessionFragment : Fragment() {

    private val navArgs: SessionFragmentArgs by navArgs()

    private var hasAppliedInitialTab = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_session, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before applyInitialTab, which sets currentItem on the pager that this call
        // gives an adapter.
        setupPager()
        applyInitialTab()
    }

    private fun setupPager() {
        val adapter = BusinessMatchingPagerAdapter(childFragmentManager)

        adapter.addPage(SessionDescriptionFragment.newInstance(arguments), getString(R.string.agenda_description))
        adapter.addPage(AlreNorFragment.newInstance(arguments), getString(R.string.agenda_questions))

        view!!.findViewById<SwipeableViewPager>(ViewIds.sessionViewPager).adapter = adapter

        (activity?.findViewById<MeetingAppBar>(ViewIds.meetingAppBar))?.tabLayout?.setupWithViewPager(
            view?.findViewById(ViewIds.sessionViewPager)
        )
    }

    private fun applyInitialTab() {
        // The questions tab is selected from the arguments at most once per fragment instance.
        if (hasAppliedInitialTab) return
        // Set before the link is checked, so a missing or non-matching segment also uses up the
        // one attempt.
        hasAppliedInitialTab = true

        navArgs.linkSegment?.takeIf(DeepLinkParser.EventLinks::isQuestionsPage)?.let {
            // Index 1 is the questions page, the second page added in setupPager.
            view!!.findViewById<SwipeableViewPager>(ViewIds.sessionViewPager).currentItem = 1
        }
    }

}
