/*
 * Room entity for one stored notification, keyed by id. readAt, targetType, targetId and
 * eventDisplayData may be null; every other field is required.
 */
package if_

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.event.entity.EventDisplayDataDB

@Entity
data class NotificationDB(
    @PrimaryKey val id: Int,
    val readAt: Long?,
    val type: String,
    val subtype: String,
    val targetType: String?,
    val targetId: Int?,
    val deepLink: String,
    val iconUrl: String,
    val title: String,
    val message: String,
    val createdAtTimestamp: Long,
    val eventDisplayData: EventDisplayDataDB?
)
