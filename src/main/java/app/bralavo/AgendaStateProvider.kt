package app.bralavo

import androidx.lifecycle.LiveData
import bralavo.GetBralaVoCommentsDomainBody
import bralavo.GetBralaVoThreadsDomainBody
import bralavo.model.BralaVoCommentDomainModel
import bralavo.model.BralaVoThreadDomainModel
import fn.p_2
import resource.Resource

/**
 * Each call returns a single-shot wrapper around LiveData, so callers subscribe once to get the
 * stream.
 */
interface AgendaStateProvider {

    fun getMeetingState(body: GetBralaVoThreadsDomainBody): p_2<LiveData<Resource<BralaVoThreadDomainModel>>>

    fun getAgendaState(body: GetBralaVoCommentsDomainBody): p_2<LiveData<Resource<BralaVoCommentDomainModel>>>

}
