/*
 * A rounded tag view that inflates layout_tag into itself on construction, then reads and writes
 * its title through that layout's text view. Its remove icon stays hidden until a caller asks for
 * it.
 */
package com.quaderel.app.ui.widget.tag

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderel.app.extension.makeVisible
import app.navigation.directions.ViewIds
import pl.icevents.events.R

class MeetingTag : ConstraintLayout {
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_tag, this)
        setBackgroundResource(R.drawable.shape_round_4dp)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super (context, attributeSet) {
        inflate(context, R.layout.layout_tag, this)
        setBackgroundResource(R.drawable.shape_round_4dp)
    }

    /** The tag's title. */
    var text: String
        get() = findViewById<TextView>(ViewIds.tag_layout_text_view).text.toString()
        set(tagTitle) {
        findViewById<TextView>(ViewIds.tag_layout_text_view).text = tagTitle
    }

    /**
     * This only makes the icon visible and attaches no click handling, so clicks on the whole tag
     * must be wired by the caller, as MeetingTagGroup does.
     */
    fun showRemoveIcon() {
        findViewById<ImageView>(ViewIds.tag_layout_remove_icon_image_view).makeVisible()
    }
}
