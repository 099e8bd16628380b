/*
 * A frame view that inflates the reminder button layout from either constructor and offers setters
 * for its label, its image tint and the image's visibility. showReminderImage only makes the image
 * visible; nothing here hides it again.
 */
package com.quaderel.app.ui.widget.session

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quaderel.app.extension.makeVisible
import com.quaderel.domain.event.model.EventColorsDomainModel
import app.navigation.directions.ViewIds
import pl.icevents.events.R

class TextWithTickButton : FrameLayout {

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.layout_session_reminder_button, this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        View.inflate(context, R.layout.layout_session_reminder_button, this)
    }

    fun showReminderImage() {
        val reminderImage = findViewById<ImageView>(ViewIds.session_reminder_button_image_view)
        reminderImage.makeVisible()
    }

    fun setEventColors(eventColors: EventColorsDomainModel) {
        // An unparseable mainColor throws IllegalArgumentException.
        val color = Color.parseColor(eventColors.mainColor)
        // SRC_IN fills only the image's opaque pixels with the color, keeping its shape.
        findViewById<ImageView>(ViewIds.session_reminder_button_image_view).setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setText(text: String) {
        findViewById<TextView>(ViewIds.session_reminder_button_text_view).text = text
    }
}
