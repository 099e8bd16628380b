/*
 * Drives a full-screen progress layer inside one of three known activities, fading it in and out
 * and blocking touches on a sliding menu while it shows. Either constructor resolves the
 * activity's root view by its concrete type, looks up the bar inside that root and tints it with a
 * semitransparent color. After that, show and hide animate the bar's alpha on that same view and
 * swap the menu's touch listener between consuming and passing touches. The activity layout must
 * contain layout_progress_bar under its root, or construction fails.
 */
package progressoverlay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.qrreader.QrReaderActivity
import pl.icevents.events.R
import androidx.core.content.ContextCompat as ContextColors
import com.obretra.library.SlidingMenuLayout

@SuppressLint("InflateParams")
class ActivityProgressOverlay : LoadingIndicator {

    private val rootView: View
    private val progressBar: FrameLayout
    /**
     * Nullable because an activity layout may lack sliding_menu_root_layout; show and hide then
     * skip the menu through the safe call.
     */
    private val slidingMenu: SlidingMenuLayout?

    constructor(fragment: Fragment) {
        // Throws if the fragment is not attached to an activity, so this constructor must run
        // after attachment.
        val activity = fragment.activity!!
        rootView = findRootView(activity)
        progressBar = rootView.findViewById(R.id.layout_progress_bar) as FrameLayout
        progressBar.setBackgroundColor(ContextColors.getColor(fragment.context!!, R.color.semitransparent))
        // Searched across the whole activity, not only under rootView.
        slidingMenu = fragment.activity!!.findViewById(R.id.sliding_menu_root_layout)
    }

    constructor(activity: Activity) {
        rootView = findRootView(activity)
        progressBar = rootView.findViewById(R.id.layout_progress_bar) as FrameLayout
        progressBar.setBackgroundColor(ContextColors.getColor(activity, R.color.semitransparent))
        slidingMenu = activity.findViewById(R.id.sliding_menu_root_layout)
    }

    /**
     * The bar is made gone only when the fade ends, so the fade to alpha 0 stays visible; the menu
     * listener then returns false so the menu handles touches again.
     */
    override fun hide() {
        progressBar
                .animate()
                .alpha(0f)
                .setInterpolator(DecelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationEnd(animation: Animator){
                        progressBar.makeGone()
                    }
                })
        slidingMenu?.setOnTouchListener { _, _ -> false }
    }

    /**
     * The bar is made visible as the animation starts, so the rise from its current alpha to 1 can
     * be seen.
     */
    override fun show() {
        progressBar
                .animate()
                .alpha(1f)
                .setInterpolator(DecelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationStart(animation: Animator) {
                        progressBar.makeVisible()
                    }
                })
        // consume touches on the sliding menu while loading
        slidingMenu?.setOnTouchListener { _, _ -> true }
    }

    /**
     * Only MainActivity, AuthorizeActivity and QrReaderActivity are accepted; any other activity
     * throws IllegalArgumentException, so neither constructor can complete for it.
     */
    private fun findRootView(activity: Activity): View {
        val view: View = when (activity) {
            is MainActivity -> activity.findViewById(R.id.main_root_view)
            is AuthorizeActivity -> activity.findViewById(R.id.authorize_root_coordinator_layout)
            is QrReaderActivity -> activity.findViewById(R.id.qr_activity_root_view)
            else -> throw IllegalArgumentException("Unknown activity: $activity")
        }

        return view
    }
}
