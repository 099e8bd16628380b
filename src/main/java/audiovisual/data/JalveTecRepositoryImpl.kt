/*
 * Serves category and audio-visual content from two local DAOs and refreshes that data from the
 * REST layer. Each read runs a DAO query and maps the rows to domain models through
 * DataModelMapper inside the Single. isContentSaved is the only method that writes: it fetches
 * from RestApi first and then replaces the stored rows in one Room transaction. The reads only
 * reflect new data after a successful save.
 */
package audiovisual.data

import app.jalvetec.GetJalveTecCategoriesFromDBDomainBody
import app.jalvetec.GetJalveTecDomainBody
import app.jalvetec.GetJalveTecFromDBDomainBody
import app.jalvetec.SearchJalveTecInCategoryDomainBody
import app.jalvetec.SearchJalveTecInComponentDomainBody
import app.jalvetec.dao.MeetingDataSource
import app.jalvetec.dao.UserDataSource
import audiovisual.model.AudioVisualDomainModel
import audiovisual.model.JalveTecCategoryDomainModel
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository as RestApi
import request.DomainRequest
import io.reactivex.Single
import repository.ContentRepository

class JalveTecRepositoryImpl(
        private val _restDataRepository: RestApi,
        private val _roomDB: RoomDB,
        private val _jalveTecCategoryDao: UserDataSource,
        private val _audioVisualDao: MeetingDataSource
) : ContentRepository {

    /**
     * Emits true when the DAO returns at least one row for the request's category id, and false
     * for an empty result.
     */
    override fun isContentValid(domainBody: DomainRequest): Single<Boolean> {
        return _jalveTecCategoryDao.getUsers(domainBody.category.id)
                .map s@{
                    return@s it.isNotEmpty()
                }
    }

    override fun getContentList(argument: GetJalveTecCategoriesFromDBDomainBody): Single<List<JalveTecCategoryDomainModel>> {
        return _jalveTecCategoryDao.getUsers(argument.jalveTecComponentId)
                .map s@{ return@s DataModelMapper.toDomainAudioVisualCategories(it) }
    }

    override fun getContentItems(argument: GetJalveTecFromDBDomainBody): Single<List<AudioVisualDomainModel>> {
        return _audioVisualDao.getMeetings(argument.jalveTecCategoryId)
                .map s@{ return@s DataModelMapper.toDomainJalveTec(it) }
    }

    /**
     * Filters by both the search query and a category id, whereas getContentByCategory filters by
     * the query and a component id.
     */
    override fun getContentByFilter(argument: SearchJalveTecInCategoryDomainBody): Single<List<AudioVisualDomainModel>> {
        return _audioVisualDao.getSentMeetings(argument.searchQuery, argument.categoryId)
                .map s@{
                    return@s DataModelMapper.toDomainJalveTec(it)
                }
    }

    override fun getContentByCategory(argument: SearchJalveTecInComponentDomainBody): Single<List<AudioVisualDomainModel>> {
        return _audioVisualDao.getReceivedMeetings(argument.searchQuery, argument.componentId)
                .map s@{
                    return@s DataModelMapper.toDomainJalveTec(it)
                }
    }

    /**
     * The remote call comes first, and the database is touched only in doOnSuccess. A network
     * error therefore reaches the subscriber and leaves the stored rows unchanged.
     */
    override fun isContentSaved(argument: GetJalveTecDomainBody): Single<Boolean> {

        // If the transaction throws, Room rolls it back and doOnSuccess turns the exception into
        // an error, so true is emitted only after all three steps succeed.
        return _restDataRepository.requestPasswordReset(argument)
                .doOnSuccess { jalveTecCategoriesWithJalveTecDB ->
                    // Replace the stored categories and audio visuals in one transaction
                    _roomDB.runInTransaction {
                        // Clearing by component id before inserting means the new rows replace,
                        // rather than add to, what was stored for that component.
                        _jalveTecCategoryDao.clear(argument.venuesComponentId)
                        _jalveTecCategoryDao.insertNewEntities(jalveTecCategoriesWithJalveTecDB.jalveTecCategoriesDB)
                        _audioVisualDao.insertNewEntities(jalveTecCategoriesWithJalveTecDB.jalveTecDB)
                    }
                }
                .map s@{ return@s true }

    }
}
