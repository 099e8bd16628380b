/*
 * Drives one inbox thread screen: it loads the thread, its messages, the other user and the
 * logged-in user; it sends, resends and creates messages, validates draft text and starts video
 * calls. Each operation runs a use case, adds the subscription to one shared CompositeDisposable,
 * and reports back by posting an InboxThreadEvent, a user, or an error to errorHandler.
 * initMessages must run before messagesLiveData is read. Failures of markThreadAsRead and
 * loadInboxThread produce no event.
 */
package com.quaderel.app.ui.global.inbox.thread

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.inbox2.InboxLiveSource
import app.livedata.SingleEventLiveData
import app.optional.Optional
import app.optional.of
import app.validation.fields.RequiredFieldValidator
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.domain.user.UserDomainModel
import inbox.CreateInboxThreadDomainBody
import inbox.CreateInboxThreadUseCase
import inbox.GetInboxMessagesDomainBody
import inbox.GetInboxMessagesUseCase
import inbox.GetInboxThreadByIdUseCase
import inbox.InboxItemUIModel
import inbox.InboxMessageDomainModel
import inbox.InboxMessageListItem
import inbox.InboxMessagesMetaDomainModel
import inbox.MarkInboxThreadAsReadUseCase
import inbox.ResendInboxMessageDomainBody
import inbox.ResendInboxMessageUseCase
import inbox.SendInboxMessageDomainBody
import inbox.SendInboxMessageUseCase
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import org.joda.time.DateTime
import io.reactivex.Observable as ValueStream
import androidx.paging.PagedList as Resource
import user.usecase.GetLoggedInUserUseCase
import user.usecase.GetUserByIdUseCase
import userprofile.JoinVideoDomainBody as JoinVideoCallWithUserBody
import com.quaderel.domain.videocall.JoinVideoCallWithUserUseCase

class InboxThreadViewModel(
   private val getInboxMessagesUseCase: GetInboxMessagesUseCase,
   private val inboxLiveDataProvider: InboxLiveSource,
   private val getMyProfileUseCase: GetLoggedInUserUseCase,
   private val getUserUseCase: GetUserByIdUseCase,
   private val sendInboxMessageUseCase: SendInboxMessageUseCase,
   private val resendInboxMessageUseCase: ResendInboxMessageUseCase,
   private val createInboxThreadUseCase: CreateInboxThreadUseCase,
   private val markInboxThreadAsReadUseCase: MarkInboxThreadAsReadUseCase,
   private val getInboxThreadUseCase: GetInboxThreadByIdUseCase,
   private val notEmptyTextValidationUseCase: RequiredFieldValidator,
   private val joinVideoCallWithUserUseCase: JoinVideoCallWithUserUseCase,
) : ViewModel() {
   /**
    * Reading it before initMessages throws UninitializedPropertyAccessException; each initMessages
    * call replaces it with the source for the new threadId.
    */
   lateinit var messagesLiveData: LiveData<Resource<InboxMessageListItem>>

   private val disposables = CompositeDisposable()
   val currentUser = SingleEventLiveData<UserDomainModel>()
   /**
    * Holds Optional(null) when loadUser got no id, which is distinct from the LiveData having no
    * value yet.
    */
   val userLiveData = MutableLiveData<Optional<UserDomainModel?>>()
   val threadEvents = SingleEventLiveData<InboxThreadEvent>()
   val textLengthValid = SingleEventLiveData<Boolean>()
   val inboxEvents = SingleEventLiveData<InboxThreadEvent>()
   val errorHandler = NetworkLiveData()
   val networkErrorHandler = NetworkLiveData()

   /**
    * A null userId posts the empty Optional at once without a request; otherwise a failure goes to
    * errorHandler with WITHOUT_OFFLINE.
    */
   fun loadUser(userId: String?) {
      if (userId != null) {
         disposables.add(getUserUseCase.execute(userId)
            .subscribe({ postUserResult(it) }, { onUserLoadFailed(it) })
         )
      } else userLiveData.postValue(Optional(null))
   }

   /**
    * Does nothing until userLiveData holds a user with an id. On success it reads
    * currentUser.value, so loadCurrentUser must have delivered a value first, otherwise no call
    * event is posted.
    */
   fun joinVideoCall() {
      userLiveData.value?.value?.id?.let {
         val body = JoinVideoCallWithUserBody(it)
         disposables.add(joinVideoCallWithUserUseCase.execute(body).subscribeWith(
            object : NetworkResultObserver<Boolean>(
               errorHandler, networkErrorHandler, NetworkObserverMode.ALL
            ) {
               // Here it still refers to the recipient id from the outer let, because this
               // parameter is named value; the Boolean is not read.
               override fun onValueReceived(value: Boolean) {
                  currentUser.value?.let { user ->
                     threadEvents.postValue(
                        InboxThreadEvent.StartVideoCall(user.id, toUserUuid = it))
                  }
               }
            })
         )
      }
   }

   override fun onCleared() {
      super.onCleared()
      // releases all subscriptions
      disposables.dispose()
   }

   /**
    * Only swaps in the live data and posts LoadingInitial; fetching pages is left to loadMessages.
    */
   fun initMessages(threadId: Int) {
      messagesLiveData = inboxLiveDataProvider.getMessagesLiveData(threadId)
      inboxEvents.postValue(InboxThreadEvent.LoadingInitial)
   }

   /**
    * Success posts MoreMessagesLoaded with hasMoreItems inverted, so hasMoreItems true gives
    * hasLoadedAllItems false, together with the page's lastMessageTimestamp.
    */
   fun loadMessages(threadId: Int, timestamp: Long?) {
      disposables.add(getInboxMessagesUseCase.execute(GetInboxMessagesDomainBody(threadId, timestamp))
         .subscribe({ onMessagesLoaded(it) }, { onMessagesLoadFailed(it) })
      )
   }

   /**
    * Both the returned Int? and any error go to empty handlers, so callers get no event either
    * way.
    */
   fun markThreadAsRead(threadId: Int) {
      disposables.add(markInboxThreadAsReadUseCase.execute(threadId)
         .subscribe({ onMarkedAsRead(it) }, { onMarkAsReadFailed(it) })
      )
   }

   /**
    * Each Boolean the validator reports is posted to textLengthValid; the subscription keeps the
    * validation running until onCleared.
    */
   fun observeFields(textObservable: ValueStream<String>) {
      disposables.add(notEmptyTextValidationUseCase.validate(textObservable) {
         textLengthValid.postValue(it)
      }.subscribe())
   }

   fun resendMessage(message: InboxMessageDomainModel, threadId: Int) {
      // Inside with, a bare message would resolve to the parameter, because parameters outrank
      // members of the implicit receiver, so this.message selects the model's text; threadId
      // likewise comes from the parameter.
      val domainBody = with(message) {
         ResendInboxMessageDomainBody(id, this.message, tempId, threadId, createdAt)
      }
      disposables.add(resendInboxMessageUseCase.execute(domainBody)
         .subscribe({ onMessageResent(it) }, { onResendFailed(it) })
      )
   }

   /**
    * The creation time is the current Joda DateTime as an ISO-8601 string in the default zone;
    * success posts LoadingMoreMessages, and failure posts LoadingThread and then the error.
    */
   fun sendMessage(message: String, threadId: Int) {
      disposables.add(sendInboxMessageUseCase.execute(
         SendInboxMessageDomainBody(message, threadId, DateTime.now().toString()))
         .subscribe({ onMessageSent(it) }, { onMessageSendFailed(it) })
      )
   }

   /**
    * Failure posts ThreadSelected and reports nothing to errorHandler.
    */
   fun createThread(message: String, recipientsIds: List<String>) {
      val body = CreateInboxThreadDomainBody(message, recipientsIds)
      disposables.add(createInboxThreadUseCase.execute(body)
         .subscribe({ onThreadCreated(it) }, { onThreadCreateFailed(it) })
      )
   }

   /**
    * firstOrError keeps only the first emission, so later updates never reach currentUser; a
    * stream that completes empty fails with NoSuchElementException.
    */
   fun loadCurrentUser() {
      disposables.add(getMyProfileUseCase.getLoggedInUser()
         .firstOrError()
         .subscribe({ setCurrentUser(it) }, { onLoadUserFailed(it) })
      )
   }

   /**
    * A failed lookup leaves threadEvents untouched.
    */
   fun loadInboxThread(threadId: Int) {
      disposables.add(getInboxThreadUseCase.execute(threadId)
         .subscribe({ postInboxThread(it) }, { ignoreError(it) })
      )
   }

   /**
    * The extension functions take the ViewModel as receiver so they can post to its fields; the
    * plain ones need no instance.
    */
   companion object {
      private fun InboxThreadViewModel.postUserResult(user: UserDomainModel) =
         userLiveData.postValue(of(user))

      private fun InboxThreadViewModel.onUserLoadFailed(e: Throwable) =
         errorHandler.postError(e, NetworkObserverMode.WITHOUT_OFFLINE)

      private fun InboxThreadViewModel.postInboxThread(inboxThread: InboxItemUIModel) =
         threadEvents.postValue(InboxThreadEvent.ThreadLoaded(inboxThread))

      private fun ignoreError(e: Throwable) { }

      private fun onMarkedAsRead(response: Int?) {
      }

      private fun onMarkAsReadFailed(e: Throwable) {
      }
   }

   private fun onThreadCreated(threadId: Int) {
      threadEvents.postValue(InboxThreadEvent.ThreadCreated(threadId))
   }

   private fun onThreadCreateFailed(e: Throwable) {
      threadEvents.postValue(InboxThreadEvent.ThreadSelected)
   }

   private fun onMessagesLoadFailed(e: Throwable) =
      errorHandler.postError(e, NetworkObserverMode.WITHOUT_OFFLINE)

   private fun onMessagesLoaded(meta: InboxMessagesMetaDomainModel) {
      threadEvents.postValue(
         InboxThreadEvent.MoreMessagesLoaded(
            hasLoadedAllItems = !meta.hasMoreItems, meta.lastMessageTimestamp))
   }

   private fun onLoadUserFailed(e: Throwable) {
      errorHandler.postError(e, NetworkObserverMode.WITHOUT_OFFLINE)
   }

   private fun setCurrentUser(it: UserDomainModel) = currentUser.postValue(it)

   /**
    * Posts Refresh first, then reports the error.
    */
   private fun onResendFailed(e: Throwable) {
      threadEvents.postValue(InboxThreadEvent.Refresh)
      errorHandler.postError(e)
   }

   /**
    * The resent message is not read; only CreatingThread is posted.
    */
   private fun onMessageResent(message: InboxMessageDomainModel) {
      threadEvents.postValue(InboxThreadEvent.CreatingThread)
   }

   private fun onMessageSendFailed(e: Throwable) {
      threadEvents.postValue(InboxThreadEvent.LoadingThread)
      errorHandler.postError(e)
   }

   private fun onMessageSent(message: InboxMessageDomainModel) {
      threadEvents.postValue(InboxThreadEvent.LoadingMoreMessages)
   }
}
