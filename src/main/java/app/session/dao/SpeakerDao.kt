/*
 * Room DAO that inserts SessionDB rows and reads speaker data from the speaker_data_ columns of
 * session_with_full_data. Per-event lists keep rows that have a speaker id and sort by
 * speaker_data_order, highest first. They are delivered once as a Single or continuously as an
 * Observable. Further queries return favourites, look up one speaker, flip favourite flags and
 * search by full name.
 */
package app.session.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.session.db.SessionDB as Session
import app.session.db.SessionWithFullDataDB as SessionWithFullData
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class SpeakerDao : NewEntityInserter<Session>() {

    /**
     * Filters the event by event_id, whereas loadSpeakersByEvent uses event_data_id.
     */
    @Transaction
    @Query("SELECT * FROM session_with_full_data WHERE event_id =:id and speaker_data_id IS NOT NULL ORDER BY speaker_data_order DESC")
    abstract fun loadSpeakers(id: Int): Single<List<SessionWithFullData>>

    @Query("SELECT * FROM session_with_full_data WHERE speaker_data_id =:id")
    abstract fun getSpeaker(id: Int): SessionWithFullData

    @Transaction
    @Query("SELECT * FROM session_with_full_data WHERE event_id =:id and speaker_data_id IS NOT NULL ORDER BY speaker_data_order DESC")
    abstract fun loadSpeakersFlow(id: Int): Observable<List<SessionWithFullData>>

    /**
     * Unlike the other lists, this query does not require speaker_data_id to be non-null.
     */
    @Transaction
    @Query("SELECT * FROM session_with_full_data WHERE event_id =:id AND speaker_data_is_favourite = 1 ORDER BY speaker_data_order DESC")
    abstract fun loadFavouriteSpeakers(id: Int): Single<List<SessionWithFullData>>

    @Query("SELECT * FROM session_with_full_data WHERE event_data_id =:id and speaker_data_id IS NOT NULL ORDER BY speaker_data_order DESC")
    abstract fun loadSpeakersByEvent(id: Int): Single<List<SessionWithFullData>>

    @Query("SELECT id FROM session_with_full_data WHERE speaker_data_id IN (:id)")
    abstract fun getSpeakerIds(id: Int): List<Int>

    /**
     * NOT flips each matched row, so calling twice with the same ids restores the original flags.
     */
    @Query("UPDATE session_with_full_data SET speaker_data_is_favourite = NOT speaker_data_is_favourite WHERE speaker_data_id IN (:ids)")
    abstract fun updateSpeakers(ids: List<Int>)

    /**
     * The caller supplies any LIKE wildcards, and first and last name are joined with one space.
     * For example, 'Ann%' matches first name Ann or Anna with any last name.
     */
    @Query("SELECT * FROM session_with_full_data where (speaker_data_first_name || ' ' || speaker_data_last_name) like :query and speaker_data_id IS NOT NULL order by speaker_data_order DESC")
    abstract fun searchSpeakers(query: String): Single<List<SessionWithFullData>>
}
