/*
 * Declares a filter contract over friend invitations, where subclasses expose the filter options
 * and the result count as RxJava Observables.
 */
package app.friends

import app.friendinvitation.FriendInvitationDB
import app.friendinvitation.FriendInvitationWithUserDB
import data.db.NewEntityInserter
import io.reactivex.Observable

abstract class MapFilterViewModel: NewEntityInserter<FriendInvitationDB>() {
    abstract val filterOptions: Observable<List<FriendInvitationWithUserDB>>
    /**
     * This is a var, so callers assign the selected filter strings directly.
     */
    abstract var selectedFilters: List<String>

    abstract val resultCount: Observable<Int>
}
