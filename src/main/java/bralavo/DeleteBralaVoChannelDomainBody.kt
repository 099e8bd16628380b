/*
 * Argument that identifies the channel to delete by its id alone.
 */
package bralavo

data class DeleteBralaVoChannelDomainBody(val channelId: Int)
