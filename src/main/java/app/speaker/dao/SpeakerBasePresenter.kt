/*
 * Declares the speaker storage operations that concrete subclasses supply: one-shot Single reads,
 * streaming Observable reads and plain synchronous calls. Subclasses also inherit one shared step
 * that stores a speaker together with its details.
 */
package app.speaker.dao

import app.db.entity.SpeakerDetailsDB as SpeakerDetailsEntity
import app.db.entity.SpeakerDB as SpeakerEntity
import app.db.entity.SpeakerWithSpeakerDetailsDB as SpeakerWithDetails
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single

abstract class SpeakerBasePresenter : NewEntityInserter<SpeakerEntity>() {

  abstract fun setSpeakerIds(speakerIds: List<String>)

  abstract fun updateAvatar(speakerDetailsDB: SpeakerDetailsEntity)

  abstract fun getSpeakersWithDetails(eventId: Int): Single<List<SpeakerWithDetails>>
  abstract fun observeSpeakersWithDetails(eventId: Int): Observable<List<SpeakerWithDetails>>

  abstract fun getSpeakersByFilter(filter: String, eventId: Int): Single<List<SpeakerEntity>>

  abstract fun getSpeakerDetails(speakerId: String): Single<SpeakerWithDetails>
  abstract fun observeSpeakerDetails(speakerId: String): Observable<SpeakerWithDetails>

  abstract fun getSpeakerLinks(eventId: Int): Single<List<SpeakerEntity>>
  abstract fun getSpeakerIds(eventId: Int): List<String>

  /**
   * Inserts the speaker through the inherited insertIfNew first. It then passes the details to
   * updateAvatar only when they are present, so a speaker without details is stored alone.
   */
  open fun bindSpeakerWithDetails(speakerWithDetailsDB: SpeakerWithDetails) {
    insertIfNew(speakerWithDetailsDB.speaker)

    if (speakerWithDetailsDB.speakerDetails != null) {
      updateAvatar(speakerWithDetailsDB.speakerDetails)
    }
  }
}
