/*
 * Fills one event row in search results with the logo, title and date, and makes a row click pass
 * the event to the caller's listener. Each bind call sets all of these views again.
 */
package com.quaderel.app.ui.global.search.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.loadImage
import com.quaderel.domain.event.model.EventDomainModel
import pl.icevents.events.R

class EventSearchViewHolder(item: View) : RecyclerView.ViewHolder(item) {

  fun bind(event: EventDomainModel, listener: (EventDomainModel) -> Unit) = with(itemView) {
    // A missing logo sets the placeholder drawable explicitly, so a recycled row does not keep an
    // earlier event's image.
    if (event.logo != null) {
      findViewById<ImageView>(R.id.logo_image_view).loadImage(event.logo!!.thumbnail200Url)
    } else {
      findViewById<ImageView>(R.id.logo_image_view).setImageDrawable(
        ContextCompat.getDrawable(context, R.drawable.icon_event_logo_placeholder)
      )
    }

    findViewById<TextView>(R.id.titleTextView).text = event.title
    findViewById<TextView>(R.id.dateTextView).text = event.formattedDate
    setOnClickListener { notifyEventClicked(listener, event) }
  }

  private fun notifyEventClicked(
    listener: (EventDomainModel) -> Unit,
    event: EventDomainModel
  ) {
    listener(event)
  }
}
