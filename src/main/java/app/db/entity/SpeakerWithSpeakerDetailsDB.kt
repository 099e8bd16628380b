/*
 * Query result pairing a speaker with the details row whose speaker_id equals its id, or null.
 */
package app.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class SpeakerWithSpeakerDetailsDB(
    @Embedded
    val speaker: SpeakerDB,
    @Relation(
        parentColumn = "id",
        entityColumn = "speaker_id"
    )
    val speakerDetails: SpeakerDetailsDB?
)
