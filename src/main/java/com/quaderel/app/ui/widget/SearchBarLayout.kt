/*
 * Inflates the search bar layout into itself, attaching the inflated views as its children and
 * adding no behavior of its own.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.icevents.events.R

class SearchBarLayout(
    context: Context,
    attrs: AttributeSet
): FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_search_bar, this, true)
    }
}
