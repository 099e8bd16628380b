/*
 * Keeps the local news and channel stores in step with REST responses and serves their contents to
 * callers. The fetch methods call the REST repository and write the response to local storage
 * inside doOnSuccess before mapping it, so storage is updated before a subscriber sees the result.
 * The read methods (observeChannels, loadNewsByChannels and hasNewsForDomain) query only the local
 * stores, so they show what the fetch methods last wrote.
 */
package app.social.media

import androidx.lifecycle.LiveData
import app.agenda2.AgendaSessionStore
import app.agenda2.EventTicketStore
import app.valrodor.convert.ListUtils
import app.socialmedia.SocialMediaChannelDomainModel as SocialMediaChannelModel
import app.socialmedia.LoadSocialMediaChannelsDomainBody as SocialMediaChannelsBody
import app.socialmedia.GetSocialMediaNewsDomainBody as SocialMediaNewsBody
import app.socialmedia.SocialMediaNewsMetaDomainModel as SocialMediaNewsMetaModel
import app.socialmedia.SocialMediaNewsDomainModel as SocialMediaNewsModel
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import io.reactivex.Observable
import io.reactivex.Single
import request.DomainRequest
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import org.joda.time.DateTime
import repository.ConversationRepository

// Page size used both for the news request and for local paging
private const val PAGING_FETCH_SIZE = 40

class SocialMediaRepository constructor(
    private val _roomDB: RoomDB,
    private val _restDataRepository: RestDataRepository,

    private val _socialMediaNewsDao: EventTicketStore,
    private val _socialMediaChannelDao: AgendaSessionStore
) : ConversationRepository, SocialMediaNewsLoader {

    /**
     * A null timestamp goes to the REST call as null but to the local id query as the current time
     * in milliseconds. PAGING_FETCH_SIZE limits both, to at most 40 items each.
     */
    override fun fetchNewsPage(argument: SocialMediaNewsBody): Single<SocialMediaNewsMetaModel> {
        return _restDataRepository.getEventMembers(
            argument.eventId,
            argument.componentId,
            PAGING_FETCH_SIZE,
            argument.timestamp
        ).doOnSuccess { newsPage ->
            val ids: List<Int> = _socialMediaNewsDao.getTicketIdsFor(
                argument.componentId,
                argument.timestamp ?: DateTime().millis,
                PAGING_FETCH_SIZE
            )
            // An exception thrown here or by the DAO calls reaches the subscriber as onError, and
            // the mapping step never runs.
            val nonCommittedIds: List<Int> =
                ListUtils.subtractIntegers(ids, newsPage.news.map { it.id })

            if (nonCommittedIds.isNotEmpty()) {
                _socialMediaNewsDao.saveTicketIds(nonCommittedIds)
            }
            _socialMediaNewsDao.insertNewEntities(newsPage.news)
        }.map(DataModelMapper::toDomainSocialMediaNewsMeta)
    }

    override fun observeChannels(argument: SocialMediaChannelsBody): Observable<List<SocialMediaChannelModel>> {
        return _socialMediaChannelDao.observeSessions(argument.componentId)
            .map(DataModelMapper::toDomainSocialMediaChannels)
    }

    /**
     * Emits true once the channels are stored. A REST or storage failure arrives as an error,
     * never as false.
     */
    override fun fetchChannelsAndSync(argument: SocialMediaChannelsBody): Single<Boolean> {
        return _restDataRepository.getNewsItems(argument.eventId, argument.componentId)
            .doOnSuccess { newsChannels ->
                _roomDB.runInTransaction {
                    val ids: List<Int> = _socialMediaChannelDao.getSessionIds(argument.componentId)
                    val nonCommittedIds: List<Int> =
                        ListUtils.subtractIntegers(ids, newsChannels.map { it.id })

                    // Unlike the news path, this call runs even when the list is empty.
                    _socialMediaChannelDao.saveSessionIds(nonCommittedIds)
                    _socialMediaChannelDao.insertNewEntities(newsChannels)
                }
            }.map { true }
    }

    override fun loadNewsByChannels(
        eventId: Int,
        channelIds: List<Int>
    ): LiveData<PagedList<SocialMediaNewsModel>> {
        // The factory's map converts each entity to a domain model as its page loads, and
        // PAGING_FETCH_SIZE sets the page size.
        return LivePagedListBuilder(
            _socialMediaNewsDao.createTicketFactory(eventId, channelIds)
                .map { entity -> DataModelMapper.toDomainSocialMediaNews(entity) },
            PAGING_FETCH_SIZE
        ).build()
    }

    override fun hasNewsForDomain(domainBody: DomainRequest): Single<Boolean> {
        // True when the store holds at least one id for the request's component, and false for an
        // empty list.
        return _socialMediaNewsDao.getTicketIds(domainBody.component.id).map { it.isNotEmpty() }
    }
}
