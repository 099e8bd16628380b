/*
 * Binds one leaderboard row: the points text in the event's main color, a person view that reports
 * clicks on its user, and the rank, shown as a tinted trophy for places one to three and as a
 * number otherwise. A full bind stores the click callback and fills every field. bindPayloads
 * later updates only the fields named in a payload list and reuses that stored callback, so bind
 * must have run first.
 */
package com.quaderel.app.ui.event.treasurehunt.leaderboard

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.navigation.directions.ViewIds

import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.user.UserDomainModel

import pl.icevents.events.R

import androidx.core.content.ContextCompat as ContextColors

class TreasureHuntLeaderBoardViewHolder(viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {

        /**
         * Set only in bind, so reading it before bind has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var _onUserClickListener: (UserDomainModel) -> Unit

        fun bind(
            leaderBoardEntry: TreasureHuntLeaderBoardEntryDomainModel,
            eventColors: EventColorsDomainModel,
            onUserClick: (UserDomainModel) -> Unit,
        ) {
            _onUserClickListener = onUserClick

            itemView.findViewById<TextView>(ViewIds.item_treasure_hunt_user_points_text_view).apply {
                // Color.parseColor throws IllegalArgumentException if mainColor is not a color
                // string it accepts.
                setTextColor(Color.parseColor(eventColors.mainColor))
                text = leaderBoardEntry.points.toString()
            }

            itemView.findViewById<PersonView>(ViewIds.item_treasure_hunt_user_person_view).apply {
                setPerson(leaderBoardEntry.user)
                setOnViewClickListener {
                    // The field is read at click time, so a later bind with another callback also
                    // takes effect for this listener.
                    _onUserClickListener(leaderBoardEntry.user)
                }
            }

            bindRank(leaderBoardEntry.place)
        }

        /**
         * Payloads are applied in list order, and a Points update changes only the text, keeping
         * the color set by bind.
         */
        fun bindPayloads(updatePayloads: List<LeaderBoardPayload>) {
            updatePayloads.forEach { payloadBox ->
                when (payloadBox) {
                    is LeaderBoardPayload.User -> {
                        itemView.findViewById<PersonView>(ViewIds.item_treasure_hunt_user_person_view).apply {
                            // The listener captures the payload's user, so clicks after this
                            // update report the new user.
                            setOnAvatarClickListener {
                                _onUserClickListener(payloadBox.user)
                            }
                            setPerson(payloadBox.user)
                        }
                    }
                    is LeaderBoardPayload.Points -> {
                        itemView.findViewById<TextView>(ViewIds.item_treasure_hunt_user_points_text_view).text = payloadBox.points.toString()
                    }
                    is LeaderBoardPayload.Place -> {
                        bindRank(payloadBox.place)
                    }
                }
            }
        }

        // The first three places show a tinted trophy, the rest show the place number.
        private fun bindRank(rank: Int) {
            // Cleared first so that a recycled row moving into the top three does not keep an
            // earlier place number.
            itemView.findViewById<TextView>(ViewIds.item_treasure_hunt_user_place_text_view).text = ""

            // Every branch sets the trophy's visibility, so an icon left visible by a previous row
            // is hidden again; for example, rank 2 shows the trophy in the second-place color with
            // empty text, while rank 7 hides it and shows "7".
            when (rank) {
                1 -> itemView.findViewById<ImageView>(ViewIds.item_treasure_hunt_user_trophey_image_view).apply {
                    makeVisible()
                    imageTintList = ColorStateList.valueOf(
                        ContextColors.getColor(
                            context,
                            R.color.treasure_hunt_first_place_color
                        )
                    )
                }
                2 -> itemView.findViewById<ImageView>(ViewIds.item_treasure_hunt_user_trophey_image_view).apply {
                    makeVisible()
                    imageTintList = ColorStateList.valueOf(
                        ContextColors.getColor(
                            context,
                            R.color.treasure_hunt_second_place_color
                        )
                    )
                }
                3 -> itemView.findViewById<ImageView>(ViewIds.item_treasure_hunt_user_trophey_image_view).apply {
                    makeVisible()
                    imageTintList = ColorStateList.valueOf(
                        ContextColors.getColor(
                            context,
                            R.color.treasure_hunt_third_place_color
                        )
                    )
                }
                else -> itemView.findViewById<ImageView>(ViewIds.item_treasure_hunt_user_trophey_image_view).apply {
                    // Zero and negative ranks also land here and are shown as numbers.
                    makeGone()
                    itemView.findViewById<TextView>(ViewIds.item_treasure_hunt_user_place_text_view).text = rank.toString()
                }
            }
        }

    }
