/*
 * Shows a bottom sheet listing an exhibitor's interactive-map locations; tapping one passes it to
 * the caller's listener and closes the sheet. The locations and the listener come only through the
 * primary constructor and are handed to InteractiveMapLocationRecyclerAdapter when the view is
 * created.
 */
package com.quaderel.app.ui.event.bravano.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaderel.app.ui.event.interactivemap.adapter.InteractiveMapLocationRecyclerAdapter
import interactive.map.InteractiveMapLocationDomainModel
import pl.icevents.events.R
import androidx.core.content.ContextCompat as ContextColors
import app.navigation.directions.ViewIds

/**
 * The locations and the listener are held as constructor arguments, so a fragment rebuilt by the
 * system after a configuration change would not have them: such a sheet closes at once.
 */
class ExhibitorLocationsBottomSheetDialog(
    private val _interactiveMapLocations: List<InteractiveMapLocationDomainModel>,
    private val _onInteractiveMapLocationClickListener: (InteractiveMapLocationDomainModel) -> Unit,
) : BottomSheetDialogFragment() {

    /**
     * The system recreates fragments through this no-argument constructor, which fills in an empty
     * list and a listener that does nothing.
     */
    constructor() : this(emptyList(), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle marks a first creation, so only a rebuilt sheet takes this path.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.bottom_sheet_interactive_map_locations, container, false)

        rootView.findViewById<TextView>(ViewIds.bottom_sheet_interactive_map_locations_title_text_view).text =
            getString(R.string.bravano_stands_title)
                .format("")

        rootView.findViewById<RecyclerView>(ViewIds.bottom_sheet_interactive_map_locations_recycler_view).apply {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    // Replaces the default divider with the item_space_divider_1dp drawable
                    // between rows.
                    setDrawable(ContextColors.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
                }
            )

            adapter = InteractiveMapLocationRecyclerAdapter { location ->
                _onInteractiveMapLocationClickListener(location)
                // Runs after the listener, so the caller handles the location before the sheet
                // closes.
                dismiss()
            }.apply { locations = _interactiveMapLocations }
        }

        return rootView
    }
}
