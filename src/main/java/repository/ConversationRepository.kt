package repository

import app.socialmedia.SocialMediaChannelModel
import app.socialmedia.SocialMediaChannelsBody
import app.socialmedia.SocialMediaNewsBody
import app.socialmedia.SocialMediaNewsMetaModel
import request.DomainRequest

/**
 * Contract for social media channels and news of an event.
 */
interface ConversationRepository {

    fun observeSocialMediaChannels(requestBody: SocialMediaChannelsBody): fn.i_2<List<SocialMediaChannelModel>>

    fun updateSocialMediaChannels(requestBody: SocialMediaChannelsBody): fn.p_2<Boolean>

    /**
     * The news result is nullable, so callers must handle an absent value.
     */
    fun getSocialMediaNews(requestBody: SocialMediaNewsBody): fn.p_2<SocialMediaNewsMetaModel?>

    fun checkAvailability(request: DomainRequest): fn.p_2<Boolean>
}
