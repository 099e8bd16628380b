/*
 * Dagger factory that builds a PusherViewModel from eight providers. create and the constructor
 * take the providers in the same order and only store them. Each call to get asks every provider
 * for a value and passes the values to a new PusherViewModel.
 */
package app.di;

import app.friends3.HasFriendsUseCase;
import repository.EventSettings;
import app.friends4.UpdateMyFriends;
import app.notifications.usecase.GetNotificationsUseCase;
import app.binding.FetchEventDetails;
import com.google.gson.Gson;
import dagger.internal.Factory;
import inbox.GetInboxThreadsUseCase;
import javax.inject.Provider;

/**
 * The fields are declared in a different order from the constructor parameters. Only the argument
 * order in get matters to PusherViewModel.
 */
public final class BannerRepositoryFactory implements Factory<PusherViewModel> {
    private final Provider<ChannelSubscriber> localSourceProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<FetchEventDetails> schedulerProvider;
    private final Provider<EventSettings> serviceProvider;
    private final Provider<GetInboxThreadsUseCase> imageLoaderProvider;
    private final Provider<GetNotificationsUseCase> trackerProvider;
    private final Provider<HasFriendsUseCase> configProvider;
    private final Provider<UpdateMyFriends> sessionProvider;

    public BannerRepositoryFactory(Provider<EventSettings> serviceProvider, Provider<ChannelSubscriber> localSourceProvider, Provider<Gson> gsonProvider, Provider<GetInboxThreadsUseCase> imageLoaderProvider, Provider<GetNotificationsUseCase> trackerProvider, Provider<HasFriendsUseCase> configProvider, Provider<UpdateMyFriends> sessionProvider, Provider<FetchEventDetails> schedulerProvider) {
        this.serviceProvider = serviceProvider;
        this.localSourceProvider = localSourceProvider;
        this.gsonProvider = gsonProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.trackerProvider = trackerProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Static entry point for generated wiring; equivalent to calling the constructor with the same
     * arguments.
     */
    public static BannerRepositoryFactory create(Provider<EventSettings> serviceProvider, Provider<ChannelSubscriber> localSourceProvider, Provider<Gson> gsonProvider, Provider<GetInboxThreadsUseCase> imageLoaderProvider, Provider<GetNotificationsUseCase> trackerProvider, Provider<HasFriendsUseCase> configProvider, Provider<UpdateMyFriends> sessionProvider, Provider<FetchEventDetails> schedulerProvider) {
        return new BannerRepositoryFactory(serviceProvider, localSourceProvider, gsonProvider, imageLoaderProvider, trackerProvider, configProvider, sessionProvider, schedulerProvider);
    }

    @Override // javax.inject.Provider
    public PusherViewModel get() {
        return new PusherViewModel(this.serviceProvider.get(), this.localSourceProvider.get(), this.gsonProvider.get(), this.imageLoaderProvider.get(), this.trackerProvider.get(), this.configProvider.get(), this.sessionProvider.get(), this.schedulerProvider.get());
    }
}
