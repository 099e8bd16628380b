/*
 * Declares resource access. getResourceCategories is the only stream; the rest answer once through
 * Single.
 */
package repository

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import request.DomainRequest
import app.resources3.SearchResourcesDomainBody as GetResourcesDomainBody
import resources.LoadResourcesDomainBody

interface ResourceRepository {
    /**
     * The only method here that takes a DomainRequest.
     */
    fun isResourceValid(request: DomainRequest): Single<Boolean>
    /**
     * GetResourcesDomainBody is an import alias of SearchResourcesDomainBody.
     */
    fun getResources(domainBody: GetResourcesDomainBody): Single<List<ResourceDomainModel>>
    /**
     * Takes the component models themselves, not their ids.
     */
    fun getComponentResources(
        components: List<ComponentDomainModel>
    ): Single<List<ResourceDomainModel>>
    fun isResourceSaved(domainBody: LoadResourcesDomainBody): Single<Boolean>
    /**
     * Streams category lists keyed by a raw event id.
     */
    fun getResourceCategories(eventId: Int): Observable<List<ResourceCategoryDomainModel>>
}
