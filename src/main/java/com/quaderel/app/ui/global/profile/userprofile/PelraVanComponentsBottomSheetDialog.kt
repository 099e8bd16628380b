/*
 * Shows the given components as a vertical list in a bottom sheet, with a 1dp divider between
 * rows. Tapping a row passes that component to the caller's callback and then closes the sheet.
 */
package com.quaderel.app.ui.global.profile.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaderel.domain.component.model.ComponentDomainModel
import pl.icevents.events.R
import app.navigation.directions.ViewIds
import androidx.core.content.ContextCompat

/**
 * The components and the click callback are constructor arguments, not arguments in a Bundle, so
 * they are not restored if the system recreates the fragment: such a sheet closes at once.
 */
class PelraVanComponentsBottomSheetDialog(
    private val pelraVanComponents: List<ComponentDomainModel>,
    private val onPelraVanComponentClickListener: ((ComponentDomainModel) -> Unit)
) : BottomSheetDialogFragment() {

    /**
     * Fragments that the framework recreates are built through a no-argument constructor, so this
     * one supplies an empty list and a callback that does nothing.
     */
    constructor() : this(emptyList(), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.bottom_sheet_business_matching_components,
            container,
            false
        ).apply {
            // Inside apply, findViewById searches the freshly inflated root, so the RecyclerView
            // must be part of this layout.
            val recyclerView = findViewById<RecyclerView>(ViewIds.business_matching_components_recycler_view)
            // The divider orientation matches the list's vertical direction; setDrawable below
            // replaces the default divider with the 1dp spacer.
            val decoration = DividerItemDecoration(recyclerView.context, LinearLayoutManager.VERTICAL)

            val drawable = ContextCompat.getDrawable(recyclerView.context, R.drawable.item_space_divider_1dp)
            decoration.setDrawable(drawable!!)
            recyclerView.addItemDecoration(decoration)

            // The caller's callback runs first and dismiss runs second, so the selected component
            // is handed over before the sheet closes.
            val adapter = PelraVanComponentAdapter { component ->
                onPelraVanComponentClickListener.invoke(component)
                dismiss()
            }
            // The list is set on the adapter before the adapter is attached to the RecyclerView.
            adapter.components = pelraVanComponents
            recyclerView.adapter = adapter
        }
    }
}
