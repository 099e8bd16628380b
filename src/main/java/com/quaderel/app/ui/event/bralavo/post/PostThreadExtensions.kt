package com.quaderel.app.ui.event.bralavo.post

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.network.ConnectivityLiveData
import com.quaderel.app.ui.event.bralavo.BralaVoEvent
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel
import bralavo.model.BralaVoThreadDomainModel
import io.reactivex.Observable
import network.observer.NetworkLiveData

/*
 * The post-thread screen's view of BralaVoThreadViewModel: the thread screen and the post screen
 * share the view model, the post screen names its calls after what it does with them.
 */

/** One-off screen events (profile loaded, attachment uploaded, post dismissed). */
internal fun BralaVoThreadViewModel.uiState(): LiveData<BralaVoEvent> = bralaVoEvents

/** Errors of the thread requests; loading states go to loadingLiveData. */
internal fun BralaVoThreadViewModel.networkState(): NetworkLiveData = networkLiveData

/** The thread being edited, once loadExistingThread has read it. */
internal fun BralaVoThreadViewModel.thread(): LiveData<BralaVoThreadDomainModel> = threadLiveData

/** Whether the typed message is valid to post. */
internal fun BralaVoThreadViewModel.threadValidation(): LiveData<Boolean> = fieldsValid

/** Whether the device is online. */
internal fun BralaVoThreadViewModel.connectionStatus(): ConnectivityLiveData = connectivityLiveData

/** Stores the ids every later request is sent with. */
internal fun BralaVoThreadViewModel.initialize(eventId: Int, componentId: Int, channelId: Int, threadId: Int) =
    setIds(eventId, componentId, channelId, threadId)

/** Loads the signed-in user shown as the author of the post. */
internal fun BralaVoThreadViewModel.loadThreadDetails(): Boolean = loadCurrentUser()

/** Loads the thread being edited. */
internal fun BralaVoThreadViewModel.loadExistingThread() = refresh()

/** Validates the message as it is typed. */
internal fun BralaVoThreadViewModel.bindPostLength(postLength: Observable<String>) = observeFields(postLength)

internal fun BralaVoThreadViewModel.createPost(message: String, attachmentId: Int?): Boolean =
    postThread(message, attachmentId)

internal fun BralaVoThreadViewModel.updatePost(message: String, attachmentId: Int?): Boolean =
    editThread(message, attachmentId)

/** Navigates with the given options (pop behaviour, animations). */
internal fun Fragment.navigateTo(action: NavDirections, navOptions: NavOptions?) =
    findNavController().navigate(action, navOptions)
