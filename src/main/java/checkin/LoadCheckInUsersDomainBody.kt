/*
 * Bundles a check-in user source, a limit and an optional last user id.
 */
package checkin

import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel

data class LoadCheckInUsersDomainBody(
    val source: CheckInUserSourceDomainModel,
    val limit: Int,
    val lastUserId: String?
)
