/*
 * Holds a component id only, with no event id, unlike most bralavo bodies here.
 */
package bralavo

data class ObserveBralaVoChannelsDomainBody(val componentId: Int)
