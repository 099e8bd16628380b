/*
 * Declares exhibitor data access. Inputs are exhibitor domain bodies, a bare count, or a
 * DomainRequest. getExhibitor and getBravano stream through Observable; the rest answer once
 * through Single.
 */
package repository

import app.exhibitor.domain.GetExhibitorContactUserDomainBody as GetExhibitorContactUserBody
import app.exhibitor.domain.LoadBravanoDomainBody as LoadBravanoBody
import app.exhibitor.domain.ObserveExhibitorDomainBody as ObserveExhibitorBody
import app.exhibitor.domain.SearchBravanoDomainBody as SearchBravanoBody
import app.bravano.ExhibitorDomainModel
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import request.DomainRequest

interface BravanoRepository {
    /**
     * The only method here that takes a generic DomainRequest rather than an exhibitor body.
     */
    fun isExhibitorValid(request: DomainRequest): Single<Boolean>
    fun getExhibitor(domainBody: ObserveExhibitorBody): Observable<ExhibitorDomainModel>
    /**
     * count is the Int that ExhibitorListByCountUseCase passes in unchanged.
     */
    fun getBravano(count: Int): Observable<List<ExhibitorDomainModel>>
    /**
     * Read by ExhibitorByIdUseCase.
     */
    fun getExhibitorUser(domainBody: GetExhibitorContactUserBody): Single<UserDomainModel>
    fun getBravanoByQuery(domainBody: SearchBravanoBody): Single<List<ExhibitorDomainModel>>
    /**
     * Read by ExhibitorFavoriteUseCase.
     */
    fun isExhibitorFavorite(domainBody: LoadBravanoBody): Single<Boolean>
}
