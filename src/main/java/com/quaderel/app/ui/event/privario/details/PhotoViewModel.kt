/*
 * Holds the state of one photo screen: the event, component and photo ids set by the fragment, a
 * stream of the photo, and one-shot actions and errors for the UI. Like and report first check for
 * a stored user id and otherwise emit SignInRequired; delete sends its request directly. Each
 * request's subscription goes into one CompositeDisposable that is cleared with the view model.
 * Failures are posted to errorHandler.
 */
package com.quaderel.app.ui.event.privario.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import network.observer.NetworkLiveData
import com.quaderel.app.extension.toLiveData
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.privario.PrivaRioDomainModel
import app.privario.domain.DeletePhotoDomainBody
import app.privario.domain.PrivaRioPhotoIdDomainBody
import app.privario.domain.ReportPhotoDomainBody
import app.privario.domain.UpdatePhotoIsLikedStatusDomainBody
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import repository.EventSettings
import privario.usecase.PrivaRioCloseUseCase
import privario.usecase.PrivaRioEnableUseCase
import privario.usecase.PrivaRioOpenUseCase
import privario.usecase.PrivaRioSessionStreamUseCase
import com.quaderel.app.ui.event.privario.details.PhotoDetailsAction as PhotoUIModel

class PhotoViewModel constructor(
    private val _observePrivaRioPhotoUseCase: PrivaRioSessionStreamUseCase,
    private val _updatePhotoIsLikedStatusUseCase: PrivaRioCloseUseCase,
    private val _reportPhotoUseCase: PrivaRioOpenUseCase,
    private val _deletePhotoUseCase: PrivaRioEnableUseCase,
    private val _storageRepository: EventSettings
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * All three ids stay -1 until setArgs, so any request made earlier carries -1.
     */
    private var eventId: Int = -1
    private var privaRioId: Int = -1
    private var photoIndex: Int = -1
    /**
     * One-shot actions, posted with postValue from the request callbacks so they can be sent from
     * any thread.
     */
    val uiEvents = SingleEventLiveData<PhotoUIModel>()
    /**
     * Built once, on first read, from the photoIndex held at that moment, so setArgs must run
     * first, and later setArgs calls do not change this stream. BUFFER is the backpressure
     * strategy for the conversion to LiveData.
     */
    val photoLiveData: LiveData<PrivaRioDomainModel> by lazy {
        _observePrivaRioPhotoUseCase.execute(PrivaRioPhotoIdDomainBody(photoIndex)).toLiveData(BackpressureStrategy.BUFFER)
    }
    val errorHandler = NetworkLiveData()

    fun setArgs(eventId: Int, privaRioId: Int, photoIndex: Int) {
        this.eventId = eventId
        this.privaRioId = privaRioId
        this.photoIndex = photoIndex
    }

    override fun onCleared() {
        // Disposes every pending request so no callback posts after the view model is gone.
        disposables.clear()
        super.onCleared()
    }

    fun updateLikeStatus(isLiked: Boolean) {
        // Without a stored user id no request is sent and SignInRequired asks for sign-in.
        if (_storageRepository.getUserId() != null) {
            val body = UpdatePhotoIsLikedStatusDomainBody(eventId, privaRioId, photoIndex, isLiked)
            // A successful update posts nothing; only a failure reaches handleLikeError.
            disposables.add(_updatePhotoIsLikedStatusUseCase.execute(body).subscribe({}, { handleLikeError(it) }))
        } else {
            uiEvents.postValue(PhotoUIModel.SignInRequired)
        }
    }

    fun reportPhoto() {
        if (_storageRepository.getUserId() != null) {
            disposables.add(
                _reportPhotoUseCase.execute(ReportPhotoDomainBody(eventId, privaRioId, photoIndex))
                    .subscribe({ uiEvents.postValue(PhotoUIModel.PhotoReported) }, { handleReportError(it) })
            )
        } else {
            uiEvents.postValue(PhotoUIModel.SignInRequired)
        }
    }

    fun deletePhoto() {
        disposables.add(
            _deletePhotoUseCase.execute(DeletePhotoDomainBody(eventId, privaRioId, photoIndex))
                .subscribe({ uiEvents.postValue(PhotoUIModel.PhotoDeleted) }, { handleDeleteError(it) })
        )
    }

    /**
     * The owner id is non-null, so a null stored user id never matches and a signed-out user is
     * never the owner.
     */
    fun isOwner(photoOwnerId: String) = _storageRepository.getUserId() == photoOwnerId

    private fun handleLikeError(throwable: Throwable) {
        // RestApiException.RequestException from a like is dropped without any UI message; every
        // other failure reaches errorHandler.
        if (throwable !is RestApiException.RequestException) {
            errorHandler.postError(throwable)
        }
    }

    private fun handleReportError(throwable: Throwable) {
        errorHandler.postError(throwable)
    }

    private fun handleDeleteError(throwable: Throwable) {
        errorHandler.postError(throwable)
    }
}
