/*
 * Shows one checkable filter row: an icon, a colour swatch and an optional title. It inflates
 * layout_filter_item and wires taps on the container to a toggle. The toggle plays a circular
 * reveal on the icon, flips the shared checked flag, and then passes the new state to the
 * listener. The select and deselect methods, animated or not, change only state and icon
 * visibility and never call the listener. The isChecked setter changes only the flag.
 */
package com.quaderel.app.ui.widget.filter

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import animation.CircularRevealAnimations
import com.quaderel.app.extension.makeVisible
import androidx.core.content.ContextCompat as ContextColors
import kotlinx.android.synthetic.main.layout_filter_item.view.*
import pl.icevents.events.R

class FilterItemView : RelativeLayout {

    /**
     * Called only from taps, with the state after the flip.
     */
    private var listener: ((checked: Boolean) -> Unit)? = null
    private var checked = false

    private val clickListener = OnClickListener {
        onItemClicked(it)
    }

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.layout_filter_item, this)
        // The icon starts hidden so that it matches checked = false.
        imageItem.alpha = 0f
        containerFilterItem.setOnClickListener(clickListener)
        imageItem.colorFilter =
            createColorFilter(ContextColors.getColor(context, R.color.APP_MAIN_COLOR))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(getContext(), R.layout.layout_filter_item, this)
        imageItem.alpha = 0f
        containerFilterItem.setOnClickListener(clickListener)
        imageItem.colorFilter =
            createColorFilter(ContextColors.getColor(context, R.color.APP_MAIN_COLOR))
    }

    /**
     * The toggle runs before the listener call, so the listener receives the new state.
     */
    private fun onItemClicked(view: View) {
        toggleChecked()
        listener?.invoke(checked)
    }

    private fun toggleChecked() {
        // The animator is built from the state before the flip.
        animateToggle(checked)
        checked = !checked
    }

    // Tints the icon with the given color
    private fun createColorFilter(colorHex: Int): LightingColorFilter {
        val endC = colorHex.toLong()
        val maxLong = 0xFFFFFFFFL
        // Example: (0xFFFFFFFF − 0xFF336699) truncated to 32 bits gives 0x00CC9966, which equals
        // the inverse of the colour.
        val intValue = (maxLong - endC).toInt()
        return LightingColorFilter(intValue, colorHex)
    }

    private fun animateToggle(checked: Boolean) {
        val animationListener = createToggleAnimator(checked)
        animationListener.start()
    }

    @Suppress("MagicNumber")
    fun showSelected() {
        if (!checked) {
            imageItem.alpha = 1f
            checked = !checked
        }
    }

    /**
     * Animates only from unchecked to checked. It does not notify the listener.
     */
    fun selectAnimated() {
        if (!checked) {
            toggleChecked()
        }
    }

    fun deselectAnimated() {
        if (checked) {
            toggleChecked()
        }
    }

    @Suppress("MagicNumber")
    fun hideSelected() {
        if (checked) {
            imageItem.alpha = 0f
            checked = !checked
        }
    }

    @Suppress("MagicNumber")
    fun createToggleAnimator(checked: Boolean): Animator {
        val view = imageItem
        // The centre is in parent coordinates, because view.x and view.y are offsets within the
        // parent.
        val centerX = (view.x + (view.width / 2)).toInt()
        val centerY = (view.y + (view.height / 2)).toInt()

        val newAnimator = CircularRevealAnimations.createRevealAnimator(
            view,
            centerX,
            centerY,
            !checked
        )

        newAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // When opening, the icon must be visible before the reveal starts drawing.
                if (!checked) view.alpha = 1f
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        newAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Here checked is the state before the flip. true means the reveal closed, so the
                // icon is hidden; otherwise it stays shown.
                if (checked) view.alpha = 0f
                else view.alpha = 1f
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        return newAnimator
    }

    var isChecked: Boolean
        get() = checked

        set(checked) {
        // Sets only the flag. Icon alpha and the listener are left untouched.
        this.checked = checked
    }

    fun setOnCheckedChangeListener(newListener: (checked: Boolean) -> Unit) {
        listener = newListener
    }

    /**
     * Color.parseColor throws IllegalArgumentException on an invalid string here, unlike
     * setFilterColor(String).
     */
    fun setIconResource(drawable: Int, colorHex: String) {
        imageItem.setImageDrawable(ContextColors.getDrawable(context, drawable))
        imageItem.colorFilter =
            createColorFilter(Color.parseColor(colorHex))
    }

    fun setFilterColor(colorHex: String) {
        // An unparseable colour string leaves the swatch transparent.
        val color = try {
            Color.parseColor(colorHex)
        } catch (e: IllegalArgumentException) {
            Color.TRANSPARENT
        }
        ViewCompat.setBackgroundTintList(itemColor, ColorStateList.valueOf(color))
    }

    fun setFilterColor(colorRes: Int) {
        val color = ContextColors.getColor(context, colorRes)
        ViewCompat.setBackgroundTintList(itemColor, ColorStateList.valueOf(color))
    }

    fun setTitle(title: String?) {
        // A null or empty title leaves the text view's current text and visibility as they are.
        if (!title.isNullOrEmpty()) {
            filter_text_view.text = title
            makeVisible(filter_text_view)
        }
    }
}
