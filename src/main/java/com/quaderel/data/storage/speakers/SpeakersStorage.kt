/*
 * Implements SpeakerRepository over a local Room DAO and a REST source. Loads and refreshes fetch
 * rows remotely and write them through the DAO, while the observe, search and get methods read
 * back from the DAO and convert rows with DataModelMapper. A full load resyncs an occurrence's
 * stored speakers inside one Room transaction, whereas single-speaker refreshes write without one.
 */
package com.quaderel.data.storage.speakers

import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.speakers.SpeakerDomainModel
import app.speaker.dao.SpeakerBasePresenter as SpeakerDao
import app.db.entity.SpeakerWithSpeakerDetailsDB as SpeakerWithDetails
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import repository.SpeakerRepository
import request.DomainRequest
import speakers.domain.LoadSpeakersDomainBody
import speakers.domain.ObserveSpeakersDomainBody
import app.speaker.SearchSpeakersDomainBody as SearchSpeakersBody
import app.valrodor.convert.ListUtils

/**
 * The Room database is only used to open transactions, and all reads and writes go through the
 * DAO. setSpeakerFavorite reads the stored speaker first because its speakerComponentId is needed
 * for the server request, then saves the fetched details and emits true.
 */
class SpeakersStorage(
    private val _roomDB: RoomDB,
    private val _speakerDao: SpeakerDao,
    private val _restDataRepository: RestDataRepository
) : SpeakerRepository {

    /**
     * Checks whether any speakers are stored locally
     */
    override fun checkAvailability(domainBody: DomainRequest): Single<Boolean> =
        _speakerDao.getSpeakerLinks(domainBody.value.id).map { it.isNotEmpty() }

    /**
     * Obtain speakers of the current component from the server
     */
    override fun loadSpeakers(domainBody: LoadSpeakersDomainBody): Single<Boolean> =
        _restDataRepository.getDocuments(domainBody.eventId, domainBody.occurrenceId)
            .doOnSuccess { speakers: List<SpeakerWithDetails> -> syncSpeakers(domainBody, speakers) }
            .map { true }

    /**
     * Each row the DAO stream emits is converted on its own, and unlike observeSpeakers no
     * ordering is applied.
     */
    override fun observeSpeaker(speakerId: String): Observable<SpeakerDomainModel> =
        _speakerDao.observeSpeakerDetails(speakerId).map {
            DataModelMapper.toSpeakerDomainModel(it)
        }

    /**
     * Sort keys are compared in turn: negating vip puts VIP speakers first because false sorts
     * before true, then order ascends, then last name ignoring case. A VIP with order 5 precedes a
     * non-VIP with order 1, and two non-VIPs with order 2 fall back to name, so "adams" precedes
     * "Baker".
     */
    override fun observeSpeakers(domainBody: ObserveSpeakersDomainBody): Observable<List<SpeakerDomainModel>> =
        _speakerDao.observeSpeakersWithDetails(domainBody.componentId).map { speakers ->
            speakers.sortedWith(compareBy(
                { !it.speaker.vip },
                { it.speaker.order },
                { it.speaker.lastName.lowercase(Locale.getDefault()) }
            ))
        }.map {
            DataModelMapper.toSpeakersWithDetails(it)
        }

    /**
     * Search speakers
     */
    override fun searchSpeakers(argument: SearchSpeakersBody): Single<List<SpeakerDomainModel>> =
        _speakerDao.getSpeakersByFilter(argument.searchQuery, argument.componentId).map {
            // Filtering by query and component is left to the DAO, and this layer only converts
            // the matches.
            DataModelMapper.toSpeakerModels(
                it
            )
        }

    /**
     * Loads the speakers of one session (the id is a session's) once, without observing later changes.
     */
    override fun getSpeakers(componentId: Int): Single<List<SpeakerDomainModel>> =
        _speakerDao.getSpeakerLinks(componentId).map { speakers ->
            DataModelMapper.toSpeakerModels(
                speakers
            )
        }

    /**
     * Refresh speaker details
     * Fetch the information of the current speaker from the server and store it in the local DB
     */
    override fun setSpeakerFavorite(componentId: Int, speakerId: String): Single<Boolean> =
        _speakerDao.getSpeakerDetails(speakerId)
            .flatMap { speakerWithDetails ->
                fetchSpeakerDetails(
                    componentId = componentId,
                    speakerId = speakerId,
                    localSpeaker = speakerWithDetails
                )
            }
            .map { true }

    /**
     * Fetch speaker details
     */
    private fun fetchSpeakerDetails(
        componentId: Int,
        speakerId: String,
        localSpeaker: SpeakerWithDetails
    ): Single<SpeakerWithDetails> =
        _restDataRepository.getSpeaker(componentId, localSpeaker.speaker.speakerComponentId, speakerId)
            .doOnSuccess(::saveSpeakerWithDetails)

    /**
     * Binds the details of the speaker
     */
    private fun saveSpeakerWithDetails(speakerWithDetails: SpeakerWithDetails) {
        // Goes straight to saveSpeaker, so a single-speaker refresh writes outside any
        // transaction.
        saveSpeaker(speakerWithDetails)
    }

    /**
     * If the sync throws, runInTransaction rolls back and rethrows, so the doOnSuccess in
     * loadSpeakers surfaces the error and map never emits true.
     */
    private fun syncSpeakers(
        domainBody: LoadSpeakersDomainBody,
        speakers: List<SpeakerWithDetails>
    ) = _roomDB.runInTransaction(Runnable {
        syncSpeakersInTransaction(domainBody, speakers)
    })

    /**
     * Removes local speakers the server no longer returns, then stores the received ones
     */
    private fun syncSpeakersInTransaction(
        domainBody: LoadSpeakersDomainBody,
        speakers: List<SpeakerWithDetails>
    ) {
        // Stored ids are scoped to the occurrence the load was requested for.
        val localSpeakerIds = _speakerDao.getSpeakerIds(domainBody.occurrenceId)
        val updatedSpeakerIds = speakers.map { it.speaker.id }
        val deletedSpeakerIds = ListUtils.subtractStrings(localSpeakerIds, updatedSpeakerIds)
        // When the subtraction leaves nothing, setSpeakerIds is skipped.
        if (deletedSpeakerIds.isNotEmpty()) {
            _speakerDao.setSpeakerIds(deletedSpeakerIds)
        }
        // Every received speaker is rewritten, unchanged ones included, and with an empty server
        // list nothing is saved although the id step above still ran.
        saveSpeakers(speakers)
    }

    /**
     * Binds a single speaker to the local DB
     */
    private fun saveSpeaker(speakerWithDetails: SpeakerWithDetails) {
        _speakerDao.bindSpeakerWithDetails(speakerWithDetails)
    }

    /**
     * Binds a list of speakers to the local DB
     */
    private fun saveSpeakers(speakers: List<SpeakerWithDetails>) {
        speakers.forEach {
            saveSpeaker(it)
        }
    }
}
