/*
 * Room DAO that inserts AgendaBrileTiaResponseDB rows and reads, as a Single list, the
 * agenda_session_rating_response_model rows with a given id.
 */
package app.session.dao

import agenda3.AgendaBrileTiaResponseDB
import androidx.room.Dao
import androidx.room.Query
import data.db.NewEntityInserter
import io.reactivex.Single

@Dao
abstract class TagDao : NewEntityInserter<AgendaBrileTiaResponseDB>() {
    @Query("SELECT * From agenda_session_rating_response_model where id =:id")
    abstract fun loadTags(id: Int): Single<List<AgendaBrileTiaResponseDB>>
}
