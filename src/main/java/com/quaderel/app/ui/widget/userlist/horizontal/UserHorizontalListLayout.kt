/*
 * Displays a horizontal, paged list of users beneath a title, with a shimmer placeholder list
 * standing in until data arrives. setTitleAndListener must run first, because it creates the
 * adapter and sets up both recycler views. observeUsers then feeds each PagedList from LiveData
 * into the adapter. While the shimmer is still visible, the layout waits for the real list to be
 * laid out with a non-zero size before cross-fading from shimmer to content.
 */
package com.quaderel.app.ui.widget.userlist.horizontal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.makeInvisible
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.ui.widget.PaddedSpacingDecoration
import com.quaderel.domain.user.UserDomainModel
import androidx.paging.PagedList as Resource
import app.navigation.directions.ViewIds
import pl.icevents.events.R
import app.user.list.UserListAdapter

@SuppressLint("ViewConstructor")
class UserHorizontalListLayout : FrameLayout {

    /**
     * Created in setupRecyclerView, so a PagedList delivered before setTitleAndListener has run
     * would hit an uninitialized property.
     */
    private lateinit var _adapter: UserListAdapter

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflate(context, R.layout.layout_user_horizontal_list, this)
    }

    /**
     * Fades the shimmer from alpha 1 to 0 and the real list from 0 to 1 at the same time.
     */
    private fun crossfadeShimmerToList() {
        val shimmerFadeOutAnimator = ObjectAnimator.ofFloat(findViewById<ShimmerRecyclerView>(
                ViewIds.user_horizontal_list_shimmer_recycler_view), "alpha", 1f, 0F)
        val contentFadeInAnimator = ObjectAnimator.ofFloat(findViewById<RecyclerView>(
                ViewIds.user_horizontal_list_recycler_view), "alpha", 0F, 1f)
        with(AnimatorSet()) {
            playTogether(contentFadeInAnimator, shimmerFadeOutAnimator)
            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The shimmer is made invisible only after the fade, which means the
                    // visibility check in onPagedUsersChanged no longer sees it as VISIBLE and
                    // starts no further crossfades.
                    findViewById<ShimmerRecyclerView>(ViewIds.user_horizontal_list_shimmer_recycler_view).makeInvisible()
                }

                override fun onAnimationStart(animation: Animator) {
                    // Both views are forced to the fade's starting alphas and made visible, so the
                    // crossfade begins from a known state whatever they showed before.
                    findViewById<ShimmerRecyclerView>(ViewIds.user_horizontal_list_shimmer_recycler_view).apply {
                        alpha = 1f
                        makeVisible()
                    }
                    findViewById<RecyclerView>(ViewIds.user_horizontal_list_recycler_view).apply {
                        alpha = 0f
                        makeVisible()
                    }
                }
            })
            start()
        }
    }

    private fun onPagedUsersChanged(layout: UserHorizontalListLayout, users: Resource<UserDomainModel>) {
        layout._adapter.submitList(users)
        // Once the shimmer has been hidden, later lists only go to the adapter without any
        // animation.
        if (layout.findViewById<ShimmerRecyclerView>(ViewIds.user_horizontal_list_shimmer_recycler_view).visibility == View.VISIBLE) {
            with(layout.findViewById<RecyclerView>(ViewIds.user_horizontal_list_recycler_view)) {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Keeps this listener from starting more than one crossfade.
                    private var called = false
                    override fun onGlobalLayout() {
                        // Layout passes that give zero width or height are skipped, so the
                        // crossfade waits until the list has a real size.
                        if ((measuredWidth > 0) && (measuredHeight > 0)) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            if (!called) {
                                called = true
                                layout.crossfadeShimmerToList()
                            }
                        }
                    }
                })
            }
        }
    }

    private fun setupRecyclerView(onUserClick: (UserDomainModel) -> Unit) {
        _adapter = UserListAdapter(onUserClick)

        findViewById<RecyclerView>(ViewIds.user_horizontal_list_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@UserHorizontalListLayout.context, LinearLayoutManager.HORIZONTAL, false)
            // Uses the same spacing as the shimmer list, so placeholders and real items line up
            // while fading.
            addItemDecoration(PaddedSpacingDecoration(dpToPx(5), dpToPx(18), dpToPx(21)))
            this.adapter = _adapter
        }

        findViewById<ShimmerRecyclerView>(ViewIds.user_horizontal_list_shimmer_recycler_view).apply {
            addItemDecoration(PaddedSpacingDecoration(dpToPx(5), dpToPx(18), dpToPx(21)))
        }
    }

    /**
     * Each emitted PagedList goes through onPagedUsersChanged for as long as lifecycleOwner keeps
     * the observation active.
     */
    fun observeUsers(lifecycleOwner: LifecycleOwner, pagedUsers: LiveData<Resource<UserDomainModel>>) {
        pagedUsers.observe(lifecycleOwner, Observer {
            onPagedUsersChanged(this, it)
        })
    }

    fun setTitleAndListener(title: String, listener: (UserDomainModel) -> Unit) {
        findViewById<TextView>(ViewIds.user_horizontal_list_title_text_view).text = title
        setupRecyclerView(listener)
    }
}
