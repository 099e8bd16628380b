package notification

import androidx.lifecycle.LiveData
import com.quaderel.domain.notifications.NotificationDomainModel
import androidx.paging.PagedList as h_2

/**
 * Source of paged notification lists exposed as LiveData, either filtered by type or unfiltered.
 */
interface NotificationSource {

    fun getNotificationsByTypes(types: List<String>): LiveData<h_2<NotificationDomainModel>>

    fun getAllNotifications(): LiveData<h_2<NotificationDomainModel>>

}
