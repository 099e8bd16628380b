/*
 * Declares a contract for loading paged data. Each method returns a Single that yields a LiveData
 * holding a PagedList, which is imported here under the alias Resource, so callers can observe the
 * pages.
 */
package app.bralavo

import androidx.lifecycle.LiveData
import bralavo.GetBralaVoCommentsDomainBody
import bralavo.GetBralaVoThreadsDomainBody
import bralavo.model.BralaVoCommentDomainModel
import bralavo.model.BralaVoThreadDomainModel
import io.reactivex.Single
import androidx.paging.PagedList as Resource

interface AgendaStateProvider {

    /**
     * Takes a threads body and yields pages of thread models.
     */
    fun getMeetingState(body: GetBralaVoThreadsDomainBody): Single<LiveData<Resource<BralaVoThreadDomainModel>>>

    /**
     * Takes a comments body and yields pages of comment models.
     */
    fun getAgendaState(body: GetBralaVoCommentsDomainBody): Single<LiveData<Resource<BralaVoCommentDomainModel>>>

}
