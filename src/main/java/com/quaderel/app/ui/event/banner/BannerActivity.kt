/*
 * Shows a full-screen pop-up banner for one event. onCreate injects dependencies, locks portrait
 * except on Android 8.0, lays out the screen, pads it for system insets and wires the exit button.
 * It then asks BannerViewModel to load banners for the event id from the navigation arguments and
 * fades the screen in. The lazily built view model is observed for selectedBanner. Each value is
 * bound by logging an impression, linking the image to the banner's redirect URL and loading the
 * picture with Picasso at the image view's width. Both exit and back fade the screen out before
 * finishing.
 */
package com.quaderel.app.ui.event.banner

import analytics.AppAnalytics
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.navArgs
import banner.BannerDomainModel
import base.BaseActivity
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openUrl
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import dagger.android.AndroidInjection
import javax.inject.Inject
import pl.icevents.events.R
import app.navigation.directions.ViewIds
import app.viewmodel.ViewModelFactory

class BannerActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: BannerActivityArgs by navArgs()

    /**
     * Created and observed on first access, which happens in onCreate after injection, so
     * viewModelFactory is set by then.
     */
    private val bannerViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[BannerViewModel::class.java].apply {
            observe(this@BannerActivity, selectedBanner, ::onBannerUpdate)
        }
    }

    private fun onBannerUpdate(banner: BannerDomainModel?) {
        bindBanner(banner)
    }

    private fun bindBanner(banner: BannerDomainModel?) {
        // The exit button is shown even when the banner is null, so the screen can always be
        // closed.
        findViewById<ImageView>(ViewIds.banner_exit_button).makeVisible()

        banner?.let {
            AppAnalytics.logShowPopupBanner(bannerId = it.id)
            findViewById<ImageView>(ViewIds.banner_image).setOnClickListener { view ->
                openBannerLink(banner, view)
            }

            // Picasso needs a target width for resize. Before layout the width is 0, so loading
            // waits for a global layout pass in the else branch.
            if (findViewById<ImageView>(ViewIds.banner_image).width > 0) {
                // A height of 0 keeps the aspect ratio: a 1080 px wide view gets the image scaled
                // to 1080 px wide with proportional height. OFFLINE limits this first attempt to
                // cached data.
                Picasso.get()
                    .load(it.image.url)
                    .noFade()
                    .resize(findViewById<ImageView>(ViewIds.banner_image).width, 0)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(findViewById<ImageView>(ViewIds.banner_image), object : Callback {
                        override fun onSuccess() {
                        }

                        // If the cached load fails, the image is requested again without the
                        // offline policy, so the network may be used.
                        override fun onError(e: java.lang.Exception) {
                            findViewById<ImageView?>(ViewIds.banner_image)?.let { imageView ->
                                Picasso.get()
                                    .load(banner.image.url)
                                    .resize(imageView.width, 0)
                                    .into(imageView)
                            }
                        }
                    })
            } else {
                val imageView = findViewById<ImageView>(ViewIds.banner_image)
                imageView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {

                        // Ensures this listener requests the image at most once.
                        private var loaded: Boolean = false

                        override fun onGlobalLayout() {
                            // Layout passes can report a width of 0. The listener stays attached
                            // until a positive width arrives, then removes itself.
                            if (imageView.measuredWidth > 0) {
                                imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                if (!loaded) {
                                    loaded = true
                                    Picasso.get()
                                        .load(it.image.url)
                                        .noFade()
                                        .resize(imageView.measuredWidth, 0)
                                        .networkPolicy(NetworkPolicy.OFFLINE)
                                        .into(findViewById<ImageView>(ViewIds.banner_image), object : Callback {
                                            override fun onSuccess() {
                                            }

                                            override fun onError(e: java.lang.Exception) {
                                                findViewById<ImageView?>(ViewIds.banner_image)?.let {
                                                    Picasso.get()
                                                        .load(banner.image.url)
                                                        .resize(it.measuredWidth, 0)
                                                        .into(it)
                                                }
                                            }
                                        })
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    private fun openBannerLink(
        banner: BannerDomainModel,
        view: View
    ) {
        AppAnalytics.logClickPopupBanner(bannerId = banner.id)
        view.context.openUrl(banner.redirectUrl)
    }

    private fun setupExitButton() {
        findViewById<ImageView>(ViewIds.banner_exit_button).setOnClickListener(::onExitClicked)
    }

    private fun onExitClicked(view: View?) {
        animateOutAndFinish()
    }

    private fun setupWindowInsets() {
        // Lets the layout draw behind the status bar, which is why applyWindowInsets adds the top
        // inset to the padding.
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )

        findViewById<ConstraintLayout>(ViewIds.banner_layout).setOnApplyWindowInsetsListener { view, insets ->
            applyWindowInsets(view, insets)
        }
    }

    /**
     * Pads 16dp on all sides plus the system inset on top, so a 24 px top inset makes the top
     * padding 24 px larger than the rest. Consuming the insets stops them from reaching child
     * views.
     */
    private fun applyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        view.setPadding(
            dpToPx(16),
            dpToPx(16) + insets.systemWindowInsetTop,
            dpToPx(16),
            dpToPx(16)
        )
        return insets.consumeSystemWindowInsets()
    }

    private fun animateIn() {
        ObjectAnimator.ofPropertyValuesHolder(
            findViewById<ConstraintLayout>(ViewIds.banner_layout),
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        ).apply {
            duration = 500
            start()
        }
    }

    /**
     * Finishing waits for the 300 ms fade to end, so the screen does not disappear abruptly.
     */
    private fun animateOutAndFinish() {
        ObjectAnimator.ofPropertyValuesHolder(
            findViewById<ConstraintLayout>(ViewIds.banner_layout),
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        ).apply {
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationCancel(animator: Animator) = Unit
                override fun onAnimationStart(animator: Animator) = Unit
                override fun onAnimationEnd(animator: Animator) {
                    supportFinishAfterTransition()
                }
            })
            start()
        }
    }

    /**
     * Does not call super, so back goes through the fade-out instead of finishing at once.
     */
    override fun onBackPressed() {
        animateOutAndFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills viewModelFactory before super.onCreate, ahead of any use of bannerViewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Orientation is left unlocked on Android 8.0
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_banner)

        setupWindowInsets()
        setupExitButton()

        // This first access to bannerViewModel also registers the selectedBanner observer.
        bannerViewModel.loadBanners(eventId = navArgs.eventId)
        animateIn()
    }
}
