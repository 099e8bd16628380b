package com.quaderel.app.ui.event.availability.view

import android.content.Context
import availabilityview.AvailabilityRangeView
import com.quaderel.domain.event.model.EventColorsDomainModel

/** Builds a range bar drawn in the event colors, with its times shown in the event timezone. */
fun AvailabilityRangeBar(
    context: Context,
    eventColors: EventColorsDomainModel,
    timezone: String
): AvailabilityRangeView = AvailabilityRangeView(context, eventColors, timezone)

