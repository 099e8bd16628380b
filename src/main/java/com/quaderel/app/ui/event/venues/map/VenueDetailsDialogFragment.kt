/*
 * Shows a venue's details in an animated dialog: name, optional description and website, address,
 * a header image, and buttons for directions and closing, all tinted with event colors from the
 * navigation arguments. initViews fills the views, then loadHeaderImage picks a sizing strategy
 * and loads the image with Picasso, trying the offline cache before the network. Every image path,
 * including having no image, ends in adjustScrollHeight. That step waits for the scroll view to be
 * measured, then either wraps or fills it and rounds the matching background. The scroll view is
 * made visible only after that adjustment has been laid out, and touches outside the container
 * dismiss the dialog.
 */
package com.quaderel.app.ui.event.venues.map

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
import app.navigation.directions.ViewIds
import app.ui.dialog.AnimatedDialogFragment
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.openMap as openDirections
import com.quaderel.app.extension.openUrl as openWebsite
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import pl.icevents.events.R
import androidx.core.content.ContextCompat as ContextColors

class VenueDetailsDialogFragment : AnimatedDialogFragment() {

    override fun getViewTag(): ViewTag = ViewTag.VenueMapLocationViewTag

    /**
     * Parsed lazily from the fragment arguments by the navArgs delegate, so it is first read in
     * initViews; a missing or null argument makes VenueDetailsDialogFragmentArgs.fromBundle throw
     * at that point.
     */
    private val args by navArgs<VenueDetailsDialogFragmentArgs>()

    /**
     * Returns false for touches inside the container so they reach the dialog's views, and
     * consumes the touch and dismisses for any touch outside it. The container's rectangle is
     * taken in global coordinates to match the event's raw screen coordinates; for example, a
     * touch at rawX 10 against a container starting at x 40 dismisses.
     */
    override fun handleTouch(view: View?, event: MotionEvent): Boolean {
        val outRect = Rect()
        requireView().findViewById<ConstraintLayout>(ViewIds.container).getGlobalVisibleRect(outRect)

        return if (outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            false
        } else {
            dismissWithAnimation()
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.popup_venue_details, container, false)
    }

    /**
     * Colors are applied before content, so the themed views are tinted whichever optional views
     * end up shown. Description and website stay as laid out unless their text is non-blank; only
     * then are they made visible, and only then does the website get its click handler.
     */
    override fun initViews() {
        applyColors()

        requireView().findViewById<TextView>(ViewIds.nameView).text = args.venue.name
        if (!args.venue.description.isBlank()) {
            requireView().findViewById<TextView>(ViewIds.descriptionView).apply {
                text = args.venue.description
                makeVisible()
            }
        }
        requireView().findViewById<TextView>(ViewIds.addressView).text = args.venue.address
        // Header loading triggers the scroll-height adjustment, so it runs after the text views
        // are filled; their content counts toward the height that decides whether the scroll view
        // wraps or fills.
        loadHeaderImage(args.venue.headerImage)

        if (!args.venue.websiteUrl.isBlank()) {
            requireView().findViewById<TextView>(ViewIds.websiteView).apply {
                makeVisible()
                setOnClickListener { onWebsiteClick(this, this@VenueDetailsDialogFragment, it) }
            }
        }
        requireView().findViewById<MaterialButton>(ViewIds.directionsButton).setOnClickListener {
            onDirectionsClick(this@VenueDetailsDialogFragment, it)
        }
        requireView().findViewById<MaterialButton>(ViewIds.closeButton).setOnClickListener {
            onCloseClick(this@VenueDetailsDialogFragment, it)
        }
    }

    /**
     * Both colors are parsed from strings in the event colors argument, and Color.parseColor
     * throws IllegalArgumentException on an unparseable value, which would abort initViews. The
     * main color tints the icon, address, website, description links and directions button
     * background; the main text color is used only for the button label.
     */
    private fun applyColors() {
        val mainColor = Color.parseColor(args.eventColors.mainColor)
        val mainTextColor = Color.parseColor(args.eventColors.mainTextColor)

        requireView().findViewById<ImageView>(ViewIds.icon).apply {
            imageTintList = ColorStateList.valueOf(mainColor)
        }
        requireView().findViewById<TextView>(ViewIds.addressView).setTextColor(mainColor)
        requireView().findViewById<TextView>(ViewIds.websiteView).setTextColor(mainColor)
        requireView().findViewById<TextView>(ViewIds.descriptionView).setLinkTextColor(mainColor)
        requireView().findViewById<MaterialButton>(ViewIds.directionsButton).apply {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(mainTextColor)
        }
    }

    /**
     * Registers a one-shot layout listener on the scroll view. It is called once the header image
     * has settled (loaded, failed or absent), so the measured content height includes the final
     * image.
     */
    private fun adjustScrollHeight() {
        val view = requireView().findViewById<View>(ViewIds.scrollView)
        view.viewTreeObserver.addOnGlobalLayoutListener(ScrollLayoutListener(view, this))
    }

    private fun loadHeaderImage(model: AttachmentDomainModel?) {
        if (model == null) {
            adjustScrollHeight()
            return
        }

        // Aspect ratio as height over width: height 1800 and width 600 give 3, which takes the
        // fixed-height branch, while a square 1000 by 1000 image gives 1 and is sized by width.
        val ar = model.height / model.width

        // Tall images get a fixed height; others are sized to the view's width once it is measured.
        // The cached copy is tried first, then the network.
        if (ar > 2) {
            // A width of 0 in resize lets Picasso scale the width to keep the aspect ratio against
            // the 450 dp height.
            Picasso.get().load(model.thumbnail750Url)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .resize(0, dpToPx(450))
                .into(
                    requireView().findViewById<ImageView>(ViewIds.headerImage),
                    object : Callback {
                        override fun onSuccess() {
                            adjustScrollHeight()
                        }

                        // The offline attempt failed, so the image is requested again from the
                        // network. The retry shows a placeholder while loading and on failure, and
                        // its callback adjusts the scroll height either way.
                        override fun onError(e: Exception) {
                            Picasso.get().load(model.thumbnail750Url)
                                .resize(0, dpToPx(450))
                                .placeholder(R.drawable.placeholder_photo_triangles)
                                .error(R.drawable.placeholder_photo_triangles)
                                .into(
                                    requireView().findViewById<ImageView>(ViewIds.headerImage),
                                    ImageDismissCallback(this@VenueDetailsDialogFragment)
                                )
                        }
                    }
                )
        } else {
            val view = requireView().findViewById<View>(ViewIds.headerImage)
            // The image view's width is unknown until layout, so sizing is deferred to
            // ImageWidthLayoutListener, which starts the load once a nonzero width is measured.
            view.viewTreeObserver.addOnGlobalLayoutListener(ImageWidthLayoutListener(view, model, this))
        }
    }

    /**
     * Makes its sizing decision once, on the first global layout in which the scroll view has a
     * nonzero height.
     */
    private class ScrollLayoutListener(
        private val view: View,
        private val fragment: VenueDetailsDialogFragment
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Guards the body so it runs at most once, even if another layout callback arrives.
         */
        private var handled = false

        override fun onGlobalLayout() {
            if (view.measuredHeight > 0) {
                // Removed before acting so the layout changes made below do not trigger this
                // listener again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                if (!handled) {
                    handled = true

                    // view and childView are both found by ViewIds.scrollView in the same fragment
                    // view, so they are the same NestedScrollView.
                    val scrollView = view as NestedScrollView
                    val childView = fragment.requireView().findViewById<View>(ViewIds.scrollView)
                    // The layout pass after these changes reveals the scroll view through
                    // ScrollFitListener, so its adjusted size is the first state shown.
                    childView.viewTreeObserver.addOnGlobalLayoutListener(
                        ScrollFitListener(childView)
                    )

                    // Compares the viewport height with its single child's height. A 600 px scroll
                    // view holding 400 px of content takes the wrap branch; 600 px holding 900 px
                    // takes the fill branch.
                    if (scrollView.measuredHeight > scrollView.getChildAt(0).height) {
                        // Content is shorter than the scroll view: wrap it and round the container.
                        val containerView = fragment.requireView().findViewById<ConstraintLayout>(ViewIds.container)
                        containerView.background = ContextColors.getDrawable(
                            containerView.context,
                            R.drawable.shape_round_4dp
                        )
                        containerView.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        containerView.clipToOutline = true

                        val childScrollView = fragment.requireView().findViewById<NestedScrollView>(ViewIds.scrollView)
                        // The params are reassigned so the change requests a new layout;
                        // horizontalBias 1f places the view at the end of its horizontal
                        // constraints.
                        childScrollView.layoutParams = (childScrollView.layoutParams as ConstraintLayout.LayoutParams).apply {
                            height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            horizontalBias = 1f
                        }
                    } else {
                        // Content fills the scroll view: let it take the constrained height and round the scroll view itself.
                        val childScrollView = fragment.requireView().findViewById<NestedScrollView>(ViewIds.scrollView)
                        // Fill viewport stretches the child to the scroll view's height whenever
                        // the content is shorter than the constrained height.
                        childScrollView.isFillViewport = true

                        (childScrollView.layoutParams as ConstraintLayout.LayoutParams).also {
                            // In ConstraintLayout, a height of 0 means match constraints; with the
                            // layout's wrap default the scroll view wraps its content within them.
                            it.height = 0
                            childScrollView.layoutParams = it
                        }

                        childScrollView.background = ContextColors.getDrawable(
                            childScrollView.context,
                            R.drawable.shape_round_4dp
                        )
                        childScrollView.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        childScrollView.clipToOutline = true
                    }
                }
            }
        }
    }

    /**
     * Waits for the header image view to have a measured width, then starts an offline-only load
     * resized to that width.
     */
    private class ImageWidthLayoutListener(
        private val view: View,
        private val model: AttachmentDomainModel,
        private val fragment: VenueDetailsDialogFragment
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        private var handled = false

        override fun onGlobalLayout() {
            if (view.measuredWidth > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                if (!handled) {
                    handled = true
                    val imageView = view as ImageView

                    Picasso.get().load(model.thumbnail750Url)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .resize(imageView.measuredWidth, 0)
                        .into(
                            fragment.requireView().findViewById<ImageView>(ViewIds.headerImage),
                            ImageLoadCallback(fragment, model, imageView)
                        )
                }
            }
        }
    }

    /**
     * Completes the width-based offline load: success goes straight to the scroll adjustment, and
     * failure retries from the network.
     */
    private class ImageLoadCallback(
        private val fragment: VenueDetailsDialogFragment,
        private val model: AttachmentDomainModel,
        private val view: ImageView
    ) : Callback {

        override fun onSuccess() {
            fragment.adjustScrollHeight()
        }

        override fun onError(e: Exception) {
            Picasso.get().load(model.thumbnail750Url)
                .resize(view.measuredWidth, 0)
                .placeholder(R.drawable.placeholder_photo_triangles)
                .error(R.drawable.placeholder_photo_triangles)
                .into(
                    fragment.requireView().findViewById<ImageView>(ViewIds.headerImage),
                    ImageFallbackDismissCallback(fragment)
                )
        }
    }

    /**
     * Final callback of the width-based path. Both outcomes run the scroll adjustment, so the
     * dialog layout is completed even when the image cannot be loaded.
     */
    private class ImageFallbackDismissCallback(
        private val fragment: VenueDetailsDialogFragment
    ) : Callback {

        override fun onSuccess() {
            fragment.adjustScrollHeight()
        }

        override fun onError(e: Exception) {
            fragment.adjustScrollHeight()
        }
    }

    /**
     * Final callback of the fixed-height path; like ImageFallbackDismissCallback, it runs the
     * scroll adjustment on both success and error.
     */
    private class ImageDismissCallback(
        private val fragment: VenueDetailsDialogFragment
    ) : Callback {

        override fun onSuccess() {
            fragment.adjustScrollHeight()
        }

        override fun onError(e: Exception) {
            fragment.adjustScrollHeight()
        }
    }

    /**
     * Makes the scroll view visible on the first layout in which it has height, which follows
     * ScrollLayoutListener's size and background changes.
     */
    private class ScrollFitListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
        private var handled = false

        override fun onGlobalLayout() {
            if (view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                if (!handled) {
                    handled = true
                    val scrollView = view as NestedScrollView
                    scrollView.makeVisible()
                }
            }
        }
    }

    /**
     * The click handlers read the venue from the fragment's arguments at click time.
     */
    companion object {
        @JvmStatic
        private fun onWebsiteClick(view: TextView, fragment: VenueDetailsDialogFragment, it: View) {
            view.context.openWebsite(fragment.args.venue.websiteUrl)
        }

        @JvmStatic
        private fun onDirectionsClick(fragment: VenueDetailsDialogFragment, it: View) {
            // Passes the venue's latitude, longitude and address to the openDirections extension
            // on the clicked view's context.
            it.context.openDirections(
                fragment.args.venue.latitude,
                fragment.args.venue.longitude,
                fragment.args.venue.address
            )
        }

        @JvmStatic
        private fun onCloseClick(fragment: VenueDetailsDialogFragment, it: View) {
            // Uses the same animated dismissal as a touch outside the container.
            fragment.dismissWithAnimation()
        }
    }
}
