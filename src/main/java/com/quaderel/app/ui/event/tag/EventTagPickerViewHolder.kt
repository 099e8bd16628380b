/*
 * Binds one tag row. The tag view shows the tag's name, tinted with a color parsed from the tag's
 * description string. The checkbox starts checked only for TagListItem.Checked. A tap on the whole
 * row and a direct checkbox change both report the tag and its new checked state to the same
 * callback.
 */
package com.quaderel.app.ui.event.tag

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.quaderel.app.ui.widget.common.MeetingCheckboxView
import com.quaderel.app.ui.widget.tag.MeetingTag
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

import app.navigation.directions.ViewIds

class EventTagPickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        listItem: TagListItem,
        eventColors: EventColorsDomainModel,
        onCheckChangeListener: (ProfileTagDomainModel, Boolean) -> Unit
    ) {
        itemView.findViewById<MeetingTag>(ViewIds.tagView).apply {
            text = listItem.tag.name
            backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(listItem.tag.description)
            )
            // The tag view is made non-clickable so taps on it fall through to the row's click
            // listener.
            isClickable = false
            isFocusable = false
        }

        itemView.setOnClickListener {
            // The toggle runs before the callback, so the isChecked value sent is the state after
            // the tap.
            itemView.findViewById<MeetingCheckboxView>(ViewIds.tagCheckbox).toggle()
            onCheckChangeListener(
                listItem.tag,
                itemView.findViewById<MeetingCheckboxView>(ViewIds.tagCheckbox).isChecked()
            )
        }

        itemView.findViewById<MeetingCheckboxView>(ViewIds.tagCheckbox).apply {
            // Uses the event colors for this checkbox; the checked state comes from the item's
            // subclass, not from any flag on the tag.
            setColorsAndChecked(listItem is TagListItem.Checked, eventColors)
            setOnCheckedChangeListener {
                onCheckChangeListener(listItem.tag, it)
            }
        }
    }
}
