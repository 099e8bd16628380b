/*
 * Holds the icon, title, description and time views of a notification row, each looked up once by
 * id, plus boundId, which the adapter sets to the bound item's id.
 */
package app.ui.notifications

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.directions.ViewIds

class NotificationViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val notificationIconImageView: ImageView = itemView.findViewById(ViewIds.notificationIcon)
    val titleView: TextView = itemView.findViewById(ViewIds.notificationTitle)
    val subtitleView: TextView = itemView.findViewById(ViewIds.notificationDescription)
    val timeView: TextView = itemView.findViewById(ViewIds.notificationTime)

    var boundId: Int? = null
}
