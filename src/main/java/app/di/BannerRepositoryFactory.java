package app.di;

import app.banner.delete.DeleteBannerUseCase;
import app.banner.upload.UploadBannersUseCase;
import app.friends4.UpdateMyFriends;
import app.notifications.usecase.GetNotificationsUseCase;
import app.scheduling.Scheduler;
import com.google.gson.e_2;
import im.c_2;
import inbox.GetInboxThreadsUseCase;
import javax.inject.Provider;

/**
 * Builds a new PusherViewModel on every get() call, pulling a fresh value from each of the eight
 * providers, so scoping is decided by the providers and not here.
 */
public final class BannerRepositoryFactory implements c_2<PusherViewModel> {
    private final Provider<ChannelSubscriber> localSourceProvider;
    private final Provider<e_2> gsonProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<UpdateMyFriends> serviceProvider;
    private final Provider<GetInboxThreadsUseCase> imageLoaderProvider;
    private final Provider<UploadBannersUseCase> trackerProvider;
    private final Provider<DeleteBannerUseCase> configProvider;
    private final Provider<GetNotificationsUseCase> sessionProvider;

    /**
     * The parameter order differs from the field order, and create() and get() depend on this
     * exact order, so keep all three in step when adding or reordering dependencies.
     */
    public BannerRepositoryFactory(Provider<UpdateMyFriends> serviceProvider, Provider<ChannelSubscriber> localSourceProvider, Provider<e_2> gsonProvider, Provider<GetInboxThreadsUseCase> imageLoaderProvider, Provider<UploadBannersUseCase> trackerProvider, Provider<DeleteBannerUseCase> configProvider, Provider<GetNotificationsUseCase> sessionProvider, Provider<Scheduler> schedulerProvider) {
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
     * Static entry point that just forwards to the constructor; its argument order must match the
     * constructor's.
     */
    public static BannerRepositoryFactory create(Provider<UpdateMyFriends> serviceProvider, Provider<ChannelSubscriber> localSourceProvider, Provider<e_2> gsonProvider, Provider<GetInboxThreadsUseCase> imageLoaderProvider, Provider<UploadBannersUseCase> trackerProvider, Provider<DeleteBannerUseCase> configProvider, Provider<GetNotificationsUseCase> sessionProvider, Provider<Scheduler> schedulerProvider) {
        return new BannerRepositoryFactory(serviceProvider, localSourceProvider, gsonProvider, imageLoaderProvider, trackerProvider, configProvider, sessionProvider, schedulerProvider);
    }

    @Override // javax.inject.Provider
    public PusherViewModel get() {
        // Arguments are passed in the order PusherViewModel's constructor expects, which is the
        // constructor's parameter order and not the field declaration order.
        return new PusherViewModel(this.serviceProvider.get(), this.localSourceProvider.get(), this.gsonProvider.get(), this.imageLoaderProvider.get(), this.trackerProvider.get(), this.configProvider.get(), this.sessionProvider.get(), this.schedulerProvider.get());
    }
}
