/*
 * Binds paged notification models to list rows, showing a title, a description, a relative time,
 * an icon and a read or unread background. A full bind sets every view. When DiffUtil reports a
 * change, the payload is cast to a list of NotificationDetailsItem and the three-argument
 * onBindViewHolder updates only those views. referenceTime splits read from unread: a notification
 * counts as read only if readAt is set and not later than it. Icons come from the event logo URL
 * through Picasso, or fall back to a drawable tinted with the event's main color or the app color.
 */
package app.ui.notifications

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import app.datetime.DateFormatter
import app.datetime.RelativeTime
import com.quaderel.app.extension.inflate
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.global.notifications.NotificationDetailsItem
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.notifications.NotificationDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import androidx.core.content.ContextCompat as ContextColors
import androidx.paging.PagedListAdapter as EventsObserver
import pl.icevents.events.R

/**
 * referenceTime is the cutoff for the read check. eventColors may be null, and then the app main
 * color tints fallback icons. listener gets the tapped item.
 */
class NotificationAdapter(
    private val referenceTime: Long,
    private val eventColors: EventColorsDomainModel?,
    private val listener: (NotificationDomainModel) -> Unit
) : EventsObserver<NotificationDomainModel, NotificationViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(parent.inflate(R.layout.item_notification))
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // getItem returns null for a placeholder position of the paged list, and then the row is
        // left as it is.
        getItem(position)?.let { item ->
            holder.boundId = item.id
            holder.titleView.text = item.title
            holder.subtitleView.text = item.description
            holder.timeView.text = formatRelativeTime(item.createdAt, holder.itemView.context)
            // Clips the icon to its background outline, so a loaded logo takes the shape of that
            // background.
            holder.notificationIconImageView.clipToOutline = true

            val logoUrl = item.eventDisplayData?.logo?.thumbnail200Url
            if (logoUrl != null) {
                // The tint is cleared so the logo shows in its own colors; the fallback branch
                // sets it again.
                holder.notificationIconImageView.imageTintList = null
                loadIcon(holder.notificationIconImageView, logoUrl)
            } else {
                holder.notificationIconImageView.setImageDrawable(
                    ContextColors.getDrawable(
                        holder.itemView.context,
                        R.drawable.icon_notification
                    )
                )
                // mainColor must be a string that Color.parseColor accepts, such as "#1E88E5";
                // anything else throws IllegalArgumentException.
                val tintColor =
                    eventColors?.mainColor?.let { Color.parseColor(it) } ?: ContextColors.getColor(
                        holder.notificationIconImageView.context,
                        R.color.APP_MAIN_COLOR
                    )
                holder.notificationIconImageView.imageTintList = ColorStateList.valueOf(tintColor)
            }

            // The listener captures this item, so a tap reports the model from the last full bind.
            holder.itemView.setOnClickListener {
                listener.invoke(item)
            }

            // Example: with referenceTime 1000, readAt 900 gives the white background, while
            // readAt 1100 or null gives the unread color.
            if (item.readAt != null && item.readAt!! <= referenceTime) {
                holder.itemView.setBackgroundColor(
                    ContextColors.getColor(
                        holder.itemView.context,
                        R.color.white_100
                    )
                )
            } else {
                holder.itemView.setBackgroundColor(
                    ContextColors.getColor(
                        holder.itemView.context,
                        R.color.notification_unread_background_color
                    )
                )
            }
        }
    }

    /**
     * Only payloads[0] is applied, cast unchecked to a list of NotificationDetailsItem, and each
     * entry updates one view. With no payload the full bind runs.
     */
    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val payloadData = payloads[0] as List<NotificationDetailsItem>
            payloadData.forEach { payload ->
                when (payload) {
                    is NotificationDetailsItem.TitleItem -> {
                        holder.titleView.text = payload.title
                    }

                    is NotificationDetailsItem.SubtitleItem -> holder.subtitleView.text =
                        payload.subtitle

                    is NotificationDetailsItem.DateItem -> holder.timeView.text =
                        formatRelativeTime(payload.createdAt, holder.itemView.context)

                    is NotificationDetailsItem.ReadAtItem -> {
                        // Same read rule as the full bind, so both paths paint a row alike.
                        if (payload.readAt != null && payload.readAt <= referenceTime) {
                            holder.itemView.setBackgroundColor(
                                ContextColors.getColor(
                                    holder.itemView.context,
                                    R.color.white_100
                                )
                            )
                        } else {
                            holder.itemView.setBackgroundColor(
                                ContextColors.getColor(
                                    holder.itemView.context,
                                    R.color.notification_unread_background_color
                                )
                            )
                        }
                    }

                    is NotificationDetailsItem.IconUrlItem -> {
                        if (payload.iconUrl != null) {
                            holder.notificationIconImageView.imageTintList = null
                            loadIcon(holder.notificationIconImageView, payload.iconUrl)

                        } else {
                            // Here the fallback is the triangle placeholder rather than
                            // icon_notification, tinted the same way.
                            holder.notificationIconImageView.setImageDrawable(
                                ContextColors.getDrawable(
                                    holder.itemView.context,
                                    R.drawable.placeholder_photo_triangles
                                )
                            )
                            val tintColor =
                                eventColors?.mainColor?.let { Color.parseColor(it) } ?: ContextColors.getColor(
                                    holder.notificationIconImageView.context,
                                    R.color.APP_MAIN_COLOR
                                )
                            holder.notificationIconImageView.imageTintList = ColorStateList.valueOf(tintColor)
                        }
                    }
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Picks the string by the kind of RelativeTime that DateFormatter returns. Now and Formatted
     * need no number, while minutes and hours are filled into resource format strings.
     */
    private fun formatRelativeTime(timestamp: Long, context: Context): String {
        val relativeTime = DateFormatter.toRelativeTime(timestamp)

        return when (relativeTime) {
            is RelativeTime.Now -> {
                context.resources.getString(R.string.time_just_now_uppercase)
            }

            is RelativeTime.MinutesAgo -> {
                String.format(
                    context.resources.getString(R.string.time_duration_minutes),
                    relativeTime.minutes,
                )
            }

            is RelativeTime.HoursAgo -> {
                String.format(
                    context.getString(R.string.time_duration_hours, relativeTime.hours)
                )
            }

            is RelativeTime.Formatted -> {
                relativeTime.formattedDate
            }
        }
    }

    // Tries the offline cache first and loads from the network if that fails.
    private fun loadIcon(view: ImageView, iconUrl: String) {
        // noFade applies only to the cached load. The retry shows the triangle placeholder while
        // loading and also on failure.
        Picasso.get().load(iconUrl).noFade().placeholder(R.drawable.placeholder_photo_triangles)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .into(view, object : Callback {
                override fun onSuccess() {}

                override fun onError(e: Exception) {
                    Picasso.get().load(iconUrl).placeholder(R.drawable.placeholder_photo_triangles)
                        .error(R.drawable.placeholder_photo_triangles).into(view)
                }
            })
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<NotificationDomainModel>() {
            // Only createdAt, title, iconUrl and description are compared; when all of them match,
            // DiffUtil leaves the row unbound.
            override fun areContentsTheSame(
                oldItem: NotificationDomainModel,
                newItem: NotificationDomainModel
            ): Boolean {
                return oldItem.createdAt == newItem.createdAt &&
                        oldItem.title == newItem.title &&
                        oldItem.iconUrl == newItem.iconUrl &&
                        oldItem.description == newItem.description
            }

            // Rows are matched by id, so the same id with new content is updated in place rather
            // than removed and inserted.
            override fun areItemsTheSame(
                oldItem: NotificationDomainModel,
                newItem: NotificationDomainModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            // DiffUtil asks for this only when areItemsTheSame is true and areContentsTheSame is
            // false. The result reaches the three-argument onBindViewHolder as a payload.
            override fun getChangePayload(
                oldItem: NotificationDomainModel,
                newItem: NotificationDomainModel
            ): Any {
                return UIMapper.getNotificationDiffs(
                    oldItem,
                    newItem
                )
            }
        }
    }
}
