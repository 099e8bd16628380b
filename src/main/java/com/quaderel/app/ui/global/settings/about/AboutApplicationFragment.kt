/*
 * Builds the settings screen showing app information, contact details, social links and action
 * buttons. On attach it injects dependencies, starts screen-time tracking and logs a screen view.
 * After the activity is created it hides some views in white-label builds, tints buttons and
 * contact text from the shared MainViewModel's event colors when present, and binds texts and
 * click handlers. Each handler runs only while a context exists, then passes to extension
 * functions that open URLs, compose email, dial, rate the app or navigate to the licenses screen.
 */
package com.quaderel.app.ui.global.settings.about

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.quaderel.app.extension.sendEmail
import com.quaderel.app.extension.dialPhone
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.openUrl
import com.quaderel.app.extension.rateApp
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.TextButton
import analytics.AppAnalytics
import app.navigation.directions.AppConfig
import app.navigation.directions.ViewIds
import app.viewmodel.ViewModelFactory
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import pl.icevents.events.R

class AboutApplicationFragment : Fragment() {

    /**
     * Set by FragmentInjector.inject in onAttach, so it must not be read before then.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * Activity-scoped, so the host activity and its other fragments asking with the same factory
     * receive this same MainViewModel instance; activity!! throws if first read while detached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * The same object keys both the screen timer and the display log event.
     */
    private val viewTag: ViewTag.AboutApplicationViewTag
        get() = ViewTag.AboutApplicationViewTag

    /**
     * Runs after onCreateView, so requireView() returns the inflated layout; views hidden in the
     * first step still receive colors and listeners afterwards.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideWhiteLabelViews()
        applyEventColors()
        setupViews()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before anything reads mainViewModel, which
        // needs the factory.
        FragmentInjector.inject(this)

        // Tracking starts and the screen view is logged on every attach, not once per created
        // view.
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag).build()
            .startTracking(this)

        AppAnalytics.logDisplayScreen(viewTag)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_about_application, container, false)
    }

    private fun hideWhiteLabelViews() {
        // Only white-label builds lose these three views; otherwise they stay as the layout
        // defines them.
        if (AppConfig.IS_WHITE_LABEL) {
            requireView().findViewById<View>(ViewIds.sendFeedbackButton).makeGone()
            requireView().findViewById<View>(ViewIds.requestDemoButton).makeGone()
            requireView().findViewById<View>(ViewIds.contactDetailsCardView).makeGone()
        }
    }

    private fun applyEventColors() {
        // Without event colors it returns before touching any view, leaving the layout's default
        // styling.
        val eventColors = mainViewModel.eventColors ?: return

        // Accepts strings like "#FF0000", giving opaque red 0xFFFF0000; an unparseable string
        // throws IllegalArgumentException, which nothing here catches.
        val mainColor = Color.parseColor(eventColors.mainColor)

        // The five buttons take the whole color set, while the three contact texts below take only
        // the main color.
        requireView().findViewById<TextButton>(ViewIds.sendFeedbackButton).applyEventColors(eventColors, false)
        requireView().findViewById<TextButton>(ViewIds.rateAppButton).applyEventColors(eventColors, false)
        requireView().findViewById<TextButton>(ViewIds.requestDemoButton).applyEventColors(eventColors, false)
        requireView().findViewById<TextButton>(ViewIds.termsOfUseButton).applyEventColors(eventColors, false)
        requireView().findViewById<TextButton>(ViewIds.licensesButton).applyEventColors(eventColors, false)

        requireView().findViewById<TextView>(ViewIds.emailText).setTextColor(mainColor)
        requireView().findViewById<TextView>(ViewIds.phoneText).setTextColor(mainColor)
        requireView().findViewById<TextView>(ViewIds.websiteText).setTextColor(mainColor)
    }

    private fun setupViews() {
        with(requireView().findViewById<TextView>(ViewIds.versionText)) {
            // The literal version fills the format string's placeholder; a resource "Version %s"
            // would give "Version 4.7.0".
            text = String.format(getString(R.string.about_app_version), "4.7.0")
        }

        requireView().findViewById<TextButton>(ViewIds.licensesButton).setOnClickListener {
            openLicenses()
        }

        requireView().findViewById<TextView>(ViewIds.emailText).text = getString(R.string.about_us_email)
        requireView().findViewById<TextView>(ViewIds.websiteText).text =
            getString(R.string.about_us_website)
        // The same literal is dialed by callPhone, so changing one without the other splits
        // display from action.
        requireView().findViewById<TextView>(ViewIds.phoneText).text = "+15555550100"

        // The displayed email and the address sendEmail uses come from the same string resource.
        requireView().findViewById<TextView>(ViewIds.emailText).setOnClickListener { sendEmail() }
        requireView().findViewById<TextView>(ViewIds.websiteText).setOnClickListener { openWebsite() }
        requireView().findViewById<TextView>(ViewIds.phoneText).setOnClickListener { callPhone() }
        requireView().findViewById<ImageView>(ViewIds.facebookIcon).setOnClickListener { openFacebook() }
        requireView().findViewById<ImageView>(ViewIds.twitterIcon).setOnClickListener { openTwitter() }
        requireView().findViewById<ImageView>(ViewIds.linkedInIcon).setOnClickListener { openLinkedIn() }
        requireView().findViewById<TextButton>(ViewIds.sendFeedbackButton)
            .setOnClickListener { sendFeedbackEmail() }
        requireView().findViewById<TextButton>(ViewIds.rateAppButton).setOnClickListener { openAppRating() }
        requireView().findViewById<TextButton>(ViewIds.requestDemoButton).setOnClickListener { openPanel() }
        requireView().findViewById<TextButton>(ViewIds.termsOfUseButton).setOnClickListener { openTermsOfUse() }
    }

    private fun openAppRating() {
        // If the fragment is detached when the click arrives, context is null and the click is
        // ignored; inside run, this is the Context, so getString and the extensions resolve
        // against it.
        context?.run { rateApp() }
    }

    private fun openPanel() {
        context?.run { openUrl(this, "https://panel.example") }
    }

    private fun openTermsOfUse() {
        context?.run { openUrl(this, getString(R.string.common_terms_of_use_url)) }
    }

    private fun openLicenses() {
        // Unlike the other handlers this has no context guard.
        navigate(AboutApplicationFragmentDirections.actionAboutApplicationFragmentToLicensesFragment())
    }

    private fun sendEmail() {
        // This call has a String argument, so it resolves to the imported Context extension, not
        // this no-argument private method.
        context?.run { sendEmail(getString(R.string.about_us_email)) }
    }

    private fun openWebsite() {
        context?.run { openUrl(this, getString(R.string.about_us_website)) }
    }

    private fun callPhone() {
        context?.run { dialPhone(this, "+15555550100") }
    }

    private fun openFacebook() {
        context?.run { openUrl(this, getString(R.string.about_us_facebook_link)) }
    }

    private fun openTwitter() {
        context?.run { openUrl(this, getString(R.string.about_us_twitter_link)) }
    }

    private fun openLinkedIn() {
        context?.run { openUrl(this, getString(R.string.about_us_linkedin_link)) }
    }

    private fun sendFeedbackEmail() {
        // The feedback address is a literal, unlike the resource-based contact email.
        context?.run { sendEmail("feedback@contact.example") }
    }
}
