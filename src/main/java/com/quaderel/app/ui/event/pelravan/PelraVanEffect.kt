/*
 * Defines the one-off effects of the PelraVan screen, each a separate subclass of a sealed type so
 * a `when` over them can be exhaustive.
 */
package com.quaderel.app.ui.event.pelravan

import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.user.UserDomainModel
import inbox.InboxItemUIModel

sealed class PelraVanEffect {
  data class InboxThreadDoesNotExist(val user: UserDomainModel) : PelraVanEffect()
  /**
   * Unlike InboxThreadDoesNotExist, this case also carries the existing inbox thread for the user.
   */
  data class InboxThreadAlreadyExists(
    val user: UserDomainModel,
    val thread: InboxItemUIModel
  ) : PelraVanEffect()
  object InboxOpened : PelraVanEffect()
  object InboxClosed : PelraVanEffect()
  data class LaunchAcceptMeetingFragment(val meeting: PelraVanMeetingDomainModel) :
    PelraVanEffect()
  data class StartVideoCall(
    val fromUserUuid: String,
    val toUserUuid: String
  ) : PelraVanEffect()

  object ErrorDismissed : PelraVanEffect()
}
