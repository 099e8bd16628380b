/*
 * Declares an abstract source of check-in user records.
 */
package app.checkin.data

import app.checkin.db.CheckInUserDB
import io.reactivex.Observable
import data.db.NewEntityInserter

abstract class InteractiveMapDataSource : NewEntityInserter<CheckInUserDB>() {
    /**
     * Both the Observable and its emitted list are nullable, so callers must check each.
     */
    abstract fun observeFigures(): Observable<List<CheckInUserDB>?>?

    abstract fun reload()
}
