/*
 * Declares component and banner access. getComponentList is the only stream; the rest answer once
 * through Single.
 */
package repository

import banner.domain.GetBannersFromEventDomainBody
import banner.domain.LoadBannersDomainBody
import banner.domain.ObserveBannersFromComponentDomainBody
import app.optional.Optional
import banner.BannerDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import request.DomainRequest
import io.reactivex.Observable
import io.reactivex.Single

interface ComponentRepository {
    fun isComponentVisible(domainBody: LoadBannersDomainBody): Single<Boolean>
    /**
     * The only method here that takes a DomainRequest.
     */
    fun isComponentValid(request: DomainRequest): Single<Boolean>
    /**
     * The component arrives wrapped in Optional, so callers unwrap it before use.
     */
    fun getComponent(componentId: Int): Single<Optional<ComponentDomainModel>>
    /**
     * Returns banners for an event body.
     */
    fun getComponentItems(domainBody: GetBannersFromEventDomainBody): Single<List<BannerDomainModel>>
    /**
     * Despite the name, it streams banners for a component body, not components.
     */
    fun getComponentList(
        domainBody: ObserveBannersFromComponentDomainBody
    ): Observable<List<BannerDomainModel>>
}
