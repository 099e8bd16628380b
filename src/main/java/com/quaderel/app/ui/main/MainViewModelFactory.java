/*
 * Assembles a MainViewModel from 33 dependencies: a Context, a ChannelSubscriber, event settings,
 * session preferences, an AppService, steps that fetch, save, leave and clear events, main
 * component selection, banner checks and lookups, the event tag picker, inbox, notification and
 * friend counts and flags, session attendance sending, local data clearing, a remote event check,
 * and first-launch and onboarding use cases. Every dependency is held as a javax.inject Provider
 * and resolved only when get runs. The static create method forwards to the constructor, and get
 * feeds the Providers' results, in field order, to the MainViewModel constructor.
 */
package com.quaderel.app.ui.main;

import android.content.Context;

import session.attendance.SendSessionAttendancesUseCase;

import app.banner.GetBannerUseCase;
import app.banner.GetBannersUseCase;
import app.banner.IsBannerAvailableUseCase;
import app.banner.ShouldDisplayBannerUseCase;

import app.binding.CheckRemoteEvent;
import app.binding.ClearCurrentEvent;
import app.binding.ClearCurrentEventIfPresent;
import app.binding.FetchCurrentEventWithComponents;
import app.binding.FetchEventById;
import app.binding.FetchEventDetails;
import app.binding.FetchEventWithComponents;
import app.binding.LeaveEvent;
import app.binding.SaveCurrentEventInfo;
import app.binding.SaveEventToStorage;

import com.quaderel.domain.component.usecase.SelectMainComponentUseCase;
import com.quaderel.domain.tag.usecase.ConsumeEventTagPickerUseCase;

import app.di.ChannelSubscriber;

import dagger.internal.Factory;

import app.friends3.GetFriendsCountUseCase;
import app.friends3.HasFriendsUseCase;
import app.friends3.IsFriendUseCase;

import inbox.GetInboxThreadsUseCase;
import inbox.GetInboxUnreadCountUseCase;
import inbox.GetNotificationsUnreadCountUseCase;

import javax.inject.Provider;

import app.launch.CompleteOnBoardingUseCase;
import app.launch.IsFirstAppLaunchUseCase;

import app.notifications.usecase.HasNotificationsUseCase;

import repository.EventSettings;
import repository.SessionPreferences;

import service.AppService;

import app.domain.usecase.ClearLocalDataUseCase;

import user.usecase.GetUserStreamUseCase;

public final class MainViewModelFactory implements Factory<MainViewModel> {
    /**
     * The factory holds a Provider, not a Context, so the Context is requested again on every get
     * call; it becomes the first MainViewModel argument.
     */
    private final Provider<Context> contextProvider;
    /**
     * Go by the type, not the name: this field supplies a ChannelSubscriber, and create takes the
     * same Provider under the name channelSubscriberProvider.
     */
    private final Provider<ChannelSubscriber> pusherWrapperProvider;
    private final Provider<EventSettings> eventSettingsProvider;
    /**
     * Likewise, storageRepositoryProvider supplies SessionPreferences and
     * authorizationRepositoryProvider supplies an AppService; they are the fourth and fifth
     * MainViewModel arguments, right after EventSettings.
     */
    private final Provider<SessionPreferences> storageRepositoryProvider;
    private final Provider<AppService> authorizationRepositoryProvider;
    /**
     * The next four Providers cover event fetching: FetchEventDetails, FetchEventWithComponents,
     * FetchCurrentEventWithComponents and FetchEventById. They are passed as arguments six through
     * nine, in that order.
     */
    private final Provider<FetchEventDetails> fetchEventDetailsProvider;
    private final Provider<FetchEventWithComponents> fetchEventWithComponentsProvider;
    private final Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponentsProvider;
    private final Provider<FetchEventById> fetchEventByIdProvider;
    /**
     * SaveCurrentEventInfo, the user stream, LeaveEvent, ClearCurrentEventIfPresent,
     * SaveEventToStorage and ClearCurrentEvent follow as arguments ten through fifteen. The two
     * clearing steps are distinct types kept in separate fields, and the conditional one comes
     * before the storage save.
     */
    private final Provider<SaveCurrentEventInfo> saveCurrentEventInfoProvider;
    /**
     * GetUserStreamUseCase is argument eleven; the same type also feeds EditProfileViewModel,
     * through that factory's own Provider.
     */
    private final Provider<GetUserStreamUseCase> getUserStreamProvider;
    private final Provider<LeaveEvent> leaveEventProvider;
    private final Provider<ClearCurrentEventIfPresent> clearCurrentEventIfPresentProvider;
    private final Provider<SaveEventToStorage> saveEventToStorageProvider;
    private final Provider<ClearCurrentEvent> clearCurrentEventProvider;
    /**
     * SelectMainComponentUseCase sits alone at argument sixteen, between the event steps and the
     * banner Providers.
     */
    private final Provider<SelectMainComponentUseCase> selectMainComponentUseCaseProvider;
    /**
     * Four banner Providers take arguments 17 to 20: availability check, display decision, single
     * banner and banner list. GetBannerUseCase and GetBannersUseCase differ by one letter, so keep
     * them apart when editing.
     */
    private final Provider<IsBannerAvailableUseCase> isBannerAvailableUseCaseProvider;
    private final Provider<ShouldDisplayBannerUseCase> shouldDisplayBannerUseCaseProvider;
    private final Provider<GetBannerUseCase> getBannerUseCaseProvider;
    private final Provider<GetBannersUseCase> getBannersUseCaseProvider;
    /**
     * ConsumeEventTagPickerUseCase is argument 21; create names its Provider
     * consumeEventTagPickerUseCase, without the Provider suffix.
     */
    private final Provider<ConsumeEventTagPickerUseCase> consumeEventTagPickerUseCaseProvider;
    /**
     * The inbox, friend and notification counts and flags fill arguments 22 to 29, with
     * SendSessionAttendancesUseCase at 26 among them. They are not grouped by kind, so copy the
     * order exactly whenever the ViewModel constructor changes.
     */
    private final Provider<GetInboxUnreadCountUseCase> getInboxUnreadCountUseCaseProvider;
    private final Provider<GetFriendsCountUseCase> getFriendsCountUseCaseProvider;
    private final Provider<GetNotificationsUnreadCountUseCase> getNotificationsUnreadCountUseCaseProvider;
    private final Provider<IsFriendUseCase> isFriendUseCaseProvider;
    private final Provider<SendSessionAttendancesUseCase> sendSessionAttendancesUseCaseProvider;
    private final Provider<HasNotificationsUseCase> hasNotificationsUseCaseProvider;
    private final Provider<HasFriendsUseCase> hasFriendsUseCaseProvider;
    private final Provider<GetInboxThreadsUseCase> getInboxThreadsUseCaseProvider;
    /**
     * The last four Providers, arguments 30 to 33, supply local data clearing, the remote event
     * check, and the first-launch and onboarding use cases.
     */
    private final Provider<ClearLocalDataUseCase> clearLocalDataUseCaseProvider;
    private final Provider<CheckRemoteEvent> checkRemoteEventProvider;
    private final Provider<IsFirstAppLaunchUseCase> isFirstAppLaunchUseCaseProvider;
    private final Provider<CompleteOnBoardingUseCase> completeOnBoardingUseCaseProvider;

    /**
     * Only copies the 33 Providers into fields and never calls get, so no dependency is resolved
     * here. A null Provider is accepted and shows up only when get runs, as a
     * NullPointerException.
     */
    public MainViewModelFactory(Provider<Context> contextProvider,
                                Provider<ChannelSubscriber> pusherWrapperProvider,
                                Provider<EventSettings> eventSettingsProvider,
                                Provider<SessionPreferences> storageRepositoryProvider,
                                Provider<AppService> authorizationRepositoryProvider,
                                Provider<FetchEventDetails> fetchEventDetailsProvider,
                                Provider<FetchEventWithComponents> fetchEventWithComponentsProvider,
                                Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponentsProvider,
                                Provider<FetchEventById> fetchEventByIdProvider,
                                Provider<SaveCurrentEventInfo> saveCurrentEventInfoProvider,
                                Provider<GetUserStreamUseCase> getUserStreamProvider,
                                Provider<LeaveEvent> leaveEventProvider,
                                Provider<ClearCurrentEventIfPresent> clearCurrentEventIfPresentProvider,
                                Provider<SaveEventToStorage> saveEventToStorageProvider,
                                Provider<ClearCurrentEvent> clearCurrentEventProvider,
                                Provider<SelectMainComponentUseCase> selectMainComponentUseCaseProvider,
                                Provider<IsBannerAvailableUseCase> isBannerAvailableUseCaseProvider,
                                Provider<ShouldDisplayBannerUseCase> shouldDisplayBannerUseCaseProvider,
                                Provider<GetBannerUseCase> getBannerUseCaseProvider,
                                Provider<GetBannersUseCase> getBannersUseCaseProvider,
                                Provider<ConsumeEventTagPickerUseCase> consumeEventTagPickerUseCaseProvider,
                                Provider<GetInboxUnreadCountUseCase> getInboxUnreadCountUseCaseProvider,
                                Provider<GetFriendsCountUseCase> getFriendsCountUseCaseProvider,
                                Provider<GetNotificationsUnreadCountUseCase> getNotificationsUnreadCountUseCaseProvider,
                                Provider<IsFriendUseCase> isFriendUseCaseProvider,
                                Provider<SendSessionAttendancesUseCase> sendSessionAttendancesUseCaseProvider,
                                Provider<HasNotificationsUseCase> hasNotificationsUseCaseProvider,
                                Provider<HasFriendsUseCase> hasFriendsUseCaseProvider,
                                Provider<GetInboxThreadsUseCase> getInboxThreadsUseCaseProvider,
                                Provider<ClearLocalDataUseCase> clearLocalDataUseCaseProvider,
                                Provider<CheckRemoteEvent> checkRemoteEventProvider,
                                Provider<IsFirstAppLaunchUseCase> isFirstAppLaunchUseCaseProvider,
                                Provider<CompleteOnBoardingUseCase> completeOnBoardingUseCaseProvider) {
        // All 33 fields are final, so the compiler rejects this constructor if any assignment is
        // dropped. The assignments have no side effects, so their order has no effect.
        this.contextProvider = contextProvider;
        this.pusherWrapperProvider = pusherWrapperProvider;
        this.eventSettingsProvider = eventSettingsProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.fetchEventDetailsProvider = fetchEventDetailsProvider;
        this.fetchEventWithComponentsProvider = fetchEventWithComponentsProvider;
        this.fetchCurrentEventWithComponentsProvider = fetchCurrentEventWithComponentsProvider;
        this.fetchEventByIdProvider = fetchEventByIdProvider;
        this.saveCurrentEventInfoProvider = saveCurrentEventInfoProvider;
        this.getUserStreamProvider = getUserStreamProvider;
        this.leaveEventProvider = leaveEventProvider;
        this.clearCurrentEventIfPresentProvider = clearCurrentEventIfPresentProvider;
        this.saveEventToStorageProvider = saveEventToStorageProvider;
        this.clearCurrentEventProvider = clearCurrentEventProvider;
        this.selectMainComponentUseCaseProvider = selectMainComponentUseCaseProvider;
        this.isBannerAvailableUseCaseProvider = isBannerAvailableUseCaseProvider;
        this.shouldDisplayBannerUseCaseProvider = shouldDisplayBannerUseCaseProvider;
        this.getBannerUseCaseProvider = getBannerUseCaseProvider;
        this.getBannersUseCaseProvider = getBannersUseCaseProvider;
        this.consumeEventTagPickerUseCaseProvider = consumeEventTagPickerUseCaseProvider;
        this.getInboxUnreadCountUseCaseProvider = getInboxUnreadCountUseCaseProvider;
        this.getFriendsCountUseCaseProvider = getFriendsCountUseCaseProvider;
        this.getNotificationsUnreadCountUseCaseProvider = getNotificationsUnreadCountUseCaseProvider;
        this.isFriendUseCaseProvider = isFriendUseCaseProvider;
        this.sendSessionAttendancesUseCaseProvider = sendSessionAttendancesUseCaseProvider;
        this.hasNotificationsUseCaseProvider = hasNotificationsUseCaseProvider;
        this.hasFriendsUseCaseProvider = hasFriendsUseCaseProvider;
        this.getInboxThreadsUseCaseProvider = getInboxThreadsUseCaseProvider;
        this.clearLocalDataUseCaseProvider = clearLocalDataUseCaseProvider;
        this.checkRemoteEventProvider = checkRemoteEventProvider;
        this.isFirstAppLaunchUseCaseProvider = isFirstAppLaunchUseCaseProvider;
        this.completeOnBoardingUseCaseProvider = completeOnBoardingUseCaseProvider;
    }

    /**
     * Static twin of the constructor. Three parameter names differ from the fields they end up in:
     * channelSubscriberProvider fills pusherWrapperProvider,
     * fetchCurrentEventWithComponentsUseCaseProvider fills
     * fetchCurrentEventWithComponentsProvider, and consumeEventTagPickerUseCase, still a Provider,
     * fills consumeEventTagPickerUseCaseProvider. The match is purely by position.
     */
    public static MainViewModelFactory create(Provider<Context> contextProvider,
                                              Provider<ChannelSubscriber> channelSubscriberProvider,
                                              Provider<EventSettings> eventSettingsProvider,
                                              Provider<SessionPreferences> storageRepositoryProvider,
                                              Provider<AppService> authorizationRepositoryProvider,
                                              Provider<FetchEventDetails> fetchEventDetailsProvider,
                                              Provider<FetchEventWithComponents> fetchEventWithComponentsProvider,
                                              Provider<FetchCurrentEventWithComponents> fetchCurrentEventWithComponentsUseCaseProvider,
                                              Provider<FetchEventById> fetchEventByIdProvider,
                                              Provider<SaveCurrentEventInfo> saveCurrentEventInfoProvider,
                                              Provider<GetUserStreamUseCase> getUserStreamProvider,
                                              Provider<LeaveEvent> leaveEventProvider,
                                              Provider<ClearCurrentEventIfPresent> clearCurrentEventIfPresentProvider,
                                              Provider<SaveEventToStorage> saveEventToStorageProvider,
                                              Provider<ClearCurrentEvent> clearCurrentEventProvider,
                                              Provider<SelectMainComponentUseCase> selectMainComponentUseCaseProvider,
                                              Provider<IsBannerAvailableUseCase> isBannerAvailableUseCaseProvider,
                                              Provider<ShouldDisplayBannerUseCase> shouldDisplayBannerUseCaseProvider,
                                              Provider<GetBannerUseCase> getBannerUseCaseProvider,
                                              Provider<GetBannersUseCase> getBannersUseCaseProvider,
                                              Provider<ConsumeEventTagPickerUseCase> consumeEventTagPickerUseCase,
                                              Provider<GetInboxUnreadCountUseCase> getInboxUnreadCountUseCaseProvider,
                                              Provider<GetFriendsCountUseCase> getFriendsCountUseCaseProvider,
                                              Provider<GetNotificationsUnreadCountUseCase> getNotificationsUnreadCountUseCaseProvider,
                                              Provider<IsFriendUseCase> isFriendUseCaseProvider,
                                              Provider<SendSessionAttendancesUseCase> sendSessionAttendancesUseCaseProvider,
                                              Provider<HasNotificationsUseCase> hasNotificationsUseCaseProvider,
                                              Provider<HasFriendsUseCase> hasFriendsUseCaseProvider,
                                              Provider<GetInboxThreadsUseCase> getInboxThreadsUseCaseProvider,
                                              Provider<ClearLocalDataUseCase> clearLocalDataUseCaseProvider,
                                              Provider<CheckRemoteEvent> checkRemoteEventProvider,
                                              Provider<IsFirstAppLaunchUseCase> isFirstAppLaunchUseCaseProvider,
                                              Provider<CompleteOnBoardingUseCase> completeOnBoardingUseCaseProvider) {
        // Java generics are invariant, so a Provider<GetBannerUseCase> cannot go where a
        // Provider<GetBannersUseCase> is expected. Swapping two arguments of different types here
        // therefore fails to compile rather than miswiring the factory, and each of the 33 types
        // appears exactly once.
        return new MainViewModelFactory(contextProvider,
                channelSubscriberProvider,
                eventSettingsProvider,
                storageRepositoryProvider,
                authorizationRepositoryProvider,
                fetchEventDetailsProvider,
                fetchEventWithComponentsProvider,
                fetchCurrentEventWithComponentsUseCaseProvider,
                fetchEventByIdProvider,
                saveCurrentEventInfoProvider,
                getUserStreamProvider,
                leaveEventProvider,
                clearCurrentEventIfPresentProvider,
                saveEventToStorageProvider,
                clearCurrentEventProvider,
                selectMainComponentUseCaseProvider,
                isBannerAvailableUseCaseProvider,
                shouldDisplayBannerUseCaseProvider,
                getBannerUseCaseProvider,
                getBannersUseCaseProvider,
                consumeEventTagPickerUseCase,
                getInboxUnreadCountUseCaseProvider,
                getFriendsCountUseCaseProvider,
                getNotificationsUnreadCountUseCaseProvider,
                isFriendUseCaseProvider,
                sendSessionAttendancesUseCaseProvider,
                hasNotificationsUseCaseProvider,
                hasFriendsUseCaseProvider,
                getInboxThreadsUseCaseProvider,
                clearLocalDataUseCaseProvider,
                checkRemoteEventProvider,
                isFirstAppLaunchUseCaseProvider,
                completeOnBoardingUseCaseProvider);
    }

    @Override
    public MainViewModel get() {
        // Each call creates a new MainViewModel. Java evaluates the 33 arguments left to right, so
        // contextProvider is asked first and completeOnBoardingUseCaseProvider last. If, for
        // example, the tenth Provider throws, the first nine have already produced values, the
        // rest are never asked, and the exception leaves get without a ViewModel. The argument
        // order must track the MainViewModel constructor exactly. Adding or moving a dependency
        // there means moving the matching get call here, along with the field, the constructor
        // parameter, the assignment and the create parameter.
        return new MainViewModel(contextProvider.get(),
                pusherWrapperProvider.get(),
                eventSettingsProvider.get(),
                storageRepositoryProvider.get(),
                authorizationRepositoryProvider.get(),
                fetchEventDetailsProvider.get(),
                fetchEventWithComponentsProvider.get(),
                fetchCurrentEventWithComponentsProvider.get(),
                fetchEventByIdProvider.get(),
                saveCurrentEventInfoProvider.get(),
                getUserStreamProvider.get(),
                leaveEventProvider.get(),
                clearCurrentEventIfPresentProvider.get(),
                saveEventToStorageProvider.get(),
                clearCurrentEventProvider.get(),
                selectMainComponentUseCaseProvider.get(),
                isBannerAvailableUseCaseProvider.get(),
                shouldDisplayBannerUseCaseProvider.get(),
                getBannerUseCaseProvider.get(),
                getBannersUseCaseProvider.get(),
                consumeEventTagPickerUseCaseProvider.get(),
                getInboxUnreadCountUseCaseProvider.get(),
                getFriendsCountUseCaseProvider.get(),
                getNotificationsUnreadCountUseCaseProvider.get(),
                isFriendUseCaseProvider.get(),
                sendSessionAttendancesUseCaseProvider.get(),
                hasNotificationsUseCaseProvider.get(),
                hasFriendsUseCaseProvider.get(),
                getInboxThreadsUseCaseProvider.get(),
                clearLocalDataUseCaseProvider.get(),
                checkRemoteEventProvider.get(),
                isFirstAppLaunchUseCaseProvider.get(),
                completeOnBoardingUseCaseProvider.get());
    }
}
