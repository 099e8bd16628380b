/*
 * Shows a popup listing sort options taken from the navigation arguments, with one tick button per
 * option, and publishes the chosen ordering to a ViewModel shared across the host activity.
 * initViews builds the rows from args.sortItems. A click rebuilds the whole list with only the
 * clicked item checked, hands it to SortViewModel and dismisses the popup. A touch outside the
 * items container or a press on the close button dismisses the popup without publishing anything.
 */
package com.quaderel.app.ui.widget.sort

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs

import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.sort.SortItem
import com.quaderel.app.ui.widget.dialog.DialogAnimationType
import com.quaderel.app.ui.widget.session.TextWithTickButton

import app.ui.dialog.AnimatedDialogFragment
import app.navigation.directions.ViewIds
import javax.inject.Inject
import pl.icevents.events.R
import reflect.capture.factory.SortViewModel
import app.viewmodel.ViewModelFactory

class SortDialogFragment : AnimatedDialogFragment(DialogAnimationType.NONE) {

    private val args: SortDialogFragmentArgs by navArgs()

    override fun getViewTag(): ViewTag =
        ViewTag.SortPopupViewTag

    /**
     * Scoped to the activity rather than this fragment, so the published list outlives the
     * dismissed popup. It is created lazily on the first click, after viewModelFactory has been
     * injected.
     */
    private val sortViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(SortViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.popup_sort, container, false)
    }

    override fun handleTouch(v: View?, event: MotionEvent): Boolean {
        val outRect = Rect()
        // rawX and rawY are screen coordinates, so the container bounds are taken in global
        // coordinates too. For example, with bounds (100,200)-(500,800), a touch at (50,300) falls
        // outside and dismisses the popup.
        requireView().findViewById<LinearLayout>(ViewIds.sortItemsContainer).getGlobalVisibleRect(outRect)

        // A touch outside the sort items list dismisses the popup
        return if (!outRect.contains(
                event.rawX.toInt(),
                event.rawY.toInt()
            )
        ) {
            dismissWithAnimation()
            true
        } else {
            false
        }
    }

    override fun initViews() {
        setupCloseButton()
        requireView().findViewById<TextView>(ViewIds.sortHeaderText).clipToOutline = true
        requireView().findViewById<LinearLayout>(ViewIds.sortItemsContainer).clipToOutline = true

        args.sortItems.forEach { sortItem ->
            requireView().findViewById<LinearLayout>(ViewIds.sortItemsContainer).addView(
                TextWithTickButton(context!!).apply {
                    args.eventColors?.let { setEventColors(it) }
                    setText(sortItem.name)
                    // Only items marked checked get showReminderImage.
                    if (sortItem.isChecked) {
                        showReminderImage()
                    }
                    setOnClickListener { v ->
                        onSortItemClicked(sortItem, v)
                    }
                }
            )
        }
    }

    private fun setupCloseButton() {
        requireView().findViewById<MaterialButton>(ViewIds.sortCloseButton).setOnClickListener { v ->
            onCloseClicked(v)
        }
    }

    private fun onCloseClicked(v: View) {
        dismissWithAnimation()
    }

    private fun onSortItemClicked(sortItem: SortItem, v: View) {

        // Copies every item and checks only the one whose id matches the click. With ids a, b and
        // c, where a is checked and c is clicked, the result is a=false, b=false, c=true. args
        // itself is left unchanged.
        args.sortItems.map { item: SortItem ->
            item.copy(
                isChecked = item.id == sortItem.id
            )
        }.let { list ->
            sortViewModel.publishSortItems(list)
        }

        dismissWithAnimation()
    }
}
