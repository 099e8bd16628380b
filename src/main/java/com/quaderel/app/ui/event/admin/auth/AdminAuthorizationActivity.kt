/*
 * Runs an entrance animation for the admin authorization screen, then focuses the input and opens
 * the keyboard. On a fresh start, onCreate hands off to setupEnterAnimation, which waits for
 * layout before animateLayout builds a fade and a slide. playTogetherThen plays both in one
 * AnimatorSet and runs the callback through AnimationEndListener when the set ends.
 */
package com.quaderel.app.ui.event.admin.auth

import android.animation.Animator
import android.animation.AnimatorSet
import android.os.Bundle
import animation.FadeAnimations
import animation.GlobalLayoutHelper
import animation.SlideAnimations
import base.BaseActivity
import com.quaderel.app.extension.showKeyboard
import dagger.android.AndroidInjection as ActivityInjector
import kotlinx.android.synthetic.main.activity_admin_authorization.*

class AdminAuthorizationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before the activity is created
        ActivityInjector.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(pl.icevents.events.R.layout.activity_admin_authorization)

        // Clearing the window enter transition leaves the fade and slide as the only entrance
        // effect.
        window.enterTransition = null

        // A null bundle means a fresh start, so after a recreation such as a rotation no animation
        // runs.
        setupEnterAnimation(savedInstanceState == null)
    }

    private fun setupEnterAnimation(isFirstEntry: Boolean) {
        if (isFirstEntry)
            GlobalLayoutHelper.runOnLayout(admin_auth_root_layout) {
                animateLayout(true) {
                    // This runs only after the animation ends, so focus lands on a field that is
                    // already visible.
                    activity_authorization_inputLayout.requestFocus()
                    showKeyboard()
                }
            }
    }

    private fun animateLayout(shouldShow: Boolean, callback: () -> Unit) {
        val fadeAnimator = FadeAnimations.createFadeAnimator(admin_auth_root_layout, shouldShow)
        // The container slides over its own height (zero until it has been laid out, so this only
        // runs inside the layout callback) to its resting place, offset 0.
        val slideAnimator = SlideAnimations.createSlideAnimator(admin_auth_container_constraint_layout, 0f, true, shouldShow)
        playTogetherThen(fadeAnimator, slideAnimator, callback)
    }

    private fun playTogetherThen(
            animationOne: Animator,
            animationTwo: Animator,
            callback: () -> Unit
    ) {
        AnimatorSet().apply {
            addListener(AnimationEndListener(callback))
            playTogether(animationOne, animationTwo)
            start()
        }
    }

}
