/*
 * MeetingAppBarConfig is a mutable, chainable description of a MeetingAppBar that setupWithConfig
 * reads. Each with method changes this instance and returns it. The button flags are combined with
 * bitwise OR into buttons, using the same bit layout that setupButtons tests. A new config shows
 * the bar with no title resource, no exit icon, no buttons, no tabs and no authorization gate. It
 * is Serializable, so it can be stored in a Bundle or an Intent extra.
 */
package com.quaderel.app.ui.widget.meetingappbar

import java.io.Serializable

class MeetingAppBarConfig: Serializable {

    /**
     * A value of 0 tells setupTitle to keep the current title text.
     */
    var title: Int = 0
    /**
     * setupExitIcon maps 1 to the back arrow and 2 to the close icon; 0 hides the exit button.
     */
    var exitIcon: Int = 0
    var buttons: Int = 0
    var isTabsEnabled: Boolean = false
    var isAuthorizationRequired: Boolean = false
    var isVisible: Boolean = true

    fun makeInvisible(): MeetingAppBarConfig {
        this.isVisible = false
        return this
    }

    fun withTitle(titleResId: Int): MeetingAppBarConfig {
        this.title = titleResId
        return this
    }

    fun withBackIcon(): MeetingAppBarConfig {
        this.exitIcon = 1
        return this
    }

    fun withCloseIcon(): MeetingAppBarConfig {
        this.exitIcon = 2
        return this
    }

    fun withTabs(): MeetingAppBarConfig {
        this.isTabsEnabled = true
        return this
    }

    /**
     * Unlike the other builders, this can also clear the gate when passed false.
     */
    fun withAuthorization(
        isAuthorize: Boolean
    ): MeetingAppBarConfig {
        this.isAuthorizationRequired = isAuthorize
        return this
    }

    fun withFilter(): MeetingAppBarConfig {
        // Because OR is used, repeated calls change nothing and call order does not matter.
        // Example: withFilter().withSearch() gives 0x5.
        this.buttons = this.buttons or 0x1
        return this
    }

    fun withEdit(): MeetingAppBarConfig {
        this.buttons = this.buttons or 0x2
        return this
    }

    fun withDots(): MeetingAppBarConfig {
        this.buttons = this.buttons or 0x10
        return this
    }

    fun withSearch(): MeetingAppBarConfig {
        this.buttons = this.buttons or 0x4
        return this
    }

    fun withInfo(): MeetingAppBarConfig {
        this.buttons = this.buttons or 0x8
        return this
    }

    fun withSettings(): MeetingAppBarConfig {
        this.buttons = this.buttons or 0x20
        return this
    }

    fun withSave(): MeetingAppBarConfig {
        this.buttons = this.buttons or 0x40
        return this
    }

    fun withQr(): MeetingAppBarConfig {
        this.buttons = this.buttons or 0x80
        return this
    }

    fun withAvatar(): MeetingAppBarConfig {
        // This bit shows the avatar container, whose content comes from setPerson.
        this.buttons = this.buttons or 0x800
        return this
    }

    fun withSort(): MeetingAppBarConfig {
        this.buttons = this.buttons or 0x400
        return this
    }

    fun withVideoCall(): MeetingAppBarConfig {
        this.buttons = this.buttons or 0x1000
        return this
    }
}
