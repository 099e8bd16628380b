/*
 * Inflates a fixed button layout into itself, copies the text from its XML attribute into the
 * inner text view, and keeps that text view's enabled state in step with its own. The constructor
 * takes a non-null AttributeSet, so the view is meant to be created from layout XML.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import pl.icevents.events.R
import app.navigation.directions.StyleableAttrs
import app.navigation.directions.ViewIds

class ColoredShadowButton(
    context: Context,
    attrs: AttributeSet
): FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.colored_shadow_button, this, true)
        applyAttributes(attrs, context)
    }

    private fun applyAttributes(attrs: AttributeSet, context: Context) {
        val attrStyle =
            context.obtainStyledAttributes(attrs, StyleableAttrs.ColoredShadowButton, 0, 0)
        // index 0: the button's text
        findViewById<TextView>(ViewIds.tv_content).text = attrStyle.getString(R.styleable.ColoredShadowButton_csb_text)
        // The typed array has to be given back once the text is read, and it must not be used
        // after this.
        attrStyle.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Mirrors the state onto the inner text view so that its enabled or disabled look follows
        // the button.
        findViewById<TextView>(ViewIds.tv_content).isEnabled = enabled
    }
}
