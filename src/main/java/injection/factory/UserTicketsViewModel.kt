/*
 * Loads the current user and the user's tickets, and exposes event and agenda-session tickets as
 * LiveData. fetchCurrentUser posts a loaded user into userModel, and each new userModel value
 * makes both switchMap outputs swap to fresh streams from the local sources. fetchUserTickets
 * starts a ticket load whose errors reach errorHandler. Subscriptions from both fetch methods are
 * kept in one CompositeDisposable, which onCleared clears.
 */
package injection.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.optional.Optional
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.extension.toLiveData
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.user.UserDomainModel
import app.tickets.display.EventWithAllTicketsDomainModel as EventWithAllTickets
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import network.observer.NetworkLiveData
import tickets.LoadUserTicketsUseCase
import tickets.LocalDataSource
import tickets.ObserveAgendaSessionTicketsUseCase
import user.usecase.GetUserStreamUseCase

class UserTicketsViewModel(
    private val _loadCurrentUser: GetUserStreamUseCase,
    private val _loadUserTicketsUseCase: LoadUserTicketsUseCase,
    private val _observeEventTicketsUseCase: LocalDataSource,
    private val _observeAgendaSessionTicketsUseCase: ObserveAgendaSessionTicketsUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val errorHandler = NetworkLiveData()

    init {
        NetworkLiveData()
    }

    val userModel = MutableLiveData<UserDomainModel>()

    /**
     * Nothing is emitted until userModel holds a user, and each later user replaces the previous
     * source LiveData.
     */
    val eventTickets: LiveData<List<EventWithAllTickets>> = Transformations
        .switchMap(userModel) { user -> mapEventTickets(user) }

    val agendaSessionTickets: LiveData<List<AgendaSessionTicketReservationDomainModel>> = Transformations
        .switchMap(userModel) { user -> mapAgendaSessionTickets(user) }


    private fun mapAgendaSessionTickets(user: UserDomainModel): LiveData<List<AgendaSessionTicketReservationDomainModel>> {
        return _observeAgendaSessionTicketsUseCase.observeAgendaSessionTickets()
            .toLiveData(BackpressureStrategy.LATEST)
    }

    private fun mapEventTickets(user: UserDomainModel): LiveData<List<EventWithAllTickets>> {
        return _observeEventTicketsUseCase.observeEventTickets()
            .toLiveData(BackpressureStrategy.LATEST)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * The callback stores users with postValue, so it may run off the main thread, and errors from
     * this stream are dropped.
     */
    fun fetchCurrentUser() {
        disposables.add(_loadCurrentUser.execute().subscribe(
            { onCurrentUserLoaded(it) },
            { ignoreError(it) }
        ))
    }

    fun fetchUserTickets() {
        disposables.add(_loadUserTicketsUseCase
            .loadUserTickets()
            .subscribe(this::onUserTicketsLoaded, this::onUserError))
    }

    private fun onCurrentUserLoaded(optional: Optional<UserDomainModel>) {
        // An empty optional leaves userModel unchanged, so the ticket streams keep their current
        // source.
        optional.value?.let { userModel.postValue(it) }
    }

    private fun onUserTicketsLoaded(tickets: Boolean) {

    }

    /**
     * Ticket load failures are reported to errorHandler in WITHOUT_OFFLINE mode.
     */
    private fun onUserError(error: Throwable) {
        errorHandler.postError(
            error,
            NetworkObserverMode.WITHOUT_OFFLINE
        )
    }

    private fun ignoreError(error: Throwable) {
    }

}
