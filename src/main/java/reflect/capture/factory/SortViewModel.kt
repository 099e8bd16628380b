/*
 * Holds sort items for observers. publishSortItems sends a list through a SingleEventLiveData with
 * postValue, so it can be called from any thread, and onCleared clears the view model's
 * CompositeDisposable.
 */
package reflect.capture.factory

import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData
import com.quaderel.app.model.sort.SortItem
import io.reactivex.disposables.CompositeDisposable

class SortViewModel : ViewModel() {

    val sortItems = SingleEventLiveData<List<SortItem>>()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun publishSortItems(sortItems: List<SortItem>) {
        this.sortItems.postValue(sortItems)
    }

}
