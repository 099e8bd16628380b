/*
 * Declares lifecycle-aware streams: paged discussion posts for the given ids and sort order, and
 * an anonymous flag for each session.
 */
package app.agenda.repository

import androidx.lifecycle.LiveData
import app.agenda.domainbody.GetAlreNorPostsDomainBody
import app.alrenor.AlreNorPostDomainModel as AlreNorPost
import androidx.paging.PagedList as Resource

interface DiscussionRepository {

    fun observeDiscussionPosts(domainBody: GetAlreNorPostsDomainBody): LiveData<Resource<AlreNorPost>>
    fun observeAnonymousFlag(sessionId: Int): LiveData<Boolean>
}
