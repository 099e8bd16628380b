/*
 * Declares chat access whose results are Partner, PartnerCategory and PersonListItem models.
 * getConversations is the only stream; every other method answers once through Single.
 */
package repository

import app.partners.LoadPartnersDomainBody
import app.partners.ObservePartnerCategoriesDomainBody
import app.partners.SearchPartnersFromComponentDomainBody
import app.partners.LoadPartnersFromComponentsDomainBody as GetMessagesDomainBody
import io.reactivex.Observable
import io.reactivex.Single
import partnermodel.Partner
import partnermodel.PartnerCategory
import request.DomainRequest
import user.usecase.PersonListItem

interface ChatRepository {
    fun isChatValid(request: DomainRequest): Single<Boolean>
    /**
     * GetMessagesDomainBody is an import alias of LoadPartnersFromComponentsDomainBody, so callers
     * build that type.
     */
    fun getMessages(domainBody: GetMessagesDomainBody): Single<List<Partner>>
    fun getConversations(
        domainBody: ObservePartnerCategoriesDomainBody
    ): Observable<List<PartnerCategory>>
    fun isMessageSaved(domainBody: LoadPartnersDomainBody): Single<Boolean>
    /**
     * Takes a raw conversation id Int rather than a body.
     */
    fun getParticipants(conversationId: Int): Single<List<PersonListItem>>
    /**
     * Also takes a bare conversation id, and returns a single Partner.
     */
    fun getConversation(conversationId: Int): Single<Partner>
    /**
     * The search body is the component-scoped partner search type.
     */
    fun searchMessages(domainBody: SearchPartnersFromComponentDomainBody): Single<List<Partner>>
}
