/*
 * Fills one recycler row with an exhibitor's logo, an optional large image, an optional video-call
 * button, a name and a subname. It also passes row taps to a listener that the caller supplies.
 * bind runs again each time the holder is reused, so each optional view is explicitly shown or
 * hidden on every call. This keeps a recycled row from keeping the previous exhibitor's
 * visibility. Views are looked up by id on every bind.
 */
package com.quaderel.app.ui.event.bravano.recycler

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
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

class ExhibitorViewHolder2(item: View): RecyclerView.ViewHolder(item) {

    fun bind(exhibitor: ExhibitorDomainModel, eventColors: EventColorsDomainModel?, videoCallEnabled: Boolean,
             onExhibitorClickListener: (exhibitor: ExhibitorDomainModel) -> Unit) {
        Picasso.get().apply {
            loadImage(exhibitor.pictureAttachment?.thumbnail200Url, itemView.findViewById(ViewIds.itemExhibitorVipLogoImageView), R.drawable.placeholder_photo_triangles)

            // The image container is shown only when a 750 thumbnail URL exists. That check also
            // makes vipPictureAttachment non-null, which the !! on the next line relies on.
            if (exhibitor.vipPictureAttachment?.thumbnail750Url != null) {
                itemView.findViewById<FrameLayout>(ViewIds.itemExhibitorVipShapedImageContainer).makeVisible()
                loadImage(exhibitor.vipPictureAttachment!!.thumbnail750Url, itemView.findViewById(ViewIds.itemExhibitorVipShapedImageView), R.drawable.placeholder_photo_triangles)
            } else {
                itemView.findViewById<FrameLayout>(ViewIds.itemExhibitorVipShapedImageContainer).makeGone()
            }
        }

        // The button appears only when video calls are enabled and the exhibitor has a URL.
        // Color.parseColor throws IllegalArgumentException if mainColor cannot be parsed.
        if (videoCallEnabled && exhibitor.videoCallUrl != null) {
            itemView.findViewById<ImageView>(ViewIds.itemExhibitorVipVideoCallButton).apply {
                clipToOutline = true
                eventColors?.let {
                    imageTintList = ColorStateList.valueOf(Color.parseColor(it.mainColor))
                }
                setOnClickListener {
                    // The listener captures this exhibitor, so a tap opens the URL of the
                    // exhibitor bound last.
                    context?.openUrl(exhibitor.videoCallUrl!!)
                }
                makeVisible()
            }
        } else {
            itemView.findViewById<ImageView>(ViewIds.itemExhibitorVipVideoCallButton).makeGone()
        }

        itemView.findViewById<TextView>(ViewIds.itemExhibitorName).text = exhibitor.name

        itemView.findViewById<TextView>(ViewIds.itemExhibitorSubname).text = exhibitor.subname

        // Each bind replaces the earlier row listener, so the callback always receives the current
        // exhibitor.
        itemView.setOnClickListener {
            onExhibitorClickListener(exhibitor)
        }
    }

}
