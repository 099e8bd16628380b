/*
 * Shows one person as an avatar, a name line, a position line that can be replaced by an
 * administrator tag, a container of up to two coloured tags, a pin icon and a date. The
 * constructor reads optional sizes from XML. `setPerson` fills the avatar, name, position and tags
 * from an `IPerson`. `clear` and `hidePlaceholders` switch between a loading state with
 * placeholder views and the filled state. The position slot is shared: `showAdministratorTag`
 * hides the text and shows the tag, while `setPosition` and `showPositionText` do the reverse.
 * `setUserTags` and `showVipTag` each empty and refill the same tags container.
 */
package com.quaderel.app.ui.widget.person

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.ui.widget.tag.MeetingTag
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.common.ITag
import androidx.core.content.ContextCompat as ContextColors
import pl.icevents.events.R
import app.navigation.directions.StyleableAttrs
import app.navigation.directions.ViewIds

class PersonView(
    context: Context,
    attributeSet: AttributeSet,
) : FrameLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.layout_person, this)

        val styledAttrs =
            context.obtainStyledAttributes(
                attributeSet,
                StyleableAttrs.PersonView,
                0,
                0,
            )

        // `dpToPx(46)` is used as the pixel fallback when no avatar size is given in XML. The size
        // is always applied, even when it is the fallback.
        val avatarSize = styledAttrs.getDimensionPixelSize(R.styleable.PersonView_pv_avatarSize, dpToPx(46))
        setAvatarSize(avatarSize)

        // For both text sizes, 0 means the attribute is absent, and the layout's size is kept.
        val nameTextSize = styledAttrs.getDimensionPixelSize(R.styleable.PersonView_pv_nameTextSize, 0)
        val positionTextSize = styledAttrs.getDimensionPixelSize(R.styleable.PersonView_pv_positionTextSize, 0)

        if (nameTextSize > 0) {
            setNameTextSize(nameTextSize)
        }

        if (positionTextSize > 0) {
            setPositionTextSize(positionTextSize)
        }

        // The `TypedArray` must be recycled, so every attribute is read above this line.
        styledAttrs.recycle()
    }

    private fun setNameTextSize(textSize: Int) {
        // The size arrives in pixels from `getDimensionPixelSize`, so the px unit avoids scaling
        // it twice.
        findViewById<TextView>(ViewIds.user_name_text_view).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize.toFloat(),
        )
    }

    private fun setPositionTextSize(textSize: Int) {
        findViewById<TextView>(ViewIds.user_position_text_view).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize.toFloat(),
        )
    }

    /**
     * Reverses the placeholder part of `clear` once real data is shown.
     */
    fun hidePlaceholders() {
        findViewById<View>(ViewIds.user_name_placeholder).makeGone()
        findViewById<View>(ViewIds.user_position_placeholder).makeGone()
    }

    fun hideUserTags() {
        findViewById<LinearLayout>(ViewIds.person_layout_tags_container_linear_layout).makeGone()
    }

    fun hideTagsContainer() {
        findViewById<LinearLayout>(ViewIds.person_layout_tags_container_linear_layout).makeGone()
    }

    /**
     * The tag is made non-clickable and non-focusable, so it only displays and never takes clicks
     * or focus. A later `setPosition` or `showPositionText` call hides it again.
     */
    fun showAdministratorTag() {
        findViewById<TextView>(ViewIds.user_position_text_view).makeGone()
        findViewById<MeetingTag>(ViewIds.position_tag).run {
            text = resources.getString(R.string.tag_administrator)
            backgroundTintList = ColorStateList.valueOf(ContextColors.getColor(context, R.color.marigold))
            isClickable = false
            isFocusable = false
            makeVisible()
        }
    }

    fun setAvatarInitials(
        firstName: String,
        lastName: String,
    ) {
        findViewById<AvatarView>(
            ViewIds.person_avatar_view,
        ).setInitials(firstName = firstName, lastName = lastName)
    }

    @SuppressLint("SetTextI18n")
    fun setUserName(
        name: String,
        lastname: String,
    ) {
        // A blank part is dropped with no extra space. For example, "" and "Sales" give "Sales",
        // and "Ola" and "Sales" give "Ola Sales".
        when {
            name.isBlank() -> {
                lastname
            }
            lastname.isBlank() -> {
                name
            }
            else -> {
                "$name $lastname"
            }
        }.also { findViewById<TextView>(ViewIds.user_name_text_view).text = it }
    }

    fun setPerson(
        person: IPerson,
        showTags: Boolean = false,
    ) {
        findViewById<AvatarView>(ViewIds.person_avatar_view).setPersonAvatar(person)
        // As in `AvatarView`, the department fills the last-name slot.
        setUserName(name = person.firstName, lastname = person.department.orEmpty())
        setPosition(person.position, person.nickname)
        // Tags are shown only when the list is non-null, non-empty and `showTags` is true. In
        // every other case the `?:` branch hides the container.
        person.tags?.takeIf { it.isNotEmpty() && showTags }?.also {
            setUserTags(it)
        } ?: hideUserTags()
    }

    @SuppressLint("SetTextI18n")
    fun setPosition(position: String?, nickname: String?) {
        val positionTextView = findViewById<TextView>(ViewIds.user_position_text_view)
        val administratorTagView = findViewById<MeetingTag>(ViewIds.position_tag)
        // The text is reset to visible and the administrator tag hidden before the text is chosen,
        // which undoes any earlier `showAdministratorTag`.
        positionTextView.makeVisible()
        administratorTagView.makeGone()

        // Both values present gives "Manager, mk". One value present gives that value alone. Null
        // or empty for both hides the line.
        if (!position.isNullOrEmpty() && !nickname.isNullOrEmpty()) {
            positionTextView.text = "$position, $nickname"
        } else if (!position.isNullOrEmpty()) {
            positionTextView.text = position
        } else if (!nickname.isNullOrEmpty()) {
            positionTextView.text = nickname
        } else {
            positionTextView.makeGone()
        }
    }

    fun hidePin() {
        findViewById<ImageView>(ViewIds.pin_image_view).makeGone()
    }

    fun showPin() {
        findViewById<ImageView>(ViewIds.pin_image_view).makeVisible()
    }

    fun showPositionText() {
        findViewById<TextView>(ViewIds.user_position_text_view).makeVisible()
        findViewById<MeetingTag>(ViewIds.position_tag).makeGone()
    }

    fun clear() {
        // Blank initials hide the avatar image and show the placeholder, and together with the
        // shown placeholder views this puts the view back in its loading state.
        setAvatarInitials(" ", " ")
        findViewById<TextView>(ViewIds.user_name_text_view).text = ""
        findViewById<TextView>(ViewIds.user_position_text_view).makeGone()
        findViewById<View>(ViewIds.user_name_placeholder).makeVisible()
        findViewById<View>(ViewIds.user_position_placeholder).makeVisible()
    }

    fun showVipTag() {
        // Any existing tags are removed first, so the VIP tag is the only child of the container.
        findViewById<LinearLayout>(ViewIds.person_layout_tags_container_linear_layout).run {
            removeAllViews()
            makeVisible()
            addView(
                MeetingTag(context).apply {
                    text = context.getString(R.string.bravano_vip_section_title)
                    backgroundTintList = ColorStateList.valueOf(ContextColors.getColor(context, R.color.marigold))
                },
            )
        }
    }

    fun setAvatar(avatarUrl: String) {
        findViewById<AvatarView>(ViewIds.person_avatar_view).setAvatar(avatarUrl)
    }

    private fun setAvatarSize(size: Int) {
        findViewById<AvatarView>(ViewIds.person_avatar_view).setSize(size)
    }

    fun setDate(date: String) {
        findViewById<TextView>(ViewIds.date_text_view).also {
            it.text = date
            it.makeVisible()
        }
    }

    fun setOnAvatarClickListener(listener: () -> Unit) {
        findViewById<AvatarView>(ViewIds.person_avatar_view).setOnClickListener { listener() }
    }

    fun setOnViewClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    /**
     * Only the first two tags are used. One tag gets 2 units of `dpToPx` margin above and below.
     * With two tags, the first gets margin only below and the second only above, so the gap
     * between them is the sum. An empty list returns after the container has been emptied and made
     * visible, so it is left visible with no children.
     */
    fun setUserTags(tags: List<ITag>) {
        findViewById<LinearLayout>(ViewIds.person_layout_tags_container_linear_layout).run {
            removeAllViews()
            makeVisible()
            tags.take(2).let {
                when (it.size) {
                    1 -> {
                        it.first().let { tag ->
                            addTagView(tag, dpToPx(2), dpToPx(2))
                        }
                    }
                    2 -> {
                        it.let { tag ->
                            addTagView(tag[0], 0, dpToPx(2))
                            addTagView(tag[1], dpToPx(2), 0)
                        }
                    }
                    else -> return
                }
            }
        }
    }

    /**
     * Each tag's `description` is parsed as its background colour, so it must be a form that
     * `Color.parseColor` accepts, such as "#RRGGBB". Any other value makes `parseColor` throw an
     * `IllegalArgumentException`.
     */
    private fun LinearLayout.addTagView(it: ITag, marginTop: Int, marginBottom: Int) {
        addView(
            MeetingTag(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    setMargins(
                        0,
                        marginTop,
                        0,
                        marginBottom,
                    )
                }

                text = it.name
                backgroundTintList = ColorStateList.valueOf(Color.parseColor(it.description))
            },
        )
    }
}
