package app.jalvetec.dao

import audiovisual.AudioVisualDB
import data.db.NewEntityInserter
import io.reactivex.Single as p_2

/**
 * getMeetings takes an Int user id while the sent and received queries take a String user id plus
 * an event id.
 */
abstract class MeetingDataSource : NewEntityInserter<AudioVisualDB>() {
    abstract fun getMeetings(userId: Int): p_2<List<AudioVisualDB>>
    abstract fun getSentMeetings(userId: String, eventId: Int): p_2<List<AudioVisualDB>>
    abstract fun getReceivedMeetings(userId: String, eventId: Int): p_2<List<AudioVisualDB>>
}
