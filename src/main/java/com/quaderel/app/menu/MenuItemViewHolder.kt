/*
 * Draws one menu row from a MenuItem and sends taps on the row to onComponentSelected with a null
 * string. bind parses the event's hex colors and then picks them by subtype. Unselected rows get
 * the menu text color and a white background, while Selected rows get the selected text and
 * background colors. Both branches set every view property, so a recycled holder keeps nothing
 * from its previous item.
 */
package com.quaderel.app.menu

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.component.model.ComponentDomainModel
import androidx.core.content.ContextCompat as ContextColors
import pl.icevents.events.R
import app.navigation.directions.ViewIds

class MenuItemViewHolder(
    itemView: View,
    private val onComponentSelected: (ComponentDomainModel, String?) -> Unit
): RecyclerView.ViewHolder(itemView) {

    fun bind(menuItem: MenuItem) {
        // All colors are parsed before any view changes, so one malformed hex string makes
        // Color.parseColor throw and leaves the row untouched.
        val mainColor = Color.parseColor(menuItem.eventColors.mainColor)
        val menuItemTextColor = Color.parseColor(menuItem.eventColors.menuItemTextColor)
        val selectedMenuItemTextColor = Color.parseColor(menuItem.eventColors.selectedMenuItemTextColor)
        val selectedMenuItemBackgroundColor =
            Color.parseColor(menuItem.eventColors.selectedMenuItemBackgroundColor)
        when(menuItem){
            is MenuItem.Unselected -> {
                itemView.findViewById<ImageView>(ViewIds.textButtonIcon).setColorFilter(
                    menuItemTextColor,
                    PorterDuff.Mode.SRC_IN
                )

                val imageView = itemView.findViewById<ImageView>(ViewIds.textButtonIconImageView)
                // The hex string, not the parsed int, is passed because MenuIconLoader parses the
                // color itself when it tints a bundled icon.
                MenuIconLoader.bindIcon(imageView, menuItem.component.icon, menuItem.eventColors.menuItemTextColor)

                itemView.findViewById<TextView>(ViewIds.textButtonTitle).setTextColor(menuItemTextColor)

                // The unselected background comes from a fixed app color, not from the event
                // colors.
                itemView.findViewById<LinearLayout>(ViewIds.textButtonContainer)
                    .setBackgroundColor(ContextColors.getColor(itemView.context, R.color.white_100))

                itemView.findViewById<TextView>(ViewIds.textButtonTitle).text = menuItem.component.label

                // Replaces the listener from the previous binding, so a tap reports the component
                // currently shown.
                itemView.setOnClickListener {
                    onComponentSelected(menuItem.component, null)
                }
            }
            is MenuItem.Selected -> {
                itemView.findViewById<ImageView>(ViewIds.textButtonIcon).setColorFilter(
                    selectedMenuItemTextColor,
                    PorterDuff.Mode.SRC_IN
                )

                val imageView = itemView.findViewById<ImageView>(ViewIds.textButtonIconImageView)
                MenuIconLoader.bindIcon(imageView, menuItem.component.icon, menuItem.eventColors.selectedMenuItemTextColor)

                itemView.findViewById<TextView>(ViewIds.textButtonTitle).setTextColor(selectedMenuItemTextColor)
                itemView.findViewById<LinearLayout>(ViewIds.textButtonContainer)
                    .setBackgroundColor(selectedMenuItemBackgroundColor)

                itemView.findViewById<TextView>(ViewIds.textButtonTitle).text = menuItem.component.label

                itemView.setOnClickListener {
                    onComponentSelected(menuItem.component, null)
                }
            }
        }
    }
}
