/*
 * Hosts a horizontal list of days backed by a DayAdapter. initialize must run before setDays,
 * since the adapter is created there, and setDays then hands new day items to it.
 */
package com.quaderel.app.ui.widget.dayslayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agenda4.EventDayDomainModel
import app.calendar.day.DayAdapter
import app.calendar.day.DayItem
import app.navigation.directions.ViewIds
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.ui.widget.PaddedSpacingDecoration
import com.quaderel.domain.event.model.EventColorsDomainModel
import pl.icevents.events.R

class DaysLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    /**
     * Stays unset until initialize, so calling setDays first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _daysAdapter: DayAdapter

    init {
        inflate(context, R.layout.layout_days, this)
    }

    fun initialize(
        eventColors: EventColorsDomainModel,
        listener: (EventDayDomainModel) -> Unit
    ) {
        recyclerViewDays.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        _daysAdapter = DayAdapter(eventColors, listener)
        // Each call to initialize adds another decoration, so repeated calls stack the spacing.
        recyclerViewDays.addItemDecoration(PaddedSpacingDecoration(16.dpToPx(), 16.dpToPx(), 16.dpToPx()))
        recyclerViewDays.adapter = _daysAdapter
    }

    internal fun setDays(days: List<DayItem>) {
        _daysAdapter.submitList(days)
    }

    /**
     * Looked up by id on every access rather than cached.
     */
    private val recyclerViewDays: RecyclerView
        get() = findViewById(ViewIds.days_recycler_view)

}
