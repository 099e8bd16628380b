/*
 * Treasure hunt onboarding dialog filled from navigation arguments: a title, a description, a
 * close button in the event colors and an optional attachment image. Images load through a chain
 * of Picasso callbacks and layout listeners. Each branch, including having no image, ends in
 * onImageReady, which hands the scroll view to ScrollLayoutListener for sizing and styling. Tall
 * images try the cache and then the network at a fixed 450 dp height. Other images wait for the
 * image view's width and pass through ImageSizeListener, RetryImageCallback and
 * FallbackImageCallback.
 */
package com.quaderel.app.ui.event.treasurehunt.onboarding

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
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import app.navigation.directions.ViewIds
import app.ui.dialog.AnimatedDialogFragment
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import pl.icevents.events.R
import treasurehunt.TreasureHuntOnboardingDialogArgs

class TreasureHuntOnboardingDialog : AnimatedDialogFragment() {

    companion object {
        /**
         * This is the shared end point for all image outcomes. It is internal so the callbacks and
         * listeners in this package can reach the private scroll binding.
         */
        internal fun onImageReady(dialog: TreasureHuntOnboardingDialog) {
            dialog.bindScrollLayout()
        }
    }

    private val args: TreasureHuntOnboardingDialogArgs by navArgs()

    private fun bindScrollLayout() {
        val scroll = view?.findViewById<View>(ViewIds.scroll) ?: return // closed before its picture came
        // The listener waits for the scroll view to be measured, so the card style is chosen after
        // the image has settled its size.
        scroll.viewTreeObserver.addOnGlobalLayoutListener(ScrollLayoutListener(scroll, this))
    }

    private fun bindImage(model: AttachmentDomainModel?) {
        // A null attachment skips loading and goes straight to the scroll layout step.
        model?.let { attachment ->
            // Tall images are loaded with a fixed height, others once the view width is known
            if (attachment.height / attachment.width > 2) {
                // Example: a 500 x 2000 attachment has a ratio of 4 and takes this branch, and the
                // 0 width lets Picasso keep the aspect ratio. With the offline policy, a cache
                // miss goes to onError.
                Picasso.get()
                    .load(attachment.thumbnail750Url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .resize(0, dpToPx(450))
                    .into(view?.findViewById<ImageView>(ViewIds.image), object : Callback {
                        override fun onError(e: java.lang.Exception) {
                            // The view is looked up again because the dialog may have closed while
                            // the cached load was failing.
                            val target = view?.findViewById<ImageView>(ViewIds.image) ?: return
                            Picasso.get()
                                .load(attachment.thumbnail750Url)
                                .resize(0, dpToPx(450))
                                .placeholder(R.drawable.placeholder_photo_triangles)
                                .error(R.drawable.placeholder_photo_triangles)
                                .into(
                                    target,
                                    ImageDismissCallback(this@TreasureHuntOnboardingDialog)
                                )
                        }

                        override fun onSuccess() {
                            onImageReady(this@TreasureHuntOnboardingDialog)
                        }
                    })
            } else {
                // The image view's width is unknown before layout, so sizing is left to
                // ImageSizeListener.
                val imageView = view?.findViewById<View>(ViewIds.image)!!
                imageView.viewTreeObserver
                    .addOnGlobalLayoutListener(
                        ImageSizeListener(
                            imageView,
                            attachment,
                            this
                        )
                    )
            }
        } ?: bindScrollLayout()
    }

    private fun onCloseClick(view: View) {
        // The clicked view is not used; the button only dismisses the dialog.
        dismissWithAnimation()
    }

    override fun getViewTag(): ViewTag = ViewTag.TreasureHuntOnboardingViewTag

    // Dismisses the dialog when the touch lands outside the scroll content
    override fun handleTouch(view: View?, event: MotionEvent): Boolean {
        val rect = Rect()
        this.view?.findViewById<NestedScrollView>(ViewIds.scroll)!!.getGlobalVisibleRect(rect)
        val contains = rect.contains(event.rawX.toInt(), event.rawY.toInt())
        if (!contains) {
            dismissWithAnimation()
        }
        // Returns true when the touch fell outside and was used to dismiss, and false so that
        // touches inside reach the content.
        return !contains
    }

    override fun initViews() {
        // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so both
        // event colors must be valid color strings such as #RRGGBB.
        val backgroundColor = Color.parseColor(args.eventColors.backgroundColor)
        val textColor = Color.parseColor(args.eventColors.textColor)
        view?.findViewById<TextView>(ViewIds.title)!!.text = args.componentInfo.title
        view?.findViewById<TextView>(ViewIds.description)!!.text = args.componentInfo.description
        view?.findViewById<MaterialButton>(ViewIds.button)!!.run {
            backgroundTintList = ColorStateList.valueOf(backgroundColor)
            setTextColor(textColor)
            setOnClickListener { this@TreasureHuntOnboardingDialog.onCloseClick(it) }
        }
        // Image binding starts after the texts are set, so the scroll measurement at the end of
        // the chain includes them.
        bindImage(args.componentInfo.image)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.popup_treasure_hunt_onboarding,
        container,
        false
    )
}
