package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of page dots: the layout declares one child view per page (a dot whose drawable reacts to
 * the selected state), and [setSelected] marks the dot of the given page as selected and every
 * other dot as not selected. The first page is selected when the view is laid out for the first
 * time.
 */
class PageIndicatorView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var selectedPosition: Int = 0
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        setSelected(selectedPosition)
    }

    /**
     * Selects the dot at [position]; a position outside the children leaves every dot unselected.
     */
    fun setSelected(position: Int) {
        selectedPosition = position
        for (index in 0 until childCount) {
            getChildAt(index).isSelected = index == position
        }
    }
}
