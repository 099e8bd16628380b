/*
 * Holds one comment row and looks up its CommentItemView, and that view's comment text view, by id
 * once when the holder is created. Each bind then reuses them rather than searching the view tree
 * again.
 */
package com.quaderel.app.ui.event.bralavo.thread.recycler

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.directions.ViewIds
import com.quaderel.app.ui.widget.feed.CommentItemView

class CommentViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    val commentItemView = itemView.findViewById<CommentItemView>(ViewIds.commentItemView)
    val textView = itemView
        .findViewById<CommentItemView>(ViewIds.commentItemView)
        .findViewById<TextView>(ViewIds.commentTextView)

    init {
        val deleteButton = itemView
            .findViewById<CommentItemView>(ViewIds.commentItemView)
            .findViewById<TextView>(ViewIds.deleteButton)

        val cancelButton = itemView
            .findViewById<CommentItemView>(ViewIds.commentItemView)
            .findViewById<TextView>(ViewIds.cancelButton)
    }
}
