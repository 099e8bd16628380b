/*
 * Shows one titled group of partners in a recycler whose layout depends on the category level:
 * level 1 uses a three-column grid, level 2 a two-column grid, and every other level a
 * single-column list. The constructor inflates the layout into the frame, and `setCategory` then
 * sets the title, picks the layout manager and item layout, and sets an adapter holding the
 * partners sorted by their order value.
 */
package com.quaderel.app.ui.widget.partnerscategoryview

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.ui.widget.GridSpacingDecoration
import partner2.PartnersAdapter
import partnermodel.Partner
import partnermodel.PartnerCategory
import pl.icevents.events.R
import app.navigation.directions.ViewIds

class PartnersCategoryView(context: Context) : FrameLayout(context) {

    /**
     * Orders partners by ascending `order`. `sortedWith` is a stable sort, so partners with equal
     * order keep the order they have in `category.partners`.
     */
    private class PartnerOrderComparator : Comparator<Partner> {
        override fun compare(a: Partner, b: Partner) = compareValues(a.order, b.order)
    }

    init {
        // Passing `this` with `true` attaches the inflated views to this frame, so the
        // `findViewById` calls in `setCategory` can find the title and recycler.
        LayoutInflater.from(context).inflate(R.layout.view_partners_category, this, true)
    }

    /**
     * The layout manager is set before the adapter, and the item layout chosen by level is passed
     * to the adapter. For example, level 2 gives a two-column grid of `item_partner_level_2` rows,
     * while level 0 or 4 falls to the `else` branch and gets a list of `item_partner_level_3`
     * rows.
     */
    fun setCategory(category: PartnerCategory, onPartnerClickListener: (Partner) -> Unit) {
        val partnerAdapter: PartnersAdapter
        findViewById<TextView>(ViewIds.category_title_text_view).text = category.title

        // Column count and item layout depend on the category level
        val layoutResourceForPartnerCategory = when (category.level) {
            1 -> {
                findViewById<RecyclerView>(ViewIds.category_partners_recycler_view).layoutManager =
                    object : GridLayoutManager(context, 3) {
                        // Each branch turns off vertical scrolling, so the recycler itself never
                        // scrolls vertically.
                        override fun canScrollVertically() = false
                    }
                R.layout.item_partner_level_1
            }
            2 -> {
                findViewById<RecyclerView>(ViewIds.category_partners_recycler_view).layoutManager =
                    object : GridLayoutManager(context, 2) {
                        override fun canScrollVertically() = false
                    }
                R.layout.item_partner_level_2
            }
            else -> {
                findViewById<RecyclerView>(ViewIds.category_partners_recycler_view).layoutManager =
                    object : LinearLayoutManager(context) {
                        override fun canScrollVertically() = false
                    }
                R.layout.item_partner_level_3
            }
        }

        with(findViewById<RecyclerView>(ViewIds.category_partners_recycler_view)) {
            val spacing = dpToPx(4)
            addItemDecoration(GridSpacingDecoration(spacing))
            // The adapter receives a new sorted list, and `category.partners` keeps its given
            // order.
            partnerAdapter = PartnersAdapter(
                partners = category.partners.sortedWith(PartnerOrderComparator()),
                layoutId = layoutResourceForPartnerCategory,
                onPartnerClickListener = onPartnerClickListener,
            )

            adapter = partnerAdapter
        }
    }
}
