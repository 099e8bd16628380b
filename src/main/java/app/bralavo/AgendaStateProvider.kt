package app.bralavo

import androidx.lifecycle.LiveData
import bralavo.GetBralaVoCommentsDomainBody
import bralavo.GetBralaVoThreadsDomainBody
import bralavo.model.BralaVoCommentDomainModel
import bralavo.model.BralaVoThreadDomainModel
import io.reactivex.Single
import androidx.paging.PagedList as Resource
import io.reactivex.Single as p_2

/**
 * Each call returns a single-shot wrapper around LiveData, so callers subscribe once to get the
 * stream.
 */
interface AgendaStateProvider {

    fun getMeetingState(body: GetBralaVoThreadsDomainBody): p_2<LiveData<Resource<BralaVoThreadDomainModel>>>

    fun getAgendaState(body: GetBralaVoCommentsDomainBody): p_2<LiveData<Resource<BralaVoCommentDomainModel>>>

}
