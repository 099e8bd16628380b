/*
 * Wraps a single-thumb range seek bar that picks a duration in minutes, plus a delete button.
 * configureRangeBar sets the bar's range, steps, colors and indicator, and registers a listener.
 * That listener relabels the thumb while it moves and reports the value in milliseconds when the
 * left thumb is released. The getter and setter convert between milliseconds and the bar's minute
 * progress.
 */
package com.quaderel.app.ui.widget.pelravan

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat as ContextColors
import app.navigation.directions.ViewIds
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.makeGone
import com.quaderel.domain.event.model.EventColorsDomainModel
import kotlin.math.roundToInt
import pl.icevents.events.R

class TimeDurationRangeBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    /**
     * Receives the duration in milliseconds after a drag of the left thumb ends.
     */
    private var durationUpdateListener: ((milliseconds: Long) -> Unit)? = null

    init {
        inflate(getContext(), R.layout.layout_availability_range_bar, this)
    }

    fun hideDeleteButton() {
        buttonDelete.makeGone()
    }

    /**
     * timeStep is the maximum duration in minutes, and the minimum is fixed at 5.
     */
    fun configureRangeBar(eventColors: EventColorsDomainModel, timeStep: Int) {
        rangeBar.apply {
            setSeekBarMode(1)
            // For timeStep 60 this gives 11 steps over the 5 to 60 span, which the arithmetic
            // makes 5 minutes each. A timeStep below 10 gives zero or negative steps.
            setSteps((timeStep / 5) - 1)
            setRange(5f, timeStep.toFloat())
            setStepsColor(ContextColors.getColor(rangeBar.context, R.color.transparent))
            setStepsHeight(1.dpToPx())
            setStepsWidth(1.dpToPx())
            setStepsAutoBonding(true)
            setTickMarkMode(0)
            setProgressColor(Color.parseColor(eventColors.mainColor))
        }
        rangeBar.leftSeekBar.apply {
            setIndicatorShowMode(3)
            setIndicatorPaddingBottom(8.dpToPx())
            setIndicatorPaddingTop(8.dpToPx())
            setIndicatorPaddingLeft(8.dpToPx())
            setIndicatorPaddingRight(8.dpToPx())
            setIndicatorWidth(40.dpToPx())
            setIndicatorHeight(20.dpToPx())
            setIndicatorTextColor(Color.parseColor(eventColors.mainColor))
            setIndicatorBackgroundColor(ContextColors.getColor(getContext(), R.color.background))

            // The initial label shows 5 minutes, matching the bottom of the range.
            setIndicatorText(
                String.format(
                    getContext().getString(R.string.time_duration_minutes),
                    5
                )
            )
        }
        rangeBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                rangeBar.leftSeekBar.setIndicatorText(
                    when {
                        // Values under 60 show as minutes. A value of 59.6 falls into this branch
                        // and displays as 60 minutes.
                        leftValue < 60 -> String.format(
                            rangeBar.context.getString(R.string.time_duration_minutes),
                            leftValue.roundToInt()
                        )

                        // The rounded value decides whole hours, so 120 shows as 2 hours and so
                        // does 119.7.
                        leftValue.roundToInt() % 60f == 0f -> String.format(
                            rangeBar.context.getString(R.string.time_duration_hours),
                            leftValue.roundToInt() / 60
                        )

                        else -> String.format(
                            rangeBar.context.getString(R.string.time_duration_hours_and_minutes),
                            (leftValue / 60).toInt(),
                            (leftValue % 60).roundToInt()
                        )
                    }
                )
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                // Only the left thumb carries the duration, so releases of any other thumb are
                // ignored.
                if (!isLeft) return

                durationUpdateListener?.invoke(
                    view.leftSeekBar.progress.toLong() * 60 * 1000
                )
            }
        })
    }

    /**
     * Uses the same minute-to-millisecond conversion as the drag callback.
     */
    fun getTimeDurationInMilliseconds(): Long =
        rangeBar.leftSeekBar.progress.toLong() * 60 * 1000

    fun setOnDeleteClickListener(onClickListener: (TimeDurationRangeBar) -> Unit) {
        buttonDelete.setOnClickListener {
            // Passes this bar so a caller holding several bars can tell which one to remove.
            onClickListener(this)
        }
    }

    fun setOnDurationUpdateListener(listener: (milliseconds: Long) -> Unit) {
        durationUpdateListener = listener
    }

    fun setTimeDurationInMilliseconds(milliseconds: Long) {
        // Integer division drops partial minutes, so 90,500 ms sets progress to 1.
        rangeBar.setProgress((milliseconds / 60 / 1000).toFloat())
    }

    private val buttonDelete: ImageView
        get() = findViewById(ViewIds.availability_delete_button)

    private val rangeBar: RangeSeekBar
        get() = findViewById(ViewIds.availability_range_bar)

}
