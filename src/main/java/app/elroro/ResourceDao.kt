/*
 * Declares data-access operations over PrivaRioPhotoDB rows, keyed by a component id, and inherits
 * insertion from NewEntityInserter. Reads come back three ways: a one-shot Single, a repeating
 * Observable, or a paging DataSource.Factory.
 */
package app.elroro

import app.privario.PrivaRioPhotoDB
import app.privario.PrivaRioPhotoWithUserDB
import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single
import androidx.paging.DataSource

abstract class ResourceDao: NewEntityInserter<PrivaRioPhotoDB>(){

    abstract fun observeResourceCategories(componentId: Int): Single<List<PrivaRioPhotoDB>>

    /**
     * Unlike the Single above, an Observable can emit a new list more than once over time.
     */
    abstract fun observeResources(componentId: Int): Observable<List<PrivaRioPhotoWithUserDB>>

    abstract fun resourcesPagingSource(componentId: Int): DataSource.Factory<Int, PrivaRioPhotoWithUserDB>

    abstract fun updateResourceVisibility(componentId: Int, visible: Boolean, id: Int)

    /**
     * This returns ids only, and deleteResourceIds takes a list of that same type.
     */
    abstract fun getResourceIdsForCategory(componentId: Int, timestampInMillis: Long, limit: Int): List<Int>

    abstract fun deleteResourceIds(ids: List<Int>)

    abstract fun deleteResourcesByCategory(componentId: Int)

}
