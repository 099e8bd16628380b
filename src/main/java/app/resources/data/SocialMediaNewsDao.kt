/*
 * Declares the storage contract for news records of type ResourceDB: a limited search by query,
 * offset-based paging by query, and lookup by a list of nullable ids.
 */
package app.resources.data

import data.db.NewEntityInserter
import io.reactivex.Single
import resourcedb.ResourceDB

abstract class SocialMediaNewsDao : NewEntityInserter<ResourceDB>() {

    abstract fun searchNews(query: String, limit: Int): Single<List<ResourceDB>>

    abstract fun getNewsPage(query: String, limit: Int, offset: Int): Single<List<ResourceDB>>

    abstract fun getNewsByIds(ids: List<Int?>): Single<List<ResourceDB>>
}
