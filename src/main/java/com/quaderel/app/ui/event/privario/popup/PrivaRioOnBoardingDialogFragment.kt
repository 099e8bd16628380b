/*
 * Shows an onboarding popup for a photo event component, coloured and filled from navigation
 * arguments. initViews styles the button from the event colours, sets the title and description,
 * then passes the optional image to showImage. showImage loads the image through Picasso, trying
 * the offline cache before the network. Every outcome, including no image at all, ends in
 * addScrollLayoutListener. That listener waits until the scroll view has a measured height, picks
 * one of two layouts depending on whether the scroll view is taller than its content, then reveals
 * the scroll view on the following layout pass. Touches outside the scroll view's visible area
 * dismiss the popup.
 */
package com.quaderel.app.ui.event.privario.popup

import com.quaderel.app.ui.event.backgroundColor
import com.quaderel.app.ui.event.textColor
import com.quaderel.app.ui.event.title
import com.quaderel.app.ui.event.description
import com.quaderel.app.ui.event.image
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import app.ui.dialog.AnimatedDialogFragment
import app.navigation.directions.ViewIds
import pl.icevents.events.R
import androidx.core.content.ContextCompat as ContextColors

class PrivaRioOnBoardingDialogFragment : AnimatedDialogFragment() {

    /**
     * Read lazily from the fragment arguments on first access, so it is first touched in
     * initViews.
     */
    private val args: PrivaRioOnBoardingDialogFragmentArgs by navArgs()

    override fun getViewTag(): ViewTag
        = ViewTag.PrivaRioOnboardingViewTag

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the returned view is added by the fragment
        // framework.
        return inflater.inflate(R.layout.popup_photo_booth_onboarding, container, false)
    }

    /**
     * Defers the layout choice until the scroll view has been measured. Each showImage outcome
     * calls this exactly once, after the image request has finished, so the measured heights
     * include the loaded image or its placeholder.
     */
    private fun addScrollLayoutListener() {
        requireView().findViewById<View>(ViewIds.onboardingScroll).apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // Ensures the layout decision is made at most once for this listener.
                private var laidOut = false

                override fun onGlobalLayout() {
                    // Layout passes before measurement report a height of 0 and are ignored; the
                    // listener stays registered until a real height appears.
                    if (this@apply.measuredHeight > 0) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (!laidOut) {
                            laidOut = true

                            val scrollView = this@apply as NestedScrollView
                            val scrollChild = scrollView.getChildAt(0)
                            // A second one-shot listener makes the scroll view visible only on a
                            // later layout pass, after the layout parameter changes below have
                            // been applied.
                            requireView().findViewById<View>(ViewIds.onboardingScroll).apply {
                                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                    private var laidOut = false

                                    override fun onGlobalLayout() {
                                        if (this@apply.measuredHeight > 0) {
                                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                                            if (!laidOut) {
                                                laidOut = true

                                                val scrollView = this@apply as NestedScrollView
                                                scrollView.makeVisible()
                                            }
                                        }
                                    }
                                })
                            }

                            // Example: a scroll view measured at 800 px holding a 600 px child
                            // means the content fits. The white rounded background then goes on
                            // the whole container, and the scroll view wraps its content with
                            // vertical weight 1. A 600 px scroll view holding a 900 px child takes
                            // the else branch instead.
                            if (scrollView.measuredHeight > scrollChild.height) {
                                requireView().findViewById<ConstraintLayout>(ViewIds.onboardingContainer).apply {
                                    this.background = ContextColors.getDrawable(context, R.drawable.shape_round_4dp)
                                    backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                                    // Clips the container's children to the rounded outline of the
                                    // background drawable.
                                    clipToOutline = true
                                }

                                requireView().findViewById<NestedScrollView>(ViewIds.onboardingScroll)
                                    .apply {
                                        (layoutParams as ConstraintLayout.LayoutParams).apply {
                                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                                            verticalWeight = 1f
                                        }.also { layoutParams = it }
                                    }
                            } else {
                                // Content overflows, so the scroll view fills its constraints and
                                // stretches its child to the viewport. It carries the rounded
                                // white background itself, clipped to its outline, so scrolled
                                // content keeps the rounded corners.
                                requireView().findViewById<NestedScrollView>(ViewIds.onboardingScroll).apply {
                                    isFillViewport = true
                                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                                        height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                                    }.also { layoutParams = it }
                                    background = ContextColors.getDrawable(context, R.drawable.shape_round_4dp)
                                    backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                                    clipToOutline = true
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    private fun showImage(attachment: AttachmentDomainModel?) {
        // A null attachment falls through to the trailing ?: and goes straight to
        // addScrollLayoutListener, because there is no image to wait for.
        attachment?.let {
            // Very tall images get a fixed height, the others are sized to the image view's width
            if (it.height / it.width > 2) {
                // The first attempt reads only from Picasso's cache (OFFLINE); the 0 width in
                // resize lets Picasso keep the aspect ratio while the height is fixed.
                Picasso.get()
                    .load(it.thumbnail750Url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .resize(0, dpToPx(450))
                    .into(
                        requireView().findViewById<View>(ViewIds.onboardingImage) as ImageView,
                        object : Callback {
                            override fun onSuccess() {
                                addScrollLayoutListener()
                            }

                            // On a cache miss or failure the same URL is fetched again with
                            // network allowed, showing the placeholder drawable while loading and
                            // if loading fails.
                            override fun onError(ex: java.lang.Exception?) {
                                Picasso.get()
                                    .load(it.thumbnail750Url)
                                    .resize(0, dpToPx(450))
                                    .placeholder(R.drawable.placeholder_photo_triangles)
                                    .error(R.drawable.placeholder_photo_triangles)
                                    .into(requireView().findViewById<View>(ViewIds.onboardingImage) as ImageView, object : Callback {
                                        override fun onSuccess() {
                                            addScrollLayoutListener()
                                        }

                                        // Even a final failure continues to the layout step, so
                                        // the popup is still sized and shown with the error
                                        // drawable in place.
                                        override fun onError(ex: java.lang.Exception?) {
                                            addScrollLayoutListener()
                                        }
                                    })
                            }
                        }
                    )
            } else {
                // The width-fitted load needs the image view's measured width, so loading waits
                // for a layout pass where that width is non-zero.
                requireView().findViewById<View>(ViewIds.onboardingImage).apply {
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        private var laidOut = false

                        override fun onGlobalLayout() {
                            if (this@apply.measuredWidth > 0) {
                                viewTreeObserver.removeOnGlobalLayoutListener(this)
                                if (!laidOut) {
                                    laidOut = true

                                    val targetImage = this@apply as ImageView
                                    // The measured width is captured once here and reused by the
                                    // network retry below.
                                    Picasso.get()
                                        .load(it.thumbnail750Url)
                                        .networkPolicy(NetworkPolicy.OFFLINE)
                                        .resize(targetImage.measuredWidth, 0)
                                        .into(requireView().findViewById<View>(ViewIds.onboardingImage) as ImageView,
                                            object : Callback {
                                                override fun onSuccess() {
                                                    addScrollLayoutListener()
                                                }

                                                override fun onError(ex: java.lang.Exception?) {
                                                    // The network retry mirrors the cache attempt at the
                                                    // same target width, adding the placeholder for
                                                    // loading and for failure.
                                                    Picasso.get()
                                                        .load(it.thumbnail750Url)
                                                        .resize(targetImage.measuredWidth, 0)
                                                        .placeholder(R.drawable.placeholder_photo_triangles)
                                                        .error(R.drawable.placeholder_photo_triangles)
                                                        .into(
                                                            requireView().findViewById<View>(ViewIds.onboardingImage) as ImageView,
                                                            object : Callback {
                                                                override fun onSuccess() {
                                                                    addScrollLayoutListener()
                                                                }

                                                                override fun onError(ex: java.lang.Exception?) {
                                                                    addScrollLayoutListener()
                                                                }
                                                            })
                                                }
                                            })
                                }
                            }
                        }
                    })
                }
            }
        } ?: addScrollLayoutListener()
    }

    /**
     * Treats the scroll view's visible rectangle as the dialog's bounds. A touch whose raw
     * coordinates fall inside it returns false and leaves the popup open. A touch outside starts
     * the dismiss animation and returns true.
     */
    override fun handleTouch(v: View?, event: MotionEvent): Boolean {
        var outsideDialog = true

        val hitRect = Rect()
        requireView().findViewById<View>(ViewIds.onboardingScroll).getGlobalVisibleRect(hitRect)

        if (hitRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            outsideDialog = false
        } else {
            dismissWithAnimation()
        }

        return outsideDialog
    }

    override fun initViews() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read as a
        // colour, so both event colours must be valid before any view is set up.
        val backgroundColor = Color.parseColor(args.eventColors.backgroundColor)
        val textColor = Color.parseColor(args.eventColors.textColor)
        // The confirm button takes the event's background and text colours and closes the popup
        // with the same animation as an outside touch.
        requireView().findViewById<MaterialButton>(ViewIds.onboardingButton).apply {
            backgroundTintList = ColorStateList.valueOf(backgroundColor)
            setTextColor(textColor)
            setOnClickListener { dismissWithAnimation() }
        }

        // The title and description are only overwritten when present and non-empty; otherwise the
        // text from the layout stays.
        args.componentInfo.title?.let {
            if (it.isNotEmpty()) {
                requireView().findViewById<TextView>(ViewIds.onboardingTitle).apply {
                    text = it
                }
            }
        }

        args.componentInfo.description?.let {
            if (it.isNotEmpty()) {
                requireView().findViewById<TextView>(ViewIds.onboardingDescription).apply {
                    text = it
                }
            }
        }

        // Called last, after the texts are set; the scroll layout decision it leads to is made on
        // a later layout pass.
        showImage(args.componentInfo.image)
    }
}
