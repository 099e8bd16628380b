/*
 * Styles one MaterialButton row for a place slot. bindAvailable draws it with a white fill and
 * border and secondary text, and bindBooked uses the event's main and light colors. Both binds
 * store the slot and colors in the holder, and applyPayload reuses them to restyle or rename the
 * row without a full bind, so one of the binds must run first on this holder. The click listener
 * reads the stored slot at click time, so a later payload changes what a click reports.
 */
package app.timeslot.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import androidx.core.content.ContextCompat as ContextColors
import pl.icevents.events.R

/**
 * itemView must be a MaterialButton, since every method casts it to one.
 */
class PlaceSlotViewHolder(viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {
    private lateinit var _placeSlot: PelraVanPlaceTagDomainModel
    private lateinit var _eventColors: EventColorsDomainModel

    fun bindAvailable(
        placeSlot: PelraVanPlaceTagDomainModel,
        eventColors: EventColorsDomainModel,
        onClickListener: (PelraVanPlaceTagDomainModel) -> Unit
    ) {
        itemView.let {
            (it as MaterialButton).apply {
                this@PlaceSlotViewHolder._placeSlot = placeSlot
                this@PlaceSlotViewHolder._eventColors = eventColors

                text = placeSlot.name
                    // One resource color serves as both stroke and background tint, so the
                    // available button is filled white with a matching border.
                    ContextColors.getColor(
                        context,
                        R.color.white_100
                    )
                    .let {
                        strokeColor = ColorStateList.valueOf(it)
                        backgroundTintList = ColorStateList.valueOf(it)
                    }
                setTextColor(
                    ContextColors.getColor(
                        context,
                        R.color.text_secondary
                    )
                )
                // Reads _placeSlot at click time rather than the placeSlot argument, so a later
                // Place payload changes the slot passed to onClickListener.
                setOnClickListener {
                    onClickListener(this@PlaceSlotViewHolder._placeSlot)
                }
            }
        }
    }

    fun bindBooked(
        placeSlot: PelraVanPlaceTagDomainModel,
        eventColors: EventColorsDomainModel,
        onClickListener: (PelraVanPlaceTagDomainModel) -> Unit
    ) {
        itemView.let {
            (it as MaterialButton).apply {
                this@PlaceSlotViewHolder._placeSlot = placeSlot
                this@PlaceSlotViewHolder._eventColors = eventColors

                text = placeSlot.name
                // mainColor and mainLightColor must be strings Color.parseColor accepts, such as a
                // #RRGGBB hex value, otherwise it throws IllegalArgumentException.
                val mainColor = Color.parseColor(eventColors.mainColor)
                val mainLightColor = Color.parseColor(eventColors.mainLightColor)
                setTextColor(mainColor)
                strokeColor = ColorStateList.valueOf(mainColor)
                backgroundTintList = ColorStateList.valueOf(mainLightColor)
                setOnClickListener {
                    onClickListener(this@PlaceSlotViewHolder._placeSlot)
                }
            }
        }
    }

    /**
     * Payloads apply in list order, so if a list holds two Selection entries, the last one decides
     * the styling.
     */
    fun applyPayload(payload: List<PlaceSlotPayload>) {
        itemView.let {
            (it as MaterialButton).apply {
                payload.forEach {
                    when (it) {
                        is PlaceSlotPayload.Place -> {
                            // Updating the stored slot makes the click listener set in the earlier
                            // bind report the new slot.
                            _placeSlot = it.placeSlot
                            text = it.placeSlot.name
                        }
                        is PlaceSlotPayload.Selection -> {
                            // Selected repeats the bindBooked colors from the stored _eventColors.
                            // Unselected repeats the bindAvailable colors.
                            if (it.isSelected) {
                                val mainColor = Color.parseColor(_eventColors.mainColor)
                                val mainLightColor = Color.parseColor(_eventColors.mainLightColor)
                                setTextColor(mainColor)
                                strokeColor = ColorStateList.valueOf(mainColor)
                                backgroundTintList = ColorStateList.valueOf(mainLightColor)
                            } else {
                                ContextColors.getColor(
                                    context,
                                    R.color.white_100
                                )
                                    .let {
                                        strokeColor = ColorStateList.valueOf(it)
                                        backgroundTintList = ColorStateList.valueOf(it)
                                    }
                                setTextColor(
                                    ContextColors.getColor(
                                        context,
                                        R.color.text_secondary
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
