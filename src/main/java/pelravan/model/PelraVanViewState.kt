/*
 * Lists the non-content screen states: loading, error and empty. Each is a singleton object, so
 * every use refers to the same instance.
 */
package pelravan.model

sealed class PelraVanViewState {

    object LoadingState : PelraVanViewState()

    object ErrorState : PelraVanViewState()

    object EmptyState : PelraVanViewState()

}
