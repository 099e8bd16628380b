/*
 * Loads an event's tags into selectedTags as unchecked items, replaces single items as the user
 * toggles them, and sends the checked ones to the update use case on save. loadTags has to publish
 * a list first, since updateTagSelection and saveTags return without effect while selectedTags
 * holds no value. Load and save failures go to errorHandler, a successful save posts Close to
 * saveSuccess, and all subscriptions are collected in disposables and cleared in onCleared.
 */
package com.quaderel.app.ui.event.tag

import analytics.AppAnalytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.tag.usecase.GetEventTagsUseCase
import com.quaderel.domain.tag.usecase.UpdateUserEventTagsUseCase
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import repository.EventSettings
import event.tags.LoadEventUserTagsDomainBody
import event.tags.UpdateUserEventTagsDomainBody

class EventTagPickerViewModel(
    private val _storageRepository: EventSettings,
    private val _loadEventUserTagsUseCase: GetEventTagsUseCase,
    private val _updateUserEventTagsUseCase: UpdateUserEventTagsUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * The only holder of picker state: posted by loadTags, replaced in place by updateTagSelection
     * and read by saveTags.
     */
    val selectedTags: MutableLiveData<List<TagListItem>> = MutableLiveData()
    val saveSuccess: MutableLiveData<EventTagPickerUIModel> = MutableLiveData()
    /**
     * Read from storage on each access; the non-null assertion throws if no colors are stored.
     */
    val eventColors: EventColorsDomainModel get() = _storageRepository.eventColors()!!

    val errorHandler: NetworkLiveData = NetworkLiveData()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Every loaded tag starts unchecked, so a new load discards any selection made before.
     */
    private fun mapToTagItems(tags: List<ProfileTagDomainModel>) =
        tags.map { TagListItem.Unchecked(it) }

    private fun publishTags(it: List<TagListItem>) {
        // postValue is used because the subscription callback may run off the main thread.
        selectedTags.postValue(it)
    }

    /**
     * Reports the failure; loading again is left to a later call of loadTags.
     */
    private fun onLoadTagsError(eventId: Int, t: Throwable) {
        // Reports the failure to the user
        errorHandler.postError(t)
    }

    private fun onSaveResult(it: Boolean) {
        // A false result neither closes the screen nor reports an error.
        if (it) {
            saveSuccess.postValue(EventTagPickerUIModel.Close)
        }
    }

    private fun onSaveError(it: Throwable) {
        errorHandler.postError(it)
    }

    fun loadTags(eventId: Int) {
        disposables.add(_loadEventUserTagsUseCase.execute(
            LoadEventUserTagsDomainBody(eventId = eventId)
        ).map {
            mapToTagItems(it)
        }.subscribe({ publishTags(it) }, { onLoadTagsError(eventId, it) }))
    }

    fun saveTags(eventId: Int) {
        // With no list loaded, nothing is logged or sent.
        selectedTags.value?.let {
            val tagsToSave = it
                .filterIsInstance<TagListItem.Checked>()
                .map { it.tag }
            // Logs only the checked count, e.g. 3 checked out of 7 loaded logs 3.
            AppAnalytics.logPickUserTags(tagsToSave.size)
            disposables.add(_updateUserEventTagsUseCase.execute(
                UpdateUserEventTagsDomainBody(
                    eventId = eventId,
                    tags = tagsToSave
                )
            ).subscribe({ onSaveResult(it) }, { onSaveError(it) }))
        }
    }

    fun updateTagSelection(tag: ProfileTagDomainModel, isChecked: Boolean) {
        selectedTags.value ?: return
        // Despite its name this is a Boolean: false when no loaded item has the tag's id, and then
        // the call changes nothing.
        val indexOfItem = selectedTags.value!!.any { it.tag.id == tag.id }
        if (!indexOfItem) {
            return
        }
        // Only items with the matching id are rebuilt from the passed tag; all others keep their
        // identity and state.
        val newList = selectedTags.value!!.map {
            if (it.tag.id == tag.id) {
                if (isChecked) {
                    TagListItem.Checked(tag)
                } else {
                    TagListItem.Unchecked(tag)
                }
            } else {
                it
            }
        }
        // setValue rather than postValue, so this must be called on the main thread and the new
        // list is visible at once.
        selectedTags.value = newList
    }
}
