/*
 * Builds a new PeopleYouMayKnowDataSource each time the paging library asks, so every instance
 * shares the same use case, CompositeDisposable and error callback. The newest instance is
 * published through sourceLiveData.
 */
package app.people

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.friends4.GetPaginatedUsers
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable

class PeopleYouMayKnowDataSourceFactory(
  private val getPeopleYouMayKnowUseCase: GetPaginatedUsers,
  private val compositeDisposable: CompositeDisposable,
  private val onErrorCallback: (Throwable) -> Unit
) : DataSource.Factory<String, UserDomainModel>() {

  private val sourceLiveData = MutableLiveData<PeopleYouMayKnowDataSource>()

  override fun create(): DataSource<String, UserDomainModel> {
    val peopleYouMayKnowDataSource = PeopleYouMayKnowDataSource(
        getPeopleYouMayKnowUseCase,
        compositeDisposable,
        onErrorCallback
    )
    // postValue lets create() run off the main thread; the LiveData value is then set later on the
    // main thread.
    sourceLiveData.postValue(peopleYouMayKnowDataSource)
    return peopleYouMayKnowDataSource
  }
}
