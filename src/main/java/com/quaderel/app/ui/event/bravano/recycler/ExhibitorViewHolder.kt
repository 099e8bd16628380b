/*
 * Binds one regular exhibitor row: a logo thumbnail with a placeholder, the name, the subname, an
 * optional video-call button and a row click. Each bind resets the texts, the button's visibility
 * and both click listeners, so a recycled row acts on the exhibitor it was last bound to.
 */
package com.quaderel.app.ui.event.bravano.recycler

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bravano.ExhibitorDomainModel
import app.navigation.directions.ViewIds
import com.quaderel.app.extension.loadImage
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.openUrl
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.squareup.picasso.Picasso
import pl.icevents.events.R

class ExhibitorViewHolder(item: View) : RecyclerView.ViewHolder(item) {

  fun bind(
    exhibitor: ExhibitorDomainModel,
    eventColors: EventColorsDomainModel?,
    showVideoCallButton: Boolean,
    onExhibitorClickListener: (ExhibitorDomainModel) -> Unit
  ) {
    val picasso = Picasso.get()
    picasso.loadImage(exhibitor.pictureAttachment?.thumbnail200Url,
        itemView.findViewById<ImageView>(ViewIds.itemExhibitorLogoImageView),
        R.drawable.placeholder_photo_triangles)
    itemView.findViewById<TextView>(ViewIds.itemExhibitorNameTextView).text = exhibitor.name
    itemView.findViewById<TextView>(ViewIds.itemExhibitorSubnameTextView).text = exhibitor.subname

    // The button appears only when the adapter allows video calls and this exhibitor has a URL;
    // otherwise it is removed from the layout.
    if (showVideoCallButton && exhibitor.videoCallUrl != null) {
      itemView.findViewById<ImageView>(ViewIds.itemExhibitorVideoCallButton).apply {
        clipToOutline = true
        setOnClickListener { onVideoCallClicked(this, exhibitor, it) }
        // Tints the icon with the event's main colour. Color.parseColor throws
        // IllegalArgumentException if mainColor is not a colour string it can parse.
        eventColors?.let { it ->
          imageTintList = ColorStateList.valueOf(Color.parseColor(it.mainColor))
        }
        makeVisible()
      }
    } else {
      itemView.findViewById<ImageView>(ViewIds.itemExhibitorVideoCallButton).makeGone()
    }

    itemView.setOnClickListener { onItemClicked(onExhibitorClickListener, exhibitor, it) }
  }

  private fun onVideoCallClicked(view: ImageView, exhibitor: ExhibitorDomainModel,
      clickedView: View) {
    // The listener is attached only in the branch where videoCallUrl was non-null, and this
    // assertion depends on that.
    view.context?.openUrl(exhibitor.videoCallUrl!!)
  }

  private fun onItemClicked(onExhibitorClickListener: (ExhibitorDomainModel) -> Unit,
      exhibitor: ExhibitorDomainModel, view: View) {
    onExhibitorClickListener(exhibitor)
  }

}
