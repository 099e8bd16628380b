/*
 * Pages suggested users from the GetPaginatedUsers use case by item key, asking for 25 users per
 * request. The initial load sends a null key, and later loads send the id of the last loaded user.
 * Each request is an RxJava Single whose subscription joins the shared CompositeDisposable, so
 * disposing that container stops pending loads. Results go to the paging callback, and failures go
 * only to onErrorCallback.
 */
package app.people

import androidx.paging.ItemKeyedDataSource
import app.friends4.GetPaginatedUsers
import app.friends4.GetPaginatedUsersDomainBody as PaginatedUsersBody
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable

class PeopleYouMayKnowDataSource(
  private val getPeopleYouMayKnowUseCase: GetPaginatedUsers,
  private val compositeDisposable: CompositeDisposable,
  private val onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<String, UserDomainModel>() {

  /**
   * The paging library calls this on the last loaded item to build params.key for loadAfter, so
   * the user id is the cursor sent with the next request.
   */
  override fun getKey(item: UserDomainModel): String {
    return item.id
  }

  override fun loadAfter(
    params: ItemKeyedDataSource.LoadParams<String>,
    callback: ItemKeyedDataSource.LoadCallback<UserDomainModel>
  ) {
    // Despite its name, handleLoadInitialResult takes the plain LoadCallback that this method
    // receives.
    compositeDisposable.add(
        getPeopleYouMayKnowUseCase
            .buildSingle(PaginatedUsersBody(25, params.key))
            .subscribe(
                { handleLoadInitialResult(callback, it) },
                { handleLoadInitialError(it) }
            ))
  }

  override fun loadBefore(
    params: ItemKeyedDataSource.LoadParams<String>,
    callback: ItemKeyedDataSource.LoadCallback<UserDomainModel>
  ) {

  }

  override fun loadInitial(
    params: ItemKeyedDataSource.LoadInitialParams<String>,
    callback: ItemKeyedDataSource.LoadInitialCallback<UserDomainModel>
  ) {
    // With no key, the use case starts from the first page; results go through
    // handleLoadAfterResult, which takes a LoadInitialCallback.
    compositeDisposable.add(
        getPeopleYouMayKnowUseCase
            .buildSingle(PaginatedUsersBody(25, null))
            .subscribe(
                { handleLoadAfterResult(callback, it) },
                { handleLoadAfterError(it) }
            )
    )
  }

  private fun handleLoadInitialResult(
    callback: ItemKeyedDataSource.LoadCallback<UserDomainModel>,
    items: List<UserDomainModel>
  ) {
    deliverResults(items, callback)
  }

  /**
   * Accepts both callback types, so ItemKeyedDataSource.LoadCallback is a common supertype of LoadInitialCallback.
   */
  private fun deliverResults(
    items: List<UserDomainModel>,
    callback: ItemKeyedDataSource.LoadCallback<UserDomainModel>
  ) {
    callback.onResult(items)
  }

  private fun handleLoadInitialError(e: Throwable) {
    onErrorCallback.invoke(e)
  }

  private fun handleLoadAfterResult(
    callback: ItemKeyedDataSource.LoadInitialCallback<UserDomainModel>,
    items: List<UserDomainModel>
  ) {
    deliverResults(items, callback)
  }

  private fun handleLoadAfterError(e: Throwable) {
    onErrorCallback.invoke(e)
  }
}
