/*
 * Backs an interactive map screen with map lists, shape geometry, gesture transforms and selection
 * events. setComponent stores the component; componentLiveData then switches to a live list of its
 * maps, and a selected map id is chosen from a deeplink, from selectMap, or by lowest order.
 * loadMapShapes builds shapes for a viewport. zoom and clampTranslation change the one shared
 * transformMatrix and push it into matrixSubject. The subscription that setComponent creates
 * applies that matrix to every shape and publishes the list again, so setComponent must run before
 * gestures take effect on the shapes.
 */
package com.quaderel.app.ui.event.interactivemap

import android.graphics.Matrix
import android.util.DisplayMetrics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.extension.toLiveData
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase2
import app.link.DeepLinkParser
import app.bravano.ExhibitorDomainModel
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.livedata.SingleEventLiveData
import interactivemap.domain.LoadInteractiveMapsDomainBody
import interactivemap.domain.ObserveInteractiveMapsDomainBody
import interactive.map.InteractiveMapDomainModel
import app.injection.CheckInteractiveMapUseCase
import app.injection.GetInteractiveMapItemsUseCase
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import app.util.PerformanceTimer
import request.DomainRequest
import request.ComponentIdDomainBody as EventComponentRequest
import schedulers.SchedulersFacade
import app.interactivemap.state.InitializeInteractiveMapShapesBody
import app.interactivemap.state.SetFigureSelectionFromTapBody
import app.shapes.Shape
import crash.factories.InteractiveMapInitializer as InitializeInteractiveMapShapesUseCase
import crash.factories.SelectAvailabilityUseCase
import io.reactivex.subjects.BehaviorSubject as FiguresSubject

class InteractiveMapViewModel(
    private val schedulers: SchedulersFacade,
    private val observeInteractiveMapsUseCase: GetInteractiveMapItemsUseCase,
    private val loadInteractiveMapsUseCase: CheckInteractiveMapUseCase,
    private val initializeInteractiveMapShapesUseCase: InitializeInteractiveMapShapesUseCase,
    private val setFigureSelectionFromTapUseCase: SelectAvailabilityUseCase,
    private val getLocalComponentUseCase: LoadEventComponentsUseCase2,
    private val checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
) : ViewModel() {

    /**
     * Holds the use case subscriptions, including the inner refresh subscription, so onCleared can
     * dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Both observers go to NetworkResultObserver when component data is not loaded yet; only the
     * primary one also gets direct refresh errors.
     */
    val primaryNetworkObserver = NetworkLiveData()
    val secondaryNetworkObserver = NetworkLiveData()

    val actions = SingleEventLiveData<InteractiveMapEvent>()

    /**
     * Set from a deeplink, by selectMap, or to the lowest-order map once maps arrive; reset to
     * null when the list is empty.
     */
    private var selectedMapId: Int? = null
    /**
     * Passed to shape initialization as the location to preselect, and replaced by every result of
     * dragFigures.
     */
    private var selectedFigureId: Int? = null

    private val componentLiveData = MutableLiveData<ComponentDomainModel>()

    /**
     * A new LiveData is built on each component value, so assigning the same component again
     * restarts the observation and recomputes the mapped values below.
     */
    private val interactiveMapsLiveData = componentLiveData.switchMap { component ->
        observeMapsForComponent(component.id)
    }

    val mapNamesLiveData = interactiveMapsLiveData.map { maps ->
        maps.map {
            it.name
        }
    }

    /**
     * Recomputed only when the map list emits, so a change to selectedMapId alone is not seen here
     * until the component is assigned again.
     */
    val selectedMapLiveData = interactiveMapsLiveData.map { maps ->
        maps.firstOrNull {
            it.id == selectedMapId
        }
    }

    /**
     * Null when no map is selected, no list is loaded yet, or the selected id is not in the list
     * (indexOfLast gives -1).
     */
    val selectedMapIndex: Int?
        get() {
            val selectedId =
                selectedMapId ?: return null
            val selectedIndex =
                interactiveMapsLiveData.value?.indexOfLast {
                    it.id == selectedId
                } ?: return null

            return if (selectedIndex >= 0) {
                selectedIndex
            } else {
                null
            }
        }

    /**
     * The list is replaced after every transform, but the Shape objects inside are the same
     * instances, changed in place.
     */
    val figuresLiveData = MutableLiveData<List<Shape>>()

    /**
     * Start at -1 and become 0..width and 0..height of the viewport in loadMapShapes;
     * clampTranslation keeps shape edges inside these bounds.
     */
    private var scrollMinX = -1f
    private var scrollMaxX = -1f
    private var scrollMinY = -1f
    private var scrollMaxY = -1f

    /**
     * zoomScale is the running product of all accepted pinch factors. The min and max limits are
     * reset relative to the initial scale, while the label threshold stays absolute.
     */
    private var zoomScale = 1f
    private var minZoomScale = 0.9f
    private var maxZoomScale = 5f
    private var detailZoomThreshold = 1.5f

    /**
     * The subject always carries the same transformMatrix instance, so each push just means the
     * shapes must be transformed again.
     */
    val matrixSubject: FiguresSubject<Matrix> = FiguresSubject.create()
    val transformMatrix = Matrix()
    /**
     * Kept apart from compositeDisposable so setComponent can tell whether the transform
     * subscription is still live.
     */
    private var transformDisposable: Disposable? = null

    private val performanceTracker = PerformanceTimer()

    fun loadMapShapes(
        interactiveMap: InteractiveMapDomainModel,
        w: Int,
        h: Int,
        displayMetrics: DisplayMetrics
    ) {
        // The scroll bounds equal the viewport, so clamping keeps shape edges within the visible
        // area.
        scrollMinX = 0f
        scrollMinY = 0f
        scrollMaxX = w.toFloat()
        scrollMaxY = h.toFloat()

        compositeDisposable.add(
            initializeInteractiveMapShapesUseCase.initialize(
                InitializeInteractiveMapShapesBody(
                    locations = interactiveMap.locations,
                    backgroundImage = interactiveMap.image,
                    viewPortWidth = w,
                    viewPortHeight = h,
                    locationIdToSelect = selectedFigureId,
                    displayMetrics = displayMetrics
                )
            ).subscribe(
                { result ->
                    zoomScale = result.initialScaleFactor
                    // Example: an initial factor of 0.5 gives a range of 0.45 to 5; labels appear
                    // only once zoomScale reaches 1.5, three times the initial scale.
                    minZoomScale = result.initialScaleFactor * 0.9f
                    maxZoomScale = result.initialScaleFactor * 10f
                    figuresLiveData.value = result.initializedFigures
                    // Pushing the matrix applies the current transform and label visibility to the
                    // new shapes; after selectMap reset the matrix, that transform is the
                    // identity.
                    matrixSubject.onNext(transformMatrix)

                    // Posts the exhibitor event again for a location chosen before the shapes
                    // existed, such as one from a deeplink or from selectMap.
                    selectedFigureId?.let {
                        selectFigure(it)
                    }
                },
                {
                    it.printStackTrace()
                }
            )
        )
    }

    /**
     * Does nothing until setComponent has stored a component.
     */
    fun checkComponentDataLoaded() {
        componentLiveData.value?.let { component ->
            compositeDisposable.add(
                checkIfComponentDataIsLoadedUseCase.checkDataLoaded(
                    DomainRequest(component)
                ).subscribe(
                    { isDataLoaded ->
                        val o =
                            loadInteractiveMapsUseCase.checkInteractiveMap(
                                LoadInteractiveMapsDomainBody(component.eventId, component.id)
                            )

                        // If data is already loaded, the refresh runs silently and only errors are
                        // reported, without offline handling; otherwise the full observer reports
                        // through both observers in ALL mode.
                        val subscription = if (isDataLoaded) {
                            o.subscribe({
                                // no op
                            }, {
                                primaryNetworkObserver.postError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                            })
                        } else {
                            o.subscribeWith(
                                object : NetworkResultObserver<Boolean>(
                                    primaryNetworkObserver,
                                    secondaryNetworkObserver,
                                    NetworkObserverMode.ALL
                                ) {
                                }
                            )
                        }
                        compositeDisposable.add(subscription)
                    },
                    {
                        // no op
                    }
                )
            )
        }
    }

    /**
     * doOnNext runs before distinctUntilChanged, so the default selection is updated on every
     * emission, including ones that are then dropped.
     */
    private fun observeMapsForComponent(componentId: Int): LiveData<List<InteractiveMapDomainModel>> {
        return observeInteractiveMapsUseCase.getInteractiveMapItems(
            ObserveInteractiveMapsDomainBody(componentId)
        ).doOnNext { maps ->
            if (maps.isEmpty()) {
                selectedMapId = null
            } else if (selectedMapId == null) {
                // Example: maps with order 3, 1 and 2 select the one with order 1. A preset id,
                // such as one from a deeplink, is kept even if it is missing from the list.
                selectedMapId = maps.minByOrNull { it.order }?.id
            }
        }.distinctUntilChanged { maps ->
            // lists with the same map ids in the same order are not emitted again
            maps.joinToString(separator = "") {
                it.id.toString()
            }
        }.toLiveData(BackpressureStrategy.LATEST)
    }

    /**
     * Ignored until shapes exist.
     */
    fun zoom(focusX: Float, focusY: Float, scale: Float) {
        if (figuresLiveData.value != null) {
            val newZoomScale = zoomScale * scale
            // Both limits are strict. Example: zoomScale 2, max 5 and scale 3 give 6, so the step
            // is rejected.
            if (minZoomScale < newZoomScale && maxZoomScale > newZoomScale) {
                zoomScale = newZoomScale
                transformMatrix.postScale(scale, scale, focusX, focusY)
            } else {
                // A 1x scale leaves the matrix as it is, but the matrix is still pushed below, so
                // shapes are transformed again.
                transformMatrix.postScale(1f, 1f, focusX, focusY)
            }
            matrixSubject.onNext(transformMatrix)
        }
    }

    /**
     * Sends the current shapes and the dx/dy pair to the selection use case; the result supplies
     * the transformed shapes and the selected location id.
     */
    fun dragFigures(dx: Float, dy: Float) {
        val fig = figuresLiveData.value
        if (fig != null && fig.isNotEmpty()) {
            compositeDisposable.add(
                setFigureSelectionFromTapUseCase.buildUseCaseSingle(
                    SetFigureSelectionFromTapBody(fig, dx, dy)
                ).subscribe({ result ->
                    selectedFigureId = result.selectedMapLocationId
                    figuresLiveData.value = result.transformedFigures
                    matrixSubject.onNext(transformMatrix)

                    result.selectedMapLocationId?.let {
                        selectFigure(it)
                    }
                }, {
                    // no op
                })
            )
        }
    }

    // Limits the translation so the shapes' outer edges don't move past the scroll bounds
    fun clampTranslation(dx: Float, dy: Float) {
        // With no shapes or an empty list nothing is translated. Because the matrix is moved by
        // the negated values, a positive dy moves the shapes up.
        figuresLiveData.value?.takeIf {
            it.isNotEmpty()
        }?.let { shapes ->
            var tvx = dx
            var tvy = dy
            if (tvy < 0) {
                // Moving down: if the top edge would pass scrollMinY, the shift is cut so the top
                // lands on it. Example: top -30 and dy -50 give tvy -30; a top already at or below
                // the bound gives 0.
                val minTop = shapes.minOf { shape -> shape.rect.top }
                if (minTop - tvy > scrollMinY) {
                    tvy = if (minTop < scrollMinY) {
                        minTop - scrollMinY
                    } else {
                        0f
                    }
                }
            } else {
                // Despite its name this is the largest bottom. Example: bottom 1100, scrollMaxY
                // 1000 and dy 150 leave 950, so tvy becomes 100 and the bottom stops at 1000.
                val minBottom = shapes.maxOf { shape -> shape.rect.bottom }
                if (minBottom - tvy < scrollMaxY) {
                    tvy = if (minBottom > scrollMaxY) {
                        minBottom - scrollMaxY
                    } else {
                        0f
                    }
                }
            }
            if (tvx < 0) {
                // The horizontal axis follows the same rules, using left and right edges against
                // scrollMinX and scrollMaxX.
                val minLeft = shapes.minOf { shape -> shape.rect.left }
                if (minLeft - tvx > scrollMinX) {
                    tvx = if (minLeft < scrollMinX) {
                        minLeft - scrollMinX
                    } else {
                        0f
                    }
                }
            } else {
                val minRight = shapes.maxOf { shape -> shape.rect.right }
                if (minRight - tvx < scrollMaxX) {
                    tvx = if (minRight > scrollMaxX) {
                        minRight - scrollMaxX
                    } else {
                        0f
                    }
                }
            }
            transformMatrix.postTranslate(-tvx, -tvy)
            matrixSubject.onNext(transformMatrix)
        }
    }

    /**
     * The value from getFeedId becomes the selected map id. The value from getQuestionId becomes
     * the figure to select, but only when a feed id was also found.
     */
    fun setComponent(componentDomainModel: ComponentDomainModel, checkCurrent: Boolean, deeplink: String? = null) {
        if (deeplink != null) {
            val feedId = DeepLinkParser.EventLinks.getFeedId(deeplink)
            val questionId = DeepLinkParser.EventLinks.getQuestionId(deeplink)
            if (feedId != null) {
                selectedMapId = feedId
                if (questionId != null) {
                    selectedFigureId = questionId
                }
            }
        }

        // An equal component is not assigned again unless checkCurrent is set, which forces the
        // map list to be observed from the start.
        if (componentLiveData.value != componentDomainModel || checkCurrent) {
            componentLiveData.value = componentDomainModel
        }

        // Guards against a second transform subscription; a new one is made only on the first call
        // or after disposal.
        if (transformDisposable == null || transformDisposable?.isDisposed == true) {
            transformDisposable = matrixSubject.toFlowable(
                BackpressureStrategy.LATEST
            ).map {
                val t0 = System.nanoTime()
                // Label visibility uses the absolute threshold, so it changes only when zooming
                // crosses 1.5.
                val showDetails = zoomScale >= detailZoomThreshold
                // The shapes are transformed in place on the thread that pushed the matrix, and
                // the list is set back on that same thread.
                val figures = figuresLiveData.value?.map {
                    it.transform2(transformMatrix)
                    it.labelVisible = showDetails
                    it
                }
                val t1 = System.nanoTime()
                // Each pass records its duration under "Transform".
                performanceTracker.recordTime("Transform", t0, t1)
                figures
            }.subscribe(
                {
                    // LiveData.setValue must run on the main thread, so matrixSubject.onNext must
                    // be called from it too.
                    figuresLiveData.value = it
                },
                {
                    it.printStackTrace()
                }
            )
        }
    }

    /**
     * If the id belongs to a shown shape, that shape is marked selected, every other shape
     * unselected, and the exhibitor event is posted. Otherwise the id is looked for among all
     * maps' locations and that map is switched to.
     */
    fun setSelectedFigure(itemId: Int) {
        figuresLiveData.value?.takeIf {
            it.any { shape ->
                shape.itemId == itemId
            }
        }?.let { figures ->
            figuresLiveData.value = figures.map {
                it.selected = it.itemId == itemId
                it
            }
            matrixSubject.onNext(transformMatrix)
            selectFigure(itemId)
        } ?: run {
            // Returns quietly when no map list is loaded; an id found on no map changes nothing.
            val selectedIndex = interactiveMapsLiveData.value?.indexOfFirst { mapDomainModel ->
                mapDomainModel.locations?.any { mapLocation ->
                    mapLocation.id == itemId
                } == true
            } ?: return
            if (selectedIndex != -1) {
                selectMap(selectedIndex, itemId)
            }
        }
    }

    /**
     * Looks only in the currently selected map. An event is posted just for a location with a
     * non-empty bravano list; postValue lets any thread call this.
     */
    private fun selectFigure(itemId: Int) =
        interactiveMapsLiveData.value?.find {
            it.id == selectedMapId
        }?.locations?.find {
            it.id == itemId
        }.let { location ->
            if (location?.bravano?.isNotEmpty() == true) {
                actions.postValue(
                    InteractiveMapEvent.ShowExhibitorFromLocation(location)
                )
            }
        }

    /**
     * If the map at index is already selected, nothing happens and itemId is ignored.
     */
    fun selectMap(index: Int, itemId: Int?) =
        interactiveMapsLiveData.value?.get(index).let { interactiveMap ->
            if (selectedMapId != interactiveMap?.id) {
                actions.postValue(InteractiveMapEvent.NoAction)
                selectedFigureId = itemId
                // Clearing the shapes and resetting the matrix makes zoom and clampTranslation
                // ignore input until loadMapShapes runs for the new map.
                figuresLiveData.value = emptyList()
                transformMatrix.reset()
                selectedMapId = interactiveMap?.id
                // Assigning the component again restarts the switchMap, so selectedMapLiveData is
                // recomputed with the new id.
                componentLiveData.value = componentLiveData.value
            }
        }

    /**
     * Looks up the exhibitor's component locally and posts navigation with the exhibitor id, the
     * component and source; an empty value posts nothing.
     */
    fun loadComponentForExhibitor(
        exhibitor: ExhibitorDomainModel,
        source: Int
    ) {
        compositeDisposable.add(
            getLocalComponentUseCase.buildUseCaseSingle(
                EventComponentRequest(
                    exhibitor.eventComponentId
                )
            ).subscribe({ component ->
                component.value?.let {
                    actions.postValue(
                        InteractiveMapEvent.NavigateToExhibitorDetails(exhibitor.id, it, source)
                    )
                }
            }, {
                it.printStackTrace()
            })
        )
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        // The transform subscription is not in compositeDisposable, so it has to be disposed
        // separately.
        transformDisposable?.dispose()
        super.onCleared()
    }
}
