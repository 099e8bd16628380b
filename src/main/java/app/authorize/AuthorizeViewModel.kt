/*
 * Drives sign-in and registration. Each public entry point runs a login or register use case, then
 * a shared session-loading chain, and reports the outcome through stateSubject, errorHandler and
 * loadingHandler. The inProgress flag lets only one request run at a time, and both the success
 * handler and the error handler clear it. loadUserSession loads the profile, attends locally
 * stored events, registers the FCM token, loads the user's events, calls the topic manager for
 * each, assigns session attendances and marks the user signed in. It clears authorization data if
 * any step fails. All subscriptions, including the one inside the FCM token emitter, live in one
 * CompositeDisposable that onCleared disposes.
 */
package app.authorize

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import analytics.AppAnalytics
import analytics.AuthorizationType
import app.binding.DeleteEventsById
import app.binding.FetchEventIds
import app.binding.FetchStoredEventIds
import app.livedata.SingleEventLiveData
import app.login.LoginDomainModel
import app.login.LoginWithEmailDomainBody
import app.login.LoginWithEmailUseCase
import app.login.LoginWithFacebookDomainBody
import app.login.LoginWithFacebookUseCase
import app.login.LoginWithLinkedInDomainBody
import app.login.LoginWithLinkedInUseCase
import app.register.RegisterDomainBody
import app.register.RegisterDomainModel
import app.register.RegisterUseCase
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.firebase.EventTopicManager
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import network.observer.NetworkResultObserver
import registration.RegistrationTokenUseCase
import repository.EventSettings
import repository.SessionPreferences
import session.attendance.CheckSessionAttendanceUseCase
import user.usecase.GetCurrentUserUseCase
import java.util.concurrent.atomic.AtomicBoolean

class AuthorizeViewModel(
    private val storageRepository: EventSettings,
    private val authorizationRepository: SessionPreferences,
    private val registerUserUseCase: RegisterUseCase,
    private val loginUserWithEmailUseCase: LoginWithEmailUseCase,
    private val loginUserWithFacebookUseCase: LoginWithFacebookUseCase,
    private val loginUserWithLinkedInUseCase: LoginWithLinkedInUseCase,
    private val assignUnassignedSessionsAttendancesUseCase: CheckSessionAttendanceUseCase,
    private val sendFcmRegistrationToken: RegistrationTokenUseCase,
    private val getAllLocalEventIdsUseCase: FetchStoredEventIds,
    private val loadMyEventsUseCase: FetchEventIds,
    private val loadMyProfileUseCase: GetCurrentUserUseCase,
    private val attendEventUseCase: DeleteEventsById
) : ViewModel() {

    /**
     * Holds every subscription started here, including the nested token registration, so onCleared
     * can stop them all. Anything added after disposal is disposed at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Single-event state for the screen. It is written through value, so it must be set on the
     * main thread, which the observeOn in each entry point provides.
     */
    val stateSubject = SingleEventLiveData<AuthorizeState>()
    val errorHandler = NetworkLiveData()
    val loadingHandler = NetworkLiveData()

    /**
     * Entry points start only when getAndSet flips this from false; onLoginSuccess or
     * handleLoginError set it back. A call made while a request runs is dropped, not queued.
     */
    private val inProgress = AtomicBoolean(false)

    /**
     * When null, successful logins log no analytics event; registration never logs one here.
     */
    var tag: ViewTag? = null

    private fun unsubscribeFromEvents(eventIds: List<Int>): Single<Boolean> =
        Single.create { emitter -> emitUnsubscribes(eventIds, emitter) }

    private fun emitUnsubscribes(eventIds: List<Int>, emitter: SingleEmitter<Boolean>) {
        eventIds.forEach { EventTopicManager.subscribeToEvent(it) }
        emitter.onSuccess(true)
    }

    private fun assignSessions(value: Boolean): Single<Boolean> =
        assignUnassignedSessionsAttendancesUseCase.execute()

    private fun markLoggedIn(value: Boolean) {
        authorizationRepository.setSignedIn(true)
    }

    private fun clearAuthorizationOnError(error: Throwable) {
        authorizationRepository.clearAuthorizationData()
    }

    private fun loadLocalEventIds(model: UserDomainModel): Single<List<Int>> =
        getAllLocalEventIdsUseCase.execute()

    /**
     * An empty list skips the use case and emits true so the chain continues, e.g. [] gives
     * Single.just(true) and [3, 7] gives attendEventUseCase.execute([3, 7]).
     */
    private fun attendPendingEvents(eventIds: List<Int>): Single<Boolean> =
        if (eventIds.isNotEmpty()) {
            attendEventUseCase.execute(eventIds)
        } else {
            Single.just(true)
        }

    /**
     * The Boolean from the previous step is ignored; it only orders the token fetch after the
     * pending events are attended.
     */
    private fun registerFcmToken(value: Boolean): Single<Boolean> =
        fetchFcmToken()

    private fun loadMyEvents(value: Boolean): Single<List<Int>> =
        loadMyEventsUseCase.execute()

    /**
     * Wraps the callback-based Firebase token lookup in a Single. The Single succeeds with
     * whatever sendFcmRegistrationToken.register emits, and fails if the task fails, yields no
     * token, or registration fails.
     */
    fun fetchFcmToken(): Single<Boolean> =
        Single.create { emitter -> createFcmTokenEmitter(emitter) }

    private fun createFcmTokenEmitter(emitter: SingleEmitter<Boolean>) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onFcmTokenTask(emitter, task)
        }
    }

    // Sends the FCM token to the backend once it is available
    private fun onFcmTokenTask(emitter: SingleEmitter<Boolean>, task: Task<String>) {
        // A failed task that carries no exception still fails the Single, with an
        // IllegalStateException.
        if (!task.isSuccessful) {
            emitTokenError(emitter, task.exception ?: IllegalStateException("FCM token unavailable"))
            return
        }
        // The nested registration is tracked in disposables so it is cancelled with the ViewModel,
        // and a null result is treated like a failure.
        task.result?.let { token ->
            disposables.add(
                sendFcmRegistrationToken.register(token)
                    .subscribe(
                        { value -> emitTokenSuccess(emitter, value) },
                        { error -> emitTokenError(emitter, error) }
                    )
            )
        } ?: emitTokenError(emitter, IllegalStateException("FCM token unavailable"))
    }

    private fun emitTokenSuccess(emitter: SingleEmitter<Boolean>, value: Boolean) {
        emitter.onSuccess(value)
    }

    private fun emitTokenError(emitter: SingleEmitter<Boolean>, error: Throwable) {
        emitter.onError(error)
    }

    private fun reportError(error: Throwable) {
        errorHandler.postError(error)
    }

    /**
     * Runs on the main thread for every failing entry point. It frees inProgress and clears
     * authorization data, then either posts the error or, for NotAuthorizedException, checks each
     * REST error. Each "sign_in.no_gdpr" entry emits GdprNotAccepted carrying the attempt's data,
     * and each other entry posts the whole exception. So [no_gdpr, other] yields one state and one
     * posted error, and an empty list posts nothing.
     */
    @SuppressLint("CheckResult")
    private fun handleLoginError(error: Throwable, type: GdprSourceType) {
        inProgress.set(false)
        authorizationRepository.clearAuthorizationData()
        if (error !is RestApiException.NotAuthorizedException) {
            reportError(error)
        } else {
            val errors = error.restErrors
            errors.forEach {
                if (it.code == "sign_in.no_gdpr") {
                    stateSubject.value = AuthorizeState.GdprNotAccepted(type)
                } else {
                    reportError(error)
                }
            }
        }
    }

    /**
     * Frees inProgress before emitting LoginSuccess, and sets the analytics user id from the id
     * stored in storageRepository.
     */
    private fun onLoginSuccess() {
        inProgress.set(false)
        AppAnalytics.setUserId(storageRepository.getUserId())
        stateSubject.value = AuthorizeState.LoginSuccess
    }

    /**
     * All four after* methods ignore the use-case result and run the same session chain, so login
     * and registration differ only before this point.
     */
    private fun afterEmailLogin(loginResult: LoginDomainModel): Single<Boolean> {
        return loadUserSession()
    }

    private fun afterFacebookLogin(loginResult: LoginDomainModel): Single<Boolean> {
        return loadUserSession()
    }

    private fun afterLinkedInLogin(loginResult: LoginDomainModel): Single<Boolean> {
        return loadUserSession()
    }

    private fun afterRegistration(registerResult: RegisterDomainModel): Single<Boolean> {
        return loadUserSession()
    }

    /**
     * Each flatMap waits for the previous Single, and the first error skips the rest and goes
     * straight to doOnError, which clears authorization data before the error reaches the
     * observer. doOnSuccess marks the user signed in whatever Boolean assignSessions emits, so the
     * signed-in flag is set only after every step succeeds.
     */
    private fun loadUserSession(): Single<Boolean> {
        return loadMyProfileUseCase.execute()
            .flatMap { loadLocalEventIds(it) }
            .flatMap { attendPendingEvents(it) }
            .flatMap { registerFcmToken(it) }
            .flatMap { loadMyEvents(it) }
            .flatMap { unsubscribeFromEvents(it) }
            .flatMap { assignSessions(it) }
            .doOnSuccess { markLoggedIn(it) }
            .doOnError { clearAuthorizationOnError(it) }

    }

    /**
     * Ignored while another request is in progress. When the attempt fails, the email and password
     * are kept in the GdprSourceType passed to handleLoginError.
     */
    fun loginWithEmail(
        email: String,
        password: String,
        gdprAccepted: Boolean? = null
    ) {
        if (!inProgress.getAndSet(true)) {
            val login = loginUserWithEmailUseCase.execute(
                LoginWithEmailDomainBody(
                    email, password, gdprAccepted
                )
            ).flatMap { afterEmailLogin(it) }
                // The chain ends on io threads; its outcome sets the states on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
            // NetworkResultObserver drives loadingHandler and errorHandler, while success and
            // failure go to the ViewModel's own handlers.
            disposables.add(
                login.subscribeWith(object : NetworkResultObserver<Boolean>(
                    errorHandler, loadingHandler, NetworkObserverMode.ONLY_LOADING
                ) {
                    override fun onValueReceived(value: Boolean) {
                        handleSuccess(value)
                    }

                    override fun onErrorReceived(error: Throwable) {
                        handleLoginError(error, GdprSourceType.EmailLogin(email, password))
                    }

                    private fun handleSuccess(value: Boolean) {
                        tag?.let { AppAnalytics.logUserLoggedIn(it, AuthorizationType.Email) }
                        onLoginSuccess()
                    }
                })
            )
        }
    }

    fun loginWithFacebook(
        facebookToken: String,
        gdprAccepted: Boolean? = null
    ) {
        // Same flow as loginWithEmail, with the Facebook token as both the credential and the
        // GdprSourceType payload.
        if (!inProgress.getAndSet(true)) {
            val login = loginUserWithFacebookUseCase.execute(
                LoginWithFacebookDomainBody(
                    facebookToken, gdprAccepted
                )
            ).flatMap { afterFacebookLogin(it) }
                // The chain ends on io threads; its outcome sets the states on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
            disposables.add(
                login.subscribeWith(object : NetworkResultObserver<Boolean>(
                    errorHandler, loadingHandler, NetworkObserverMode.ONLY_LOADING
                ) {
                    override fun onValueReceived(value: Boolean) {
                        handleSuccess(value)
                    }

                    override fun onErrorReceived(error: Throwable) {
                        handleLoginError(error, GdprSourceType.FacebookLogin(facebookToken))
                    }

                    private fun handleSuccess(value: Boolean) {
                        tag?.let { AppAnalytics.logUserLoggedIn(it, AuthorizationType.Facebook) }
                        onLoginSuccess()
                    }
                })
            )
        }
    }

    fun loginWithLinkedIn(
        linkedInToken: String,
        gdprAccepted: Boolean? = null
    ) {
        // Same flow with the LinkedIn token; this observer is built without an explicit
        // NetworkObserverMode.
        if (!inProgress.getAndSet(true)) {
            val login = loginUserWithLinkedInUseCase.execute(
                LoginWithLinkedInDomainBody(
                    linkedInToken, gdprAccepted
                )
            ).flatMap { afterLinkedInLogin(it) }
                // The chain ends on io threads; its outcome sets the states on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
            disposables.add(
                login.subscribeWith(object : NetworkResultObserver<Boolean>(
                    errorHandler, loadingHandler
                ) {
                    override fun onValueReceived(value: Boolean) {
                        handleSuccess(value)
                    }

                    override fun onErrorReceived(error: Throwable) {
                        handleLoginError(error, GdprSourceType.LinkedInLogin(linkedInToken))
                    }

                    private fun handleSuccess(value: Boolean) {
                        tag?.let { AppAnalytics.logUserLoggedIn(it, AuthorizationType.LinkedIn) }
                        onLoginSuccess()
                    }
                })
            )
        }
    }

    fun register(firstName: String, lastName: String, email: String, password: String) {
        // Takes no gdprAccepted argument; on success it goes straight to onLoginSuccess without a
        // login analytics event.
        if (!inProgress.getAndSet(true)) {
            val login = registerUserUseCase.register(
                RegisterDomainBody(firstName, lastName, email, password)
            ).flatMap { afterRegistration(it) }
                // The chain ends on io threads; its outcome sets the states on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
            disposables.add(
                login.subscribeWith(object : NetworkResultObserver<Boolean>(
                    errorHandler, loadingHandler, NetworkObserverMode.ONLY_LOADING
                ) {
                    override fun onValueReceived(value: Boolean) {
                        handleSuccess(value)
                    }

                    override fun onErrorReceived(error: Throwable) {
                        handleLoginError(
                            error,
                            GdprSourceType.Registration(firstName, lastName, email, password)
                        )
                    }

                    private fun handleSuccess(value: Boolean) {
                        onLoginSuccess()
                    }
                })
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any running chain and any nested token registration, so their handlers do not
        // run afterwards.
        disposables.dispose()
    }

}
