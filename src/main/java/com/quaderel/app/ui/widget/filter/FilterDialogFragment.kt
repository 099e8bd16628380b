/*
 * Shows a dialog of filter checkboxes built from the navigation arguments, plus a choose-all row.
 * The edited list reaches an activity-scoped view model only when apply is tapped. The FilterItem
 * objects in args are changed in place as boxes toggle, and the FilterItemView list mirrors them
 * for animation. initViews builds one view per item, then wires the buttons and the choose-all
 * row. Choose-all toggles every item, and each single toggle re-checks whether choose-all should
 * follow. Cancel and touches outside the card only dismiss and leave the view model untouched.
 */
package com.quaderel.app.ui.widget.filter

import android.animation.AnimatorSet
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.widget.dialog.DialogAnimationType
import app.ui.dialog.AnimatedDialogFragment
import filter.FilterViewModel
import javax.inject.Inject
import pl.icevents.events.R
import app.viewmodel.ViewModelFactory

class FilterDialogFragment : AnimatedDialogFragment(DialogAnimationType.NONE) {

    /**
     * Must be injected before filterViewModel is first read, because the lazy block uses it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: FilterDialogFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so other holders of the same view model in that activity see the
     * list set on apply. The lookup is deferred until first access, and activity!! throws if the
     * fragment is detached by then.
     */
    private val filterViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(FilterViewModel::class.java)
    }

    /**
     * Filled in initViews in the same order as args.filterItems and used only for choose-all bulk
     * updates.
     */
    private val filterItemViews = mutableListOf<FilterItemView>()

    /**
     * Writes the target state into every data item first. It then builds animators only for views
     * whose flag differs from the target, and finally flips those views' flags. Views already at
     * the target are neither animated nor changed.
     */
    private fun setAllItemsChecked(checked: Boolean) {
        args.filterItems.forEach { it.isChecked = checked }
        val animators = filterItemViews
            .filter { it.isChecked != checked }
            .map { it.createToggleAnimator(it.isChecked) }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        animatorSet.start()

        filterItemViews
            .filter { it.isChecked != checked }
            .forEach { it.isChecked = !it.isChecked }
    }

    /**
     * Records the single change on the shared item, then lets the choose-all row catch up with the
     * new totals.
     */
    private fun onItemChecked(item: FilterItem, checked: Boolean) {
        item.isChecked = checked
        updateChooseAllCheckbox()
    }

    private fun setupButtons() {
        requireView().apply {
            findViewById<MaterialButton>(R.id.filters_apply_button).setOnClickListener {
                // toList builds a new list, but its elements are the same item objects that were
                // edited in place while the dialog was open.
                filterViewModel.setFilterItems(args.filterItems.toList())
                dismissWithAnimation()
            }

            findViewById<MaterialButton>(R.id.filters_cancel_button).setOnClickListener {
                dismissWithAnimation()
            }
        }
    }

    private fun setupChooseAllCheckbox() {
        requireView().findViewById<FilterItemView>(R.id.filters_choose_all_item).apply {
            setTitle(getString(R.string.choose_all))
            setFilterColor(R.color.red_solid_100)
            // Starts selected only when no item is unchecked. An empty item list also counts as
            // all checked.
            if (args.filterItems.filter { !it.isChecked }.isEmpty()) showSelected()
            setOnCheckedChangeListener {
                setAllItemsChecked(it)
            }
        }
    }

    /**
     * Animates choose-all only when its state must change. With three items, checking the last
     * unchecked one turns it on, and unchecking any one afterwards turns it off.
     */
    private fun updateChooseAllCheckbox() {
        val areAllChecked = args.filterItems.all { it.isChecked }
        requireView().findViewById<FilterItemView>(R.id.filters_choose_all_item).apply {
            if (areAllChecked != isChecked) {
                if (areAllChecked) {
                    selectAnimated()
                } else {
                    deselectAnimated()
                }
            }
        }
    }

    override fun getViewTag(): ViewTag {
        return ViewTag.FilterPopupViewTag
    }

    // Dismisses the dialog when the touch lands outside the card.
    override fun handleTouch(view: View?, event: MotionEvent): Boolean {
        // Compares the raw screen coordinates with the card's global visible bounds. Returning
        // false lets a touch inside the card reach its views, while true marks an outside touch as
        // consumed.
        val rect = Rect()
        requireView()
            .findViewById<CardView>(R.id.filters_card_view)
            .getGlobalVisibleRect(rect)
        return if (rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            false
        } else {
            dismissWithAnimation()
            true
        }
    }

    override fun initViews() {
        // Event colors are optional. Without them, the apply button and the checkbox icons keep
        // their layout styling. parseColor throws on a string it cannot parse.
        args.eventColors?.run {
            val bgColor = Color.parseColor(mainColor)
            val txtColor = Color.parseColor(mainTextColor)

            requireView()
                .findViewById<MaterialButton>(R.id.filters_apply_button)
                .backgroundTintList = ColorStateList.valueOf(bgColor)

            requireView()
                .findViewById<MaterialButton>(R.id.filters_apply_button)
                .setTextColor(txtColor)

            requireView()
                .findViewById<FilterItemView>(R.id.filters_choose_all_item)
                .setIconResource(R.drawable.icon_checkbox_check, mainColor)
        }

        // Each item gets its own view, appended in order to the container and remembered in
        // filterItemViews. Each listener captures its own item.
        args.filterItems.forEach { item ->
            val filterItemView = FilterItemView(context!!).apply {
               args.eventColors?.run {
                   setIconResource(R.drawable.icon_checkbox_check, mainColor)
               }
                setTitle(item.name)
                setFilterColor(item.color)
                if (item.isChecked) {
                    showSelected()
                } else {
                    hideSelected()
                }
                setOnCheckedChangeListener {
                    onItemChecked(item, it)
                }
            }
            filterItemViews.add(filterItemView)
            requireView().findViewById<LinearLayout>(R.id.filters_items_container).addView(filterItemView)
        }

        // Runs after every item view exists, so the initial choose-all state is computed from the
        // complete item list.
        setupButtons()
        setupChooseAllCheckbox()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.popup_filters, container, false)
    }
}
