package app.people

import androidx.lifecycle.t_2
import app.friends4.GetPaginatedUsers
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Creates a fresh data source on each request and publishes it so observers can reach the current
 * one.
 */
class PeopleYouMayKnowDataSourceFactory(
  private val getPeopleYouMayKnowUseCase: GetPaginatedUsers,
  private val compositeDisposable: CompositeDisposable,
  private val onErrorCallback: (Throwable) -> Unit
) : n0.d_2.b_2<String, UserDomainModel>() {

  private val sourceLiveData = t_2<PeopleYouMayKnowDataSource>()

  override fun a(): n0.d_2<String, UserDomainModel> {
    val peopleYouMayKnowDataSource = PeopleYouMayKnowDataSource(
        getPeopleYouMayKnowUseCase,
        compositeDisposable,
        onErrorCallback
    )
    // Publish before returning so the live data always holds the source in use.
    sourceLiveData.l(peopleYouMayKnowDataSource)
    return peopleYouMayKnowDataSource
  }
}
