/*
 * Supplies one shared DiffUtil item callback that matches rows by id and redraws a matched row
 * only when the models are not equal.
 */
package com.quaderel.app.ui.event.socialmedia

import androidx.recyclerview.widget.DiffUtil
import app.socialmedia.SocialMediaNewsDomainModel as SocialMediaNewsModel

object SocialMediaNewsDiffCallback {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SocialMediaNewsModel>() {
        // An item that keeps its id but has changed fields counts as one changed item, so the list
        // shows a change rather than a removal plus an insertion.
        override fun areItemsTheSame(
            oldItem: SocialMediaNewsModel,
            newItem: SocialMediaNewsModel
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: SocialMediaNewsModel,
            newItem: SocialMediaNewsModel
        ): Boolean = oldItem == newItem
    }

    val diffCallback: DiffUtil.ItemCallback<SocialMediaNewsModel>
        get() = DIFF_CALLBACK
}
