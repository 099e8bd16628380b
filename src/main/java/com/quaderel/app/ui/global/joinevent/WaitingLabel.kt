/*
 * Labels that a ChangeWaitingLabel state can carry, listed in declaration order.
 */
package com.quaderel.app.ui.global.joinevent

enum class WaitingLabel {
    DownloadingAgenda, HoldOn, AlmostThere, CantWaitHuh, Done
}
