/*
 * Declares notification calls over PrivaRio photo bodies. Each Boolean check is paired with one
 * body type, and getNotification returns pagination meta once. getNotifications is the only
 * stream.
 */
package repository

import app.privario.domain.AddPhotoDomainBody
import app.privario.domain.DeletePhotoDomainBody
import app.privario.domain.LoadPrivaRioPhotosDomainBody
import app.privario.domain.PrivaRioPaginationMetaDomainModel
import app.privario.domain.PrivaRioPhotoIdDomainBody
import app.privario.domain.ReportPhotoDomainBody
import app.privario.domain.UpdatePhotoIsLikedStatusDomainBody
import io.reactivex.Observable
import io.reactivex.Single
import com.quaderel.domain.privario.PrivaRioDomainModel
import request.DomainRequest

interface NotificationRepository {
    /**
     * Takes the liked-status update body and returns a Boolean.
     */
    fun isNotificationRead(domainBody: UpdatePhotoIsLikedStatusDomainBody): Single<Boolean>
    /**
     * The only method here that takes a DomainRequest.
     */
    fun isNotificationValid(request: DomainRequest): Single<Boolean>
    /**
     * Returns one pagination meta model for a photo-loading body.
     */
    fun getNotification(
        domainBody: LoadPrivaRioPhotosDomainBody
    ): Single<PrivaRioPaginationMetaDomainModel>
    /**
     * Despite the plural name, streams one PrivaRioDomainModel for a photo id body.
     */
    fun getNotifications(domainBody: PrivaRioPhotoIdDomainBody): Observable<PrivaRioDomainModel>
    /**
     * Paired with the report body.
     */
    fun isNotificationSaved(domainBody: ReportPhotoDomainBody): Single<Boolean>
    /**
     * Paired with the add-photo body.
     */
    fun isNotificationSent(domainBody: AddPhotoDomainBody): Single<Boolean>
    /**
     * Paired with the delete-photo body.
     */
    fun isNotificationDeleted(domainBody: DeletePhotoDomainBody): Single<Boolean>
}
