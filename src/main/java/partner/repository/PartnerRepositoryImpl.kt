/*
 * Implements ChatRepository by reading rows from three local DAOs and turning them into domain
 * objects through DataModelMapper, and by syncing remote poll results into local storage. Every
 * read is a one-shot Single except getConversations, which is an Observable stream. isMessageSaved
 * fetches from RestDataRepository, writes the response inside one RoomDB transaction, then emits
 * true. A failure in either the fetch or the write reaches the subscriber as an error.
 */
package partner.repository

import app.valrodor.convert.ListUtils
import app.partners.LoadPartnersDomainBody
import app.partners.LoadPartnersFromComponentsDomainBody
import app.partners.ObservePartnerCategoriesDomainBody
import app.partners.SearchPartnersFromComponentDomainBody
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import io.reactivex.Observable
import io.reactivex.Single
import partnermodel.Partner
import partnermodel.PartnerCategory
import request.DomainRequest
import partner.dao.QuizAnswerDao
import partner.dao.QuizDao
import partner.dao.QuizQuestionDao
import partners.PartnersCategoriesWithPartnersAndContactPersonsDB
import repository.ChatRepository
import user.usecase.PersonListItem

class PartnerRepositoryImpl constructor(
    private val _restDataRepository: RestDataRepository,
    private val _roomDB: RoomDB,
    private val _partnerDao: QuizDao,
    private val _partnerCategoryDao: QuizQuestionDao,
    private val _partnerContactPersonDao: QuizAnswerDao
) : ChatRepository {

    /**
     * Emits true when the question lookup for the request entity's id returns at least one row and
     * false for an empty list; only presence is checked.
     */
    override fun isChatValid(domainBody: DomainRequest): Single<Boolean> {
        return _partnerCategoryDao.observeQuestions(domainBody.entity.id)
            .map {
                it.isNotEmpty()
            }
    }

    /**
     * Gathers the id of each component in the body and loads the quizzes for all of them in one
     * DAO call.
     */
    override fun getMessages(domainBody: LoadPartnersFromComponentsDomainBody): Single<List<Partner>> {
        return _partnerDao.observeQuizzesByIds(domainBody.components.map { it.id })
            .map {
                DataModelMapper.toDomainPartners(it)
            }
    }

    /**
     * Because this is an Observable, each new emission of the questions-with-answers stream for
     * the component is mapped again into domain categories.
     */
    override fun getConversations(domainBody: ObservePartnerCategoriesDomainBody): Observable<List<PartnerCategory>> {
        return _partnerCategoryDao.observeQuestionsWithAnswers(domainBody.partnersComponentId)
            .map {
                DataModelMapper.toDomainPartnersCategories(it)
            }
    }

    /**
     * The response is stored in doOnSuccess before the map, so true is emitted only after the
     * transaction has returned; if the write throws, RxJava turns that into an error.
     */
    override fun isMessageSaved(argument: LoadPartnersDomainBody): Single<Boolean> {
        return _restDataRepository.getPollResults(
            argument.eventId,
            argument.partnersComponentId
        )
            .doOnSuccess {
                syncInTransaction(argument, it)
            }
            .map {
                true
            }
    }

    /**
     * runInTransaction commits the order update and all three inserts together, or rolls them all
     * back if one throws.
     */
    private fun syncInTransaction(
        params: LoadPartnersDomainBody,
        it: PartnersCategoriesWithPartnersAndContactPersonsDB
    ) {
        _roomDB.runInTransaction {
            saveSyncedCategories(params, it)
        }
    }

    override fun getParticipants(partnerId: Int): Single<List<PersonListItem>> {
        return _partnerContactPersonDao.observeAnswers(partnerId)
            .map {
                DataModelMapper.toPartnerContactPersons(it)
            }
    }

    override fun getConversation(partnerId: Int): Single<Partner> {
        return _partnerDao.observeQuiz(partnerId)
            .map {
                DataModelMapper.toDomainPartner(it)
            }
    }

    override fun searchMessages(domainBody: SearchPartnersFromComponentDomainBody): Single<List<Partner>> {
        return _partnerDao.observeQuizzes(domainBody.searchQuery, domainBody.componentId)
            .map {
                DataModelMapper.toDomainPartners(it)
            }
    }

    /**
     * For one component, ids stored locally but missing from the response go to
     * updateQuestionOrder, and then the response is inserted. For example, local ids [1, 2, 3]
     * against synced [2, 3, 4] pass [1].
     */
    private fun saveSyncedCategories(
        params: LoadPartnersDomainBody,
        it: PartnersCategoriesWithPartnersAndContactPersonsDB
    ) {
        // This read comes before the inserts, so it holds only the ids stored before this sync.
        val list1 = _partnerCategoryDao.getQuestionIds(params.partnersComponentId)
        val list2 = it.partnersCategoriesDB.map { n -> n.id }

        // ids stored locally that are no longer in the synced categories
        val subtract = ListUtils.subtractIntegers(list1, list2)
        _partnerCategoryDao.updateQuestionOrder(subtract)

        // Inserts run in this order: categories first, then partners, then contact persons.
        _partnerCategoryDao.insertNewEntities(it.partnersCategoriesDB)
        _partnerDao.insertNewEntities(it.partnersDB)
        _partnerContactPersonDao.insertNewEntities(it.contactPersonsDB)
    }

}
