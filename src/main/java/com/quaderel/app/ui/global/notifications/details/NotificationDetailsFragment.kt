/*
 * Shows one notification passed in through navigation arguments: its image, title, description and
 * creation time, plus an action button tinted from the host activity's shared view model. The
 * notification's deep link has its event segments removed. If the link points at the notifications
 * page, the button is hidden; otherwise a click routes by notification subtype to the friends,
 * user profile or dashboard destination. Injection happens in onAttach, so viewModelFactory is set
 * before bindViews, called from onActivityCreated, first reads mainViewModel.
 */
package com.quaderel.app.ui.global.notifications.details

import analytics.AppAnalytics
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.notifications.NotificationSubtype
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import androidx.core.content.ContextCompat as ContextColors
import app.datetime.DateFormatter
import app.link.DeepLinkParser
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_notification_details.*
import app.navigation.directions.GlobalNavigationDirections
import pl.icevents.events.R
import app.viewmodel.ViewModelFactory

class NotificationDetailsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args by navArgs<NotificationDetailsFragmentArgs>()

    /**
     * Scoped to the host activity, so the eventColors read here are the activity's own. It must
     * not be read before onAttach injects the factory, and activity!! throws if the fragment is
     * detached.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    private val viewTag: ViewTag.NotificationDetailViewTag
        get() = ViewTag.NotificationDetailViewTag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notification_details, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The synthetic view properties resolve through the fragment's view, which exists only
        // after onCreateView has returned.
        bindViews()
    }

    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag).build().startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag)
        super.onAttach(context)
    }

    private fun bindViews() {
        notification_details_image_view.clipToOutline = true
        // Each safe call yields null when the display data, logo or thumbnail URL is missing, and
        // null selects the bundled icon instead of a remote load.
        val notificationEventLogo = args.notification.eventDisplayData?.logo?.thumbnail200Url

        if(notificationEventLogo != null) {
            loadImage(notification_details_image_view, notificationEventLogo)
        } else {
            notification_details_image_view.setImageDrawable(ContextColors.getDrawable(context!!, R.drawable.icon_notification))
        }

        notification_details_description_text_view.text = args.notification.description
        notification_details_title_text_view.text = args.notification.title
        // Passing the device's 24-hour setting makes the time follow the user's clock preference.
        notification_details_time_text_view.text = DateFormatter.formatTimeOrDate(
            args.notification.createdAt,
            DateFormat.is24HourFormat(context)
        )

        // With no event colors the button keeps its layout styling. Color.parseColor accepts
        // strings such as "#1A2B3C" and throws IllegalArgumentException on one it cannot parse,
        // which aborts the rest of binding.
        mainViewModel.eventColors?.let{ eventColor->
            val mainColor = Color.parseColor(eventColor.mainColor)
            val mainTextColor = Color.parseColor(eventColor.mainTextColor)

            notification_details_navigate_button.apply{
                backgroundTintList = ColorStateList.valueOf(mainColor)
                setTextColor(mainTextColor)
            }
        }

        // Normalised once, so the visibility check and the click handler both use the same link.
        val validDeepLink = DeepLinkParser.withoutEventSegments(args.notification.deepLink)

        // Only a notifications-page link hides the button. Any other link, including one the
        // parser does not recognise, gets a visible button wired to navigateToDeepLink.
        if (DeepLinkParser.MainNavLinks.isNotificationsPage(validDeepLink)) {
            val btn = notification_details_navigate_button
            btn.makeGone()
        } else {
            val btn = notification_details_navigate_button
            btn.makeVisible()

            btn.setOnClickListener {
                navigateToDeepLink(validDeepLink)
            }

        }
    }

    private fun navigateToDeepLink(validDeepLink: String) {
        // Each branch prepares the activity's navigator before navigating. The cast throws
        // ClassCastException if the host is not MainActivity.
        when (args.notification.subtype) {
            NotificationSubtype.FRIENDS_NEW_INVITATION,
            NotificationSubtype.FRIENDS_INVITATION_ACCEPTED -> {
                (activity as MainActivity).mainNavigator().prepareGlobalNavigation()
                navigate(
                    GlobalNavigationDirections.actionGlobalFriendsFragment(validDeepLink)
                )
            }
            NotificationSubtype.USER_JOIN_VIDEO_CALL -> {
                // A link that is not a users path makes the click do nothing. Otherwise the user
                // id is the link's second segment, and !! throws if the parser returns null for
                // it.
                if (DeepLinkParser.MainNavLinks.isUsersPath(validDeepLink)) {
                    val userId =
                        DeepLinkParser.MainNavLinks.getSecondSegmentText(validDeepLink)!!
                    (activity as MainActivity).mainNavigator().prepareGlobalNavigation()

                    navigate(
                        GlobalNavigationDirections.actionGlobalUserProfileFragment(
                            userId,
                            validDeepLink
                        )
                    )
                }
            }
            else -> {
                (activity as MainActivity).mainNavigator().prepareEventNavigation()
                // Every other subtype prepares event navigation instead of global navigation and
                // opens the dashboard with the link.
                navigate(
                    GlobalNavigationDirections.actionGlobalDashboardFragment(
                        validDeepLink
                    )
                )
            }
        }
    }

    // Tries the cached image first and falls back to a network load if it is not cached.
    private fun loadImage(image: ImageView, path: String) {
        // fit() waits until the view is measured and scales to its size. The network retry omits
        // fit() and any callback, so a second failure goes unreported.
        Picasso.get().load(path).fit()
            .networkPolicy(NetworkPolicy.OFFLINE).into(image,
                object: Callback{
                    override fun onSuccess() {}

                    override fun onError(e: java.lang.Exception?) {
                        Picasso.get().load(path).into(image)
                    }
                })
    }
}
