/*
 * Immutable channel record with a name, the id of its owning component and a flag marking the
 * default channel.
 */
package bralavo.model

data class BralaVoChannelDomainModel(
    val id: Int,
    val name: String,
    val isDefault: Boolean,
    val componentId: Int,
)
