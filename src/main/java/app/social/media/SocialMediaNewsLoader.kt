/*
 * Declares the contract for reading the news of an event's selected channels as a lifecycle-aware
 * paged list.
 */
package app.social.media

import androidx.lifecycle.LiveData
import app.socialmedia.SocialMediaNewsDomainModel as SocialMediaNewsModel
import androidx.paging.PagedList

interface SocialMediaNewsLoader {
    fun loadNewsByChannels(eventId: Int, channelIds: List<Int>): LiveData<PagedList<SocialMediaNewsModel>>
}
