/*
 * Runs a four-page onboarding carousel that the user moves through by swiping, with the next
 * button or with back. It closes with RESULT_OK from the skip button, the done button, or back on
 * the first page. onCreate sets up the window, then wires the buttons, inflates the fade animators
 * and configures the pager. The pager's page listener plays those animators and updates
 * currentPage, which back handling reads to choose between finishing and paging back.
 */
package com.quaderel.app.ui.global.onboarding

import analytics.AppAnalytics
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.viewpager.widget.ViewPager
import base.BaseActivity
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import dagger.android.AndroidInjection as Injector
import kotlinx.android.synthetic.main.activity_onboarding.*
import onboarding.OnboardingPageTransformer
import onboarding.OnboardingPagerAdapter
import pl.icevents.events.R

class OnboardingActivity : BaseActivity() {

  /**
   * Each button gets its own fade-in and fade-out set, inflated separately in loadAnimations so
   * each set can target one button. All six are lateinit and are read by the page listener, so
   * they must be loaded before any page change.
   */
  private lateinit var doneBtnFadeInAnimation: AnimatorSet
  private lateinit var doneBtnFadeOutAnimation: AnimatorSet
  private lateinit var nextBtnFadeInAnimation: AnimatorSet
  private lateinit var nextBtnFadeOutAnimation: AnimatorSet
  private lateinit var skipBtnFadeInAnimation: AnimatorSet
  private lateinit var skipBtnFadeOutAnimation: AnimatorSet

  /**
   * Index of the last selected page, updated at the end of onPageSelected; it starts at 0 to match
   * the pager's first page.
   */
  private var currentPage = 0

  private val layoutIds = listOf(
    R.layout.onboarding_01,
    R.layout.onboarding_02,
    R.layout.onboarding_03,
    R.layout.onboarding_04
  )

  /**
   * With the four layouts this is 4 - 1 = 3, the page on which done replaces next and skip.
   */
  private val lastPageIndex = layoutIds.size - 1

  private fun finishOnboarding() {
    // The caller receives RESULT_OK on every exit path, whether skipped or completed.
    setResult(Activity.RESULT_OK)
    finish()
  }

  private fun moveToPreviousPage() {
    swipeable_pager.arrowScroll(View.FOCUS_LEFT)
  }

  private fun moveToNextPage() {
    swipeable_pager.arrowScroll(View.FOCUS_RIGHT)
  }

  /**
   * The layout draws fullscreen under the status bar, so the view's top is padded by the system
   * window top inset. Left, right and bottom padding are reset to 0, and the insets are returned
   * unconsumed.
   */
  private fun applyTopInset(view: View, insets: WindowInsets): WindowInsets {
    view.setPadding(0, insets.systemWindowInsetTop, 0, 0)
    return insets
  }

  private fun loadAnimations() {
    doneBtnFadeInAnimation =
      AnimatorInflater.loadAnimator(
        this,
        R.animator.onboarding_fade_in_animation
      ) as AnimatorSet
    doneBtnFadeOutAnimation =
      AnimatorInflater.loadAnimator(
        this,
        R.animator.onboarding_fade_out_animation
      ) as AnimatorSet
    nextBtnFadeInAnimation =
      AnimatorInflater.loadAnimator(
        this,
        R.animator.onboarding_fade_in_animation
      ) as AnimatorSet
    nextBtnFadeOutAnimation =
      AnimatorInflater.loadAnimator(
        this,
        R.animator.onboarding_fade_out_animation
      ) as AnimatorSet
    skipBtnFadeInAnimation =
      AnimatorInflater.loadAnimator(
        this,
        R.animator.onboarding_fade_in_animation
      ) as AnimatorSet
    skipBtnFadeOutAnimation =
      AnimatorInflater.loadAnimator(
        this,
        R.animator.onboarding_fade_out_animation
      ) as AnimatorSet

    // setTarget on an AnimatorSet hands the button to all of its child animators.
    nextBtnFadeInAnimation.setTarget(next_btn)
    nextBtnFadeOutAnimation.setTarget(next_btn)
    skipBtnFadeInAnimation.setTarget(skip_btn)
    skipBtnFadeOutAnimation.setTarget(skip_btn)
    doneBtnFadeInAnimation.setTarget(done_btn)
    doneBtnFadeOutAnimation.setTarget(done_btn)
  }

  private fun setupButtonListeners() {
    next_btn.setOnClickListener { onNextClicked() }
    skip_btn.setOnClickListener { onSkipClicked() }
    done_btn.setOnClickListener { onDoneClicked() }
  }

  private fun onNextClicked() {
    moveToNextPage()
  }

  private fun onSkipClicked() {
    AppAnalytics.logOnboardingCompleted(true)
    finishOnboarding()
  }

  private fun onDoneClicked() {
    AppAnalytics.logOnboardingCompleted(false)
    finishOnboarding()
  }

  private fun setupPager() {
    swipeable_pager.run {
      adapter = OnboardingPagerAdapter(context, layoutIds)
      swiping = true
      setPageTransformer(false, OnboardingPageTransformer())
      clipToPadding = false
      // A negative margin lets neighbouring pages overlap by 30 pixels.
      pageMargin = -30

      addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(x: Int, y: Float, z: Int) {}

        override fun onPageSelected(position: Int) {
          page_indicator.setSelected(position)

          // Swap next/skip buttons for the done button when entering or leaving the last page
          if (lastPageIndex == position) {
            // Any opposite fade still running is paused before the new ones start, so two sets
            // never drive the same button at once. Moving from page 2 to page 3 takes this branch.
            doneBtnFadeOutAnimation.pause()
            nextBtnFadeInAnimation.pause()
            skipBtnFadeInAnimation.pause()
            nextBtnFadeOutAnimation.start()
            skipBtnFadeOutAnimation.start()
            doneBtnFadeInAnimation.start()
          } else if (currentPage == lastPageIndex) {
            // currentPage still holds the old page here, so going from 3 back to 2 lands in this
            // branch, while going from 1 to 2 leaves every button alone.
            nextBtnFadeOutAnimation.pause()
            skipBtnFadeOutAnimation.pause()
            doneBtnFadeInAnimation.pause()
            doneBtnFadeOutAnimation.start()
            nextBtnFadeInAnimation.start()
            skipBtnFadeInAnimation.start()
          }

          // This must run after the comparisons above, which rely on the previous page.
          currentPage = position
        }

        override fun onPageScrollStateChanged(state: Int) {}
      })
    }
  }

  private fun getViewTag(): ViewTag.OnboardingViewTag = ViewTag.OnboardingViewTag

  override fun onBackPressed() {
    // On the first page, back counts as leaving onboarding and logs the same flag as skip; on any
    // other page it only moves one page left.
    if (currentPage == 0) {
      AppAnalytics.logOnboardingCompleted(true)
      finishOnboarding()
    } else moveToPreviousPage()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection and screen tracking happen before super.onCreate, as dagger-android expects for
    // activities.
    Injector.inject(this)
    ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(getViewTag())
      .build()
      .startTracking(this)
    AppAnalytics.logDisplayScreen(getViewTag())
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_onboarding)

    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
      View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    // The light status bar flag exists from API 23, so it is added only there, on top of the flags
    // set above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    content.setOnApplyWindowInsetsListener { v, insets -> applyTopInset(v, insets) }

    // These calls need the views from setContentView, and loadAnimations must precede setupPager
    // because the page listener reads the animators.
    setupButtonListeners()
    loadAnimations()
    setupPager()
  }
}
