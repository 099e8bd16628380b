/*
 * Shows a list of treasure hunt treasures in a RecyclerView and lets ListAdapter work out changes
 * between submitted lists with DIFF_CALLBACK. Each row is inflated from item_treasure_hunt_prize
 * and bound by TreasureViewHolder with the one EventColorsDomainModel passed at construction.
 */
package treasurehunt2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel

import pl.icevents.events.R

class TreasureHuntPrizesAdapter(private val _eventColors: EventColorsDomainModel) :
    ListAdapter<TreasureHuntTreasureDomainModel, TreasureViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: TreasureViewHolder, position: Int) {
        holder.bind(getItem(position)!!, _eventColors)
    }

    /**
     * Payloads are ignored, so even a partial change triggers a full rebind of the row.
     */
    override fun onBindViewHolder(
        holder: TreasureViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreasureViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself. The parent only
        // supplies layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_treasure_hunt_prize, parent, false)
        return TreasureViewHolder(view)
    }

    companion object {

        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<TreasureHuntTreasureDomainModel>() {
                override fun areContentsTheSame(
                    oldItem: TreasureHuntTreasureDomainModel,
                    newItem: TreasureHuntTreasureDomainModel,
                ) =
                    oldItem == newItem

                // Matching on id means a treasure that keeps its id but changes fields counts as
                // an update, not a removal plus an insertion. areContentsTheSame then uses equals
                // to decide whether that row needs a rebind.
                override fun areItemsTheSame(
                    oldItem: TreasureHuntTreasureDomainModel,
                    newItem: TreasureHuntTreasureDomainModel,
                ) =
                    oldItem.id == newItem.id
            }

    }

}
