/*
 * Fills one treasure row: the name, signed points, a collected marker tinted by state, and
 * optional usage limit and time limit labels. bind looks up views by id on each call and sets each
 * view's text, tint or visibility in every branch. This way a recycled row never keeps the state
 * of the item it showed before.
 */
package treasurehunt2

import android.content.res.ColorStateList
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.datetime.DateFormatter
import app.navigation.directions.ViewIds

import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel

import androidx.core.content.ContextCompat as ContextColors

import pl.icevents.events.R

class TreasureViewHolder(viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {

    fun bind(treasure: TreasureHuntTreasureDomainModel, eventColors: EventColorsDomainModel) =
        with(itemView) {
            findViewById<TextView>(ViewIds.item_th_name_text_view).text = treasure.name

            // Negative points keep their own minus sign, while zero and positive values get a
            // plus. So -5 shows "-5", 0 shows "+0" and 10 shows "+10".
            findViewById<TextView>(ViewIds.item_th_points_text_view).text = if (treasure.points < 0) {
                treasure.points.toString()
            } else {
                "+${treasure.points}"
            }

            // Collected treasures tint the marker marigold; the rest use the disabled button
            // color.
            findViewById<ImageView>(ViewIds.item_th_collected_image_view).backgroundTintList = if (treasure.collected) {
                ColorStateList.valueOf(
                    ContextColors.getColor(
                        context, R.color.marigold
                    )
                )
            } else {
                ColorStateList.valueOf(
                    ContextColors.getColor(
                        context, R.color.disabled_button_color
                    )
                )
            }

            with(findViewById<TextView>(ViewIds.item_th_usage_limit_text_view)) {
                // A non-null scansLeft shows the label filled with that count, and null hides it.
                // Both branches set visibility, so a reused row is reset.
                treasure.scansLeft?.let {
                    makeVisible()
                    text = String.format(
                        context.getString(R.string.treasure_hunt_treasure_usage_limit_label),
                        treasure.scansLeft
                    )
                } ?: makeGone()
            }

            // Result is the time limit view when shown, Unit when hidden
            with(findViewById<TextView>(ViewIds.item_th_time_limit_text_view)) {
                // Both timestamps must be set; with only one of them the label stays hidden. The
                // time range follows the device's 24-hour setting.
                if (treasure.availableStartTimestamp != null && treasure.availableEndTimestamp != null) {
                    makeVisible()
                    text = String.format(
                        context.getString(R.string.treasure_hunt_treasure_time_limit_label),
                        DateFormatter.formatTimeRange(
                            treasure.availableStartTimestamp!!,
                            treasure.availableEndTimestamp!!,
                            DateFormat.is24HourFormat(context)
                        )
                    )
                    this
                } else {
                    makeGone()
                }
            }
        }

}
