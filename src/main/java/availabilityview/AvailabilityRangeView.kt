/*
 * A frame layout that edits one availability time range within a single event day, using a
 * two-thumb range seek bar and a delete button. setAvailability keeps the day, asks DateFormatter
 * for that day's bounds in the event timezone, and maps the bounds and the range onto bar
 * positions. getAvailability maps the thumb positions back into an AvailabilityRange, and the
 * range listener turns the same positions into time labels. _rangeBase links these three paths, so
 * setAvailability has to run before the other two give meaningful times.
 */
package availabilityview

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.datetime.DateFormatter
import app.navigation.directions.ViewIds
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.domain.event.model.EventColorsDomainModel
import agenda4.EventDayDomainModel
import domainmodel.AvailabilityRange
import pl.icevents.events.R
import androidx.core.content.ContextCompat
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

class AvailabilityRangeView(
    context : Context,
    private val _eventColors: EventColorsDomainModel,
    private val _eventTimezone: String
) : FrameLayout(context) {

    /**
     * Set only by setAvailability and returned unchanged in every result; being lateinit, it makes
     * getAvailability throw if setAvailability has not run yet.
     */
    private lateinit var _day : EventDayDomainModel

    /**
     * Offset shared by setAvailability, the thumb labels and getAvailability; it stays 0 until
     * setAvailability runs, so any labels drawn before that are computed from raw bar values.
     */
    private var _rangeBase : Long = 0L

    init {
        View.inflate(context, R.layout.layout_availability_range_bar, this)

        // Both thumbs get identical indicator styling and the progress takes the event main color;
        // the indicator text itself is written only by the range listener below.
        findViewById<RangeSeekBar>(ViewIds.availability_range_bar).run {
            this.setSeekBarMode(2)
            this.setSteps(96)
            this.setStepsColor(ContextCompat.getColor(context, R.color.transparent))
            this.setStepsHeight(dpToPx(1))
            this.setStepsWidth(dpToPx(1))
            this.setStepsAutoBonding(true)
            this.setTickMarkMode(0)
            this.setProgressColor(Color.parseColor(_eventColors.mainColor))

            this.getRightSeekBar().run {
                this.setIndicatorShowMode(3)
                this.setIndicatorPaddingBottom(dpToPx(8))
                this.setIndicatorPaddingTop(dpToPx(8))
                this.setIndicatorPaddingLeft(dpToPx(8))
                this.setIndicatorPaddingRight(dpToPx(8))
                this.setIndicatorWidth(dpToPx(40))
                this.setIndicatorHeight(dpToPx(20))
                this.setIndicatorTextColor(Color.parseColor(_eventColors.mainColor))
                this.setIndicatorBackgroundColor(ContextCompat.getColor(context, R.color.background))
            }

            this.getLeftSeekBar().run {
                this.setIndicatorShowMode(3)
                this.setIndicatorPaddingBottom(dpToPx(8))
                this.setIndicatorPaddingTop(dpToPx(8))
                this.setIndicatorPaddingLeft(dpToPx(8))
                this.setIndicatorPaddingRight(dpToPx(8))
                this.setIndicatorWidth(dpToPx(40))
                this.setIndicatorHeight(dpToPx(20))
                this.setIndicatorTextColor(Color.parseColor(_eventColors.mainColor))
                this.setIndicatorBackgroundColor(ContextCompat.getColor(context, R.color.background))
            }

            this.setOnRangeChangedListener(object : OnRangeChangedListener {

                // isFromUser is ignored, so both labels are rewritten for every change the bar
                // reports, whether it came from a drag or from code.
                override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    // Thumb labels turn bar values back into timestamps by adding the day's base
                    // and multiplying by 100,000, shown in the event's timezone.
                    this@run.getLeftSeekBar().setIndicatorText(DateFormatter.formatTimeInZone((leftValue.roundToLong() + _rangeBase) * 100000, DateFormat.is24HourFormat(context), _eventTimezone))
                    this@run.getRightSeekBar().setIndicatorText(DateFormatter.formatTimeInZone((rightValue.roundToLong() + _rangeBase) * 100000, DateFormat.is24HourFormat(context), _eventTimezone))
                }

                override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

                }

                override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

                }
            })
        }
    }

    /**
     * Changes visibility only; a listener set by setOnDeleteClickListener stays attached while the
     * button is hidden.
     */
    fun hideDeleteButton() {
        findViewById<ImageView>(ViewIds.availability_delete_button).run {
            makeGone()
        }
    }

    fun showDeleteButton() {
        findViewById<ImageView>(ViewIds.availability_delete_button).run {
            makeVisible()
        }
    }

    fun setAvailability(availability: AvailabilityRange) {
        this._day = availability.day

        // first and second of this pair become the lower and upper ends of the bar.
        val dayBounds = DateFormatter.getDayBounds(this._day, _eventTimezone)

        // seek bar positions are timestamps divided by 100000, counted from the start of the day
        this._rangeBase = dayBounds.first / 100000
        findViewById<RangeSeekBar>(ViewIds.availability_range_bar).run {
            this.setRange(
                (dayBounds.first / 100000 - _rangeBase).toFloat(),
                (dayBounds.second / 100000 - _rangeBase).toFloat()
            )

            // A start of 1,700,003,650,000 becomes 17,000,036 - 17,000,000 = 36, so the last five
            // digits of each stored value are lost.
            this.setProgress(
                (availability.start / 100000 - _rangeBase).toFloat(),
                (availability.end / 100000 - _rangeBase).toFloat()
            )
        }
    }

    fun getAvailability() : AvailabilityRange {
        val bar = this.findViewById<RangeSeekBar>(ViewIds.availability_range_bar)
        // Reading back, progress 36 gives (36 + 17,000,000) * 100000 = 1,700,003,600,000, so
        // returned start and end are always multiples of 100000.
        val start = (bar.getLeftSeekBar().progress.roundToLong() + _rangeBase) * 100000
        val end = (bar.getRightSeekBar().progress.roundToLong() + _rangeBase) * 100000

        // min and max keep start no later than end even if the left thumb's progress ends up above
        // the right one's.
        return AvailabilityRange(
            this._day,
            min(start, end),
            max(start, end)
        )
    }

    /**
     * Passes this view rather than the clicked ImageView, so the caller can tell which range row
     * asked for deletion; a later call replaces the earlier listener.
     */
    fun setOnDeleteClickListener(onClickListener: (AvailabilityRangeView) -> Unit) {
        findViewById<ImageView>(ViewIds.availability_delete_button).setOnClickListener {
            onClickListener(this)
        }
    }
}
