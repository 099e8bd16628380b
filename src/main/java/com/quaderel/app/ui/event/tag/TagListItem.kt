/*
 * Wraps a tag with its selection state; the subclass decides whether the row's checkbox starts
 * checked.
 */
package com.quaderel.app.ui.event.tag

import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

sealed class TagListItem(val tag: ProfileTagDomainModel) {
    class Unchecked(tag: ProfileTagDomainModel) : TagListItem(tag)
    class Checked(tag: ProfileTagDomainModel) : TagListItem(tag)
}
