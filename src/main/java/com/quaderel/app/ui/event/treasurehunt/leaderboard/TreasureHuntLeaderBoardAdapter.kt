/*
 * Shows treasure hunt leaderboard entries in a RecyclerView list, inflating each row from one
 * layout and binding it through TreasureHuntLeaderBoardViewHolder with the event colors and a user
 * click callback. When a new list is submitted, DiffUtil matches the rows and asks UIMapper for a
 * payload for each changed row. The payload-aware onBindViewHolder then updates only the changed
 * fields, and falls back to a full bind when no payload arrives.
 */
package com.quaderel.app.ui.event.treasurehunt.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.user.UserDomainModel

import pl.icevents.events.R

class TreasureHuntLeaderBoardAdapter(
    private val _eventColors: EventColorsDomainModel,
    private val _onUserClickListener: (UserDomainModel) -> Unit
): ListAdapter<TreasureHuntLeaderBoardEntryDomainModel, TreasureHuntLeaderBoardViewHolder>(diffCallback) {

    /**
     * Rows are matched by user id; a row counts as changed when the user, the points or the place differ.
     */
    companion object {
        private val diffCallback = object :
            DiffUtil.ItemCallback<TreasureHuntLeaderBoardEntryDomainModel>() {
            override fun areItemsTheSame(
                oldItem: TreasureHuntLeaderBoardEntryDomainModel,
                newItem: TreasureHuntLeaderBoardEntryDomainModel
            ): Boolean {
                return oldItem.user.id == newItem.user.id
            }

            override fun areContentsTheSame(
                oldItem: TreasureHuntLeaderBoardEntryDomainModel,
                newItem: TreasureHuntLeaderBoardEntryDomainModel
            ): Boolean {
               // Place is compared as well, so a place change with equal user and points is
               // reported as a change.
               return (oldItem.user.isSameUser(newItem.user) &&
                       oldItem.points == newItem.points &&
                       oldItem.place == newItem.place)
            }

            override fun getChangePayload(
                oldItem: TreasureHuntLeaderBoardEntryDomainModel,
                newItem: TreasureHuntLeaderBoardEntryDomainModel
            ): Any? {
                // The returned value reaches the payload-aware onBindViewHolder, which casts it to
                // a list of LeaderBoardPayload, so it must have that type.
                return UIMapper.getLeaderBoardDiffs(oldItem, newItem)
            }
        }
    }

    override fun onBindViewHolder(
        holder: TreasureHuntLeaderBoardViewHolder,
        position: Int
    ) {
        val leaderBoardEntry = getItem(position)
        holder.bind(
            leaderBoardEntry = leaderBoardEntry,
            eventColors = _eventColors,
            onUserClick = _onUserClickListener
        )
    }

    override fun onBindViewHolder(
        holder: TreasureHuntLeaderBoardViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is applied, and it must be a List or this cast throws.
            holder.bindPayloads(payloads[0] as List<LeaderBoardPayload>)
        } else {
            // An empty payload list means a full rebind, as for a new or recycled row.
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TreasureHuntLeaderBoardViewHolder {
        // attachToRoot is false so that RecyclerView adds the row view itself, while the parent
        // still supplies the layout params.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_score_board_user,
                parent,
                false
            )
        return TreasureHuntLeaderBoardViewHolder(itemView)
    }
}
