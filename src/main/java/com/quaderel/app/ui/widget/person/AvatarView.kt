/*
 * Draws a person's avatar as either a loaded picture or a text placeholder showing two initials.
 * `setInitials` hides the image and shows the placeholder. `setAvatar` shows the image and hides
 * the placeholder only after Picasso reports a successful load. `setPersonAvatar` calls both in
 * that order, so the initials stay visible until a picture arrives, and stay if it never does. A
 * placeholder text size can be set from XML, and `setSize` sets the square size in code.
 */
package com.quaderel.app.ui.widget.person

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quaderel.app.extension.loadImage
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.domain.common.IPerson
import com.squareup.picasso.Picasso
import pl.icevents.events.R
import app.navigation.directions.StyleableAttrs
import app.navigation.directions.ViewIds

class AvatarView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.layout_avatar, this)

        // Zero for both the default style attribute and the default style resource means only the
        // XML attributes and the theme supply the values.
        val styledAttrs = context.obtainStyledAttributes(
            attributeSet,
            StyleableAttrs.AvatarView,
            0,
            0,
        )

        // A default of 0 means the attribute is absent, so the layout's own text size is kept
        // unless a positive size is given.
        val placeholderTextSize = styledAttrs.getDimensionPixelSize(R.styleable.AvatarView_av_placeholderTextSize, 0)
        if (placeholderTextSize > 0) {
            setPlaceholderTextSize(placeholderTextSize)
        }

        // The `TypedArray` must be recycled once reading is done, so no attribute is read after
        // this line.
        styledAttrs.recycle()
    }

    private fun setPlaceholderTextSize(textSize: Int) {
        // The size comes from `getDimensionPixelSize` and is already in pixels, so it is applied
        // in px units and not scaled again.
        findViewById<TextView>(ViewIds.avatar_placeholder_text_view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    fun setInitials(firstName: String, lastName: String) {
        findViewById<ImageView>(ViewIds.avatar_image_view).makeGone()
        findViewById<TextView>(ViewIds.avatar_placeholder_text_view).makeVisible()
        // The first character of each name is uppercased, and an empty name gives a space. For
        // example, "anna" and "" give "A ", and "" and "" give two spaces.
        findViewById<TextView>(ViewIds.avatar_placeholder_text_view).text = String.format("%s%s", if (firstName.isEmpty()) " " else firstName[0].uppercaseChar(), if (lastName.isEmpty()) " " else lastName[0].uppercaseChar())
    }

    /**
     * This does not make the placeholder visible. If the load fails, the placeholder keeps
     * whatever state `setInitials` or an earlier call left it in.
     */
    fun setAvatar(avatarUrl: String) {
        findViewById<ImageView>(ViewIds.avatar_image_view).makeVisible()

        Picasso.get().loadImage(
            url = avatarUrl,
            target = findViewById(ViewIds.avatar_image_view),
            onSuccess = {
                findViewById<TextView>(ViewIds.avatar_placeholder_text_view).makeGone()
            },
        )
    }

    fun setPersonAvatar(person: IPerson) {
        // The person's department is passed as the last name, so the second initial comes from the
        // department.
        setInitials(firstName = person.firstName, lastName = person.department.orEmpty())
        // With no picture, only the initials are shown. Otherwise the 200 thumbnail URL starts
        // loading over them.
        if (person.picture != null) {
            setAvatar(person.picture!!.thumbnail200Url)
        }
    }

    fun setSize(size: Int) {
        // The same pixel value is used for width and height. Assigning `layoutParams` again makes
        // the container lay out at the new size.
        findViewById<FrameLayout>(ViewIds.avatar_container_frame_layout).run {
            layoutParams = layoutParams.apply {
                width = size
                height = size
            }
        }
    }
}
