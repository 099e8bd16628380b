/*
 * Base for full-screen, titleless, transparent dialog fragments that animate their window in and
 * out. When the dialog is shown, the window's decor view either grows and fades in or just fades
 * in. The back key or a call to dismissWithAnimation fades it out and then leaves it by navigating
 * up. On attach it injects dependencies, starts screen-time tracking and logs a display event
 * under the subclass's view tag. Subclasses supply getViewTag and initViews, and initViews runs
 * once the view exists.
 */
package app.ui.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import analytics.AppAnalytics
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.DialogAnimationType
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import java.util.concurrent.atomic.AtomicBoolean

abstract class AnimatedDialogFragment(
    private val enterAnimationType: DialogAnimationType = DialogAnimationType.EXPAND_CENTER,
    exitAnimationType: DialogAnimationType = DialogAnimationType.EXPAND_CENTER
) : DialogFragment() {

    // Set once the exit animation has started, so it only runs once
    val dismissing = AtomicBoolean(false)

    // region Animations
    private fun playExpandAnimation() {
        // Needs the dialog and its window to exist already. Scale pivots default to the view's
        // centre, so the window grows out of the middle while it fades in.
        val decorView = dialog!!.window!!.decorView
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            decorView,
            PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0f, 1f),
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        )
        // The animation takes 750 ms, so the dialog reaches full size and opacity 750 ms after
        // onStart.
        animator.duration = 750
        animator.start()
    }

    private fun playFadeAnimation() {
        val decorView = dialog!!.window!!.decorView
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            decorView,
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        )
        // The fade waits 300 ms and then runs for 750 ms, so the window is fully opaque about 1050
        // ms after the animation starts.
        animator.startDelay = 300
        animator.duration = 750
        animator.start()
    }

    private fun startEnterAnimation() {
        // Any other animation type plays nothing, so the dialog shows at once at full scale and
        // opacity.
        when (enterAnimationType) {
            DialogAnimationType.EXPAND_CENTER -> playExpandAnimation()
            DialogAnimationType.FADE -> playFadeAnimation()
            else -> {

            }
        }
    }

    /**
     * Fades the window from opaque to clear over 500 ms and navigates up only when the fade ends.
     * The dialog is closed through the Navigation component rather than dismiss(), so
     * findNavController must find a controller for this fragment. Subclasses that override this
     * should keep the guard below.
     */
    open fun dismissWithAnimation() {
        // getAndSet lets only the first caller through. For example, a second back press during
        // the fade sees true and does nothing. The flag is never cleared here.
        if (!dismissing.getAndSet(true)) {
            val decorView = dialog!!.window!!.decorView

            val animator = ObjectAnimator.ofPropertyValuesHolder(
                decorView,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
            )

            animator.addListener(object : Animator.AnimatorListener {

                override fun onAnimationRepeat(animation: Animator) = Unit

                // Only the end callback acts. Repeat, cancel and start are all no-ops.
                override fun onAnimationEnd(animation: Animator) {
                    findNavController().navigateUp()
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationStart(animation: Animator) = Unit

            })
            animator.duration = 500
            animator.start()
        }
    }
    // endregion

    // region DialogFragment Lifecycle
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Empty full-size content view for the dialog's window.
        val frameLayout = FrameLayout(context!!)
        frameLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(frameLayout)
        // Colour 0 is fully transparent, so the window draws no default background behind the
        // content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Inside this lambda, this is the fragment, so handleBackKey receives the fragment
        // instance.
        dialog.setOnKeyListener { v, keyCode, event -> handleBackKey(this, v, keyCode, event) }

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears FLAG_FULLSCREEN on the hosting activity's window, not the dialog's, before the
        // default dismissal runs.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, which shows the dialog, so the decor view the animations need
        // exists by now.
        startEnterAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default handleTouch returns false, so touches are not consumed unless a subclass
        // overrides it.
        view.setOnTouchListener(this::handleTouch)
        initViews()
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so injected fields are set before any later
        // lifecycle callback runs.
        FragmentInjector.inject(this)

        // getViewTag is called during attach, before any view exists, so implementations must not
        // depend on views.
        ScreenOnTimeTimer
            .ScreenOnTimeTimerBuilder(getViewTag())
            .build()
            .startTracking(this)

        AppAnalytics.logDisplayScreen(getViewTag())

        super.onAttach(context)
    }
    // endregion

    // region Listeners
    open fun handleTouch(v: View?, event: MotionEvent): Boolean {
        return false
    }

    private fun handleBackKey(fragment: AnimatedDialogFragment, dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Key-down returns false. The matching key-up returns true and is consumed, so the
        // dialog's own back handling never cancels it, and the fade-out runs instead.
        val isBackKey = keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        if (isBackKey) {
            fragment.dismissWithAnimation()
        }
        return isBackKey
    }
    // endregion

    abstract fun getViewTag(): ViewTag

    /**
     * Called from onViewCreated after the touch listener is set.
     */
    abstract fun initViews()

}
