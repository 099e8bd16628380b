/*
 * Declares access to social media channels and news as RxJava sources. An implementation supplies
 * the abstract methods, and the default methods forward to them under other names.
 */
package repository

import app.socialmedia.SocialMediaChannelDomainModel as SocialMediaChannelModel
import app.socialmedia.LoadSocialMediaChannelsDomainBody as SocialMediaChannelsBody
import app.socialmedia.GetSocialMediaNewsDomainBody as SocialMediaNewsBody
import app.socialmedia.SocialMediaNewsMetaDomainModel as SocialMediaNewsMetaModel
import request.DomainRequest
import io.reactivex.Single
import io.reactivex.Observable

interface ConversationRepository {

    /**
     * A stream of channel lists for the body, unlike fetchChannelsAndSync, which gives one Boolean
     * result.
     */
    fun observeChannels(requestBody: SocialMediaChannelsBody): Observable<List<SocialMediaChannelModel>>

    fun fetchChannelsAndSync(requestBody: SocialMediaChannelsBody): Single<Boolean>

    /**
     * Loads one page of news older than the body's timestamp and stores it.
     */
    fun fetchNewsPage(requestBody: SocialMediaNewsBody): Single<SocialMediaNewsMetaModel>

    /**
     * isConversationValid forwards its request here unchanged.
     */
    fun hasNewsForDomain(request: DomainRequest): Single<Boolean>

    fun getSocialMediaChannels(requestBody: SocialMediaChannelsBody): Observable<List<SocialMediaChannelModel>> =
        observeChannels(requestBody)

    fun getSocialMediaChannelsAvailable(requestBody: SocialMediaChannelsBody): Single<Boolean> =
        fetchChannelsAndSync(requestBody)

    /**
     * Returns the news meta that fetchNewsPage produces for the same body.
     */
    fun getSocialMediaNewsMeta(requestBody: SocialMediaNewsBody): Single<SocialMediaNewsMetaModel> =
        fetchNewsPage(requestBody)

    fun isConversationValid(request: DomainRequest): Single<Boolean> = hasNewsForDomain(request)
}
