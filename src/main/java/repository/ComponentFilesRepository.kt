/*
 * Declares file access whose results are interactive map models and ComponentDomainModel.
 * getFileList is the only stream; the other methods answer once through Single.
 */
package repository

import com.quaderel.domain.component.model.ComponentDomainModel
import interactive.map.InteractiveMapDomainModel
import interactive.map.InteractiveMapLocationDomainModel
import interactivemap.domain.GetInteractiveMapComponentDomainBody
import interactivemap.domain.LoadInteractiveMapsDomainBody
import interactivemap.domain.ObserveInteractiveMapsDomainBody
import interactivemap.domain.SearchForInteractiveMapLocationsDomainBody
import io.reactivex.Observable
import io.reactivex.Single
import request.DomainRequest

interface ComponentFilesRepository {
    /**
     * The only method here that takes a DomainRequest.
     */
    fun isFileValid(request: DomainRequest): Single<Boolean>
    /**
     * Returns location models for a location-search body, once.
     */
    fun getFiles(
        domainBody: SearchForInteractiveMapLocationsDomainBody
    ): Single<List<InteractiveMapLocationDomainModel>>
    /**
     * Streams whole map models for an ObserveInteractiveMapsDomainBody.
     */
    fun getFileList(
        domainBody: ObserveInteractiveMapsDomainBody
    ): Observable<List<InteractiveMapDomainModel>>
    /**
     * Returns the component tied to a map component body.
     */
    fun getFileComponent(domainBody: GetInteractiveMapComponentDomainBody): Single<ComponentDomainModel>
    /**
     * Returns a Boolean answer for a LoadInteractiveMapsDomainBody.
     */
    fun isFileSaved(domainBody: LoadInteractiveMapsDomainBody): Single<Boolean>
}
