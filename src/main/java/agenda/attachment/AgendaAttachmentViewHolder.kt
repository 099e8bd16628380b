/*
 * Binds one session attachment row in a RecyclerView list: it shows the name and, when known, the
 * formatted size, picks an action icon, tints the icons with the event's main color and sends taps
 * to the host callbacks. The icon chosen in bind and the callback chosen in onAttachmentClicked
 * follow the same rule, so an eye icon leads to onAttachmentClick and a download icon leads to
 * onAttachmentShare.
 */
package agenda.attachment

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.ui.event.agenda.session.AttachmentsAdapter.AttachmentCallbacks
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import app.navigation.directions.ViewIds
import pl.icevents.events.R
import app.util.ByteFormatter

class AgendaAttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        attachment: AgendaSessionAttachmentDomainModel,
        eventColors: EventColorsDomainModel,
        hostCallbacks: AttachmentCallbacks
    ) = with(itemView) {
        findViewById<TextView>(ViewIds.labelAttachmentName).text = attachment.name
        // With a size, the size label is made visible again, because a recycled row may have
        // hidden it; images get the eye icon and other types get the download icon.
        attachment.size?.let {
            with(findViewById<TextView>(ViewIds.item_session_attachment_size_text_view)) {
                makeVisible()
                text = ByteFormatter.formatBytes(it.toDouble())
            }
            if (attachment.contentType?.contains("image") == true) {
                findViewById<ImageView>(ViewIds.imageAttachmentAction).setImageResource(R.drawable.icon_eye)
            } else {
                findViewById<ImageView>(ViewIds.imageAttachmentAction).setImageResource(R.drawable.icon_download)
            }

        }
        // Without a size, the row always shows the eye icon and hides the size label, which
        // matches the open-on-click branch below.
        if (attachment.size == null) {
            findViewById<ImageView>(ViewIds.imageAttachmentAction).setImageResource(R.drawable.icon_eye)
            findViewById<TextView>(ViewIds.item_session_attachment_size_text_view).gone()
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; a value
        // such as "#FF5722" works.
        val mainColor = Color.parseColor(eventColors.mainColor)
        findViewById<ImageView>(ViewIds.imageAttachmentAction).imageTintList = ColorStateList.valueOf(mainColor)
        findViewById<ImageView>(ViewIds.imageAttachmentImage).imageTintList = ColorStateList.valueOf(mainColor)

        setOnClickListener {
            onAttachmentClicked(attachment, hostCallbacks, it)
        }
    }

    private fun onAttachmentClicked(
        item: AgendaSessionAttachmentDomainModel,
        callbacks: AttachmentCallbacks,
        view: View
    ) {
        // The checks run in order: a missing size opens the attachment whatever its type, and a
        // sized image also opens it; any other sized file, such as a PDF of size 2048, is shared.
        if (item.size == null) {
            callbacks.onAttachmentClick(item)
        } else if (item.contentType?.contains("image") == true) {
            callbacks.onAttachmentClick(item)
        } else {
            callbacks.onAttachmentShare(item)
        }
    }
}
