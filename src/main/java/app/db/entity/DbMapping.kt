package app.db.entity

/**
 * Table names of the speaker entities, shared by the @Entity declarations and the SQL of their
 * DAOs.
 */
object DbMapping {
    const val SpeakerEntity = "speakers"
    const val SpeakerDetailsEntity = "speaker_details"
    const val SessionSpeakerEntity = "session_speaker_join"
}
