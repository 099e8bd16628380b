/*
 * Binds a single MaterialButton row to a time slot. Either full bind stores the slot, the colours
 * and the timezone in lateinit fields, sets the two-line time and duration text, picks a style and
 * installs the click listener. bindPayloads later reads those stored fields to update only the
 * text or only the style, so a full bind must come first, or reading an unset lateinit field
 * throws UninitializedPropertyAccessException. Clicks report the stored slot, so after a Time
 * payload the listener receives the replacement slot.
 */
package app.timeslot.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import pelravan.model.PelraVanTimeSlotDomainModel

import com.google.android.material.button.MaterialButton
import com.quaderel.domain.event.model.EventColorsDomainModel

import app.datetime.DateFormatter
import app.datetime.TimeSpan

import pl.icevents.events.R

import androidx.core.content.ContextCompat

class TimeSlotViewHolder(
    viewHolder: View
) : RecyclerView.ViewHolder(viewHolder) {

    private lateinit var _timeSlot: PelraVanTimeSlotDomainModel
    private lateinit var _eventColors: EventColorsDomainModel
    private lateinit var _eventTimezone: String

    private fun handleSelectionClick(
        onClickListener: (PelraVanTimeSlotDomainModel) -> Unit,
        holder: TimeSlotViewHolder,
        view: View
    ) {
        // _timeSlot is read when the click happens, not when the listener was set, so a slot
        // replaced by a payload is the one reported.
        onClickListener(holder._timeSlot)
    }

    private fun handleTimeClick(
        onClickListener: (PelraVanTimeSlotDomainModel) -> Unit,
        holder: TimeSlotViewHolder,
        view: View
    ) {
        onClickListener(holder._timeSlot)
    }

    fun bindSelection(
        timeSlot: PelraVanTimeSlotDomainModel,
        eventColors: EventColorsDomainModel,
        eventTimezone: String,
        onClickListener: (PelraVanTimeSlotDomainModel) -> Unit
    ) {
        // Both full binds restyle every property that the other one sets, which prevents a
        // recycled view from keeping the previous row's colours.
        val timeButton = itemView as MaterialButton

        this._timeSlot = timeSlot
        this._eventColors = eventColors
        this._eventTimezone = eventTimezone

        val context = timeButton.context

        timeButton.text = formatTimeText(
            timeSlot = timeSlot,
            context = context,
            eventTimezone = eventTimezone
        )
        timeButton.setTextColor(
            ContextCompat.getColor(
                timeButton.context,
                R.color.text_secondary
            )
        )

        // The neutral style uses the same white for stroke and background, so the outline blends
        // into the fill.
        val color = ContextCompat.getColor(timeButton.context, R.color.white_100)
        timeButton.strokeColor = ColorStateList.valueOf(color)
        timeButton.backgroundTintList = ColorStateList.valueOf(color)
        timeButton.setOnClickListener {
            handleSelectionClick(onClickListener, this, it)
        }
    }

    fun bindTime(
        timeSlot: PelraVanTimeSlotDomainModel,
        eventColors: EventColorsDomainModel,
        eventTimezone: String,
        onClickListener: (PelraVanTimeSlotDomainModel) -> Unit
    ) {
        val timeButton = itemView as MaterialButton

        this._timeSlot = timeSlot
        this._eventColors = eventColors
        this._eventTimezone = eventTimezone

        // Color.parseColor throws IllegalArgumentException if either event colour string is not a
        // format it accepts, such as "#RRGGBB".
        val mainColor = Color.parseColor(eventColors.mainColor)
        val mainLightColor = Color.parseColor(eventColors.mainLightColor)

        timeButton.text = formatTimeText(
            timeSlot = timeSlot,
            context = timeButton.context,
            eventTimezone = eventTimezone
        )
        timeButton.setTextColor(mainColor)

        timeButton.strokeColor = ColorStateList.valueOf(mainColor)
        // The stroke uses the strong colour and the fill uses the light one, which gives the
        // outlined, tinted look also used for a selected row in bindPayloads.
        timeButton.backgroundTintList = ColorStateList.valueOf(mainLightColor)
        timeButton.setOnClickListener {
            handleTimeClick(onClickListener, this, it)
        }
    }

    fun formatTimeText(
        timeSlot: PelraVanTimeSlotDomainModel,
        context: Context,
        eventTimezone: String
    ): String {
        // The clock style follows the device's 12/24-hour setting, while the time itself is
        // formatted in the event's timezone, not the device's.
        val is24HourFormat = DateFormat.is24HourFormat(context)
        val timeText = DateFormatter.formatTimeInZone(
            dateInMillis = timeSlot.startTimestamp,
            is24HourFormat = is24HourFormat,
            eventTimezone = eventTimezone
        )
        // The duration is end minus start in milliseconds; for example, a 90-minute slot gives
        // 5,400,000.
        val duration = DateFormatter.toTimeSpan(
            durationMs = timeSlot.endTimestamp - timeSlot.startTimestamp
        )

        // If the span comes back as Hours, both hours and minutes fill the hours-and-minutes
        // string; a Minutes span fills only the minutes string.
        val durationText = when (duration) {
            is TimeSpan.Hours -> {
                String.format(
                    context.getString(R.string.time_duration_hours_and_minutes),
                    duration.hours,
                    duration.minutes
                )
            }
            is TimeSpan.Minutes -> {
                String.format(
                    context.getString(R.string.time_duration_minutes),
                    duration.minutes
                )
            }
        }

        // The button shows two lines: the start time above the duration.
        return "$timeText\n$durationText"
    }

    fun bindPayloads(payload: List<TimeSlotChange>) {
        val timeButton = itemView as MaterialButton

        // Changes are applied in list order, so a later change of the same kind overrides an
        // earlier one.
        for (change in payload) {
            when (change) {
                is TimeSlotChange.Time -> {
                    // Updating the stored slot keeps click reports in line with the new text; the
                    // colours are left as they were.
                    this._timeSlot = change.timeSlot
                    timeButton.text = formatTimeText(
                        timeSlot = change.timeSlot,
                        context = timeButton.context,
                        eventTimezone = this._eventTimezone
                    )
                }
                is TimeSlotChange.Selection -> {
                    // Selected uses the same styling as bindTime, and unselected uses the same
                    // styling as bindSelection, both built from the values stored at the last full
                    // bind.
                    if (change.isSelected) {
                        val mainColor = Color.parseColor(this._eventColors.mainColor)
                        val mainLightColor = Color.parseColor(this._eventColors.mainLightColor)
                        timeButton.setTextColor(mainColor)

                        timeButton.strokeColor = ColorStateList.valueOf(mainColor)
                        timeButton.backgroundTintList = ColorStateList.valueOf(mainLightColor)
                    } else {
                        val color = ContextCompat.getColor(timeButton.context, R.color.white_100)
                        timeButton.strokeColor = ColorStateList.valueOf(color)
                        timeButton.backgroundTintList = ColorStateList.valueOf(color)

                        timeButton.setTextColor(
                            ContextCompat.getColor(timeButton.context, R.color.text_secondary)
                        )
                    }
                }
            }
        }
    }
}
