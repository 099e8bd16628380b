/*
 * Drives the resources screen: it checks whether a component's data is already loaded, starts the
 * resource load to match, and streams the event's resource categories to the view. Results go to
 * three places: the categories LiveData, a success or error view state, and two network handlers
 * that carry loading and refresh status. Every Rx subscription is collected in one
 * CompositeDisposable, which is released in onCleared.
 */
package com.quaderel.app.ui.event.resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import resources.LoadResourcesDomainBody
import app.resources3.ResourceExistenceUseCase as LoadResourcesUseCase
import app.resources3.ResourceCategoriesUseCase as ObserveResourcesUseCase
import request.DomainRequest

class ResourcesViewModel(
    private val _loadResourcesUseCase: LoadResourcesUseCase,
    private val _observeResourcesUseCase: ObserveResourcesUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
): ViewModel() {

    private val categoriesLiveData = MutableLiveData<List<ResourceCategoryDomainModel>>()
    val categories: MutableLiveData<List<ResourceCategoryDomainModel>>
        get() = categoriesLiveData

    private val stateLiveData: MutableLiveData<ResourcesViewState> = MutableLiveData()
    val state: MutableLiveData<ResourcesViewState>
        get() = stateLiveData

    /**
     * This handler is passed to the NetworkResultObserver on the first-load path. It also receives
     * the error posted from the already-loaded path.
     */
    private val loadingHandler = NetworkLiveData()
    val loadingHandlerLiveData: NetworkLiveData
        get() = loadingHandler

    private val refreshHandler = NetworkLiveData()
    val refreshHandlerLiveData: NetworkLiveData
        get() = refreshHandler

    /**
     * After onCleared disposes this container, any later add disposes the new subscription at
     * once.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * The two steps run in order: the check emits a Boolean, and only then does
     * handleComponentLoadedCheck subscribe to the load. If the check fails, its error is dropped
     * and no load starts.
     */
    fun loadComponentData(component: ComponentDomainModel) {
        disposables.add(
            _checkIfComponentDataIsLoadedUseCase
                .checkDataLoaded(DomainRequest(component))
                .subscribe(
                    { isComponentDataLoaded ->
                        handleComponentLoadedCheck(
                            viewModel = this@ResourcesViewModel,
                            component = component,
                            isComponentDataLoaded = isComponentDataLoaded
                        )
                    },
                    { error ->
                        ignoreError(error)
                    }
                )
        )
    }

    /**
     * Each call adds another subscription to disposables. An error ends the stream and leaves both
     * categories and state unchanged.
     */
    fun observeResources(eventId: Int) {
        disposables.add(
            _observeResourcesUseCase
                .buildUseCaseObservable(eventId)
                .subscribe(
                    { categories -> publishCategories(this, categories) },
                    { error -> ignoreError(error) }
                )
        )
    }

    companion object {

        // When the component's data is already present, load quietly; otherwise report progress and errors through the network handlers.
        private fun handleComponentLoadedCheck(viewModel: ResourcesViewModel, component: ComponentDomainModel, isComponentDataLoaded: Boolean) {
            // The load is built once from the component's eventId and id. It is then subscribed in
            // one of two ways, depending on the check result.
            viewModel.disposables.add(
                viewModel._loadResourcesUseCase
                    .buildUseCaseObservable(
                        LoadResourcesDomainBody(
                            eventId = component.eventId,
                            resourcesComponentId = component.id
                        )
                    )
                    .let { loadProductsSingle ->
                        when {
                            // Already-loaded path: it uses plain callbacks, so the handlers get no
                            // progress updates, only a posted error if the load fails.
                            isComponentDataLoaded -> loadProductsSingle.subscribe(
                                { isLoaded -> setLoadedState(viewModel, isLoaded) },
                                { error -> handleLoadError(viewModel, error) }
                            )
                            else -> loadProductsSingle.subscribeWith(
                                object : NetworkResultObserver<Boolean>(viewModel.loadingHandler, viewModel.refreshHandler, NetworkObserverMode.ALL) {
                                    override fun onValueReceived(value: Boolean) {
                                        onLoaded(value)
                                    }
                                    override fun onErrorReceived(error: Throwable) {
                                        viewModel.state.value = ResourcesViewState.ResourcesError
                                    }
                                    private fun onLoaded(isLoaded: Boolean) {
                                        viewModel.state.value = ResourcesViewState.ResourcesSuccess
                                    }
                                }
                            )
                        }
                    }
            )
        }

        private fun setLoadedState(viewModel: ResourcesViewModel, isLoaded: Boolean) {
            viewModel.state.value = ResourcesViewState.ResourcesSuccess
        }

        private fun handleLoadError(viewModel: ResourcesViewModel, error: Throwable) {
            viewModel.state.value = ResourcesViewState.ResourcesError
            // This error is posted with mode WITHOUT_OFFLINE, unlike the ALL mode used on the
            // first-load path.
            viewModel.loadingHandler.postError(error, NetworkObserverMode.WITHOUT_OFFLINE)
        }

        private fun publishCategories(viewModel: ResourcesViewModel, categories: List<ResourceCategoryDomainModel>) {
            // Setting value directly must happen on the main thread, so the categories stream has
            // to emit there.
            viewModel.categories.value = categories
        }

        private fun ignoreError(error: Throwable) {}

    }

}
