/*
 * Supplies AgendaStateProvider instances to the dependency graph by delegating construction to
 * DataModule.provideBralaVoDataSource. The constructor or create stores the module plus seven
 * Providers without resolving them. Each get call pulls one value from every Provider, in
 * constructor order, and passes them to the static provideAgendaStateProvider. That method refuses
 * a null module result. Nothing is cached here, so whether instances are shared is decided by the
 * Providers and the module, not by this class.
 */
package app.di3;

import app.data.attendee.UserCache;
import app.chat.local.ChatLocalDataSource;
import app.validation.core.TimedChecker;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import app.bralavo.AgendaStateProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import repository.ProfileRepository;
import repository.UserProfileRepository;

public final class AgendaStateProviderFactory implements Factory<AgendaStateProvider> {
  /**
   * Module whose provideBralaVoDataSource performs the actual construction; fixed for the
   * factory's lifetime.
   */
  private final DataModule module;

  private final Provider<RoomDB> roomDbProvider;

  private final Provider<ChatLocalDataSource> chatProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<UserProfileRepository> userProfileProvider;

  private final Provider<ProfileRepository> profileProvider;

  private final Provider<RestDataRepository> apiProvider;

  private final Provider<TimedChecker> timedProvider;

  /**
   * Only stores references, so no dependency is created until get runs.
   */
  public AgendaStateProviderFactory(DataModule module, Provider<RoomDB> roomDbProvider,
      Provider<ChatLocalDataSource> chatProvider, Provider<UserCache> userCacheProvider,
      Provider<UserProfileRepository> userProfileProvider,
      Provider<ProfileRepository> profileProvider, Provider<RestDataRepository> apiProvider,
      Provider<TimedChecker> timedProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
    this.chatProvider = chatProvider;
    this.userCacheProvider = userCacheProvider;
    this.userProfileProvider = userProfileProvider;
    this.profileProvider = profileProvider;
    this.apiProvider = apiProvider;
    this.timedProvider = timedProvider;
  }

  /**
   * Static entry point that is equivalent to calling the constructor with the same arguments.
   */
  public static AgendaStateProviderFactory create(DataModule module, Provider<RoomDB> roomDbProvider,
      Provider<ChatLocalDataSource> chatProvider, Provider<UserCache> userCacheProvider,
      Provider<UserProfileRepository> userProfileProvider,
      Provider<ProfileRepository> profileProvider, Provider<RestDataRepository> apiProvider,
      Provider<TimedChecker> timedProvider) {
    return new AgendaStateProviderFactory(module, roomDbProvider, chatProvider, userCacheProvider, userProfileProvider, profileProvider, apiProvider, timedProvider);
  }

  /**
   * Can be called without a factory instance when every dependency is already built. A null from
   * the module becomes a NullPointerException, so callers never receive null.
   */
  public static AgendaStateProvider provideAgendaStateProvider(DataModule module,
      RoomDB roomDB, ChatLocalDataSource chatLocalDataSource, UserCache cache,
      UserProfileRepository userProfileRepository, ProfileRepository profileRepository,
      RestDataRepository restApi, TimedChecker timedChecker) {
    // The module result and the non-@Nullable message go to Preconditions.checkNotNull.
    return Preconditions.checkNotNull(module.provideBralaVoDataSource(roomDB, chatLocalDataSource, cache, userProfileRepository, profileRepository, restApi, timedChecker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AgendaStateProvider get() {
    // Every Provider is asked again on each call, so a Provider that creates new objects yields a
    // fresh set of dependencies for each get.
    return provideAgendaStateProvider(module, roomDbProvider.get(), chatProvider.get(), userCacheProvider.get(), userProfileProvider.get(), profileProvider.get(), apiProvider.get(), timedProvider.get());
  }
}
