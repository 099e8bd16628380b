/*
 * Binds one social media news row. It picks an icon by news type, except that NEWS items with a
 * shared image URL load that URL into the icon instead. It then fills in the title, a relative
 * time and the message. The external link button and the preview image are shown only when the
 * model has a remote URL or an image. formatTimestamp turns createdAt into text through
 * DateFormatter's relative-time categories, and a link click is passed on to the adapter's
 * callback.
 */
package com.quaderel.app.ui.event.socialmedia

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.borjabravo.readmoretextview.ReadMoreTextView
import app.datetime.DateFormatter
import app.datetime.RelativeTime
import com.quaderel.app.extension.loadImage
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import app.navigation.directions.ViewIds
import app.socialmedia.SocialMediaNewsDomainModel as SocialMediaNewsModel
import com.quaderel.domain.socialmedia.SocialMediaNewsType
import com.squareup.picasso.Picasso
import pl.icevents.events.R

class SocialMediaNewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private fun notifyExternalLinkClick(
        onExternalLinkClick: (SocialMediaNewsModel) -> Unit,
        news: SocialMediaNewsModel,
        view: View
    ) {
        onExternalLinkClick(news)
    }

    private fun formatTimestamp(timestamp: Long): String {
        // Recent timestamps become localized resource strings, while older ones use the date text
        // DateFormatter has already formatted.
        return when (val relativeTime = DateFormatter.toRelativeTime(timestamp)) {
            is RelativeTime.Now -> {
                itemView.context.resources.getString(R.string.time_just_now_uppercase)
            }
            is RelativeTime.MinutesAgo -> {
                val format = itemView.context.resources
                    .getString(R.string.time_duration_minutes)
                // String.format fills the minute count into the localized pattern using the
                // default locale.
                String.format(format, relativeTime.minutes)
            }
            is RelativeTime.HoursAgo -> {
                itemView.context.getString(
                    R.string.time_duration_hours,
                    relativeTime.hours
                ).format()
            }
            is RelativeTime.Formatted -> {
                relativeTime.formattedDate
            }
        }
    }

    // Returns null when there is no news, otherwise the result of the image binding
    fun bind(
        news: SocialMediaNewsModel?,
        onExternalLinkClick: (uiModel: SocialMediaNewsModel) -> Unit,
        imageUrl: String?
    ): Any? {
        // Clipping is applied on every bind, before the null check, so the icon is clipped to its
        // outline even when there is no news.
        itemView.findViewById<ImageView>(ViewIds.TYPE_ICON).clipToOutline = true
        return news?.let {
            // As a when expression over the enum, this must cover every SocialMediaNewsType, so a
            // new type will not compile until it is given an icon.
            val typeRes = when (news.type) {
                SocialMediaNewsType.FACEBOOK -> R.drawable.icon_facebook_color
                SocialMediaNewsType.TWITTER -> R.drawable.icon_tw_color
                SocialMediaNewsType.NEWS -> R.drawable.icon_notification_rupor
                SocialMediaNewsType.RSS -> R.drawable.icon_rss
                SocialMediaNewsType.YOUTUBE -> R.drawable.icon_youtube_logo
            }

            // A NEWS item with a null imageUrl falls back to its type icon, like every other type.
            if(news.type == SocialMediaNewsType.NEWS && imageUrl != null){
                Picasso.get().loadImage(
                    imageUrl,
                    itemView.findViewById(ViewIds.TYPE_ICON)
                )
            } else {
                itemView.findViewById<ImageView>(ViewIds.TYPE_ICON).setImageResource(typeRes)
            }
            itemView.findViewById<TextView>(ViewIds.TITLE).text = news.title
            itemView.findViewById<TextView>(ViewIds.TIME).text =
                formatTimestamp(news.createdAt)
            itemView.findViewById<ReadMoreTextView>(ViewIds.MESSAGE).text = news.message

            val externalLink = itemView.findViewById<ImageView>(ViewIds.EXTERNAL_LINK)
            // Rows are recycled, so both branches are needed; without makeGone, a reused row would
            // keep the previous item's visible link button.
            if (news.remoteUrl != null) {
                externalLink.makeVisible()
                externalLink.setOnClickListener { view ->
                    notifyExternalLinkClick(onExternalLinkClick, news, view)
                }
            } else {
                externalLink.makeGone()
            }

            // For the same recycling reason, an item without an image clears the drawable and
            // hides the view, so an earlier thumbnail cannot show through; the placeholder shows
            // while thumbnail750Url loads.
            news.image?.let { model ->
                itemView.findViewById<ImageView>(ViewIds.IMAGE).run {
                    makeVisible()
                    Picasso.get()
                        .load(model.thumbnail750Url)
                        .placeholder(R.drawable.placeholder_photo_triangles)
                        .into(this)
                }
            } ?: itemView.findViewById<ImageView>(ViewIds.IMAGE).apply {
                setImageDrawable(null)
                makeGone()
            }
        }
    }
}
