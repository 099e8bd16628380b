/*
 * A compound row view that inflates a title, a leading icon, a trailing arrow and a switch, then
 * styles them from XML attributes. Setup runs inside init: the layout is inflated, the attributes
 * are read into the private fields, and updateViews pushes those fields onto the child views.
 * Later, applyEventColors can recolour the icon, arrow and title from colour strings, and
 * setOnCheckedListener passes the switch state on to the caller.
 */
package com.quaderel.app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.icevents.events.R

/**
 * Only the two-argument constructor exists, so the view can be created from XML but not from code
 * without an AttributeSet.
 */
class TextButton constructor(
    context: Context,
    private val attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private var text: String? = null
    private var iconRes: Int? = null
    private var textColorRes: Int = R.color.text_primary
    private var backgroundColorRes: Int = R.color.white_100
    private var iconTintRes: Int = R.color.APP_MAIN_COLOR
    /**
     * The accessory mode: 0 shows the arrow, 1 shows the switch and 2 hides both.
     */
    private var accessoryType: Int? = 0

    init {
        // Must run before loadAttributes, because updateViews looks up the inflated child views by
        // id.
        inflate(context, R.layout.layout_text_button, this)
        loadAttributes()
    }

    fun setOnCheckedListener(listener: (Boolean) -> Unit) {
        // The listener receives only the new checked state; the switch that fired the event is
        // dropped.
        findViewById<Switch>(R.id.text_button_switch_compat).setOnCheckedChangeListener { buttonView, isChecked ->
            listener(isChecked)
        }
    }

    private fun showArrow() {
        findViewById<ImageView>(R.id.text_button_arrow_button).makeVisible()
        findViewById<Switch>(R.id.text_button_switch_compat).makeGone()
    }

    private fun hideAccessories() {
        findViewById<ImageView>(R.id.text_button_arrow_button).makeGone()
        findViewById<Switch>(R.id.text_button_switch_compat).makeGone()
    }

    private fun showSwitch() {
        findViewById<ImageView>(R.id.text_button_arrow_button).makeGone()
        findViewById<Switch>(R.id.text_button_switch_compat).makeVisible()
    }

    @SuppressLint("Recycle")
    private fun loadAttributes() {
        attrs.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.TextButton, 0, 0)

            // indices into R.styleable.TextButton
            text = typedArray.getString(R.styleable.TextButton_tb_text)
            // Every getResourceId call passes a default, so iconRes is never null after loading
            // and the icon is always set.
            iconRes = typedArray.getResourceId(R.styleable.TextButton_tb_icon, R.drawable.icon_right)
            textColorRes = typedArray.getResourceId(R.styleable.TextButton_tb_textColor, R.color.text_primary)
            backgroundColorRes = typedArray.getResourceId(R.styleable.TextButton_tb_background, R.color.white_100)
            iconTintRes = typedArray.getResourceId(R.styleable.TextButton_tb_iconTint, R.color.APP_MAIN_COLOR)
            // A missing tb_mode attribute reads as 0, which shows the arrow.
            accessoryType = typedArray.getInt(R.styleable.TextButton_tb_mode, 0)

            // The typed array is recycled right after its values are copied into the fields,
            // before any of them are applied.
            typedArray.recycle()

            updateViews()
        }
    }

    private fun updateViews() {
        findViewById<TextView>(R.id.textButtonTitle).text = text
        iconRes?.let { iconRes ->
            findViewById<ImageView>(R.id.textButtonIcon).setImageDrawable(ContextCompat.getDrawable(context, iconRes))
        }
        findViewById<TextView>(R.id.textButtonTitle).setTextColor(ContextCompat.getColor(context, textColorRes))
        findViewById<ImageView>(R.id.textButtonIcon).setColorFilter(ContextCompat.getColor(context, iconTintRes), PorterDuff.Mode.SRC_IN)
        findViewById<LinearLayout>(R.id.textButtonContainer).setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
        // Any value other than 0, 1 or 2 matches no branch, so the accessories keep the visibility
        // set in the layout.
        when (accessoryType) {
            0 -> showArrow()
            1 -> showSwitch()
            2 -> hideAccessories()
        }
    }

    /**
     * With reverseColors true, the icon, arrow and title all take menuItemTextColor; otherwise the
     * icon and arrow take mainColor and the title goes back to text_primary. Background and
     * accessory visibility are not changed here. Color.parseColor throws IllegalArgumentException
     * for strings it cannot parse, such as an empty one.
     */
    fun applyEventColors(eventColors: EventColorsDomainModel, reverseColors: Boolean) {
        val isBackgroundColored = reverseColors
        val iconColor = if (isBackgroundColored)
            Color.parseColor(eventColors.menuItemTextColor)
        else
            Color.parseColor(eventColors.mainColor)

        val textColor = if (isBackgroundColored)
            Color.parseColor(eventColors.menuItemTextColor)
        else
            ContextCompat.getColor(this.context, R.color.text_primary)

        findViewById<ImageView>(R.id.textButtonIcon).setColorFilter(
            iconColor,
            PorterDuff.Mode.SRC_IN
        )

        findViewById<ImageView>(R.id.text_button_arrow_button).setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)

        findViewById<TextView>(R.id.textButtonTitle).setTextColor(textColor)
    }
}
