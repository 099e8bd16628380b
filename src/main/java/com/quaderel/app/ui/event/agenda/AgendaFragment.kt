/*
 * Hosts the event agenda, acting in one of two ways chosen by the navigation arguments. With
 * popAgendaWithDeeplink set, it reads session and schedule ids from the deep link and replaces
 * itself with the session screen. Otherwise it shows a pager with a general and a personal
 * schedule tab, both given this fragment's arguments.
 */
package com.quaderel.app.ui.event.agenda

import pager.BusinessMatchingPagerAdapter
import app.agenda4.AgendaFragmentArgs
import app.agenda4.AgendaFragmentDirections
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.setAppBarElevation
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment
import kotlinx.android.synthetic.main.activity_main.meetingAppBar
import kotlinx.android.synthetic.main.fragment_agenda.agendaViewPager
import app.link.DeepLinkParser
import pl.icevents.events.R

class AgendaFragment : Fragment() {

    private val navArgs by navArgs<AgendaFragmentArgs>()

    private fun handleDeepLink() {
        // If either id can't be parsed from the link, no navigation happens and the pager is not
        // set up either.
        navArgs.deepLink?.let { agendaLink ->
            val sessionId = DeepLinkParser.EventLinks.getThirdSegmentId(agendaLink)
            val scheduleId = DeepLinkParser.EventLinks.getComponentId(agendaLink)

            if (sessionId != null && scheduleId != null) navigateToSession(
                sessionId = sessionId,
                scheduleId = scheduleId
            )
        }
    }

    private fun setupViewPager() {
        val vpAdapter = BusinessMatchingPagerAdapter(childFragmentManager).apply {
            // Tab order follows insertion: general schedule first, then my schedule.
            addFragment(
                GeneralScheduleFragment.newInstance(arguments),
                getString(pl.icevents.events.R.string.agenda_general_schedule)
            )

            addFragment(
                MyScheduleFragment.newInstance(arguments),
                getString(pl.icevents.events.R.string.agenda_my_schedule)
            )
        }

        agendaViewPager.adapter = vpAdapter
        // Runs after the adapter is set, so the activity's tab layout builds its tabs from this
        // pager.
        activity?.meetingAppBar?.tabLayout?.setupWithViewPager(agendaViewPager)
    }

    private fun navigateToSession(sessionId: Int, scheduleId: Int) {
        navigate(
            AgendaFragmentDirections.actionAgendaFragmentToSessionFragment(
                eventId = navArgs.eventId,
                sessionId = sessionId,
                componentId = scheduleId
            ),
            navOptions = NavOptions.Builder().setPopUpTo(R.id.agendaFragment, true).build()
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (navArgs.popAgendaWithDeeplink) handleDeepLink() else setupViewPager()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_agenda, container, false)
    }

    override fun onPause() {
        // Applied on every pause, before the superclass call.
        activity?.setAppBarElevation()
        super.onPause()
    }

}
