/*
 * Enables left-swipe-only item removal for a RecyclerView through ItemTouchHelper and draws a
 * coloured strip with a tinted icon in the space the item uncovers. Colours and the icon are
 * resolved once when the callback is built. When a swipe completes, the view holder is passed to
 * onDelete, which must remove or restore the item in the adapter.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import pl.icevents.events.R

/**
 * RecyclerView helper class to manage swipe left to delete
 */
class SwipeToDeleteCallback(
    context: Context,
    private val onDelete: (RecyclerView.ViewHolder) -> Unit,
    iconRes: Int = R.drawable.icon_delete,
    backgroundColorRes: Int = R.color.button_text_red,
    iconTintRes: Int = R.color.white_100
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val background = ColorDrawable(ContextCompat.getColor(context, backgroundColorRes))
    /**
     * The icon may be null if the resource cannot be loaded; drawing then shows only the
     * background.
     */
    private val icon = ContextCompat.getDrawable(context, iconRes)?.apply {
        setColorFilter(ContextCompat.getColor(context, iconTintRes), PorterDuff.Mode.SRC_ATOP)
    }

    private val iconMargin = 64 // spacing between drawn icon and edges of viewHolder

    /**
     * Dragging is switched off because the SimpleCallback is built with no drag directions, so no
     * move ever needs handling.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
    ) {
        onDelete(viewHolder)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        // A negative adapter position means the holder is no longer bound to an item, so drawing
        // stops here and the base behaviour below is skipped too.
        if (viewHolder.adapterPosition < 0) return

        // Draw background
        background.setBounds(
            itemView.right + dX.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        background.draw(canvas)

        val iconBitmap = icon

        // Draw icon
        if (icon != null) {
            // Centres the icon vertically; for an item from 100 to 300 and an icon 48 high, top is
            // 100 + (200 - 48) / 2 = 176.
            val top = itemView.top + ((itemView.bottom - itemView.top) - iconBitmap!!.intrinsicHeight) / 2
            iconBitmap.setBounds(
                itemView.right - iconMargin - iconBitmap.intrinsicWidth,
                top,
                itemView.right - iconMargin,
                top + iconBitmap.intrinsicHeight
            )
            iconBitmap.draw(canvas)
        }

        // Called after the background and icon are drawn, so the base class then applies its usual
        // swipe handling to the item view at offset dX.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
