/*
 * Shows social media news in a RecyclerView and diffs each submitted list with the shared
 * callback, so only changed rows rebind. Every row gets the same click callback and the same
 * optional image URL.
 */
package com.quaderel.app.ui.event.socialmedia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.socialmedia.SocialMediaNewsDomainModel as SocialMediaNewsModel
import pl.icevents.events.R

class SocialMediaNewsAdapter(
    _onExternalLinkClick: (uiModel: SocialMediaNewsModel) -> Unit,
    private val imageUrl: String?
) : ListAdapter<SocialMediaNewsModel, SocialMediaNewsViewHolder>(
    SocialMediaNewsDiffCallback.diffCallback
) {
    private val onExternalLinkClick: (uiModel: SocialMediaNewsModel) -> Unit = _onExternalLinkClick

    override fun onBindViewHolder(holder: SocialMediaNewsViewHolder, position: Int) {
        val item = getItem(position)
        // The holder decides per item whether imageUrl replaces the type icon, which happens only
        // for NEWS items.
        holder.bind(item, onExternalLinkClick, imageUrl)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SocialMediaNewsViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_social_media_news,
            parent,
            false
        )
        return SocialMediaNewsViewHolder(view)
    }
}
