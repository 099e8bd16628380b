/*
 * Draws one check-in row: a person view, an optional section title and a check toggle image. bind
 * fills all three from a CheckInUserListItem and wires the click. update applies only the
 * CheckInItem pieces delivered as a payload. The last drawn check-in state is kept in checkedIn,
 * so a tap reports the opposite state to the listener; the holder does not change the image
 * itself.
 */
package app.checkin.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import checkin.CheckInUserListItem
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.domain.user.UserDomainModel
import kotlinx.android.synthetic.main.item_user_with_checkbox.view.*
import pl.icevents.events.R

internal class UserCheckInViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Mirrors the image last drawn by bindCheckedState and is read on tap to work out the
     * requested state.
     */
    private var checkedIn: Boolean = false

    fun bind(listItem: CheckInUserListItem, onCheckedChangeListener: (UserDomainModel, Boolean) -> Unit) {

        itemView.item_user_check_in_person_view.setPerson(listItem.user)

        // Section title is the first letter of the department, uppercased; a missing or empty
        // department gives an empty title.
        bindSectionTitle(listItem.hasSection, listItem.user.department?.firstOrNull()?.uppercaseChar()?.toString() ?: "")

        itemView.checkedImageView.apply {
            bindCheckedState(listItem.user.isCheckedIn)
            // The click lambda captures this listItem, so a tap reports the user from the latest
            // full bind, while the state comes from checkedIn, which update can also change.
            setOnClickListener { onCheckedClick(onCheckedChangeListener, listItem, this@UserCheckInViewHolder, it) }
        }
    }

    fun update(updateList: List<CheckInItem>) {
        // Items are applied in list order; a User item replaces only the person view and leaves
        // the section and check state as they were.
        updateList.forEach { item ->
            when (item) {
                is CheckInItem.User -> {
                    itemView.item_user_check_in_person_view.setPerson(item.user)
                }

                is CheckInItem.CheckInStatus -> {
                    bindCheckedState(item.isCheckedIn)
                }

                is CheckInItem.HasSection -> {
                    bindSectionTitle(item.hasSection, item.title)
                }
            }
        }
    }

    private fun onCheckedClick(
        onCheckedChangeListener: (UserDomainModel, Boolean) -> Unit,
        listItem: CheckInUserListItem,
        holder: UserCheckInViewHolder,
        it: View?
    ) {
        // Example: if the row shows checked (checkedIn true), a tap asks for false; the image
        // keeps showing checked until a new bind or update arrives.
        onCheckedChangeListener(listItem.user, !holder.checkedIn)
    }

    private fun bindCheckedState(checkedIn: Boolean) {
        this.checkedIn = checkedIn
        itemView.checkedImageView.apply {
            if (checkedIn) {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_accept))
                imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.snackbar_green_background_color))
            } else {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_add_2))
                imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.snackbar_grey_background_color))
            }
        }
    }

    private fun bindSectionTitle(hasSection: Boolean, sectionTitle: String) {
        // The text is set only when the title is shown, so a hidden title keeps whatever text it
        // last had.
        if (hasSection) {
            itemView.item_user_check_in_section_title_text_view.makeVisible()
            itemView.item_user_check_in_section_title_text_view.text = sectionTitle
        } else {
            itemView.item_user_check_in_section_title_text_view.makeGone()
        }
    }
}
