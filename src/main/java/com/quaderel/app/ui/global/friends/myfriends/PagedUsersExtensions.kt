package com.quaderel.app.ui.global.friends.myfriends

import app.users.PagedUsersDomainModel

/**
 * A page is "full" when the server reports more friends after it, so another page can be
 * requested; the last page of the list is not full.
 */
internal fun PagedUsersDomainModel.isFullPage(): Boolean = hasMoreItems
