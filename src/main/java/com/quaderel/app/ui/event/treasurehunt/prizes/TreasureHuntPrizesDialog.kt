/*
 * Shows a treasure hunt prizes popup with a list of treasures, a title, a close button tinted from
 * the event's colors and an optional prize picture, all read from navigation arguments. initViews
 * fills the views, then loadPrizeImage picks a sizing rule from the picture's aspect ratio and
 * loads it from cache first, falling back to the network. Each finished load, and the no-picture
 * case, ends in scheduleLayoutRefresh while the view still exists. That method waits for the
 * scroll view to be measured before choosing how it sizes. Touches outside the scroll view dismiss
 * the popup with its animation.
 */
package com.quaderel.app.ui.event.treasurehunt.prizes

import com.quaderel.app.ui.event.backgroundColor
import com.quaderel.app.ui.event.textColor
import com.quaderel.app.ui.event.title
import com.quaderel.app.ui.event.prizeImage
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import androidx.core.content.ContextCompat as ContextColors
import app.ui.dialog.AnimatedDialogFragment
import pl.icevents.events.R
import treasurehunt2.TreasureHuntPrizesAdapter
import treasurehunt2.TreasureHuntPrizesDialogArgs
import app.navigation.directions.ViewIds

class TreasureHuntPrizesDialog :
    AnimatedDialogFragment() {

    /**
     * navArgs reads eventColors, treasures and componentInfo from the fragment's arguments on
     * first access.
     */
    private val args: TreasureHuntPrizesDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.popup_treasure_hunt_prizes, container, false)

    override fun initViews() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // event color strings must be valid color values before the popup opens.
        val background = Color.parseColor(args.eventColors.backgroundColor)
        val primary = Color.parseColor(args.eventColors.textColor)

        // Rows get a divider drawn with the 1dp spacing drawable. Both getDrawable lookups are
        // asserted non-null.
        val prizesListView = view!!.findViewById<RecyclerView>(ViewIds.prizesList).also { recyclerView ->
            DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextColors.getDrawable(recyclerView.context!!, R.drawable.item_space_divider_1dp)!!)
                recyclerView.addItemDecoration(this)
            }
        }

        // The adapter is built with the same event colors, and the whole treasure list is
        // submitted once. An empty list shows no rows.
        prizesListView.adapter = TreasureHuntPrizesAdapter(args.eventColors).apply {
            submitList(args.treasures.leaderBoardEntries)
        }

        view!!.findViewById<TextView>(ViewIds.titleText).apply {
            text = args.componentInfo.title
        }

        // The close button uses the background color as its tint and the text color for its label.
        // A click goes through the animated dismissal.
        view!!.findViewById<MaterialButton>(ViewIds.closeButton).apply {
            backgroundTintList = ColorStateList.valueOf(background)
            setTextColor(primary)
            setOnClickListener {
                dismissWithAnimation()
            }
        }

        // A null attachment skips loading but still triggers the layout refresh.
        loadPrizeImage(args.componentInfo.prizeImage)
    }

    // Dismisses the dialog when the touch lands outside the scroll view.
    override fun handleTouch(view: View?, event: MotionEvent): Boolean {
        val outRect = Rect()
        this.view!!.findViewById<NestedScrollView>(ViewIds.scrollView).getGlobalVisibleRect(outRect)
        // getGlobalVisibleRect gives screen coordinates, so it is compared with rawX/rawY rather
        // than the view-relative x/y. A touch inside makes the expression null, so apply is
        // skipped and false is returned. A touch outside yields the rect, so dismissal runs and
        // true reports the touch as handled.
        return if (outRect.contains(
                event.rawX.toInt(),
                event.rawY.toInt()
            )
        ) {
            null
        } else {
            outRect
        }?.apply {
            dismissWithAnimation()
        } != null
    }

    override fun getViewTag(): ViewTag = ViewTag.TreasureHuntLegendViewTag

    private fun loadPrizeImage(attachment: AttachmentDomainModel?) {
        attachment?.let {
            // This is integer division. A picture 600 wide and 1800 high gives 3 and takes the
            // tall branch, sized to a 450dp height. A 600 by 1500 picture gives 2 and takes the
            // width-fitted branch.
            if (attachment.height / attachment.width > 2) {
                // Picasso treats a 0 dimension as "keep aspect ratio", so the height is fixed at
                // 450dp and the width follows. NetworkPolicy.OFFLINE limits this first attempt to
                // cached copies.
                Picasso.get()
                    .load(attachment.thumbnail750Url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .resize(0, 450.dpToPx())
                    .into(
                        view?.findViewById(ViewIds.prizeImage),
                        object : Callback {
                            override fun onSuccess() {
                                scheduleLayoutRefresh()
                            }

                            // On a cache miss or failure, the load is retried over the network
                            // with the triangle placeholder shown while loading and on failure.
                            // Both outcomes refresh the layout.
                            override fun onError(e: Exception?) {
                                view ?: return // closed before its picture came
                                Picasso.get()
                                    .load(attachment.thumbnail750Url)
                                    .resize(0, 450.dpToPx())
                                    .placeholder(R.drawable.placeholder_photo_triangles)
                                    .error(R.drawable.placeholder_photo_triangles)
                                    .into(
                                        view?.findViewById(ViewIds.prizeImage),
                                        object : Callback {
                                            override fun onSuccess() {
                                                scheduleLayoutRefresh()
                                            }

                                            override fun onError(e: Exception?) {
                                                scheduleLayoutRefresh()
                                            }
                                        }
                                    )
                            }
                        }
                    )
            } else {
                // The width-fitted branch needs the image view's measured width, so loading waits
                // for a layout pass in which that width is above 0.
                val target = view?.findViewById<ImageView>(ViewIds.prizeImage)!!
                target.viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                    // result keeps the load to a single run for this listener.
                    private var result = false
                    override fun onGlobalLayout() {
                        if (target.measuredWidth > 0) {
                            target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            if (!result) {
                                result = true
                                // The width is fixed to the measured width and the height is 0, so
                                // Picasso scales the picture by its aspect ratio. As in the tall
                                // branch, the cache is tried first and the network is the
                                // fallback.
                                Picasso.get()
                                    .load(attachment.thumbnail750Url)
                                    .networkPolicy(NetworkPolicy.OFFLINE)
                                    .resize(target.measuredWidth, 0)
                                    .into(
                                        view?.findViewById(ViewIds.prizeImage),
                                        object : Callback {
                                            override fun onSuccess() {
                                                scheduleLayoutRefresh()
                                            }

                                            override fun onError(e: Exception?) {
                                                view ?: return // closed before its picture came
                                                Picasso.get()
                                                    .load(attachment.thumbnail750Url)
                                                    .resize(target.measuredWidth, 0)
                                                    .placeholder(R.drawable.placeholder_photo_triangles)
                                                    .error(R.drawable.placeholder_photo_triangles)
                                                    .into(
                                                        view?.findViewById(ViewIds.prizeImage),
                                                        object : Callback {
                                                            override fun onSuccess() {
                                                                scheduleLayoutRefresh()
                                                            }

                                                            override fun onError(e: Exception?) {
                                                                scheduleLayoutRefresh()
                                                            }
                                                        }
                                                    )
                                            }
                                        }
                                    )
                            }
                        }
                    }
                })
            }
        } ?: run {
            // With no attachment there is nothing to load, but the scroll view still needs its
            // size decided.
            scheduleLayoutRefresh()
        }
    }

    // Once the scroll view is measured, either wraps it to its content or lets it fill the remaining space.
    private fun scheduleLayoutRefresh() {
        // Adding the listener defers the work to a layout pass, and it acts only once the scroll
        // view's height is above 0.
        val scrollView = view?.findViewById<View>(ViewIds.scrollView) ?: return // closed before its picture came
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
            private var result = false
            override fun onGlobalLayout() {
                if (scrollView.measuredHeight > 0) {
                    scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!result) {
                        result = true
                        val scrollLayout = scrollView as NestedScrollView
                        // contentView is looked up by the same id as scrollView, so it is the same
                        // NestedScrollView. Its own listener calls makeVisible once that view has
                        // a positive height.
                        val contentView = view?.findViewById<View>(ViewIds.scrollView)!!
                        val scrollViewListener =
                            object : OnGlobalLayoutListener {
                                private var resultContent = false
                                override fun onGlobalLayout() {
                                    if (contentView.measuredHeight > 0) {
                                        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                        if (!resultContent) {
                                            resultContent = true
                                            makeVisible(contentView as NestedScrollView)
                                        }
                                    }
                                }
                            }
                        contentView.viewTreeObserver.addOnGlobalLayoutListener(scrollViewListener)
                        // Compares the scroll view's height with its single child's height. For
                        // example, a scroll view of 800px holding 500px of content means the
                        // content fits, so the container gets the rounded white background and the
                        // scroll view wraps its content. Content of 1200px overflows and takes the
                        // else branch instead.
                        if (scrollLayout.measuredHeight > scrollLayout.getChildAt(0).height) {
                            view?.findViewById<ConstraintLayout>(ViewIds.containerLayout)!!.apply {
                                // clipToOutline with the rounded shape clips the container's
                                // children to its corners. The white tint sets the shape's fill.
                                background = ContextColors.getDrawable(context, R.drawable.shape_round_4dp)
                                backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                                clipToOutline = true
                            }

                            view?.findViewById<NestedScrollView>(ViewIds.scrollView)!!.apply {
                                (layoutParams as ConstraintLayout.LayoutParams).let {
                                    // WRAP_CONTENT lets the scroll view shrink to its content, and
                                    // the vertical weight of 1 applies within a vertical chain.
                                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    it.verticalWeight = 1.0f
                                    layoutParams = it
                                }
                            }
                        } else {
                            view?.findViewById<NestedScrollView>(ViewIds.scrollView)!!.apply {
                                isFillViewport = true
                                (layoutParams as ConstraintLayout.LayoutParams).let {
                                    // A height of 0 in a ConstraintLayout means the size comes
                                    // from the constraints, so the scroll view takes the space
                                    // left. isFillViewport stretches its child to that height, and
                                    // the rounded white background goes on the scroll view itself.
                                    it.height = 0
                                    layoutParams = it
                                }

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
