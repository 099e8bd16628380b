/*
 * Shows a component's matching screen as a pager with an accepted tab and, unless the component's
 * info is ErrorState, a pending tab, whose tabs go into the activity's MeetingAppBar. onAttach
 * starts screen-time tracking and logs the screen, both keyed by the view tag and
 * args.component.id. onActivityCreated then sets the title from the component label, builds the
 * pages and only then selects a page from the optional deep link.
 */
package com.quaderel.app.ui.event.pelravan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import pager.BusinessMatchingPagerAdapter
import com.quaderel.app.extension.makeGone as hide
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import analytics.AppAnalytics
import app.link.DeepLinkParser
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import componentinfo.ComponentInfoMapper
import pelravan.model.PelraVanViewState as BusinessMatchingType
import kotlinx.android.synthetic.main.fragment_business_matching.*
import pl.icevents.events.R

class PelraVanFragment : Fragment() {

    private val args: PelraVanFragmentArgs by navArgs()

    private fun getViewTag(): ViewTag.PelraVanViewTag {
        return ViewTag.PelraVanViewTag
    }

    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)

        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(getViewTag())
            .setItemId(args.component.id)
            .build()
            .startTracking(this)

        AppAnalytics.logDisplayScreen(getViewTag(), args.component.id)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_business_matching, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setAppBarTitle(args.component.label)
        setupPages()
        // Must come after setupPages, because ViewPager ignores setCurrentItem while it has no
        // adapter.
        selectPageFromArgs()
    }

    /**
     * With no deep link the pager stays on its default first page. In the error state only one
     * page exists, so ViewPager clamps index 1 down to 0.
     */
    private fun selectPageFromArgs() {
        args.deepLink?.let {
            if (DeepLinkParser.EventLinks.isAcceptedPage(it)) {
                pager.setCurrentItem(0)
            } else if (DeepLinkParser.EventLinks.isPendingPage(it)) {
                pager.setCurrentItem(1)
            }
        }
    }

    private fun setupPages() {

        val pelraVanInfo = ComponentInfoMapper.toPelraVanInfo(args.component)
        val pager: ViewPager = pager
        val fragmentAdapter = BusinessMatchingPagerAdapter(childFragmentManager)
        // Both child pages receive this fragment's own arguments bundle.
        fragmentAdapter.addFragment(
            PelraVanAcceptedFragment.newInstance(arguments),
            getString(R.string.business_matching_accepted_uppercase)
        )

        if (pelraVanInfo.type != BusinessMatchingType.ErrorState) {
            fragmentAdapter.addFragment(
                PelraVanPendingFragment.create(arguments),
                getString(R.string.business_matching_pending_uppercase)
            )
            // Because of the safe calls, a missing activity or app bar just leaves the tabs
            // unlinked. this.pager is the same view as the local pager.
            activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.tabLayout?.setupWithViewPager(
                this.pager
            )
        } else {
            activity?.findViewById<MeetingAppBar>(R.id.meetingAppBar)?.tabLayout?.hide()
        }

        // The adapter is assigned only after every page has been added.
        pager.adapter = fragmentAdapter
    }
}
