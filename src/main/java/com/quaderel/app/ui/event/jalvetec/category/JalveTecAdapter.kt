/*
 * Shows audio-visual items in a RecyclerView, one item_audio_visual row per entry.
 * onBindViewHolder hands each item, the event colours and both click callbacks to the view holder.
 * The view holder fills the title and size, shows the download icon only for file items and tints
 * the icons with the event's main colour. Row taps and download-icon taps both return the bound
 * item to the owner.
 */
package com.quaderel.app.ui.event.jalvetec.category

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import app.navigation.directions.ViewIds
import app.util.ByteFormatter
import audiovisual.model.AudioVisualDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualType
import com.quaderel.domain.event.model.EventColorsDomainModel
import kotlin.properties.Delegates
import pl.icevents.events.R

class JalveTecAdapter(

    private val _eventColors: EventColorsDomainModel,
    private val _onAudioVisualClickListener: (AudioVisualDomainModel) -> Unit,
    private val _onDownloadClickListener: (AudioVisualDomainModel) -> Unit
) : RecyclerView.Adapter<JalveTecAdapter.AudioVisualViewHolder>() {

    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged, so all rows rebind with
     * no diffing.
     */
    var jalveTec: List<AudioVisualDomainModel> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AudioVisualViewHolder, position: Int) {
        val docDomainModel: AudioVisualDomainModel = jalveTec[position]
        holder.bind(
            audioVisual = docDomainModel,
            eventColors = _eventColors,
            onClickListener = _onAudioVisualClickListener,
            onDownloadClickListener = _onDownloadClickListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioVisualViewHolder {
        return AudioVisualViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_audio_visual, parent, false)
        )
    }

    override fun getItemCount(): Int = jalveTec.size

    class AudioVisualViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up by id on each bind instead of being cached in the holder. Listeners
         * are set again each time, so a recycled row reports the item it now shows.
         */
        fun bind(
            audioVisual: AudioVisualDomainModel,
            eventColors: EventColorsDomainModel,
            onClickListener: (AudioVisualDomainModel) -> Unit,
            onDownloadClickListener: (AudioVisualDomainModel) -> Unit
        ) {
            itemView.findViewById<TextView>(ViewIds.audioVisualTitle).text = audioVisual.title
            // A missing attachment or size gives an empty text, which also clears text left in a
            // recycled row.
            itemView.findViewById<TextView>(ViewIds.audioVisualSize).text = audioVisual.attachment?.size?.let {
                ByteFormatter.formatBytes(it)
            } ?: ""
            val downloadIcon = itemView.findViewById<ImageView>(ViewIds.audioVisualDownloadIcon)
            // FILE items show the download icon and wire the download callback; URL items hide the
            // icon.
            when (audioVisual.type) {
                AudioVisualType.FILE -> {
                    downloadIcon.makeVisible()
                    downloadIcon.setOnClickListener {
                        onDownloadClickListener.invoke(audioVisual)
                    }
                }
                AudioVisualType.URL -> {
                    downloadIcon.makeGone()
                }
                else -> {
                }
            }
            // parseColor throws IllegalArgumentException unless mainColor is a form it accepts,
            // such as "#RRGGBB". SRC_IN keeps each icon's shape but paints it fully in this
            // colour.
            val color = Color.parseColor(eventColors.mainColor)
            itemView.findViewById<ImageView>(ViewIds.audioVisualDownloadIcon).setColorFilter(color, PorterDuff.Mode.SRC_IN)
            itemView.findViewById<ImageView>(
                ViewIds.audioVisualIcon
            ).setColorFilter(color, PorterDuff.Mode.SRC_IN)
            itemView.findViewById<ImageView>(
                ViewIds.audioVisualSecondaryIcon
            ).setColorFilter(color, PorterDuff.Mode.SRC_IN)
            itemView.setOnClickListener {
                onClickListener.invoke(audioVisual)
            }
        }
    }
}
