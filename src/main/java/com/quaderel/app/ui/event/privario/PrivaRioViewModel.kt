/*
 * Drives the PrivaRio photo screen: it holds the current component, exposes its paged photos, and
 * runs RxJava requests to load pages and to report, delete and upload photos. setComponent must
 * come first. It stores the event and component ids every request uses, and it triggers the
 * switchMap that swaps in a new paged photo source. Results flow back as one-shot PrivaRioState
 * values on viewState, while failures go to mainErrorHandler or, through NetworkResultObserver, to
 * both error handlers. All subscriptions share one CompositeDisposable, which is cleared when the
 * view model is cleared.
 */
package com.quaderel.app.ui.event.privario

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import app.image.blur.BlurUtils
import app.livedata.SingleEventLiveData
import app.privario.domain.AddPhotoDomainBody
import app.privario.domain.DeletePhotoDomainBody
import app.privario.domain.GetPrivaRioPhotosDomainBody
import app.privario.domain.LoadPrivaRioPhotosDomainBody
import app.privario.domain.PrivaRioPaginationMetaDomainModel
import app.privario.domain.ReportPhotoDomainBody
import app.validation.core.LockChecker
import attachment.AttachmentUploadUseCase
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import request.DomainRequest
import com.quaderel.domain.privario.PrivaRioDomainModel as PhotoBoothDomainModel
import androidx.paging.PagedList as Resource
import privario.usecase.PrivaRioEnableUseCase
import privario.usecase.PrivaRioLookupUseCase
import privario.usecase.PrivaRioOpenUseCase
import privario.usecase.PrivaRioStatusUseCase
import elroro.PrivaRioPagingRepository
import repository.EventSettings
import com.quaderel.app.ui.event.userId
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable

class PrivaRioViewModel constructor(
    private val loadPrivaRioPhotosUseCase: PrivaRioLookupUseCase,
    private val reportPhotoUseCase: PrivaRioOpenUseCase,
    private val deletePhotoUseCase: PrivaRioEnableUseCase,
    private val addPhotoUseCase: PrivaRioStatusUseCase,
    private val uploadAttachmentUseCase: AttachmentUploadUseCase,
    private val storageRepository: EventSettings,
    private val privaRioLiveDataProvider: PrivaRioPagingRepository,
    private val privaRioSharedPreferencesRepository: LockChecker,
    private val checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
) : ViewModel() {
    private val disposables = CompositeDisposable()

    /**
     * Both stay -1 until setComponent runs, so report, delete and upload requests made earlier
     * carry -1 as ids.
     */
    private var eventId = -1
    private var componentId = -1

    private val viewStateLiveData = SingleEventLiveData<PrivaRioState>()
    val viewState: SingleEventLiveData<PrivaRioState>
        get() = viewStateLiveData
    private val componentLiveData = MutableLiveData<ComponentDomainModel>()
    /**
     * Each new component value replaces the paged source with one for that component's id. Until a
     * component is set, photos emits nothing.
     */
    private val photosLiveData = Transformations.switchMap(componentLiveData) { component ->
        fetchPhotoLiveData(component.id)
    }
    val photos: LiveData<Resource<PhotoBoothDomainModel>>
        get() = photosLiveData

    val mainErrorHandler = NetworkLiveData()
    val uploadErrorHandler = NetworkLiveData()


    private fun fetchPhotoLiveData(
        componentId: Int
    ): LiveData<Resource<PhotoBoothDomainModel>> =
        privaRioLiveDataProvider.getPagedPhotos(
            GetPrivaRioPhotosDomainBody(
                componentId = componentId
            )
        )

    fun loadPhotos(
        lastPhotoTimestamp: Long?,
        loadMore: Boolean = false
    ) {
        // Does nothing when no component has been set. Errors from the data-loaded check go to
        // ignoreError, so a failed check requests no photos at all.
        componentLiveData.value?.let { component ->
            disposables.add(
                checkIfComponentDataIsLoadedUseCase.checkDataLoaded(
                    DomainRequest(component)
                ).subscribe(
                    { isDataLoaded: Boolean ->
                        requestPhotos(
                            component, lastPhotoTimestamp, loadMore, isDataLoaded
                        )
                    },
                    ::ignoreError
                )
            )
        }
    }

    private fun requestPhotos(
        component: ComponentDomainModel,
        lastPhotoTimestamp: Long?,
        loadMore: Boolean,
        isLoaded: Boolean
    ) {
        val request = loadPrivaRioPhotosUseCase.execute(
            LoadPrivaRioPhotosDomainBody(
                eventId = component.eventId,
                componentId = component.id,
                lastPhotoTimestamp = lastPhotoTimestamp
            )
        )

        // When the component's data is reported loaded, errors go through handlePhotosError.
        // Otherwise NetworkResultObserver receives them, with both error handlers and ALL mode.
        val disposable = if (isLoaded) {
            request.subscribe({ meta ->
                handlePhotosSuccess(loadMore, meta)
            }, { throwable ->
                handlePhotosError(loadMore, throwable)
            })
        } else {
            request.subscribeWith(object :
                NetworkResultObserver<PrivaRioPaginationMetaDomainModel>(
                    mainErrorHandler,
                    uploadErrorHandler,
                    NetworkObserverMode.ALL
                ) {
                override fun onValueReceived(response: PrivaRioPaginationMetaDomainModel) {
                    if (loadMore) {
                        viewState.value = PrivaRioState.MorePhotosLoadCompleted
                    } else {
                        viewState.value = PrivaRioState.MorePhotosLoaded(
                            response.isMore,
                            response.lastPhotoTimestamp
                        )
                    }
                }

                // Only a load-more failure changes viewState here; a first-page failure sets no
                // state in this override.
                override fun onErrorReceived(error: Throwable) {
                    if (loadMore) {
                        viewState.value = PrivaRioState.MorePhotosLoadFailed
                    }
                }
            })
        }
        disposables.add(disposable)
    }

    private fun handlePhotosSuccess(
        loadMore: Boolean,
        meta: PrivaRioPaginationMetaDomainModel
    ) {
        // Example: loadMore true gives MorePhotosLoadCompleted and the meta is unused. loadMore
        // false with isMore true and timestamp 1700 gives MorePhotosLoaded(true, 1700).
        if (loadMore) {
            viewState.value = PrivaRioState.MorePhotosLoadCompleted
        } else {
            viewState.value = PrivaRioState.MorePhotosLoaded(
                meta.isMore,
                meta.lastPhotoTimestamp
            )
        }
    }

    private fun handlePhotosError(loadMore: Boolean, throwable: Throwable) {
        // A failed load-more marks the page as failed and posts the error in ALL mode. A failed
        // first load sets no state and posts it in WITHOUT_OFFLINE mode.
        if (loadMore) {
            viewState.setValue(
                PrivaRioState.MorePhotosLoadFailed
            )
            mainErrorHandler.postError(throwable, NetworkObserverMode.ALL)
        } else
            mainErrorHandler.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    private fun ignoreError(throwable: Throwable) {
        // ignore error if UseCase fails
    }

    /**
     * userId may be null, as reportPhoto checks. In that case no non-null owner id matches and the
     * result is false.
     */
    fun isOwnPhoto(photoOwnerId: String): Boolean =
        storageRepository.userId == photoOwnerId


    fun reportPhoto(photoId: Int) {
        // Reporting needs a logged-in user. Without one, no request is made and NotLoggedIn is
        // emitted instead.
        if (storageRepository.userId != null) {
            disposables.add(
                reportPhotoUseCase.execute(
                    ReportPhotoDomainBody(eventId, componentId, photoId)
                ).subscribe(
                    { onPhotoReported(it) },
                    { throwable -> onReportError(throwable) }
                )
            )
        } else viewState.value = PrivaRioState.NotLoggedIn
    }

    /**
     * Returns whatever the repository returns for the current componentId, so before setComponent
     * it applies to -1.
     */
    fun markPrivaRioOnboardingShown(): Boolean =
        privaRioSharedPreferencesRepository.markPrivaRioOnboardingShown(componentId)

    fun setComponent(component: ComponentDomainModel) {
        eventId = component.eventId
        componentId = component.id
        componentLiveData.value = component
    }

    /**
     * Upload is allowed unless the repository reports this component as locked.
     */
    fun canUploadPhotos(): Boolean = !privaRioSharedPreferencesRepository.isLocked(componentId)

    override fun onCleared() {
        // Clearing disposes every pending request, so those requests stop delivering results.
        disposables.clear()
        super.onCleared()
    }

    /**
     * The reported flag is not read; PhotoReported is sent for any success value.
     */
    private fun onPhotoReported(reported: Boolean) {
        viewState.value = PrivaRioState.PhotoReported
    }

    private fun onReportError(throwable: Throwable) {
        mainErrorHandler.postError(throwable)
    }

    fun uploadPhoto(photoBitmap: Bitmap) {
        // The pipeline encodes the bitmap to JPEG bytes with BlurUtils, uploads them as an
        // attachment, then adds a photo with the returned attachment id. A failure at any step
        // ends the chain and reaches the observer.
        val photoObservable: Single<Boolean> = Single.create<ByteArray> { emitter: SingleEmitter<ByteArray> ->
            val attachmentByteArray: ByteArray = photoBitmap.let {
                BlurUtils.toJpegBytes(it)
            }
            emitter.onSuccess(attachmentByteArray)
        }.flatMap { attachmentByteArray ->
            uploadAttachment(attachmentByteArray)
        }.flatMap { attachmentInfo ->
            addPhotoFromAttachment(attachmentInfo)
        }

        // observeOn delivers the result and the error to the observer on the Android main thread,
        // where viewState is set.
        disposables.add(photoObservable.observeOn(AndroidSchedulers.mainThread()).subscribeWith(object :
            NetworkResultObserver<Boolean>(
                mainErrorHandler,
                uploadErrorHandler,
                NetworkObserverMode.ONLY_LOADING
            ) {
            override fun onValueReceived(response: Boolean) {
                onUploaded(response)
            }

            override fun onErrorReceived(error: Throwable) {
                viewState.value =
                    PrivaRioState.PhotoUploadError(error)
            }

            // The Boolean from the add-photo call is not inspected, so false also produces
            // PhotoUploaded.
            private fun onUploaded(success: Boolean) {
                viewState.value =
                    PrivaRioState.PhotoUploaded
            }
        }))
    }

    private fun uploadAttachment(
        attachmentByteArray: ByteArray
    ): Single<AttachmentDomainModel> {
        return uploadAttachmentUseCase.execute(attachmentByteArray)
    }

    private fun addPhotoFromAttachment(
        attachmentInfo: AttachmentDomainModel
    ): Single<Boolean> {
        // Links the uploaded attachment to the current event and component through the
        // attachment's id.
        return addPhotoUseCase.execute(
            AddPhotoDomainBody(eventId, componentId, attachmentInfo.id)
        )
    }

    /**
     * Unlike reportPhoto, no login check is made here. Errors are posted to mainErrorHandler
     * without a mode argument.
     */
    fun deletePhoto(photoId: Int) {
        disposables.add(
            deletePhotoUseCase.execute(
                DeletePhotoDomainBody(eventId, componentId, photoId)
            ).subscribe(
                { onPhotoDeleted(it) },
                { throwable -> onDeleteError(throwable) }
            )
        )
    }

    /**
     * As with reporting, the result flag is ignored and PhotoDeleted is sent for any value.
     */
    private fun onPhotoDeleted(deleted: Boolean) {
        viewState.value = PrivaRioState.PhotoDeleted
    }

    private fun onDeleteError(throwable: Throwable) {
        mainErrorHandler.postError(throwable)
    }
}
