/*
 * Holds the channel id used when asking whether that channel's data is loaded.
 */
package bralavo

data class IsBralaVoChannelDataLoadedDomainBody(val channelId: Int)
