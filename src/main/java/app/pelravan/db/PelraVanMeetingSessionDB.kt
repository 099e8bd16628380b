/*
 * Holds one meeting session of a component: its start and end times, time period, title, display
 * order, places and event day.
 */
package app.pelravan.db

import app.attachment.TagDB as TagDb
import app.event.entity.EventDayDB as EventDayEntity

data class PelraVanMeetingSessionDB(
    val id: Int,
    val componentId: Int,
    val startTime: Long,
    val endTime: Long,
    val timePeriod: Long,
    val title: String,
    val order: Int,
    val places: List<TagDb>,
    val day: EventDayEntity,
)
