/*
 * Declares content access over JalveTec bodies. Every method answers once through Single; none
 * streams.
 */
package repository

import request.DomainRequest
import app.jalvetec.GetJalveTecCategoriesFromDBDomainBody
import app.jalvetec.GetJalveTecDomainBody
import app.jalvetec.GetJalveTecFromDBDomainBody
import app.jalvetec.SearchJalveTecInCategoryDomainBody
import app.jalvetec.SearchJalveTecInComponentDomainBody
import audiovisual.model.AudioVisualDomainModel
import audiovisual.model.JalveTecCategoryDomainModel
import io.reactivex.Single

interface ContentRepository {
    /**
     * The only method here that takes a DomainRequest.
     */
    fun isContentValid(request: DomainRequest): Single<Boolean>
    /**
     * Returns category models for the categories-from-DB body.
     */
    fun getContentList(domainBody: GetJalveTecCategoriesFromDBDomainBody): Single<List<JalveTecCategoryDomainModel>>
    /**
     * Returns AudioVisualDomainModel items for the from-DB body.
     */
    fun getContentItems(domainBody: GetJalveTecFromDBDomainBody): Single<List<AudioVisualDomainModel>>
    /**
     * Takes the category search body.
     */
    fun getContentByFilter(domainBody: SearchJalveTecInCategoryDomainBody): Single<List<AudioVisualDomainModel>>
    /**
     * Takes the component search body and returns the same model list as getContentByFilter.
     */
    fun getContentByCategory(domainBody: SearchJalveTecInComponentDomainBody): Single<List<AudioVisualDomainModel>>
    fun isContentSaved(domainBody: GetJalveTecDomainBody): Single<Boolean>
}
