/*
 * Lets the user edit availability ranges for a chosen event day. Each range is shown as an
 * AvailabilityRangeBar. rangeBars is kept in step with the children of the ranges LinearLayout,
 * and getAvailabilities reads the current ranges back from it. The view model owns the day list,
 * the loaded ranges and the selected day. onPause copies the bars into its availability field so
 * that onResume can rebuild them. The submit button passes the list to saveAvailability, and a
 * NavigateBack event makes the fragment navigate up.
 */
package com.quaderel.app.ui.event.availability

import com.quaderel.app.ui.event.availability.view.AvailabilityRangeBar
import agenda4.EventDayDomainModel
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import domainmodel.AvailabilityRange
import app.calendar.day.DayItem
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.dayslayout.DaysLayout
import com.quaderel.domain.event.model.EventColorsDomainModel
import app.datetime.DateFormatter
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import app.viewmodel.ViewModelFactory

class AvailabilityFragment : Fragment() {

    /**
     * Set by FragmentInjector in onAttach, so it is ready before either lazy view model is first
     * read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Same bars, in the same order, as the views in the ranges layout. Each add or remove touches
     * both.
     */
    private val rangeBars: MutableList<AvailabilityRangeBar> = mutableListOf()

    private lateinit var _eventTimezone: String
    private lateinit var _eventColors: EventColorsDomainModel

    /**
     * The first access, in onActivityCreated, creates the view model and attaches all four
     * observers. Later reads reuse them.
     */
    private val _availabilityViewModel: UnavailabilityViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[UnavailabilityViewModel::class.java]
            .apply {
                this@AvailabilityFragment.observe(events, ::updateFragmentState)
                this@AvailabilityFragment.observe(dayItemsLiveData, ::onDaysUpdate)
                this@AvailabilityFragment.observe(availabilityLiveData, ::onTimeRangesUpdate)
                this@AvailabilityFragment.observe(errorEvent, ::updateNetworkState)
            }
    }

    private val _mainViewModel: MainViewModel by lazy {
        // Scoped to the activity, so it shares state with other fragments, here the event colors.
        // It fails if the fragment is detached.
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(pl.icevents.events.R.layout.fragment_availability, container, false)

    /**
     * Order matters: the timezone and colors must be set before refreshViews builds bars, because
     * each bar takes both.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        NetworkLoadingObserver(this, ActivityProgressOverlay(this), _availabilityViewModel.messageEvent)
        _eventTimezone = _availabilityViewModel.storedKey!!
        applyEventColors()
        setupViews()
        setupClickListeners()
        refreshViews()
    }

    override fun onPause() {
        // Saves the edited ranges before the list is cleared. The views stay in the layout until
        // onResume rebuilds them.
        _availabilityViewModel.availability = getAvailabilities()
        rangeBars.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        _availabilityViewModel.availability?.let { onTimeRangesUpdate(it) }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory exists before any
        // lifecycle code reads it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    private fun addRangeBar() {
        // Does nothing when no day is selected.
        val selectedDay = _availabilityViewModel.currentlySelectedDay ?: return
        // The new range covers the whole selected day, with bounds computed in the event timezone.
        val (start, end) = DateFormatter.getDayBounds(selectedDay, _eventTimezone)
        val availabilityView = AvailabilityRangeBar(
            context = context!!,
            eventColors = _eventColors,
            timezone = _eventTimezone
        ).apply {
            availability = AvailabilityRange(
                day = selectedDay,
                start = start,
                end = end
            )
            // Bars added here always get the delete listener.
            this.setOnDeleteClickListener(this@AvailabilityFragment::onRangeBarDeleted)
        }
        rangeBars.add(availabilityView)
        view!!.findViewById<LinearLayout>(R.id.a4ll_unavailability_ranges).addView(availabilityView)
    }

    private fun getAvailabilities(): List<AvailabilityRange> = rangeBars.map { it.availability }

    /**
     * If either LiveData is still empty, both loads start. Otherwise the cached values are
     * replayed, as when the view is recreated.
     */
    private fun refreshViews() {
        if (_availabilityViewModel.dayItemsLiveData.value == null
            || _availabilityViewModel.availabilityLiveData.value == null
        ) {
            _availabilityViewModel.loadUnavailability()
            _availabilityViewModel.fetchDaysWithUnavailability()
        } else {
            onTimeRangesUpdate(_availabilityViewModel.availabilityLiveData.value)
            onDaysUpdate(_availabilityViewModel.dayItemsLiveData.value)
        }
    }

    private fun onDayChanged(day: EventDayDomainModel) {
        // Passes the current bars along with the new day, so the view model receives the edited
        // ranges at the moment of the switch.
        _availabilityViewModel.selectDay(day, getAvailabilities())
    }

    private fun onDaysUpdate(update: List<DayItem>?) {
        update?.let {
            view!!.findViewById<DaysLayout>(R.id.a4ll_day_picker_daysLayout).setDays(it)
        }
    }

    /**
     * Removes the bar from both the list and the layout, so getAvailabilities no longer returns
     * its range.
     */
    private fun onRangeBarDeleted(availabilityView: AvailabilityRangeBar) {
        rangeBars.remove(availabilityView)
        view!!.findViewById<LinearLayout>(R.id.a4ll_unavailability_ranges).removeView(availabilityView)
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun onTimeRangesUpdate(ranges: List<AvailabilityRange>?) {
        // A saved availability takes priority over the incoming update. The ranges must be
        // non-null when nothing is saved. For example, once onPause has stored two ranges, a later
        // LiveData update with five still rebuilds two.
        val selectedRanges = _availabilityViewModel.availability ?: ranges!!
        // Clearing both the layout and the list first keeps them matched and prevents duplicate
        // bars when this runs again. For example, three ranges give a first bar without a delete
        // button and two bars with one.
        view!!.findViewById<LinearLayout>(R.id.a4ll_unavailability_ranges).removeAllViews()
        rangeBars.clear()
        selectedRanges.forEachIndexed { index, range ->
            val availabilityView = AvailabilityRangeBar(
                context = context!!,
                eventColors = _eventColors,
                timezone = _eventTimezone
            ).apply {
                availability = range
                // The first range has no delete button and the others show it with the delete
                // listener.
                if (index == 0) {
                    this.hideDeleteButton()
                } else {
                    this.showDeleteButton()
                    this.setOnDeleteClickListener(this@AvailabilityFragment::onRangeBarDeleted)
                }

            }
            rangeBars.add(availabilityView)
            view!!.findViewById<LinearLayout>(R.id.a4ll_unavailability_ranges).addView(availabilityView)
        }
    }

    private fun applyEventColors() {
        // Needs the main view model to already hold colors. Color.parseColor throws
        // IllegalArgumentException on a malformed color string.
        _eventColors = _mainViewModel.eventColors!!
        val mainColor = Color.parseColor(_eventColors.mainColor)
        val mainTextColor = Color.parseColor(_eventColors.mainTextColor)

        val tvSend = view!!.findViewById<MaterialButton>(R.id.a4ll_availability_submit)
        tvSend.backgroundTintList = ColorStateList.valueOf(mainColor)
        tvSend.setTextColor(mainTextColor)

        val fabAdd = view!!.findViewById<MaterialButton>(R.id.a4ll_unavailability_add)
        fabAdd.backgroundTintList = ColorStateList.valueOf(mainColor)
        fabAdd.setTextColor(mainTextColor)
        fabAdd.iconTint = ColorStateList.valueOf(mainTextColor)
    }

    private fun setupClickListeners() {
        view!!.findViewById<MaterialButton>(R.id.a4ll_availability_submit).setOnClickListener {
            // Sends whatever the bars currently hold, including any bars added but not edited.
            _availabilityViewModel.saveAvailability(getAvailabilities())
        }
        view!!.findViewById<MaterialButton>(R.id.a4ll_unavailability_add).setOnClickListener {
            addRangeBar()
        }
    }

    private fun setupViews() {
        view!!.findViewById<DaysLayout>(R.id.a4ll_day_picker_daysLayout).initialize(_eventColors, ::onDayChanged)
    }

    private fun updateFragmentState(model: AvailabilityUIModel?) {
        // The null branch ignores an empty LiveData value. A new AvailabilityUIModel case must be
        // added here, or the when stops compiling.
        when (model) {
            AvailabilityUIModel.NavigateBack -> navigateBack()
            null -> Unit
        }
    }

    private fun updateNetworkState(networkState: NetworkUIModel?) {
        setAppBarListener(networkState)
    }
}
