/*
 * Declares a paged read of photo domain models for a request body, delivered as LiveData holding a
 * PagedList.
 */
package elroro

import androidx.lifecycle.LiveData
import app.privario.domain.GetPrivaRioPhotosDomainBody
import com.quaderel.domain.privario.PrivaRioDomainModel
import androidx.paging.PagedList

interface PrivaRioPagingRepository {
    fun getPagedPhotos(domainBody: GetPrivaRioPhotosDomainBody): LiveData<PagedList<PrivaRioDomainModel>>
}
