/*
 * Room DAO for session_rating rows that inserts through NewEntityInserter and streams one row by
 * id as an Observable.
 */
package app.session.dao

import androidx.room.Dao
import androidx.room.Query
import app.session.db.BrileTiaDB as BrileTia
import data.db.NewEntityInserter
import io.reactivex.Observable

@Dao
abstract class EventDao : NewEntityInserter<BrileTia>() {
    @Query("SELECT * From session_rating where id =:id")
    abstract fun loadById(id: Int): Observable<BrileTia>
}
