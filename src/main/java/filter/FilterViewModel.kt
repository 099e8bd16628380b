/*
 * Holds filter items for a screen: setFilterItems pushes the given list straight into filterItems
 * for its observers.
 */
package filter

import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData
import com.quaderel.app.model.filter.FilterItem
import io.reactivex.disposables.CompositeDisposable

class FilterViewModel : ViewModel() {

    /**
     * Observers see each list passed to setFilterItems.
     */
    val filterItems: SingleEventLiveData<List<FilterItem>> = SingleEventLiveData()

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()

        super.onCleared()
    }

    fun setFilterItems(filterItems: List<FilterItem>) {
        this.filterItems.value = filterItems
    }

}
