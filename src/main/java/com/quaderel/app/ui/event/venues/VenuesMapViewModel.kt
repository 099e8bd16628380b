/*
 * Holds the venues of one component for the map screen and publishes a filtered, sorted list
 * together with filter state through LiveData. loadVenuesFromDb subscribes to the database. Each
 * emission rebuilds the name-sorted full list, the distinct categories and the filter items, then
 * either publishes every venue or narrows the list to one category. A location from
 * requestLocation fills in distances and triggers a refilter, and edited filters come back through
 * setFilters. resetFilters, setFilters and filterVenues read lateinit lists, so a database
 * emission must have arrived before they are called.
 */
package com.quaderel.app.ui.event.venues

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.venues.model.VenueDomainModel
import com.quaderel.domain.venues.model.VenuesCategoryDomainModel
import app.util.GeoDistance
import com.google.android.gms.location.LocationServices
import venues.GetVenuesFromDbUseCase as GetVenuesFromDBUseCase
import venues.LoadVenuesUseCase
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import reactive.ReactiveLocation
import app.venues.request.GetVenuesDomainBody
import app.venues.request.GetVenuesFromComponentFromDBDomainBody
import app.local.PreferencesManager
import com.quaderel.app.ui.event.eventId

class VenuesMapViewModel(
    _storageManager: PreferencesManager,
    _getVenuesFromDBUseCase: GetVenuesFromDBUseCase,
    _loadVenuesUseCase: LoadVenuesUseCase
) : ViewModel() {

    private val storageManager = _storageManager

    private val getVenuesFromDbUseCase = _getVenuesFromDBUseCase

    private val loadVenuesUseCase = _loadVenuesUseCase

    private val disposables = CompositeDisposable()

    private lateinit var _allVenues: List<VenueDomainModel>

    private lateinit var _filteredVenues: List<VenueDomainModel>

    private val filteredVenuesLiveData = SingleEventLiveData<List<VenueDomainModel>>()

    private lateinit var _venuesCategories: List<VenuesCategoryDomainModel>

    private lateinit var _filterItems: List<FilterItem>

    /**
     * The latest location is kept so that venue lists arriving later from the database get their
     * distances too.
     */
    private var deviceLocation: Location? = null

    private val filterItemsState = MutableLiveData<VenuesCategoriesEvent.ShowFilterPopup>()

    private val activeFiltersState = MutableLiveData<VenuesCategoriesEvent.FiltersStateUpdate>()

    fun loadVenuesFromDb(componentId: Int, filterId: Int) {
        // Each emission replaces all lists, including the filter items, so earlier checkbox
        // choices are replaced by whatever UIMapper produces.
        disposables.add(getVenuesFromDbUseCase.execute(GetVenuesFromComponentFromDBDomainBody(componentId))
            .subscribe { venues ->
                _allVenues = venues.sortedWith(Comparator { o1, o2 -> compareValues(o1.name, o2.name) })
                // The categories come from the loaded venues, so a category with no venue gets no
                // filter item.
                _venuesCategories = venues.map { it.category }.distinct()
                _filterItems = UIMapper.toFilterItems(_venuesCategories).sortedWith(Comparator { o1, o2 -> compareValues(o1.name, o2.name) })
                deviceLocation?.let { updateDistances(it) }
                // With filterId -1 the full list is published in name order. Any other id unchecks
                // every item whose id differs from its string form; for example, filterId 7 leaves
                // only item "7" able to stay checked.
                if (filterId == -1) {
                    filteredVenuesLiveData.value = _allVenues
                    activeFiltersState.value = VenuesCategoriesEvent.FiltersStateUpdate(hasUnselectedFilters())
                } else {
                    deselectOtherFilters(filterId)
                    filterVenues()
                }
            })
    }

    fun loadVenues(componentId: Int) {
        val eventId = storageManager.eventId ?: return
        // Does nothing if no event id is stored, and both the result and any error are discarded.
        disposables.add(loadVenuesUseCase.execute(GetVenuesDomainBody(eventId, componentId)).subscribe({}, {}))
    }

    fun requestLocation(context: Context) {
        disposables.add(ReactiveLocation
            .fromTask(LocationServices.getFusedLocationProviderClient(context).lastLocation)
            .subscribe { location ->
                updateDistances(location)
            })
    }

    fun resetFilters() {
        // The popup receives copies, so toggling items there does not change the applied filters
        // until setFilters is called.
        filterItemsState.value = VenuesCategoriesEvent.ShowFilterPopup(ArrayList(_filterItems.map { it.copy() }))
    }

    fun setFilters(filters: List<FilterItem>) {
        this._filterItems = filters
        filterVenues()
    }

    private fun filterVenues() {
        // The list is sorted by distance first, with name breaking ties between equal distances.
        _filteredVenues = _allVenues.filter { matchesFilters(it) }.sortedWith(
            compareBy<VenueDomainModel>({ it.distanceInKilometers }, { it.name })
        )
        filteredVenuesLiveData.value = _filteredVenues
        activeFiltersState.value = VenuesCategoriesEvent.FiltersStateUpdate(hasUnselectedFilters())
    }

    private fun deselectOtherFilters(filterId: Int) {
        _filterItems.forEach { filterItem ->
            if (filterItem.id != filterId.toString()) {
                filterItem.isChecked = false
            }
        }
    }

    private fun matchesFilters(venue: VenueDomainModel): Boolean {
        return _filterItems.any {
            // A venue passes when the filter item whose id equals its category's filterId is
            // checked.
            it.id == venue.category.filterId && it.isChecked
        }
    }

    private fun hasUnselectedFilters(): Boolean =
        ::_filterItems.isInitialized && _filterItems.any { !it.isChecked }

    private fun updateDistances(location: Location) {
        // A location known before the database load is kept, and applied to each list it loads.
        deviceLocation = location
        // Before venues load, the location is only stored; the loader applies it later.
        if (!::_allVenues.isInitialized) return
        _allVenues.forEach { venueDomainModel ->
            venueDomainModel.distanceInKilometers = GeoDistance.calculateDistance(
                location.latitude,
                location.longitude,
                venueDomainModel.latitude,
                venueDomainModel.longitude
            )
        }
        // Refiltering here replaces the name-ordered full list with the checked-filter list,
        // sorted by distance.
        filterVenues()
    }

    override fun onCleared() {
        // Disposes the database and location subscriptions when the view model is discarded.
        disposables.clear()
        super.onCleared()
    }

    fun getFilterItemsState(): MutableLiveData<VenuesCategoriesEvent.ShowFilterPopup> {
        return filterItemsState
    }

    fun getActiveFiltersState(): MutableLiveData<VenuesCategoriesEvent.FiltersStateUpdate> {
        return activeFiltersState
    }

    fun getFilteredVenuesLiveData(): SingleEventLiveData<List<VenueDomainModel>> {
        return filteredVenuesLiveData
    }
}
