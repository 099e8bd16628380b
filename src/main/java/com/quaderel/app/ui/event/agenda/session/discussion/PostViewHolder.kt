/*
 * Holds the views of one discussion post row, looked up once by id when the holder is created so
 * that binding code can reuse them without searching again. The avatar and username sit inside the
 * person view, and the init block searches within it for them. Every view is public except the
 * header, which only this class can reach.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.directions.ViewIds
import com.borjabravo.readmoretextview.ReadMoreTextView
import com.quaderel.app.ui.widget.person.PersonView

class PostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val header = itemView.findViewById<View>(ViewIds.header)
    val discussionAvatarLayout = itemView.findViewById<PersonView>(ViewIds.personView)
    val messageView = itemView.findViewById<ReadMoreTextView>(ViewIds.messageView)
    val discussionLikeButtonFilled = itemView.findViewById<ImageView>(ViewIds.likeButton)
    val optionsButton = itemView.findViewById<ImageView>(ViewIds.optionsButton)
    val dateView = itemView.findViewById<TextView>(ViewIds.dateView)
    val discussionOptionsButton = itemView.findViewById<ImageView>(ViewIds.replyButton)

    init {
        itemView.findViewById<PersonView>(ViewIds.personView).findViewById<ImageView>(ViewIds.avatar)
        itemView.findViewById<PersonView>(ViewIds.personView).findViewById<TextView>(ViewIds.username)
    }
}
