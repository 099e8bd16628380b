/*
 * Hosts the quiz screen as two swipeable tabs, one for uncompleted quizzes and one for completed
 * quizzes, and binds the activity's meeting app bar tab strip to them. Attaching the fragment
 * starts screen-time tracking and logs a screen display for the component id from the navigation
 * arguments. The view is then set up with the title and tabs, and pausing restores the app bar
 * elevation.
 */
package com.quaderel.app.ui.event.quiz

import com.quaderel.app.ui.event.name
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.quaderel.app.extension.setAppBarElevation
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import analytics.AppAnalytics
import app.navigation.directions.ViewIds
import app.quiz.viewmodel.QuizFragmentArgs
import pager.BusinessMatchingPagerAdapter
import pl.icevents.events.R

class QuizFragment : Fragment() {

    /**
     * Resolved lazily from the fragment's arguments bundle, so it can be read from onAttach
     * onwards but not before arguments are set.
     */
    private val args by navArgs<QuizFragmentArgs>()

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so tracking starts as soon as the fragment attaches, keyed
        // by the same view tag and component id as the display log below.
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
                .setItemId(args.component.id)
                .build().startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag, args.component.id)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_quiz, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setAppBarTitle(QuizFragmentArgs.fromBundle(arguments!!).component.name)
        setupTabs()
    }

    /**
     * Restores the app bar elevation whenever this screen is paused, for the screens that follow.
     */
    override fun onPause() {
        activity?.let { it.setAppBarElevation() }
        super.onPause()
    }

    /**
     * Called once per activity creation, so each call builds a fresh adapter of two child
     * fragments on childFragmentManager.
     */
    private fun setupTabs() {
        // Both tabs get this fragment's own arguments bundle, so their navArgs resolve to the same
        // component; page order is uncompleted first, then completed.
        val pagerAdapter = BusinessMatchingPagerAdapter(childFragmentManager).apply {
            addFragment(
                    UncompletedQuizFragment.newInstance(arguments),
                    getString(R.string.quiz_uncompleted_title)
            )
            addFragment(
                    CompletedQuizFragment.newInstance(arguments),
                    getString(R.string.quiz_completed_title)
            )
        }

        requireView().findViewById<SwipeableViewPager>(ViewIds.quiz_view_pager).run {
            this.adapter = pagerAdapter
        }

        // The adapter is assigned first so the tab strip finds both pages when it is bound; if the
        // activity or its app bar is absent, the safe calls skip the binding and the pager still
        // swipes without tabs.
        activity?.findViewById<MeetingAppBar>(ViewIds.meeting_app_bar)?.tabLayout?.setupWithViewPager(
                requireView().findViewById(ViewIds.quiz_view_pager)
        )
    }

    /**
     * One tag shared by the screen-time tracker and the display log, so both report under the same
     * screen.
     */
    private val viewTag
        get() = ViewTag.SurveyQuizzesViewTag
}
