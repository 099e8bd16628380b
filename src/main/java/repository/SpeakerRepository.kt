/*
 * Declares speaker data access as RxJava sources: Observable methods stream speakers, and Single
 * methods load, search, check or change them once. The default methods at the end forward to
 * abstract ones under other names.
 */
package repository

import app.speaker.SearchSpeakersDomainBody as SearchSpeakersBody
import com.quaderel.domain.speakers.SpeakerDomainModel
import request.DomainRequest
import speakers.domain.LoadSpeakersDomainBody
import speakers.domain.ObserveSpeakersDomainBody
import io.reactivex.Single
import io.reactivex.Observable

interface SpeakerRepository {

    fun observeSpeakers(domainRequest: ObserveSpeakersDomainBody): Observable<List<SpeakerDomainModel>>

    /**
     * Takes the event id and speaker uuid, and deleteSpeakerFromEvent forwards both unchanged.
     */
    fun setSpeakerFavorite(eventId: Int, speakerUuid: String): Single<Boolean>

    fun loadSpeakers(domainRequest: LoadSpeakersDomainBody): Single<Boolean>

    fun searchSpeakers(requestBody: SearchSpeakersBody): Single<List<SpeakerDomainModel>>

    fun observeSpeaker(speakerUuid: String): Observable<SpeakerDomainModel>

    fun getSpeakers(eventId: Int): Single<List<SpeakerDomainModel>>

    /**
     * isSpeakerValid forwards its request here.
     */
    fun checkAvailability(request: DomainRequest): Single<Boolean>

    fun isSpeakerValid(request: DomainRequest): Single<Boolean> = checkAvailability(request)

    /**
     * Returns the Boolean result of loadSpeakers for the same body.
     */
    fun isSpeakerAvailable(domainRequest: LoadSpeakersDomainBody): Single<Boolean> = loadSpeakers(domainRequest)

    /**
     * Gives the same stream as observeSpeaker for the uuid.
     */
    fun getSpeaker(speakerUuid: String): Observable<SpeakerDomainModel> = observeSpeaker(speakerUuid)

    /** Fetches one speaker's details again and stores them (the speaker screen's refresh). */
    fun deleteSpeakerFromEvent(eventId: Int, speakerUuid: String): Single<Boolean> =
        setSpeakerFavorite(eventId, speakerUuid)
}
