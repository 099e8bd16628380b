package app.people

import app.friends4.GetPaginatedUsers
import app.friends4.PaginatedUsersBody
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Paged source keyed by user id; every request asks for 25 users, and failures go to
 * onErrorCallback rather than the paging callback.
 */
class PeopleYouMayKnowDataSource(
  private val getPeopleYouMayKnowUseCase: GetPaginatedUsers,
  private val compositeDisposable: CompositeDisposable,
  private val onErrorCallback: (Throwable) -> Unit
) : n0.e_2<String, UserDomainModel>() {

  /**
   * The user id is the key used to page onward.
   */
  override fun n(item: UserDomainModel): String {
    return item.id
  }

  override fun o(
    params: n0.e_2.f_2<String>,
    callback: n0.e_2.a_2<UserDomainModel>
  ) {
    // Subscriptions are added to the shared disposable so the owner can cancel them.
    compositeDisposable.b(
        getPeopleYouMayKnowUseCase
            .buildSingle(PaginatedUsersBody(25, params.a))
            .z(
                { handleLoadInitialResult(callback, it) },
                { handleLoadInitialError(it) }
            ))
  }

  /**
   * Left empty, so loading in this direction never delivers anything.
   */
  override fun p(
    params: n0.e_2.f_2<String>,
    callback: n0.e_2.a_2<UserDomainModel>
  ) {

  }

  override fun q(
    params: n0.e_2.e_3<String>,
    callback: n0.e_2.c_2<UserDomainModel>
  ) {
    // Passes null instead of the key from params, so this request does not use the last loaded
    // item.
    compositeDisposable.b(
        getPeopleYouMayKnowUseCase
            .buildSingle(PaginatedUsersBody(25, null))
            .z(
                { handleLoadAfterResult(callback, it) },
                { handleLoadAfterError(it) }
            )
    )
  }

  private fun handleLoadInitialResult(
    callback: n0.e_2.a_2<UserDomainModel>,
    items: List<UserDomainModel>
  ) {
    deliverResults(items, callback)
  }

  /**
   * Accepts both callback types, so a_2 is evidently a common supertype of c_2.
   */
  private fun deliverResults(
    items: List<UserDomainModel>,
    callback: n0.e_2.a_2<UserDomainModel>
  ) {
    callback.a(items)
  }

  private fun handleLoadInitialError(e: Throwable) {
    onErrorCallback.invoke(e)
  }

  private fun handleLoadAfterResult(
    callback: n0.e_2.c_2<UserDomainModel>,
    items: List<UserDomainModel>
  ) {
    deliverResults(items, callback)
  }

  private fun handleLoadAfterError(e: Throwable) {
    onErrorCallback.invoke(e)
  }
}
