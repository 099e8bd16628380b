/*
 * Supplies the camera screen with the event colours from EventSettings and processes cropped
 * bitmaps. processBitmap runs scaleBitmap on the RxJava computation scheduler and posts the result
 * to bitmapLiveData, which CameraActivity observes. Subscriptions are collected in a
 * CompositeDisposable, and onCleared disposes them, so work still running does not publish after
 * the ViewModel is gone.
 */
package com.quaderel.app.ui.camera

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.RenderScript
import androidx.lifecycle.ViewModel
import app.image.blur.BlurUtils
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import io.reactivex.Single
import io.reactivex.SingleEmitter
import repository.EventSettings
import io.reactivex.schedulers.Schedulers as RxSchedulers

class CameraViewModel(val context: Context,
                      private val _storageRepository: EventSettings) : ViewModel() {

    private val disposables = CompositeDisposable()
    val bitmapLiveData = SingleEventLiveData<Bitmap>()

    fun getEventColors() = _storageRepository.getEventColors()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Success is posted to bitmapLiveData. Errors are dropped, so on failure nothing is published
     * and the activity stays on the cropper.
     */
    fun processBitmap(bitmap: Bitmap) {
        disposables.add(Single
                .create<Bitmap> { scaleBitmap(bitmap, it) }
                .subscribeOn(RxSchedulers.computation())
                .subscribe({ publishBitmap(it) }, { ignoreError(it) }),
        )
    }

    private fun scaleBitmap(bitmap: Bitmap, singleEmitter: SingleEmitter<Bitmap>) {
        when {
            // Only the width is checked. For example, a 1200×800 bitmap goes through BlurUtils
            // with the 1080 limit, while an 800×1200 bitmap is passed on unchanged.
            bitmap.width > MAX_ALLOWED_IMAGE_SIZE -> {
                singleEmitter.onSuccess(BlurUtils.blurBitmap(
                        RenderScript.create(context),
                        bitmap,
                        MAX_ALLOWED_IMAGE_SIZE
                )
                )
            }
            else -> singleEmitter.onSuccess(bitmap)
        }
    }

    private fun publishBitmap(bitmap: Bitmap) {
        // postValue is used because this runs on a computation thread, not the main thread.
        bitmapLiveData.postValue(bitmap)
    }

    // processing errors are ignored
    private fun ignoreError(error: Throwable) {
    }

    companion object {
        private const val MAX_ALLOWED_IMAGE_SIZE = 1080
    }
}
