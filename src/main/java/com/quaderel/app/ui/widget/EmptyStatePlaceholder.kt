/*
 * Shows an empty-state image and message, set from XML attributes when the view is inflated and
 * changeable at run time. The init block inflates the layout and then reads the image, optional
 * tint, text and tap-to-reload flag in one pass over the typed array. Later calls show or hide the
 * tap-to-reload hint and replace the message. Callers set the placeholder's own click listener,
 * and hideTapToReload removes it.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat as ContextColors
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import pl.icevents.events.R
import app.navigation.directions.StyleableAttrs
import app.navigation.directions.ViewIds

class EmptyStatePlaceholder(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.empty_state_placeholder, this, true)
        applyAttributes(attrs, context)
    }

    // Attribute indices: 0 image, 1 image tint, 2 show "tap to reload", 3 text
    private fun applyAttributes(attrs: AttributeSet, context: Context) {

        val attrStyle = context.obtainStyledAttributes(attrs, StyleableAttrs.EmptyStatePlaceholder, 0, 0)
        // Without esp_image, the notification placeholder drawable is used.
        findViewById<ImageView>(ViewIds.iv_image).setImageResource(
                attrStyle.getResourceId(R.styleable.EmptyStatePlaceholder_esp_image, R.drawable.placeholder_notification)
        )

        // The value -1 marks an unset tint, so the image keeps its own colors unless esp_imageTint
        // names a color resource. That resource is resolved to one color, which is used for every
        // state.
        attrStyle.getResourceId(R.styleable.EmptyStatePlaceholder_esp_imageTint, -1)
                .takeIf { it != -1 }
                ?.let { colorRes -> findViewById<ImageView>(ViewIds.iv_image).imageTintList = ColorStateList.valueOf(ContextColors.getColor(context, colorRes)) }

        findViewById<TextView>(ViewIds.tv_text).text = attrStyle.getString(R.styleable.EmptyStatePlaceholder_esp_text)
        // The hint stays hidden unless esp_showTapToReload is true.
        findViewById<TextView>(ViewIds.empty_placeholder_tap_to_reload_text_view).visibility = if (attrStyle.getBoolean(R.styleable.EmptyStatePlaceholder_esp_showTapToReload, false)) View.VISIBLE else View.GONE
        attrStyle.recycle()
    }

    fun hideTapToReload() {
        // Clearing the listener along with hiding the hint means a tap on the placeholder does
        // nothing afterwards. showTapToReload only shows the hint, so a listener has to be set
        // again separately.
        this.setOnClickListener(null)
        findViewById<TextView>(ViewIds.empty_placeholder_tap_to_reload_text_view).makeGone()
    }

    fun showTapToReload() {
        findViewById<TextView>(ViewIds.empty_placeholder_tap_to_reload_text_view).makeVisible()
    }

    fun setText(text: String) {
        findViewById<TextView>(ViewIds.tv_text).text = text
    }
}
