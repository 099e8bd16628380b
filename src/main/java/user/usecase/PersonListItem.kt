/*
 * Pairs an IPerson with a flag saying whether its list row has a section.
 */
package user.usecase

import com.quaderel.domain.common.IPerson

data class PersonListItem(
    val person: IPerson,
    val hasSection: Boolean
)
