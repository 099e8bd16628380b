/*
 * Shows or hides a progress bar inside a fragment's container, choosing that container from the
 * host activity's type. Construction runs in declaration order: the container is found first, then
 * the bar is either found in it or inflated, and init makes it transparent and attaches an
 * inflated one. After that, show and hide only toggle visibility, with no animation.
 */
package progressoverlay

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.qrreader.QrReaderActivity
import pl.icevents.events.R

@SuppressLint("InflateParams")
class FragmentProgressOverlay(fragment: Fragment) : LoadingIndicator {

    private val container = findContainer(fragment)
    /**
     * Reusing a bar already in the container avoids adding a second one; inflating with a null
     * parent leaves it detached, which init checks.
     */
    private val progressBar: View = container.findViewById<View>(R.id.layout_progress_bar)
            ?: View.inflate(fragment.context!!, R.layout.layout_progress_bar, null)

    override fun hide() {
        progressBar.makeGone()
    }

    override fun show() {
        progressBar.makeVisible()
    }

    /**
     * Under MainActivity the fragment's own view is the container, so it must already exist or the
     * non-null assertion throws; the cast to ViewGroup throws if the chosen view is not one.
     */
    private fun findContainer(fragment: Fragment): ViewGroup {
        val activity = fragment.activity

        val view = when (activity) {
            is MainActivity -> fragment.view!!
            is AuthorizeActivity -> activity.findViewById<View>(R.id.authorize_root_coordinator_layout)
            is QrReaderActivity -> activity.findViewById<View>(R.id.qr_activity_root_view)
            else -> throw IllegalArgumentException("Unknown activity: $fragment.activity")
        }

        return view as ViewGroup
    }

    init {
        progressBar.setBackgroundColor(Color.TRANSPARENT)
        // Attaches the bar only when it was inflated rather than found.
        if (progressBar.parent == null) {
            // The inflated bar is stretched to fill the container in both directions.
            container.addView(progressBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }
    }
}
