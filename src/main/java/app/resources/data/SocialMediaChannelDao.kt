/*
 * Declares the storage contract for channel records of type ResourceCategoryDB: a live stream of
 * channel news per component id, deletion by channel id, and a one-shot channel list per
 * component.
 */
package app.resources.data

import data.db.NewEntityInserter
import io.reactivex.Observable
import io.reactivex.Single
import resourcedb.ResourceCategoryDB
import resourcedb.ResourceCategoryWithResourcesDB

abstract class SocialMediaChannelDao: NewEntityInserter<ResourceCategoryDB> (){

    abstract fun observeChannelNews(componentId: Int): Observable<List<ResourceCategoryWithResourcesDB>>

    abstract fun deleteChannelNews(channelId: Int)

    abstract fun getChannels(componentId: Int): Single<List<ResourceCategoryDB>>
}
