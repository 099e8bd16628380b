/*
 * Fills one avatar slot with a person's photo or, when the person has no picture, with a text
 * placeholder of up to two uppercase initials. Each branch hides the other view, so a recycled
 * holder never shows both.
 */
package com.quaderel.app.ui.event.agenda.session

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.directions.ViewIds
import com.quaderel.app.extension.loadImage
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.domain.common.IPerson
import com.squareup.picasso.Picasso

class PersonPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(person: IPerson) {
        // firstName[0] throws on an empty first name, so the placeholder path needs at least one
        // character there.
        if (person.picture == null) {
            itemView.findViewById<ImageView>(ViewIds.avatarImageView).makeGone()
            itemView.findViewById<TextView>(ViewIds.avatarPlaceholderTextView).makeVisible()
            // Takes the first letter of firstName and of department; a missing or empty department
            // gives no second letter.
            itemView.findViewById<TextView>(ViewIds.avatarPlaceholderTextView).text =
                String.format(
                    "%s%s",
                    person.firstName[0].uppercaseChar(),
                    person.department?.firstOrNull()?.uppercaseChar() ?: ""
                )
        } else {
            itemView.findViewById<TextView>(ViewIds.avatarPlaceholderTextView).makeGone()
            itemView.findViewById<ImageView>(ViewIds.avatarImageView).makeVisible()
            // The thumbnail is loaded through the shared Picasso instance by the loadImage
            // extension, into the same avatar view made visible just above.
            Picasso.get().loadImage(
                url = person.picture!!.thumbnail200Url,
                target = itemView.findViewById(ViewIds.avatarImageView)
            )
        }
    }
}
