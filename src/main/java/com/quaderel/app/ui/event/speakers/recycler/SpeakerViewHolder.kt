/*
 * Binds one speaker row: it copies the speaker's tags and puts a highlighted tag first for
 * verified speakers. It then passes the speaker and tags to the person view and routes that view's
 * clicks to the adapter's listener with this speaker.
 */
package com.quaderel.app.ui.event.speakers.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import kotlinx.android.synthetic.main.item_speaker.view.item_speaker_person_view
import pl.icevents.events.R

class SpeakerViewHolder(
    viewHolder: View,
) :
    RecyclerView.ViewHolder(viewHolder) {

    fun bind(model: SpeakerDomainModel?, listener: ((SpeakerDomainModel) -> (Unit))) =
        with(itemView) {
            // With a null model nothing is set, so a recycled row keeps its previous content and
            // click listener.
            model?.let { speaker ->
                val tags = speaker.tags?.toMutableList() ?: mutableListOf()
                if (speaker.isVerified) {
                    val exhibitorVipSectionTitle = context.getString(R.string.bravano_vip_section_title)
                    // Inserting at index 0 puts this tag ahead of the speaker's own tags.
                    tags.add(
                        0,
                        ProfileTagDomainModel(
                            -1,
                            exhibitorVipSectionTitle,
                            0,
                            "#fec603",
                            -1
                        )
                    )
                }

                item_speaker_person_view.setPerson(speaker)
                item_speaker_person_view.setUserTags(tags)
                item_speaker_person_view.setOnViewClickListener {
                    listener.invoke(speaker)
                }
            }
        }
}
