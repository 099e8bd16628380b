/*
 * Declares the meeting queries a store must provide. Each returns AudioVisualDB rows as an RxJava
 * Single, and insert support comes from the parent class.
 */
package app.jalvetec.dao

import audiovisual.AudioVisualDB
import data.db.NewEntityInserter
import io.reactivex.Single

abstract class MeetingDataSource : NewEntityInserter<AudioVisualDB>() {
    abstract fun getMeetings(userId: Int): Single<List<AudioVisualDB>>
    abstract fun getSentMeetings(userId: String, eventId: Int): Single<List<AudioVisualDB>>
    abstract fun getReceivedMeetings(userId: String, eventId: Int): Single<List<AudioVisualDB>>
}
