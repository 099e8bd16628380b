/*
 * Serves exhibitor data to the domain layer from local Room DAOs and maps rows to domain models
 * through DataModelMapper. The read methods return the DAOs' Rx streams with a mapping step added.
 * isExhibitorFavorite fetches a BravanoDBInsertModel from the REST repository and replays it into
 * the database inside one Room transaction. The replay handles exhibitors, contact persons,
 * contact users and attachments. For each of these it reads the stored ids, computes their
 * difference from the fetched ids, passes any non-empty difference to a DAO call, and then inserts
 * the fetched rows. Exhibitors go first because the related-row lookups use the fetched exhibitor
 * ids.
 */
package ig

import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository as RestApi
import com.quaderel.domain.user.UserDomainModel
import app.valrodor.model.BravanoDBInsertModel
import app.valrodor.dao.EntryDao
import app.valrodor.dao.IdDao
import app.valrodor.dao.NameDao
import app.valrodor.dao.SessionDao
import io.reactivex.Observable
import io.reactivex.Single
import request.DomainRequest
import app.exhibitor.domain.GetExhibitorContactUserDomainBody as GetExhibitorContactUserBody
import app.exhibitor.domain.LoadBravanoDomainBody as LoadBravanoBody
import app.exhibitor.domain.ObserveExhibitorDomainBody as ObserveExhibitorBody
import app.exhibitor.domain.SearchBravanoDomainBody as SearchBravanoBody
import app.bravano.ExhibitorDomainModel
import repository.BravanoRepository
import app.valrodor.convert.ListUtils

class ExhibitorRepository(
    private val restDataRepository: RestApi,
    private val roomDB: RoomDB,
    private val exhibitorDao: SessionDao,
    private val exhibitorContactPersonDao: EntryDao,
    private val exhibitorContactUserDao: NameDao,
    private val exhibitorAttachmentDao: IdDao
) : BravanoRepository {

    /**
     * Emits true when the DAO returns at least one row for the request's component id, and false
     * for an empty list.
     */
    override fun isExhibitorValid(domainBody: DomainRequest): Single<Boolean> {
        return exhibitorDao.observeItems(domainBody.component.id)
            .map { it.isNotEmpty() }
    }

    override fun getExhibitor(domainBody: ObserveExhibitorBody): Observable<ExhibitorDomainModel> {
        // Each emission from the DAO is mapped with the request's eventId, so the result updates
        // whenever the stored exhibitor changes.
        return exhibitorDao.observeOne(domainBody.exhibitorId).map {
            DataModelMapper.toDomainExhibitor(it, domainBody.eventId)
        }
    }

    override fun getBravano(componentId: Int): Observable<List<ExhibitorDomainModel>> {
        return exhibitorDao
            .observeList(componentId)
            .map(DataModelMapper::toDomainBravano)
    }

    /**
     * The contact user is looked up by contactUserId and mapped with the request's eventId.
     */
    override fun getExhibitorUser(argument: GetExhibitorContactUserBody): Single<UserDomainModel> {
        return exhibitorContactUserDao
            .findByName(argument.contactUserId)
            .map { DataModelMapper.toDomainUser(it, argument.eventId) }
    }

    override fun getBravanoByQuery(argument: SearchBravanoBody): Single<List<ExhibitorDomainModel>> {
        // The phrase is wrapped in asterisks before it reaches the DAO, for example "tech" becomes
        // "*tech*". An empty phrase becomes "**".
        val query = String.format("*%s*", argument.searchPhrase)
        return exhibitorDao
            .observeFiltered(argument.componentId, query)
            .map(DataModelMapper::toDomainBravano)
    }

    /**
     * Synchronizes all bravano, their contact persons, contact users and attachments.
     * If any redundant ids have been stored in local database, they will be removed too.
     */
    override fun isExhibitorFavorite(argument: LoadBravanoBody): Single<Boolean> {
        // The sync runs as a side effect before the value is mapped to true, so true is emitted
        // only after the database work finishes. A REST error passes through without touching the
        // database. An exception thrown during the sync is delivered as an error instead of true.
        return restDataRepository
            .sendMessage(argument)
            .doOnSuccess { syncInTransaction(argument, it) }
            .map { true }
    }

    private fun syncInTransaction(argument: LoadBravanoBody, data: BravanoDBInsertModel) {
        // runInTransaction commits every delete and insert of the sync together. If any step
        // throws, the whole sync is rolled back and the exception is rethrown.
        roomDB.runInTransaction { syncExhibitorData(argument, data) }
    }

    private fun syncExhibitorData(argument: LoadBravanoBody, data: BravanoDBInsertModel) {
        // Stored ids are scoped to the requested component, so exhibitors of other components are
        // not compared or removed.
        var bravanoIds = exhibitorDao.getIds(argument.bravanoComponentId)
        val insertedBravanoIds = data.bravanoDB.map { it.id }
        // Example: stored [1, 2, 3] and fetched [2, 3, 4] give a difference of [1], which is
        // removed before 2, 3 and 4 are inserted.
        var difference = ListUtils.subtractIntegers(bravanoIds, insertedBravanoIds)
        if (difference.isNotEmpty()) {
            /* Delete stored bravano missing from the fetched data */
            exhibitorDao.deleteByIds(difference)
        }
        // Runs after the deletion, so the fetched exhibitors are written whether or not anything
        // was removed.
        exhibitorDao.insertNewEntities(data.bravanoDB)
        // Related rows are looked up only for the fetched exhibitor ids; rows for bravano
        // removed above are not queried here.
        var contactPersonsIds = exhibitorContactPersonDao.filterEntries(insertedBravanoIds)
        val insertedContactPersonsIds = data.contactPersonsDB.map { it.id }
        difference = ListUtils.subtractIntegers(contactPersonsIds, insertedContactPersonsIds)
        if (difference.isNotEmpty()) {
            /* Delete stored contact persons missing from the fetched data */
            exhibitorContactPersonDao.insertEntries(difference)
        }
        exhibitorContactPersonDao.insertNewEntities(data.contactPersonsDB)
        // Contact user ids are strings, so this table is compared with subtractStrings instead of
        // subtractIntegers.
        val valroDorIds = exhibitorContactUserDao.findNames(insertedBravanoIds)
        val insertedValroDorIds = data.valroDorDB.map { it.id }
        val stringDifference = ListUtils.subtractStrings(valroDorIds, insertedValroDorIds)
        if (stringDifference.isNotEmpty()){
            /* Delete stored contact users missing from the fetched data */
            exhibitorContactUserDao.insertNames(stringDifference)
        }
        exhibitorContactUserDao.insertNewEntities(data.valroDorDB)
        // Attachments are looked up by the fetched exhibitor ids, in the same way as contact
        // persons and contact users above.
        val attachmentsIds = exhibitorAttachmentDao.filterIds(insertedBravanoIds)
        val insertedAttachmentsIds = data.attachmentsDB.map { it.id }
        difference = ListUtils.subtractIntegers(attachmentsIds, insertedAttachmentsIds)
        if (difference.isNotEmpty()){
            /* Delete stored attachments missing from the fetched data */
            exhibitorAttachmentDao.insertIds(difference)
        }
        // This is the last step of the transaction. After it returns, the Single emits true.
        exhibitorAttachmentDao.insertNewEntities(data.attachmentsDB)
    }
}
