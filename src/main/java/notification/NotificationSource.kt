/*
 * Declares two paged LiveData notification lists, one taking a list of strings and one unfiltered;
 * NotificationRepository implements both.
 */
package notification

import androidx.lifecycle.LiveData
import com.quaderel.domain.notifications.NotificationDomainModel
import androidx.paging.PagedList

interface NotificationSource {

    fun getNotificationsByTypes(types: List<String>): LiveData<PagedList<NotificationDomainModel>>

    fun getAllNotifications(): LiveData<PagedList<NotificationDomainModel>>

}
