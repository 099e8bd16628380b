/*
 * Room row tying one speaker to a session and component; speakerId alone is the key, so a speaker
 * id has at most one row.
 */
package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = DbMapping.SessionSpeakerEntity,
)
data class SessionSpeakerJoinDB(
    @PrimaryKey
    val speakerId:String,
    val sessionId: Int,
    val componentId: Int,
)
