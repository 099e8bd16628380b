/*
 * Dagger factory that builds a UserTicketsViewModel from four providers. The static create method
 * and the constructor only store the providers. Each call to get reads one value from every
 * provider and passes them to a new view model.
 */
package injection.factory;

import tickets.LoadUserTicketsUseCase;
import tickets.LocalDataSource;
import tickets.ObserveAgendaSessionTicketsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.usecase.GetUserStreamUseCase;

public final class InteractiveMapRepositoryFactory implements Factory<UserTicketsViewModel> {

    /**
     * Each field holds the provider for one constructor argument of the view model, typed by what
     * it supplies.
     */
    private final Provider<GetUserStreamUseCase> remoteDataSourceProvider;
    private final Provider<LoadUserTicketsUseCase> settingsProvider;
    private final Provider<LocalDataSource> localDataSourceProvider;
    private final Provider<ObserveAgendaSessionTicketsUseCase> preferencesProvider;

    public InteractiveMapRepositoryFactory(
            Provider<GetUserStreamUseCase> remoteDataSourceProvider,
            Provider<LoadUserTicketsUseCase> settingsProvider,
            Provider<LocalDataSource> localDataSourceProvider,
            Provider<ObserveAgendaSessionTicketsUseCase> preferencesProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.settingsProvider = settingsProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static entry point that only forwards the four providers to the constructor.
     */
    public static InteractiveMapRepositoryFactory create(
            Provider<GetUserStreamUseCase> remoteDataSourceProvider,
            Provider<LoadUserTicketsUseCase> settingsProvider,
            Provider<LocalDataSource> localDataSourceProvider,
            Provider<ObserveAgendaSessionTicketsUseCase> preferencesProvider){
        return new InteractiveMapRepositoryFactory(
                remoteDataSourceProvider,
                settingsProvider,
                localDataSourceProvider,
                preferencesProvider);
    }

    /**
     * Builds a new view model on every call. Arguments go in constructor order: user stream use
     * case, user tickets use case, local data source, then agenda session tickets use case.
     */
    @Override
    public UserTicketsViewModel get() {
        return new UserTicketsViewModel(
                remoteDataSourceProvider.get(),
                settingsProvider.get(),
                localDataSourceProvider.get(),
                preferencesProvider.get());
    }

}
