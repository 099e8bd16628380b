/*
 * Pairs an event id with the full list of profile tags to set.
 */
package event.tags

import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

data class UpdateUserEventTagsDomainBody(
    val eventId: Int,
    val tags: List<ProfileTagDomainModel>,
)
