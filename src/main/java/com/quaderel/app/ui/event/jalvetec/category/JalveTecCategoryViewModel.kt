package com.quaderel.app.ui.event.jalvetec.category

import androidx.lifecycle.ViewModel
import audiovisual.model.AudioVisualDomainModel
import io.reactivex.disposables.CompositeDisposable
import app.livedata.SingleEventLiveData
import app.jalvetec.GetJalveTecFromDBDomainBody
import app.jalvetec.GetJalveTecFromDBUseCase

/**
 * Loads the audio-visual items of one category from the local database and publishes them as a
 * single event.
 */
class JalveTecCategoryViewModel(
    private val _getJalveTecFromDBUseCase: GetJalveTecFromDBUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val jalveTec = SingleEventLiveData<List<AudioVisualDomainModel>>()

    fun loadJalveTec(
        categoryId: Int
    ) {
        // The subscription is kept in disposables and is disposed when a new load starts or the view
        // model is cleared; there is no error handler, so a failing source reaches RxJava's default
        // error handling.
        disposables.clear()
        disposables.add(
            _getJalveTecFromDBUseCase
                .buildUseCaseObservable(GetJalveTecFromDBDomainBody(categoryId))
                .subscribe { it ->
                    jalveTec.setValue(it)
                }
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
