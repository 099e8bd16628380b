/*
 * Draws one calendar day cell. A shared step fills the weekday, month and day-of-month texts,
 * tints the badge and ripple with the event's main color, and sets the click callback. Each public
 * bind then puts in its own background. Every value is set again on each bind, so a recycled view
 * keeps nothing from its previous day.
 */
package app.calendar.day

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import agenda4.EventDayDomainModel
import androidx.core.content.ContextCompat as ContextColors
import app.navigation.directions.ViewIds
import com.quaderel.app.extension.dpToPx
import com.quaderel.domain.event.model.EventColorsDomainModel
import app.datetime.DateFormatter
import pl.icevents.events.R

internal class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private fun bindCommon(
        day: EventDayDomainModel,
        eventColors: EventColorsDomainModel,
        onClickListener: ((EventDayDomainModel) -> Unit)
    ) = with(itemView) {
        findViewById<TextView>(ViewIds.item_day_title_text).run {
            text = DateFormatter.formatDayShorthand(day.date)
        }

        findViewById<TextView>(ViewIds.item_day_subtitle_text).run {
            text = DateFormatter.formatMonthName(day.date)
        }

        findViewById<TextView>(ViewIds.item_day_badge_text).run {
            visibility = View.VISIBLE
            text = DateFormatter.formatDayOfMonth(day.date)
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. On API
            // 23 and up, the item's foreground must be a RippleDrawable, or the cast below throws.
            val mainColor = Color.parseColor(eventColors.mainColor)
            val mainTextColor = Color.parseColor(eventColors.mainTextColor)
            // the ripple belongs to the whole item, not to the badge
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                (itemView.foreground as RippleDrawable).setColor(ColorStateList.valueOf(mainColor))
            }
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(mainTextColor)
        }
        // Title and subtitle colors are set to text_primary on every bind.
        findViewById<TextView>(ViewIds.item_day_title_text).setTextColor(
            ContextColors.getColor(
                itemView.context,
                R.color.text_primary
            )
        )
        findViewById<TextView>(ViewIds.item_day_subtitle_text).setTextColor(
            ContextColors.getColor(
                itemView.context,
                R.color.text_primary
            )
        )
        // The listener captures this bind's day and replaces any listener left from a previous
        // day.
        setOnClickListener { onClickListener(day) }
    }

    fun bindUnselected(
        day: EventDayDomainModel,
        eventColors: EventColorsDomainModel,
        onClickListener: ((EventDayDomainModel) -> Unit)
    ) {
        bindCommon(day, eventColors, onClickListener)
        // Replacing the whole background drops any stroke that a selected bind left on a recycled
        // holder.
        itemView.setBackgroundResource(R.drawable.background_item_day)
    }

    fun bindSelected(
        day: EventDayDomainModel,
        eventColors: EventColorsDomainModel,
        onClickListener: ((EventDayDomainModel) -> Unit)
    ) {
        bindCommon(day, eventColors, onClickListener)

        val backgroundStroke = Color.parseColor(eventColors.mainColor)

        // This background must be a GradientDrawable for the cast. Its stroke gets a width of
        // 1.dpToPx in the parsed main color.
        itemView.setBackgroundResource(R.drawable.background_item_day_selected)
        val background = itemView.background as GradientDrawable
        background.setStroke(
            1.dpToPx,
            ColorStateList.valueOf(backgroundStroke)
        )
    }
}
