package repository

import app.speaker.SearchSpeakersBody
import com.quaderel.domain.speakers.SpeakerDomainModel
import request.DomainRequest
import speakers.domain.LoadSpeakersDomainBody
import speakers.domain.ObserveSpeakersDomainBody

/**
 * Contract for loading, observing and searching speakers.
 */
interface SpeakerRepository {

    fun observeSpeakers(domainRequest: ObserveSpeakersDomainBody): fn.i_2<List<SpeakerDomainModel>?>

    /**
     * Speakers are addressed by UUID string here, not by numeric id.
     */
    fun setSpeakerFavorite(eventId: Int, speakerUuid: String): fn.p_2<Boolean>

    fun loadSpeakers(domainRequest: LoadSpeakersDomainBody): fn.p_2<Boolean>

    fun searchSpeakers(requestBody: SearchSpeakersBody): fn.p_2<List<SpeakerDomainModel>?>

    fun observeSpeaker(speakerUuid: String): fn.i_2<SpeakerDomainModel?>

    /**
     * Both getSpeakers and searchSpeakers may return null instead of a list.
     */
    fun getSpeakers(eventId: Int): fn.p_2<List<SpeakerDomainModel>?>

    fun checkAvailability(request: DomainRequest): fn.p_2<Boolean>
}
