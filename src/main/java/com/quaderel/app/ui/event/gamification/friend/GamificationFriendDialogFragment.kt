/*
 * Shows a full-screen popup that offers to add the passed user as a friend, tinted with the
 * event's colors, and animates it in and out. The navigation args supply the colors and the user.
 * The claim button sends the user id to the activity-scoped MainViewModel. Cancel and back press
 * go through the overridden dismiss, which plays the exit animation and only truly closes the
 * dialog when that animation ends. Call order matters: onCreateView sizes and shows the window,
 * onViewCreated wires listeners and views, and onStart plays the enter animation. The enter
 * animation switches the activity to fullscreen, and onDismiss switches it back.
 */
package com.quaderel.app.ui.event.gamification.friend

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs

import com.google.android.material.button.MaterialButton
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.person.PersonView

import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import pl.icevents.events.R
import app.viewmodel.ViewModelFactory

class GamificationFriendDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy, so it is first resolved after onAttach has injected viewModelFactory. It is keyed to
     * the activity, so any other fragment of the same activity gets this same instance.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    private val args by navArgs<GamificationFriendDialogFragmentArgs>()

    /**
     * The targets are looked up in view on first access, so this must first be touched once the
     * view exists. setupAnimationListeners does that from onViewCreated; earlier, view is null and
     * both targets would be null.
     */
    private val enterAnimation by lazy {
        AnimatorSet().apply {
            val fadeInAnimation = AnimatorInflater.loadAnimator(
                context,
                R.animator.fade_in_animation
            ) as AnimatorSet
            val slideUpAnimation = AnimatorInflater.loadAnimator(
                context,
                R.animator.slide_up_animation
            ) as AnimatorSet
            fadeInAnimation.setTarget(view?.findViewById<View>(R.id.claimRewardPopupContainer))
            slideUpAnimation.setTarget(view?.findViewById<View>(R.id.claimRewardPopupDialogContainer))
            playTogether(fadeInAnimation, slideUpAnimation)
        }
    }
    /**
     * Mirrors enterAnimation: the outer container fades out while the inner dialog container
     * slides down, both at the same time.
     */
    private val exitAnimation by lazy {
        AnimatorSet().apply {
            val fadeOutAnimation = AnimatorInflater.loadAnimator(
                context,
                R.animator.fade_out_animation
            ) as AnimatorSet
            val slideDownAnimation = AnimatorInflater.loadAnimator(
                context,
                R.animator.slide_down_animation
            ) as AnimatorSet
            fadeOutAnimation.setTarget(view?.findViewById<View>(R.id.claimRewardPopupContainer))
            slideDownAnimation.setTarget(view?.findViewById<View>(R.id.claimRewardPopupDialogContainer))
            playTogether(fadeOutAnimation, slideDownAnimation)
        }
    }

    /**
     * Creating the listeners here is also what first builds both lazy animator sets.
     */
    private fun setupAnimationListeners() {
        enterAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Hides the activity's status bar as the popup appears. onDismiss clears this same
                // flag.
                activity!!.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        })
        exitAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Really dismiss only once the exit animation has finished
                super@GamificationFriendDialogFragment.dismiss()
            }
        })
    }

    private fun setupViews() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. A value
        // such as "#1E88E5" works.
        val mainColor = Color.parseColor(args.eventColors.mainColor)
        val mainTextColor = Color.parseColor(args.eventColors.mainTextColor)

        requireView().findViewById<PersonView>(R.id.friend_gamification_person_view).apply {
            setPerson(args.user)
        }
        requireView().findViewById<MaterialButton>(R.id.claimRewardPopupDialogClaimButton).apply {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(mainTextColor)
            // Claiming only forwards the id. This listener does not close the popup.
            setOnClickListener { mainViewModel.addFriend(args.user.id) }
        }
        requireView().findViewById<MaterialButton>(R.id.claimRewardPopupDialogCancelButton).apply {
            setTextColor(mainColor)
            setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Replaces immediate closing. A second call while the exit animation runs does not restart it.
     * The enter animation is paused so the two sets do not drive the same views at once.
     */
    override fun dismiss() {
        if (!exitAnimation.isRunning) {
            exitAnimation.start()
        }
        enterAnimation.pause()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overrides the back press so that it also goes through the animated dismiss instead of
        // cancelling at once.
        return object : Dialog(context!!, org.jitsi.meet.sdk.R.style.AppTheme) {
            override fun onBackPressed() {
                this@GamificationFriendDialogFragment.dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before anything can
        // read mainViewModel.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent, match-parent window lets the inflated layout's own container act as the
        // backdrop. Disabling outside touches leaves only the buttons and back press to close the
        // popup.
        dialog!!.apply {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                horizontalMargin = 0f
                verticalMargin = 0f
            }
            setCanceledOnTouchOutside(false)
            show()
        }
        return inflater.inflate(R.layout.popup_gamification_friend, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after onViewCreated has set the animation targets.
        enterAnimation.start()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are set before the views so that both animator sets are built while the view
        // is present.
        setupAnimationListeners()
        setupViews()
    }

}
