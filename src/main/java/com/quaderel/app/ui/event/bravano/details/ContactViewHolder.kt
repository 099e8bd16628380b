/*
 * Binds one contact row that holds either a plain person or an app user, with both shown through
 * the same PersonView. Tapping the person view reports the person or user object, while only user
 * rows get a tinted video-call button whose click reports the user's id. Every bind sets the
 * person view's click listener anew.
 */
package com.quaderel.app.ui.event.bravano.details

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.event.model.EventColorsDomainModel
import app.bravano.ContactItem
import app.navigation.directions.ViewIds

class ContactViewHolder(viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {
    /**
     * Returns the PersonView for a person row but the call button for a user row, because each
     * branch yields its last apply expression.
     */
    @Suppress("UnnecessaryVariable")
    fun bind(
        item: ContactItem,
        hostCallbacks: ContactsAdapter.ContactHostCallbacks,
        eventColors: EventColorsDomainModel
    ): View {
        // Only the user branch makes the call button visible; the person branch hides it again so
        // a recycled row that first held a user does not keep that user's button.
        return when (item) {
            is ContactItem.Person -> itemView.findViewById<PersonView>(ViewIds.item_exhibitor_contact_person_view).apply {
                setPerson(item.person)
                setOnClickListener { onPersonItemClicked(hostCallbacks, item, it) }
                itemView.findViewById<ImageView>(ViewIds.item_exhibitor_contact_video_call_button)?.apply {
                    setOnClickListener(null)
                    visibility = View.GONE
                }
            }
            is ContactItem.User -> {
                itemView.findViewById<PersonView>(ViewIds.item_exhibitor_contact_person_view).apply {
                    setPerson(item.user)
                    setOnClickListener { onUserItemClicked(hostCallbacks, item, it) }
                }

                val contactButton = itemView.findViewById<ImageView>(ViewIds.item_exhibitor_contact_video_call_button)

                // parseColor throws for a mainColor it cannot read; the same tint is used for both
                // the icon and the background.
                val mainColorTintList = ColorStateList.valueOf(Color.parseColor(eventColors.mainColor))

                contactButton.apply {
                    // Clips drawing to the view's outline, so the tinted background follows the
                    // outline shape instead of a full rectangle.
                    clipToOutline = true

                    imageTintList = mainColorTintList
                    backgroundTintList = mainColorTintList
                    setOnClickListener { onUserContactClicked(hostCallbacks, item, it) }
                    makeVisible()
                }
            }
        }
    }

    private fun onPersonItemClicked(
        hostCallbacks: ContactsAdapter.ContactHostCallbacks,
        item: ContactItem,
        view: View
    ) {
        // The cast holds because this handler is set only in the Person branch of bind.
        hostCallbacks.onPersonClicked((item as ContactItem.Person).person)
    }

    private fun onUserItemClicked(
        hostCallbacks: ContactsAdapter.ContactHostCallbacks,
        item: ContactItem,
        view: View
    ) {
        hostCallbacks.onUserClicked((item as ContactItem.User).user)
    }

    private fun onUserContactClicked(
        hostCallbacks: ContactsAdapter.ContactHostCallbacks,
        item: ContactItem,
        view: View
    ) {
        // Passes the user's id, not the object, as the uuid for the call.
        hostCallbacks.onUserUuidClicked((item as ContactItem.User).user.id)
    }
}
