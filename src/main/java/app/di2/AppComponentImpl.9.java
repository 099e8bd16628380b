package app.di2;

import android.app.Application;
import android.content.Context;

import com.quaderel.app.MeetingAppApplication;
import com.quaderel.app.firebase.FCMService;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanSemiMeetingViewModel;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsViewModel;
import com.quaderel.app.ui.event.bralavo.BralaVoViewModel;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel;
import com.quaderel.app.ui.event.privario.details.PhotoViewModel;
import com.quaderel.app.ui.event.privario.popup.PrivaRioOnBoardingDialogFragment;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel;
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog;
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog;
import com.quaderel.app.ui.event.venues.VenuesMapViewModel;
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment;
import com.quaderel.app.ui.event.venues.VenuesCategoriesViewModel;
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListDialogFragment;
import com.quaderel.app.ui.widget.sort.SortDialogFragment;
import com.quaderel.data.database.RoomDB;

import javax.inject.Provider;

/**
 * Holds one Provider per binding the app graph exposes. Every provider is assigned once, during
 * construction, and is not reassigned afterwards.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<chat.ChatLocalSource> localSourceProvider;
  private Provider<QuizQuestionViewModel> quizQuestionViewModel;
  private Provider<PelraVanSemiMeetingViewModel> pelraVanSemiMeetingViewModelProvider;
  private Provider<chat.ChatStore> chatStore;
  private Provider<partners.PartnersStore> partnersStore;
  private Provider<inbox.InboxThreadByIdSource> inboxThreadByIdSource;
  private Provider<resources.ResourceUseCase> resourceUseCase;
  private Provider<event.InteractiveMapStore> interactiveMapStore;
  private Provider<repository.SessionStore> sessionStoreAlt;
  private Provider<bravano.ExhibitorRepository> exhibitorRepository;
  private Provider<app.inbox2.InboxLiveSource> inboxLiveSource;
  private Provider<com.quaderel.app.ui.event.resources.ResourcesViewModel> resourcesViewModel;
  private Provider<pelravan.CheckInStoreUseCase> checkInStoreUseCase;
  private Provider<repository.ResourceRepository> resourceRepository;
  private Provider<bravano.GetBravanoUseCase> bravanoViewModel;
  private Provider<pelravan.PelraVanPersonUseCase> pelraVanPersonUseCase;
  private Provider<venues.VenueDataSource> venueDataSource;
  private Provider<com.quaderel.app.ui.event.bravano.BravanoListViewModel> bravanoListViewModel;
  private Provider<com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingViewModel> pelraVanMeetingViewModelProvider;
  private Provider<pelravan.PelraVanStore> pelraVanStore2;
  private Provider<bravano.ExhibitorStore> exhibitorStore;
  private Provider<attendees.AttendeesUseCase> attendeesRepositoryUseCase;
  private Provider<interactivemaps.ExhibitorProductStore> exhibitorProductStore;
  private Provider<bralavo.BralaVoPostsUseCase> bralaVoPostsUseCase;
  private Provider<ExhibitorDetailsViewModel> exhibitorDetailsViewModel;
  private Provider<meetings.MeetingsRepository> pelraVanRepository2;
  private Provider<bralavo.BralaVoStore> bralaVoStore;
  private Provider<com.quaderel.app.ui.global.inbox.add_thread.AddThreadViewModel> addThreadViewModel;
  private Provider<event.EventMeetingsRepository> pelraVanRepository3;
  private Provider<bralavo.BralaVoRepository> bralaVoRepository;
  private Provider<venues.VenueStore> venueStore;
  private Provider<repository.InteractiveMapsRepository> interactiveMapsRepository;
  private Provider<pelravan.PelraVanDataSource> pelraVanDataSource2;
  private Provider<bralavo.BralaVoDataSource> bralaVoDataSource;
  private Provider<VenuesCategoriesViewModel> venueListViewModel;
  private Provider<bralavo.BralaVoCommentStore> bralaVoCommentStore;
  private Provider<venues.VenueFilterStore> venueFilterStore;
  private Provider<bralavo.BralaVoLikeStore> bralaVoLikeStore;
  private Provider<VenuesMapViewModel> venuesMapViewModelProvider;
  private Provider<bralavo.BralaVoPollStore> bralaVoPollStore;
  private Provider<photos.PhotoCollectionUseCase> photoCollectionUseCase;
  private Provider<Context> contextProvider;
  private Provider<bralavo.BralaVoEventStore> bralaVoEventStore;
  private Provider<photos.PhotoStatusUseCase> photoStatusUseCase;
  private Provider<RoomDB> roomDatabase;
  private Provider<bralavo.BralaVoSponsorStore> bralaVoSponsorStore;
  private Provider<photos.PhotoEnableUseCase> photoEnableUseCase;
  private Provider<storage.AppDataStore> dataStoreProvider;
  private Provider<repository.QuizResultStore> quizResultStore;
  private Provider<bralavo.BralaVoPostStore> bralaVoPostStore;
  private Provider<privario.PhotoStore> photoStore;
  private Provider<repository.SettingsRepository> settingsRepository;
  private Provider<dao.PhotoDao> photoDao;
  private Provider<pelravan.PelraVanRemindersCheck> pelraVanRemindersCheck;
  private Provider<bralavo.BralaVoVoteStore> bralaVoVoteStore;
  private Provider<stores.PrivaRioCameraStore> privaRioCameraStore;
  private Provider<repository.PhotoRepository> photoRepository;
  private Provider<gallery.GalleryStore> galleryStore;
  private Provider<com.quaderel.app.ui.event.privario.PrivaRioViewModel> privaRioViewModel;
  private Provider<images.ImageLoader> imageLoader;
  private Provider<BralaVoViewModel> bralaVoViewModel;
  private Provider<photos.PhotoTagStore> photoTagStore;
  private Provider<pelravan.PelraVanSessionStore> pelraVanSessionStore2;
  private Provider<bralavo.BralaVoCommentsStore> bralaVoCommentsStore;
  private Provider<photos.PhotoVoteStore> photoVoteStore;
  private Provider<attendee.AttendeeDataSource> attendeeDataSource;
  private Provider<repository.GatewayConfig> gatewayConfig;
  private Provider<network.HttpClient> httpClient;
  private Provider<bralavo.BralaVoSearchStore> bralaVoSearchStore;
  private Provider<PhotoViewModel> photoViewModelProvider;
  private Provider<stores.PollStore> pollStore;
  private Provider<threads.AddThreadStore> addThreadStore;
  private Provider<bralavo.BralaVoPhotoStore> bralaVoPhotoStore;
  private Provider<com.quaderel.app.ui.camera.CameraViewModel> cameraViewModel;
  private Provider<repository.AccountStore> accountStore;
  private Provider<inboxstore.InboxAddStore> inboxAddStore2;
  private Provider<bralavo.BralaVoMediaStore> bralaVoMediaStore;
  private Provider<audiovisual.AudioVisualStoreUseCase> audioVisualStoreUseCase;
  private Provider<bralavo.BralaVoLinkStore> bralaVoLinkStore;
  private Provider<com.quaderel.app.ui.event.jalvetec.JalveTecViewModel> jalveTecViewModel;
  private Provider<bralavo.BralaVoTagStore> bralaVoTagStore;
  private Provider<audiovisual.AudioVisualCategoriesUseCase> audioVisualCategoriesUseCase;
  private Provider<injection.ScreenSubcomponent.Builder> screenSubcomponentBuilderProvider;
  private Provider<bralavo.BralaVoUserStore> bralaVoUserStore;
  private Provider<com.quaderel.app.ui.event.jalvetec.category.AudioVisualCategoryViewModel> audioVisualCategoryViewModel;
  private Provider<repository.PartnersRepository> partnersRepository;
  private Provider<bralavo.BralaVoAdminStore> bralaVoAdminStore;
  private Provider<socialmedia.SocialMediaStore> socialMediaStore;
  private Provider<bralavo.BralaVoReportStore> bralaVoReportStore;
  private Provider<social.SocialMediaCache> mainSubcomponentBuilderProvider2;
  private Provider<bralavo.BralaVoNotifyStore> bralaVoNotifyStore;
  private Provider<com.quaderel.app.ui.event.socialmedia.SocialMediaViewModel> socialMediaViewModel;
  private Provider<repository.ResourceFilesRepository> resourceRepository2;
  private Provider<bralavo.BralaVoFeedStore> bralaVoFeedStore;
  private Provider<stores.TreasureHuntStore> treasureHuntStore2;
  private Provider<BralaVoThreadViewModel> bralaVoThreadViewModelProvider;
  private Provider<treasurehunt.TreasureHuntProgressSource> treasureHuntDataSource2;
  private Provider<inbox.InboxMessageUseCase> inboxMessageUseCase;
  private Provider<treasurehunt.TreasureHuntDataSource> treasureHuntDataSource;
  private Provider<push.PushNotificationStore> pushNotificationStore;
  private Provider<inbox.InboxAddUseCase> inboxAddUseCase;
  private Provider<com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel> treasureHuntViewModel;
  private Provider<com.quaderel.data.rest.ApiService> apiService;
  private Provider<repository.BravanoRepository> bravanoRepository;
  private Provider<inbox.InboxStatusUseCase> inboxStatusUseCase;
  private Provider<stores.GamificationStore> gamificationStore;
  private Provider<repository.LocalStorage> localStorage;

  /**
   * The five init steps must run in this order. Each step reads provider fields that earlier steps
   * assign, so running a step early would capture a null provider.
   */
  private AppComponentImpl(
      final app.di3.CoreModule coreModule,
      final app.di3.DataModule dataModule,
      final app.di3.NetworkModule networkModule,
      final injection.NotificationModule notificationModule,
      final Application applicationParam) {
    // This runs first because every later step takes providers it sets up, such as
    // cacheRepository, accountStore and contextProvider.
    this.initialize(coreModule, dataModule, networkModule, notificationModule, applicationParam);
    initProviders(coreModule, dataModule, networkModule, notificationModule, applicationParam);
    initProviders2(coreModule, dataModule, networkModule, notificationModule, applicationParam);
    wireDependencies(coreModule, dataModule, networkModule, notificationModule, applicationParam);
    // This must run before initFeatureProvidersB. attendeesRepositoryUseCase is assigned at the
    // end of this method, and initFeatureProvidersB passes it to the business matching person view
    // model.
    initFeatureProvidersA(coreModule, dataModule, networkModule, notificationModule, applicationParam);
    initFeatureProvidersB(coreModule, dataModule, networkModule, notificationModule, applicationParam);
  }


  /**
   * Wires the feature stores, use cases and view model providers. Within this method, each store
   * or use case is created just above the view model that takes it. Moving a view model factory
   * above its inputs would pass it null providers.
   */
  private void initFeatureProvidersA(
      final app.di3.CoreModule coreModule,
      final app.di3.DataModule dataModule,
      final app.di3.NetworkModule networkModule,
      final injection.NotificationModule notificationModule,
      final Application applicationParam) {
    // These feed wall stores are shared. The feed wall view model and the thread view model both
    // receive bralaVoDataSource, bralaVoCommentStore, bralaVoLikeStore and bralaVoPollStore,
    // so they must exist before either view model.
    this.bralaVoDataSource = bralavo.BralaVoDataSource_Factory.create(cacheRepository, accountStore);
    this.bralaVoCommentStore = bralavo.BralaVoCommentStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoLikeStore = bralavo.BralaVoLikeStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoPollStore = bralavo.BralaVoPollStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoEventStore = bralavo.BralaVoEventStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoSponsorStore = bralavo.BralaVoSponsorStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoPostStore = bralavo.BralaVoPostStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoVoteStore = bralavo.BralaVoVoteStore_Factory.create(cacheRepository, accountStore);
    // galleryStore is built once here and handed to both feed wall view models below. Both screens
    // therefore draw from the same provider instance.
    this.galleryStore =
        im.b_2.a(
            injection.DataModule_ProvideGalleryStoreFactory.create(
                dataModule,
                roomDatabase,
                imageLoader,
                userDataStore,
                gatewayConfig,
                localStorage,
                apiService,
                pollStore));
    // The argument order must match the factory's parameter list. Several arguments share a type
    // family, so a swap could still compile.
    this.bralaVoViewModel =
        com.quaderel.app.ui.event.bralavo.BralaVoViewModel_Factory.create(
            contextProvider,
            inboxThreadsStore,
            bralaVoPostsUseCase,
            bralaVoStore,
            bralaVoRepository,
            bralaVoDataSource,
            bralaVoCommentStore,
            bralaVoLikeStore,
            bralaVoPollStore,
            bralaVoEventStore,
            bralaVoSponsorStore,
            bralaVoPostStore,
            bralaVoVoteStore,
            domainUseCaseProvider,
            galleryStore);
    this.bralaVoCommentsStore = bralavo.BralaVoCommentsStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoSearchStore = bralavo.BralaVoSearchStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoPhotoStore = bralavo.BralaVoPhotoStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoMediaStore = bralavo.BralaVoMediaStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoLinkStore = bralavo.BralaVoLinkStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoTagStore = bralavo.BralaVoTagStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoUserStore = bralavo.BralaVoUserStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoAdminStore = bralavo.BralaVoAdminStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoReportStore = bralavo.BralaVoReportStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoNotifyStore = bralavo.BralaVoNotifyStore_Factory.create(cacheRepository, accountStore);
    this.bralaVoFeedStore = bralavo.BralaVoFeedStore_Factory.create(cacheRepository, accountStore);
    // A new TimeFormatter factory is created inline rather than stored in a field. No other
    // binding here shares it.
    this.bralaVoThreadViewModelProvider =
        com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel_Factory.create(
            contextProvider,
            bralaVoCommentsStore,
            bralaVoSearchStore,
            bralaVoDataSource,
            inboxThreadsStore,
            pushNotificationStore,
            bralaVoPhotoStore,
            bralaVoMediaStore,
            bralaVoLinkStore,
            bralaVoTagStore,
            bralaVoUserStore,
            bralaVoCommentStore,
            bralaVoAdminStore,
            bralaVoReportStore,
            bralaVoNotifyStore,
            common.TimeFormatter_Factory.create(),
            bralaVoFeedStore,
            bralaVoLikeStore,
            bralaVoPollStore,
            bralaVoPostsUseCase,
            galleryStore);
    // Every inbox use case combines inboxRepository2 with cacheRepository. The thread view model
    // below takes all five of them together.
    this.inboxMessageUseCase = inbox.InboxMessageUseCase_Factory.create(inboxRepository2, cacheRepository);
    this.inboxAddUseCase = inbox.InboxAddUseCase_Factory.create(inboxRepository2, cacheRepository);
    this.inboxStatusUseCase = inbox.InboxStatusUseCase_Factory.create(inboxRepository2, cacheRepository);
    this.inboxUnreadUseCase = inbox.InboxUnreadUseCase_Factory.create(inboxRepository2, cacheRepository);
    this.inboxThreadUseCase = inbox.InboxThreadUseCase_Factory.create(inboxRepository2, cacheRepository);
    this.inboxThreadViewModelProvider =
        com.quaderel.app.ui.global.inbox.thread.InboxThreadViewModel_Factory.create(
            inboxMessageUseCase,
            inboxLiveSource,
            inboxThreadsStore,
            inboxMessagesStore,
            inboxAddUseCase,
            inboxStatusUseCase,
            inboxUnreadUseCase,
            inboxThreadUseCase,
            inboxThreadByIdSource,
            common.TimeFormatter_Factory.create(),
            userSessionStore);
    // partnerStatusUseCase and the partner data and profile use cases all wrap partnersRepository.
    // That field must already be assigned by an earlier step.
    this.partnerStatusUseCase = partners.PartnerStatusUseCase_Factory.create(cacheRepository, partnersRepository);
    this.partnersViewModelProvider =
        com.quaderel.app.ui.event.partners.PartnersViewModel_Factory.create(
            partnersStore, partnerStatusUseCase, domainUseCaseProvider);
    this.partnerDataUseCase = partners.PartnerDataUseCase_Factory.create(cacheRepository, partnersRepository);
    this.partnerProfileUseCase = partners.PartnerProfileUseCase_Factory.create(cacheRepository, partnersRepository);
    this.partnerDetailsProvider =
        com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModel_Factory.create(
            partnerDataUseCase, partnerProfileUseCase);
    // quizResultUseCase and quizProgressUseCase are shared by two view models: the quiz view model
    // and the quiz question view model further down. Both must be created before the earlier of
    // the two.
    this.quizAnswersUseCase = quiz.QuizAnswersUseCase_Factory.create(cacheRepository, quizResultStore);
    this.quizResultUseCase = quiz.QuizResultUseCase_Factory.create(cacheRepository, quizResultStore);
    this.quizTimerUseCase = quiz.QuizTimerUseCase_Factory.create(cacheRepository, quizResultStore);
    this.quizScoreUseCase = quiz.QuizScoreUseCase_Factory.create(cacheRepository, quizResultStore);
    this.quizProgressUseCase = quiz.QuizProgressUseCase_Factory.create(cacheRepository, quizResultStore);
    this.quizAttemptUseCase = quiz.QuizAttemptUseCase_Factory.create(cacheRepository, quizResultStore);
    this.quizViewModelProvider =
        quizscreen.QuizViewModel_Factory.create(
            contextProvider,
            quizLoadProvider,
            quizAnswersUseCase,
            quizResultUseCase,
            quizTimerUseCase,
            quizScoreUseCase,
            quizProgressUseCase,
            quizAttemptUseCase,
            domainUseCaseProvider);
    this.quizLocalUseCase = quiz.QuizLocalUseCase_Factory.create(cacheRepository, quizResultStore);
    this.quizStateUseCase = quiz.QuizStateUseCase_Factory.create(cacheRepository, quizResultStore);
    this.quizQuestionViewModel =
        com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel_Factory.create(
            quizLocalUseCase, quizStateUseCase, quizResultUseCase, quizProgressUseCase);
    // resourcesViewModel receives two different repositories. resourceRepository goes in directly,
    // and resourceRepository2 arrives only through resourceUseCase.
    this.resourceUseCase = resources.ResourceUseCase_Factory.create(cacheRepository, resourceRepository2);
    this.resourcesViewModel =
        com.quaderel.app.ui.event.resources.ResourcesViewModel_Factory.create(
            resourceRepository, resourceUseCase, domainUseCaseProvider);
    // The field bravanoViewModel holds the GetBravanoUseCase provider, not a view model. The
    // list view model takes it as its third argument.
    this.bravanoViewModel = bravano.GetBravanoUseCase_Factory.create(bravanoRepository, cacheRepository);
    this.bravanoListViewModel =
        com.quaderel.app.ui.event.bravano.BravanoListViewModel_Factory.create(
            contextProvider, exhibitorRepository, bravanoViewModel, domainUseCaseProvider);
    this.exhibitorStore = bravano.ExhibitorStore_Factory.create(bravanoRepository, cacheRepository);
    this.exhibitorProductStore = interactivemaps.ExhibitorProductStore_Factory.create(interactiveMapsRepository, cacheRepository);
    this.exhibitorDetailsViewModel =
        com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsViewModel_Factory.create(
            settingsRepository, exhibitorStore, exhibitorProductStore, userSessionStore);
    this.addThreadViewModel =
        com.quaderel.app.ui.global.inbox.add_thread.AddThreadViewModel_Factory.create(
            addThreadStore, inboxRepository3, inboxAddStore2);
    this.venueStore = venues.VenueStore_Factory.create(venueRepository2, cacheRepository);
    this.venueListViewModel =
        com.quaderel.app.ui.event.venues.VenuesCategoriesViewModel_Factory.create(
            contextProvider, domainUseCaseProvider, venueDataSource, venueStore);
    this.venueFilterStore = venues.VenueFilterStore_Factory.create(venueRepository2, cacheRepository);
    this.venuesMapViewModelProvider =
        com.quaderel.app.ui.event.venues.VenuesMapViewModel_Factory.create(
            dataStoreProvider, venueFilterStore, venueDataSource);
    this.photoCollectionUseCase = photos.PhotoCollectionUseCase_Factory.create(cacheRepository, photoRepository);
    this.photoStatusUseCase = photos.PhotoStatusUseCase_Factory.create(cacheRepository, photoRepository);
    this.photoEnableUseCase = photos.PhotoEnableUseCase_Factory.create(cacheRepository, photoRepository);
    // photoStore takes photoDao and roomDatabase. Both must be assigned by an earlier init step.
    this.photoStore =
        im.b_2.a(
            injection.DataModule_ProvidePhotoStoreFactory.create(
                dataModule, roomDatabase, photoDao, userDataStore, apiService));
    this.privaRioCameraStore = im.b_2.a(injection.CoreModule_ProvidePrivaRioCameraStoreFactory.create(coreModule, dataStoreProvider));
    // pushNotificationStore is also passed to the feed wall thread view model, so both screens
    // share the same provider.
    this.privaRioViewModel =
        com.quaderel.app.ui.event.privario.PrivaRioViewModel_Factory.create(
            photoSessionStore,
            photoCollectionUseCase,
            photoStatusUseCase,
            photoEnableUseCase,
            pushNotificationStore,
            settingsRepository,
            photoStore,
            privaRioCameraStore,
            domainUseCaseProvider);
    this.photoTagStore = photos.PhotoTagStore_Factory.create(cacheRepository, photoRepository);
    this.photoVoteStore = photos.PhotoVoteStore_Factory.create(cacheRepository, photoRepository);
    // photoCollectionUseCase and photoStatusUseCase are reused here from the photo booth view
    // model above. They must stay created before both view models.
    this.photoViewModelProvider =
        com.quaderel.app.ui.event.privario.details.PhotoViewModel_Factory.create(
            photoTagStore,
            photoVoteStore,
            photoCollectionUseCase,
            photoStatusUseCase,
            settingsRepository);
    this.cameraViewModel = com.quaderel.app.ui.camera.CameraViewModel_Factory.create(contextProvider, settingsRepository);
    this.audioVisualStoreUseCase = audiovisual.AudioVisualStoreUseCase_Factory.create(audioVisualRepository, cacheRepository);
    this.jalveTecViewModel =
        com.quaderel.app.ui.event.jalvetec.JalveTecViewModel_Factory.create(
            dataStoreProvider, eventCalendarStore, audioVisualStoreUseCase);
    // The assignment inside the argument also sets the audioVisualCategoriesUseCase field. Turning
    // it into a plain expression would leave that field null.
    this.audioVisualCategoryViewModel =
        com.quaderel.app.ui.event.jalvetec.category.AudioVisualCategoryViewModel_Factory.create(
            this.audioVisualCategoriesUseCase =
                audiovisual.AudioVisualCategoriesUseCase_Factory.create(audioVisualRepository, cacheRepository));
    this.socialMediaStore = socialmedia.SocialMediaStore_Factory.create(sessionStoreAlt, cacheRepository);
    // Despite its name, this field holds the SocialMediaCache provider. It is passed as the last
    // argument to the social media view model.
    this.mainSubcomponentBuilderProvider2 =
        im.b_2.a(
            injection.DataModule_ProvideSocialMediaCacheFactory.create(
                dataModule, roomDatabase, localSourceProvider, chatStore, apiService));
    this.socialMediaViewModel =
        com.quaderel.app.ui.event.socialmedia.SocialMediaViewModel_Factory.create(
            contextProvider,
            dataStoreProvider,
            socialMediaStoreAlt,
            socialMediaLocal,
            socialMediaStore,
            domainUseCaseProvider,
            mainSubcomponentBuilderProvider2);
    // treasureHuntDataSource2 holds the progress source and treasureHuntDataSource holds the data
    // source. The view model takes them in that order.
    this.treasureHuntStore2 = im.b_2.a(injection.CoreModule_ProvideTreasureHuntStoreFactory.create(coreModule, dataStoreProvider));
    this.treasureHuntDataSource2 = treasurehunt.TreasureHuntProgressSource_Factory.create(httpClient, cacheRepository);
    this.treasureHuntDataSource = treasurehunt.TreasureHuntDataSource_Factory.create(httpClient, cacheRepository);
    this.treasureHuntViewModel =
        com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel_Factory.create(
            contextProvider,
            settingsRepository,
            treasureHuntStore2,
            treasureHuntDataSource2,
            treasureHuntDataSource);
    // The assignment inside the argument also sets gamificationStore. Any other reader of that
    // field depends on this line having run.
    this.gamificationViewModelProvider =
        com.quaderel.app.ui.event.gamification.GamificationViewModel_Factory.create(
            this.gamificationStore =
                im.b_2.a(injection.CoreModule_ProvideGamificationStoreFactory.create(coreModule, dataStoreProvider)));
    // All business matching use cases share pelraVanRepository and cacheRepository.
    this.pelraVanRequestsUseCase =
        pelravan.PelraVanRequestsUseCase_Factory.create(pelraVanRepository, cacheRepository);
    this.pelraVanRemindersUseCase =
        pelravan.PelraVanRemindersUseCase_Factory.create(pelraVanRepository, cacheRepository);
    this.pelraVanMeetingsUseCase =
        pelravan.PelraVanMeetingsUseCase_Factory.create(pelraVanRepository, cacheRepository);
    // The sessions use case is the only one that combines all three meeting repositories. Three
    // view models reuse it: the main business matching view model and the two meeting view models.
    // It must be built before all of them.
    this.pelraVanSessionsUseCase =
        pelravan.PelraVanSessionsUseCase_Factory.create(
            pelraVanRepository,
            pelraVanRepository2,
            pelraVanRepository3,
            cacheRepository);
    this.pelraVanProvider2 =
        com.quaderel.app.ui.event.pelravan.PelraVanViewModel_Factory.create(
            contextProvider,
            settingsRepository,
            pelraVanStore2,
            pelraVanDataSource2,
            pelraVanRequestsUseCase,
            pelraVanRemindersUseCase,
            pelraVanMeetingsUseCase,
            pelraVanRemindersCheck,
            pelraVanSessionsUseCase,
            pelraVanSessionStore2,
            inboxRepository3,
            domainUseCaseProvider);
    // profileDaoProvider must be assigned before unavailabilityDbProvider, which takes it as an
    // argument.
    this.profileDaoProvider =
        im.b_2.a(injection.DataModule_ProvideProfileDaoFactory.create(dataModule, roomDatabase));
    this.unavailabilityDbProvider =
        im.b_2.a(
            injection.DataModule_ProvideUnavailabilityDbFactory.create(
                dataModule,
                roomDatabase,
                apiService,
                attendeeDataSource,
                profileDaoProvider,
                settingsRepository));
    this.unavailabilitySlotsUseCase =
        availability.UnavailabilitySlotsUseCase_Factory.create(unavailabilityDbProvider, localStorage, cacheRepository);
    this.unavailabilityUseCase = availability.UnavailabilityUseCase_Factory.create(unavailabilityDbProvider, cacheRepository);
    this.saveUnavailabilityUseCase =
        availability.SaveUnavailabilityUseCase_Factory.create(unavailabilityDbProvider, cacheRepository);
    // The clear and state use cases depend only on cacheRepository, not on the unavailability
    // database.
    this.clearUnavailabilityUseCase = availability.ClearUnavailabilityUseCase_Factory.create(cacheRepository);
    this.unavailabilityStateUseCase = availability.UnavailabilityStateUseCase_Factory.create(cacheRepository);
    this.availabilityProvider =
        com.quaderel.app.ui.event.availability.AvailabilityViewModel_Factory.create(
            unavailabilitySlotsUseCase,
            unavailabilityUseCase,
            saveUnavailabilityUseCase,
            clearUnavailabilityUseCase,
            unavailabilityStateUseCase,
            settingsRepository);
    // The load and meeting use cases are created here and shared by the semi-meeting and meeting
    // view models.
    this.pelraVanLoadUseCase = pelravan.PelraVanLoadUseCase_Factory.create(pelraVanRepository, cacheRepository);
    this.pelraVanMeetingUseCase =
        pelravan.PelraVanMeetingUseCase_Factory.create(pelraVanRepository, cacheRepository);
    this.pelraVanAcceptUseCase =
        pelravan.PelraVanAcceptUseCase_Factory.create(httpClient, cacheRepository);
    this.pelraVanSemiMeetingViewModelProvider =
        com.quaderel.app.ui.event.pelravan.meeting.PelraVanSemiMeetingViewModel_Factory.create(
            settingsRepository,
            pelraVanLoadUseCase,
            pelraVanMeetingUseCase,
            pelraVanSessionsUseCase,
            pelraVanAcceptUseCase,
            pelraVanStore2,
            pelraVanRepository3);
    // interactiveMapStore is built from localStorage here. initFeatureProvidersB builds the
    // interactive map screen from different providers.
    this.interactiveMapStore = event.InteractiveMapStore_Factory.create(cacheRepository, localStorage);
    this.checkInStoreUseCase = pelravan.CheckInStoreUseCase_Factory.create(pelraVanRepository, cacheRepository);
    this.pelraVanPersonUseCase =
        pelravan.PelraVanPersonUseCase_Factory.create(httpClient, cacheRepository);
    this.pelraVanMeetingViewModelProvider =
        com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingViewModel_Factory.create(
            contextProvider,
            settingsRepository,
            interactiveMapStore,
            pelraVanStore2,
            checkInStoreUseCase,
            pelraVanPersonUseCase,
            pelraVanLoadUseCase,
            pelraVanMeetingUseCase,
            pelraVanSessionsUseCase);
    this.attendeesRepositoryUseCase = attendees.AttendeesUseCase_Factory.create(attendeesRepository, cacheRepository);
  }

  /**
   * Wires the remaining screens and the notification and network singletons. It relies on
   * providers set by all earlier steps.
   */
  private void initFeatureProvidersB(
      final app.di3.CoreModule coreModule,
      final app.di3.DataModule dataModule,
      final app.di3.NetworkModule networkModule,
      final injection.NotificationModule notificationModule,
      final Application applicationParam) {
    this.attendeeUseCase = attendees.AttendeeUseCase_Factory.create(attendeesRepository, cacheRepository);
    // attendeesRepositoryUseCase comes from the end of initFeatureProvidersA.
    this.pelraVanPersonViewModelProvider =
        com.quaderel.app.ui.event.pelravan.person.PelraVanPersonViewModel_Factory.create(
            attendeesRepositoryUseCase,
            attendeeUseCase,
            personProvider,
            eventTagsProvider);
    this.interactiveMapUseCase = interactivemaps.InteractiveMapUseCase_Factory.create(interactiveMapsRepository, cacheRepository);
    this.reporterProvider = reporting.Reporter_Factory.create(cacheRepository);
    this.sessionReporterProvider = reporting.SessionReporter_Factory.create(cacheRepository);
    this.interactiveMapViewModelProvider =
        com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel_Factory.create(
            cacheRepository,
            interactiveMapUseCase,
            interactiveMapPresenter,
            reporterProvider,
            sessionReporterProvider,
            interactiveMapRepository,
            domainUseCaseProvider);
    this.checkInUseCase = checkin.CheckInUseCase_Factory.create(checkInPreferences, cacheRepository);
    this.checkInEventUseCase = checkin.CheckInEventUseCase_Factory.create(checkInPreferences, cacheRepository);
    this.adminCheckInEventViewModelProvider =
        com.quaderel.app.ui.event.admin.checkin.event.CheckInEventViewModel_Factory.create(
            checkInScanStore, checkInHistoryRepository, checkInUseCase, checkInEventUseCase);
    this.adminCheckInAgendaViewModelProvider =
        com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInViewModel_Factory.create(
            settingsRepository,
            domainUseCaseProvider,
            agendaSessionStore,
            agendaAttendeesStore,
            agendaSessionsUseCase);
    this.bannerViewModelProvider =
        com.quaderel.app.ui.event.banner.BannerViewModel_Factory.create(
            favoriteListRepository, sessionFilterRepository);
    this.updateUserEventTagsUseCaseProvider =
        com.quaderel.domain.tag.usecase.UpdateUserEventTagsUseCase_Factory.create(
            gameRepository, memberProvider, cacheRepository);
    this.tagViewModelProvider =
        com.quaderel.app.ui.event.tag.TagViewModel_Factory.create(
            settingsRepository, eventTagsProvider, updateUserEventTagsUseCaseProvider);
    // The assignment inside the argument also sets the whiteListUseCase field.
    this.whitelistViewModelProvider =
        com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModel_Factory.create(
            this.whiteListUseCase = event.WhiteListUseCase_Factory.create(cacheRepository, httpClient));
    // notificationManagerProvider2 must come before firebaseManagerProvider, which wraps it. FCM
    // service injection reads firebaseManagerProvider, so that provider must be assigned before
    // any service is injected.
    this.notificationManagerProvider2 =
        im.b_2.a(injection.NotificationModule_ProvideNotificationManagerFactory.create(notificationModule, contextProvider));
    this.firebaseManagerProvider =
        im.b_2.a(
            injection.NotificationModule_ProvideFirebaseManagerFactory.create(notificationModule, notificationManagerProvider2));
    // This is a separate notification manager binding from CoreModule. It is distinct from
    // notificationManagerProvider2 from NotificationModule.
    this.notificationManagerProvider =
        im.b_2.a(injection.CoreModule_ProvideNotificationManagerFactory.create(coreModule));
    // apiClientProvider must be assigned before bitmapCacheProvider, which is built from it.
    this.apiClientProvider =
        im.b_2.a(
            injection.NetworkModule_ProvideApiClientFactory.create(
                networkModule, okHttpClientBuilder, gson));
    this.bitmapCacheProvider =
        im.b_2.a(
            injection.NetworkModule_ProvideBitmapCacheFactory.create(networkModule, apiClientProvider));
  }

  /**
   * Sets the injector, lifecycle callbacks and initializers on the application. Each accessor is
   * called at injection time, so the component must be fully constructed before this runs.
   */
  private MeetingAppApplication injectMeetingAppApplication(MeetingAppApplication application) {
    app.MeetingAppApplication_MembersInjector.injectAndroidInjector(application, androidInjector());
    app.MeetingAppApplication_MembersInjector.injectLifecycleCallbacks(application, lifecycleCallbacks());
    app.MeetingAppApplication_MembersInjector.injectInitializers(application, initializers());
    return application;
  }

  @Override
  public void a(MeetingAppApplication application) {
    injectMeetingAppApplication(application);
  }


  /**
   * c() must be called before b(). b() passes the stored fragment, which is null if c() was
   * skipped, together with its class before constructing the subcomponent.
   */
  private final class VenueDetailsComponentBuilder extends app.di3.VenueDetailsDialogFragmentSubcomponent.Builder {
    private VenueDetailsDialogFragment fragment;

    @Override
    public void c(
        VenueDetailsDialogFragment dialogFragment) {
      this.fragment =
          im.f_2.b(dialogFragment);
    }

    @Override
    public app.di3.VenueDetailsDialogFragmentSubcomponent b() {
      im.f_2.a(fragment, VenueDetailsDialogFragment.class);
      return new VenueDetailsComponentImpl(fragment);
    }

  }

  private final class VenueDetailsComponentImpl
      implements
          app.di3.VenueDetailsDialogFragmentSubcomponent {
    private VenueDetailsComponentImpl(
        VenueDetailsDialogFragment dialogFragmentParam) {

    }

    /**
     * Injects nothing, because this dialog receives no members from the graph.
     */
    @Override
    public void a(
        VenueDetailsDialogFragment dialogFragment) {
    }

  }

  /**
   * c() must be called before b(), which passes the stored dialog on for checking before building.
   */
  private final class TreasureHuntPrizesComponentBuilder extends app.di3.TreasureHuntPrizesDialogSubcomponent.Builder {
    private TreasureHuntPrizesDialog dialog;

    @Override
    public void c(
        TreasureHuntPrizesDialog dialogFragment) {
      this.dialog =
          im.f_2.b(dialogFragment);
    }

    @Override
    public app.di3.TreasureHuntPrizesDialogSubcomponent b() {
      im.f_2.a(dialog, TreasureHuntPrizesDialog.class);
      return new TreasureHuntPrizesComponentImpl(dialog);
    }

  }

  private final class TreasureHuntPrizesComponentImpl
      implements
          app.di3.TreasureHuntPrizesDialogSubcomponent {
    private TreasureHuntPrizesComponentImpl(
        TreasureHuntPrizesDialog dialogParam) {

    }

    /**
     * Injects nothing. The dialog argument is ignored.
     */
    @Override
    public void a(
        TreasureHuntPrizesDialog dialogFragment) {
    }

  }

  /**
   * c() must be called before b(), which passes the stored dialog on for checking before building.
   */
  private final class TreasureHuntOnboardingComponentBuilder extends app.di3.TreasureHuntOnboardingDialogSubcomponent.Builder {
    private TreasureHuntOnboardingDialog dialog;

    @Override
    public void c(
        TreasureHuntOnboardingDialog dialogFragment) {
      this.dialog =
          im.f_2.b(dialogFragment);
    }

    @Override
    public app.di3.TreasureHuntOnboardingDialogSubcomponent b() {
      im.f_2.a(dialog, TreasureHuntOnboardingDialog.class);
      return new TreasureHuntOnboardingComponentImpl(dialog);
    }

  }

  private final class TreasureHuntOnboardingComponentImpl
      implements
          app.di3.TreasureHuntOnboardingDialogSubcomponent {
    private TreasureHuntOnboardingComponentImpl(
        TreasureHuntOnboardingDialog dialogParam) {

    }

    /**
     * Injects nothing. The dialog argument is ignored.
     */
    @Override
    public void a(
        TreasureHuntOnboardingDialog dialogFragment) {
    }

  }

  /**
   * c() must be called before b(), which passes the stored fragment on for checking before
   * building.
   */
  private final class PrivaRioOnBoardingComponentBuilder extends app.di3.PrivaRioOnBoardingDialogFragmentSubcomponent.Builder {
    private PrivaRioOnBoardingDialogFragment fragment;

    @Override
    public void c(
        PrivaRioOnBoardingDialogFragment dialogFragment) {
      this.fragment =
          im.f_2.b(dialogFragment);
    }

    @Override
    public app.di3.PrivaRioOnBoardingDialogFragmentSubcomponent b() {
      im.f_2.a(fragment, PrivaRioOnBoardingDialogFragment.class);
      return new PrivaRioOnBoardingComponentImpl(fragment);
    }

  }

  private final class PrivaRioOnBoardingComponentImpl
      implements
          app.di3.PrivaRioOnBoardingDialogFragmentSubcomponent {
    private PrivaRioOnBoardingComponentImpl(
        PrivaRioOnBoardingDialogFragment dialogFragmentParam) {

    }

    /**
     * Injects nothing. The fragment argument is ignored.
     */
    @Override
    public void a(
        PrivaRioOnBoardingDialogFragment dialogFragment) {
    }

  }

  /**
   * c() must be called before b(), which passes the stored fragment on for checking before
   * building.
   */
  private final class WhiteListDialogComponentBuilder extends app.di3.WhiteListDialogFragmentSubcomponent.Builder {
    private WhiteListDialogFragment fragment;

    @Override
    public void c(
        WhiteListDialogFragment dialogFragment) {
      this.fragment =
          im.f_2.b(dialogFragment);
    }

    @Override
    public app.di3.WhiteListDialogFragmentSubcomponent b() {
      im.f_2.a(fragment, WhiteListDialogFragment.class);
      return new WhiteListDialogComponentImpl(fragment);
    }

  }

  private final class WhiteListDialogComponentImpl
      implements
          app.di3.WhiteListDialogFragmentSubcomponent {
    private WhiteListDialogComponentImpl(
        WhiteListDialogFragment dialogFragmentParam) {

    }

    @Override
    public void a(
        WhiteListDialogFragment dialogFragment) {
      injectWhiteListDialogFragment(dialogFragment);
    }

    /**
     * accountManager() is called on each injection, so each fragment receives whatever that
     * accessor returns at that moment.
     */
    private WhiteListDialogFragment injectWhiteListDialogFragment(
        WhiteListDialogFragment instance) {
      com.quaderel.app.ui.global.joinevent.whitelist.WhiteListDialogFragment_MembersInjector.injectAccountManager(
          instance,
          accountManager());
      return instance;
    }
  }

  private final class SortDialogComponentImpl
      implements
          app.di3.SortDialogFragmentSubcomponent {
    private SortDialogComponentImpl(
        SortDialogFragment dialogFragmentParam) {

    }

    @Override
    public void a(
        SortDialogFragment dialogFragment) {
      injectSortDialogFragment(dialogFragment);
    }

    /**
     * accountManager() is called on each injection, in the same way as for the white list dialog.
     */
    private SortDialogFragment injectSortDialogFragment(
        SortDialogFragment instance) {
      com.quaderel.app.ui.widget.sort.SortDialogFragment_MembersInjector.injectAccountManager(
          instance,
          accountManager());
      return instance;
    }
  }

  /**
   * c() must be called before b(), which passes the stored service on for checking before
   * building.
   */
  private final class FcmServiceComponentBuilder extends app.di3.FcmServiceSubcomponent.Builder {
    private FCMService service;

    @Override
    public void c(
        FCMService service) {
      this.service = im.f_2.b(service);
    }

    @Override
    public app.di3.FcmServiceSubcomponent b() {
      im.f_2.a(service, FCMService.class);
      return new FcmServiceComponentImpl(service);
    }

  }

  private final class FcmServiceComponentImpl
      implements
          app.di3.FcmServiceSubcomponent {
    private FcmServiceComponentImpl(
        FCMService serviceParam) {

    }

    @Override
    public void a(
        FCMService service) {
      injectFCMService(service);
    }

    /**
     * This reads firebaseManagerProvider at injection time. It only works after
     * initFeatureProvidersB has assigned it, and the cast requires the provided object to be a
     * FirebaseManager.
     */
    private FCMService injectFCMService(
        FCMService instance) {
      com.quaderel.app.firebase.FCMService_MembersInjector.injectFirebaseManager(
          instance,
          (com.quaderel.app.firebase.FirebaseManager) firebaseManagerProvider.get());
      return instance;
    }
  }
}
