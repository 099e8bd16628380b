/*
 * Builds the app's data layer by hand: each method takes its dependencies as parameters and
 * returns one object, and the class keeps no fields or cached state. provideRoomDB opens the
 * database from a Context, the single-line DAO providers each read one accessor off that RoomDB,
 * and the repository providers combine those DAOs with the RestApi client (an import alias of
 * RestDataRepository), EventSettings and, in a few cases, repositories returned by this same
 * module. A DAO reaches a repository through its parameter type, not its name, and many parameter
 * names do not describe the type they hold. Seven implementation classes are constructed by two
 * providers each under different return interfaces, and every one of those calls constructs a new
 * object.
 */
package app.di3

import android.content.Context
import app.agenda.repository.AgendaRepositoryImpl
import app.agenda.repository.AgendaBrileTiaRepositoryImpl
import app.agenda.repository.DiscussionRepository
import app.agenda.repository.SessionRepositoryImpl
import app.agenda3.RatingOptionsViewModel
import app.agenda3.BrileTiaViewModel
import app.attendee.data.AttendeeRepository
import app.jalvetec.dao.MeetingDataSource
import app.jalvetec.dao.UserDataSource
import app.banner.data.CheckInUserDao
import app.chat.local.ChatLocalDataSource
import app.checkin.data.InteractiveMapDataSource
import app.checkin.repository.CheckInRepositoryImpl
import app.component.dao.ChannelDataSource
import app.component.dao.ChannelItemDataSource
import app.component.dao.CommentDataSource
import app.component.dao.ThreadDataSource
import app.valrodor.dao.EntryDao
import app.valrodor.dao.IdDao
import app.valrodor.dao.NameDao
import app.data.attendee.AttendeeSync
import app.data.attendee.TicketIdDao
import app.data.attendee.UserCache
import app.data.ticket.TicketRepositoryImpl
import app.event.EventDayRepository
import app.event.EventRepository
import ig.ExhibitorRepository
import app.bralavo.AgendaStateProvider
import app.bralavo.BralaVoRepositoryImpl
import app.friend.FriendDao
import app.torlelin.FriendsLocalDataSource
import app.torlelin.FriendsRepository
import app.friends.MapFilterViewModel
import app.friends.MapSearchViewModel
import app.inbox.InboxDao
import app.inbox.InboxListener
import app.inbox.InboxMessageDao
import app.inbox2.InboxLiveSource
import app.inbox2.InboxRepository
import app.interactivemap.CategoryRepository
import app.interactivemap.DetailRepository
import app.interactivemap.ItemRemover
import app.interactivemap.ItemRepository
import app.map.repository.InteractiveMapRepositoryImpl
import app.meetings.repository.MeetingRepositoryImpl
import app.elroro.ResourceDao
import app.quiz2.QuizRepositoryImpl
import app.resources.data.SocialMediaChannelDao as ResourceCategoryDao
import app.resources.data.SocialMediaNewsDao as ResourceItemDao
import app.agenda2.AgendaSessionStore as SocialMediaChannelDao
import app.agenda2.EventTicketStore as SocialMediaNewsDao
import app.resources2.ResourceRepository as ResourceRepositoryImpl
import app.session.dao.AttachmentDao
import app.session.dao.EventDao
import app.session.dao.SessionAttendanceDao
import app.session.dao.SessionDao
import app.session.dao.SessionSpeakerDao2
import app.session.dao.SessionStateDao
import app.session.dao.SpeakerDao
import app.session.dao.SpeakerLocalSource
import app.session.dao.TagDao
import app.session.source.AttachmentSource
import app.session.source.EventDaySource
import app.session.source.SessionFavoriteSource
import app.session.source.SessionSource
import app.session.source.SpeakerSource
import app.social.media.SocialMediaNewsLoader
import app.social.media.SocialMediaRepository
import app.speaker.dao.SpeakerBasePresenter
import app.ui.listing.PagedListSource
import app.ui.listing.PagedSearchSource
import app.validation.core.ExpiryChecker
import app.validation.core.TimedChecker
import app.venue.data.VenueRepositoryImpl
import audiovisual.data.JalveTecRepositoryImpl
import banner2.BannerComponentRepositoryImpl
import pelravan.data.ComponentLocalSource
import pelravan.data.EventDayLocalSource
import com.quaderel.data.database.RoomDB
import com.quaderel.data.rest.RestDataRepository as RestApi
import com.quaderel.data.storage.speakers.SpeakersStorage
import notification.NotificationSource
import partner.dao.QuizAnswerDao
import partner.dao.QuizDao
import partner.dao.QuizQuestionDao
import partner.repository.PartnerRepositoryImpl
import elroro.PrivaRioPagingRepository
import elroro.PrivaRioRepositoryImpl
import repository.AgendaRepository
import repository.AgendaRepository2
import repository.AttendeesRepository
import repository.PelraVanRepository
import repository.ChatRepository
import repository.ComponentFilesRepository
import repository.ComponentListRepository
import repository.ComponentRepository
import repository.ContentRepository
import repository.ConversationRepository
import repository.EventSettings
import repository.BravanoRepository
import repository.LoginRepository
import repository.NotificationRepository
import repository.NotificationRepository2
import repository.PollRepository
import repository.ProfileRepository
import repository.QuizRepository
import repository.QuizResultRepository
import repository.ResourceRepository
import repository.SpeakerRepository
import repository.SurveyRepository
import repository.TicketRepository
import repository.UserAccountRepository
import repository.UserProfileRepository
import repository.VenueRepository
import user.repository.UserRepositoryImpl

/** Provides the Room database, its DAOs and the data repositories built on them. */
open class DataModule {
    /**
     * VenueRepositoryImpl is built in the declared order. venuesCategoryDao is the PagedListSource
     * from provideVenuesCategoryDao, and venueDao is the PagedSearchSource from provideVenueDao.
     */
    fun provideVenuesRepository(
        restDataRepository: RestApi,
        roomDB: RoomDB,
        venuesCategoryDao: PagedListSource,
        venueDao: PagedSearchSource
    ): VenueRepository = VenueRepositoryImpl(restDataRepository, roomDB, venuesCategoryDao, venueDao)

    /**
     * Arguments are positional, so the call order, not the parameter order, decides which
     * SessionRepositoryImpl slot each value fills. The call has 16 arguments: storageRepository
     * moves from 4th to 3rd, sessionDao (a SpeakerDao) from 6th to 4th, and sessionAttachmentDao
     * (a SessionDao) from 3rd to 6th. agendaSessionTicketReservationDao moves from 7th to 9th,
     * which shifts sessionAttendanceDao and sessionTicketDao up one place each. When editing,
     * check each position against the constructor rather than against this list.
     */
    fun provideSessionRepository(
        context: Context,
        componentDao: ThreadDataSource,
        sessionAttachmentDao: SessionDao,
        storageRepository: EventSettings,
        eventDayDao: CommentDataSource,
        sessionDao: SpeakerDao,
        agendaSessionTicketReservationDao: BrileTiaViewModel,
        sessionAttendanceDao: SpeakerLocalSource,
        sessionTicketDao: SessionSpeakerDao2,
        sessionSpeakerJoinDao: AttachmentDao,
        alreNorDao: SessionStateDao,
        mySessionDao: SessionAttendanceDao,
        speakerDao: SpeakerBasePresenter,
        userDao: UserCache,
        restDataRepository: RestApi,
        roomDB: RoomDB,
    ): AgendaRepository2 = SessionRepositoryImpl(
        context,
        componentDao,
        storageRepository,
        sessionDao,
        eventDayDao,
        sessionAttachmentDao,
        sessionAttendanceDao,
        sessionTicketDao,
        agendaSessionTicketReservationDao,
        sessionSpeakerJoinDao,
        alreNorDao,
        mySessionDao,
        speakerDao,
        userDao,
        restDataRepository,
        roomDB
    )
    /**
     * Same 16 inputs and the same reordered call as provideSessionRepository, but it constructs a
     * second SessionRepositoryImpl and returns it as DiscussionRepository. Any change to the
     * argument order must be made in both methods, or the two instances will be wired differently.
     */
    fun provideSessionDataSource(
        context: Context,
        componentDao: ThreadDataSource,
        sessionAttachmentDao: SessionDao,
        storageRepository: EventSettings,
        eventDayDao: CommentDataSource,
        sessionDao: SpeakerDao,
        agendaSessionTicketReservationDao: BrileTiaViewModel,
        sessionAttendanceDao: SpeakerLocalSource,
        sessionTicketDao: SessionSpeakerDao2,
        sessionSpeakerJoinDao: AttachmentDao,
        alreNorDao: SessionStateDao,
        mySessionDao: SessionAttendanceDao,
        speakerDao: SpeakerBasePresenter,
        userDao: UserCache,
        restDataRepository: RestApi,
        roomDB: RoomDB
    ): DiscussionRepository = SessionRepositoryImpl(
        context,
        componentDao,
        storageRepository,
        sessionDao,
        eventDayDao,
        sessionAttachmentDao,
        sessionAttendanceDao,
        sessionTicketDao,
        agendaSessionTicketReservationDao,
        sessionSpeakerJoinDao,
        alreNorDao,
        mySessionDao,
        speakerDao,
        userDao,
        restDataRepository,
        roomDB
    )

    /**
     * SocialMediaRepository takes restDataRepository second, then the news DAO before the channel
     * DAO. Here SocialMediaNewsDao is the import alias for app.agenda2.EventTicketStore and
     * SocialMediaChannelDao the alias for app.agenda2.AgendaSessionStore. They are supplied by
     * provideSocialMediaNewsDao and provideSocialMediaChannelDao, not by the resources DAOs in
     * app.resources.data.
     */
    fun provideSocialMediaRepository(
        roomDB: RoomDB,
        socialMediaNewsDao: SocialMediaNewsDao,
        socialMediaChannelDao: SocialMediaChannelDao,
        restDataRepository: RestApi
    ): SocialMediaNewsLoader =
        SocialMediaRepository(roomDB, restDataRepository, socialMediaNewsDao, socialMediaChannelDao)

    /**
     * The rating DAOs are typed EventDao and TagDao. These must match what
     * provideAgendaBrileTiaDao and provideAgendaBrileTiaResponseDao return, or the graph
     * has no provider for them.
     */
    fun provideAgendaBrileTiaRepository(
        roomDB: RoomDB,
        restDataRepository: RestApi,
        agendaBrileTiaDao: EventDao,
        agendaBrileTiaResponseDao: TagDao
    ): AgendaRepository = AgendaBrileTiaRepositoryImpl(
        roomDB, restDataRepository, agendaBrileTiaDao, agendaBrileTiaResponseDao
    )

    /**
     * Builds a second SocialMediaRepository from the same four inputs in the same order and
     * exposes it as ConversationRepository. It is a separate object from the one returned by
     * provideSocialMediaRepository.
     */
    fun provideSocialMediaNewsRepository(
        roomDB: RoomDB,
        socialMediaNewsDao: SocialMediaNewsDao,
        socialMediaChannelDao: SocialMediaChannelDao,
        restDataRepository: RestApi
    ): ConversationRepository =
        SocialMediaRepository(roomDB, restDataRepository, socialMediaNewsDao, socialMediaChannelDao)

    /**
     * Supplies the TagDao that provideAgendaBrileTiaRepository takes as agendaBrileTiaResponseDao.
     */
    fun provideAgendaBrileTiaResponseDao(roomDB: RoomDB): TagDao = roomDB.tagDao()

    /**
     * The SpeakerBasePresenter from here is passed as speakerDao to both session repository
     * providers, provideSpeakersRepository and provideSessionDetailsRepository.
     */
    fun provideSpeakerDao(roomDB: RoomDB): SpeakerBasePresenter = roomDB.speakerBasePresenter()

    /**
     * This BrileTiaViewModel feeds three providers: the two SessionRepositoryImpl providers and
     * the ticket repository, where it is the session-ticket source.
     */
    fun provideAgendaSessionTicketReservationDao(roomDB: RoomDB): BrileTiaViewModel =
        roomDB.brileTiaViewModel()

    /**
     * SpeakersStorage takes roomDB first and restDataRepository last, the reverse of the parameter
     * list, so keep the call positions when changing this signature.
     */
    fun provideSpeakersRepository(
        speakerDao: SpeakerBasePresenter,
        restDataRepository: RestApi,
        roomDB: RoomDB
    ): SpeakerRepository = SpeakersStorage(roomDB, speakerDao, restDataRepository)

    /**
     * The AttendeeSync returned here is the attendeeDao consumed by provideAttendeesRepository.
     */
    fun provideAttendeeDao(roomDB: RoomDB): AttendeeSync = roomDB.attendeeSync()

    /**
     * TicketRepositoryImpl receives both reservation sources: RatingOptionsViewModel for event
     * tickets and BrileTiaViewModel for session tickets. Arguments are passed in the same
     * order as declared here.
     */
    fun provideEventTicketReservationRepository(
        roomDB: RoomDB,
        storageRepository: EventSettings,
        eventDao: ChannelDataSource,
        eventTicketReservationDao: RatingOptionsViewModel,
        agendaSessionTicketReservationDao: BrileTiaViewModel,
        restDataRepository: RestApi
    ): TicketRepository = TicketRepositoryImpl(
        roomDB,
        storageRepository,
        eventDao,
        eventTicketReservationDao,
        agendaSessionTicketReservationDao,
        restDataRepository
    )

    /**
     * AttendeeRepository receives its five inputs in the declared order. It uses the UserCache
     * from provideUserDao as userDao.
     */
    fun provideAttendeesRepository(
        roomDB: RoomDB,
        attendeeDao: AttendeeSync,
        userDao: UserCache,
        restDataRepository: RestApi,
        storageRepository: EventSettings
    ): AttendeesRepository =
        AttendeeRepository(roomDB, attendeeDao, userDao, restDataRepository, storageRepository)

    /**
     * Within this module, the one consumer of this ChannelItemDataSource is
     * provideEventUnavailabilityRepository, where it is passed as unavailabilityDao.
     */
    fun provideEventUnavailabilityDao(roomDB: RoomDB): ChannelItemDataSource =
        roomDB.channelItemDataSource()

    /**
     * This ThreadDataSource is the componentDao for five providers: both session repositories, the
     * events repository, the session details repository and the banners repository.
     */
    fun provideComponentDao(roomDB: RoomDB): ThreadDataSource = roomDB.threadDataSource()

    /**
     * The UserCache from here is shared as userDao by many repositories, including the session,
     * attendee, user, BralaVo, friends, inbox, PelraVan and PrivaRio providers.
     */
    fun provideUserDao(roomDB: RoomDB): UserCache = roomDB.userCache()

    /**
     * This ChannelDataSource is passed as eventDao to the ticket, events and PelraVan
     * repositories.
     */
    fun provideEventDao(roomDB: RoomDB): ChannelDataSource = roomDB.channelDataSource()

    /**
     * friendDao is the MapSearchViewModel from provideFriendDao. The UserProfileRepository
     * returned here is an input to both BralaVo providers and both inbox providers, so those
     * depend on this method.
     */
    fun provideUserRepository(
        userDao: UserCache,
        friendDao: MapSearchViewModel,
        restDataRepository: RestApi,
        storageRepository: EventSettings
    ): UserProfileRepository =
        UserRepositoryImpl(userDao, friendDao, restDataRepository, storageRepository)

    /**
     * This CommentDataSource goes in as eventDayDao to the session, events, session details,
     * PelraVan and event unavailability repositories.
     */
    fun provideEventDayDao(roomDB: RoomDB): CommentDataSource = roomDB.commentDataSource()

    /**
     * Supplies the RatingOptionsViewModel that fills the fourth argument of TicketRepositoryImpl
     * in provideEventTicketReservationRepository.
     */
    fun provideEventTicketReservationDao(roomDB: RoomDB): RatingOptionsViewModel =
        roomDB.ratingOptionsViewModel()

    /**
     * EventRepository takes componentDao third and userTagDao fourth, swapping the two from the
     * parameter list. userTagDao is the TicketIdDao from provideUserTagDao. The ProfileRepository
     * returned here is consumed by both BralaVo providers.
     */
    fun provideEventsRepository(
        roomDB: RoomDB,
        eventDao: ChannelDataSource,
        userTagDao: TicketIdDao,
        componentDao: ThreadDataSource,
        eventDayDao: CommentDataSource,
        restDataRepository: RestApi
    ): ProfileRepository =
        EventRepository(roomDB, eventDao, componentDao, userTagDao, eventDayDao, restDataRepository)

    /**
     * This is the single provider in this module of app.valrodor.dao.SessionDao. It supplies the
     * exhibitorDao argument of both provideBravanoRepository and provideMapRepository.
     */
    fun provideExhibitorDao(roomDB: RoomDB): app.valrodor.dao.SessionDao =
        roomDB.sessionDao()

    /**
     * The ChatLocalDataSource from here is the bralaVoDao for both BralaVoRepositoryImpl
     * providers.
     */
    fun provideBralaVoDao(roomDB: RoomDB): ChatLocalDataSource = roomDB.chatLocalDataSource()

    /**
     * BralaVoRepositoryImpl takes restDataRepository fourth, before userRepository and
     * eventsRepository. It depends on the UserProfileRepository and ProfileRepository produced by
     * this module, so those providers must stay resolvable. This instance is exposed as
     * AgendaStateProvider.
     */
    fun provideBralaVoDataSource(
        roomDB: RoomDB,
        bralaVoDao: ChatLocalDataSource,
        userDao: UserCache,
        userRepository: UserProfileRepository,
        eventsRepository: ProfileRepository,
        restDataRepository: RestApi,
        bralaVoSharedPreferencesRepository: TimedChecker
    ): AgendaStateProvider = BralaVoRepositoryImpl(
        roomDB,
        bralaVoDao,
        userDao,
        restDataRepository,
        userRepository,
        eventsRepository,
        bralaVoSharedPreferencesRepository
    )

    /**
     * Separate BralaVoRepositoryImpl exposed as QuizRepository. It is built exactly like
     * provideBralaVoDataSource, and the two do not share in-memory state.
     */
    fun provideBralaVoRepository(
        roomDB: RoomDB,
        bralaVoDao: ChatLocalDataSource,
        userDao: UserCache,
        userRepository: UserProfileRepository,
        eventsRepository: ProfileRepository,
        restDataRepository: RestApi,
        bralaVoSharedPreferencesRepository: TimedChecker
    ): QuizRepository = BralaVoRepositoryImpl(
        roomDB,
        bralaVoDao,
        userDao,
        restDataRepository,
        userRepository,
        eventsRepository,
        bralaVoSharedPreferencesRepository
    )

    /**
     * This MapSearchViewModel is passed as friendDao to provideUserRepository and to both
     * FriendsRepository providers.
     */
    fun provideFriendDao(roomDB: RoomDB): MapSearchViewModel = roomDB.mapSearchViewModel()

    /**
     * Supplies friendInvitationDao, typed MapFilterViewModel, to both FriendsRepository providers.
     */
    fun provideFriendInvitationDao(roomDB: RoomDB): MapFilterViewModel =
        roomDB.mapFilterViewModel()

    /**
     * FriendsRepository receives its six inputs in the declared order and is exposed as
     * FriendsLocalDataSource. provideFriendsRepository builds a separate instance from the same
     * inputs.
     */
    fun provideFriendsDataSource(
        roomDB: RoomDB,
        friendDao: MapSearchViewModel,
        userDao: UserCache,
        friendInvitationDao: MapFilterViewModel,
        restDataRepository: RestApi,
        storageRepository: EventSettings
    ): FriendsLocalDataSource = FriendsRepository(
        roomDB,
        friendDao,
        userDao,
        friendInvitationDao,
        restDataRepository,
        storageRepository
    )

    /**
     * Second FriendsRepository built from the same six inputs, exposed as LoginRepository. It is a
     * distinct object from the FriendsLocalDataSource one.
     */
    fun provideFriendsRepository(
        roomDB: RoomDB,
        friendDao: MapSearchViewModel,
        userDao: UserCache,
        friendInvitationDao: MapFilterViewModel,
        restDataRepository: RestApi,
        storageRepository: EventSettings
    ): LoginRepository = FriendsRepository(
        roomDB,
        friendDao,
        userDao,
        friendInvitationDao,
        restDataRepository,
        storageRepository
    )

    /**
     * AgendaRepositoryImpl receives its 11 arguments in the declared order. It draws on the same
     * DAO types as SessionRepositoryImpl, less five of them: BrileTiaViewModel,
     * SpeakerLocalSource, SessionStateDao, SessionAttendanceDao and UserCache.
     */
    fun provideSessionDetailsRepository(
        context: Context,
        roomDB: RoomDB,
        storageRepository: EventSettings,
        restDataRepository: RestApi,
        componentDao: ThreadDataSource,
        sessionDao: SpeakerDao,
        eventDayDao: CommentDataSource,
        sessionTicketDao: SessionSpeakerDao2,
        sessionSpeakerJoinDao: AttachmentDao,
        speakerDao: SpeakerBasePresenter,
        sessionAttachmentDao: SessionDao
    ): ComponentListRepository = AgendaRepositoryImpl(
        context,
        roomDB,
        storageRepository,
        restDataRepository,
        componentDao,
        sessionDao,
        eventDayDao,
        sessionTicketDao,
        sessionSpeakerJoinDao,
        speakerDao,
        sessionAttachmentDao
    )

    /**
     * InboxRepository takes eight arguments in the declared order, including the
     * UserProfileRepository from provideUserRepository, and is exposed as InboxLiveSource.
     * provideInboxRepository makes a separate instance typed SurveyRepository.
     */
    fun provideInboxRepositoryImpl(
        roomDB: RoomDB,
        inboxThreadDao: InboxDao,
        inboxMessageDao: InboxMessageDao,
        inboxThreadUserJoinDao: InboxListener,
        userDao: UserCache,
        restDataRepository: RestApi,
        userRepository: UserProfileRepository,
        storageRepository: EventSettings
    ): InboxLiveSource = InboxRepository(
        roomDB,
        inboxThreadDao,
        inboxMessageDao,
        inboxThreadUserJoinDao,
        userDao,
        restDataRepository,
        userRepository,
        storageRepository
    )

    /**
     * Supplies the inboxMessageDao argument of both InboxRepository providers.
     */
    fun provideInboxMessageDao(roomDB: RoomDB): InboxMessageDao = roomDB.inboxMessageDao()

    /**
     * Second InboxRepository, built with identical arguments and returned as SurveyRepository.
     * Keep its argument order in step with provideInboxRepositoryImpl.
     */
    fun provideInboxRepository(
        roomDB: RoomDB,
        inboxThreadDao: InboxDao,
        inboxMessageDao: InboxMessageDao,
        inboxThreadUserJoinDao: InboxListener,
        userDao: UserCache,
        restDataRepository: RestApi,
        userRepository: UserProfileRepository,
        storageRepository: EventSettings
    ): SurveyRepository = InboxRepository(
        roomDB,
        inboxThreadDao,
        inboxMessageDao,
        inboxThreadUserJoinDao,
        userDao,
        restDataRepository,
        userRepository,
        storageRepository
    )

    /**
     * This InboxDao is the inboxThreadDao for both inbox providers.
     */
    fun provideInboxThreadDao(roomDB: RoomDB): InboxDao = roomDB.inboxDao()

    /**
     * This InboxListener is the inboxThreadUserJoinDao for both inbox providers.
     */
    fun provideInboxThreadUserJoinDao(roomDB: RoomDB): InboxListener = roomDB.inboxListener()

    /**
     * Supplies the MeetingDataSource that provideJalveTecRepository takes as audioVisualDao.
     */
    fun provideAudioVisualDao(roomDB: RoomDB): MeetingDataSource = roomDB.meetingDataSource()

    /**
     * Supplies the UserDataSource that provideJalveTecRepository takes as jalveTecCategoryDao.
     */
    fun provideJalveTecCategoryDao(roomDB: RoomDB): UserDataSource =
        roomDB.userDataSource()

    /**
     * JalveTecRepositoryImpl takes restDataRepository before roomDB, which matches the declared
     * order, and is exposed as ContentRepository.
     */
    fun provideJalveTecRepository(
        restDataRepository: RestApi,
        roomDB: RoomDB,
        jalveTecCategoryDao: UserDataSource,
        audioVisualDao: MeetingDataSource
    ): ContentRepository = JalveTecRepositoryImpl(
        restDataRepository,
        roomDB,
        jalveTecCategoryDao,
        audioVisualDao
    )

    /**
     * The SessionAttendanceDao from here reaches the session repositories as mySessionDao. Their
     * parameter named sessionAttendanceDao is a different type, SpeakerLocalSource.
     */
    fun provideMySessionDao(roomDB: RoomDB): SessionAttendanceDao = roomDB.sessionAttendanceDao()

    /**
     * This FriendDao is the notificationDao for both notification.NotificationRepository
     * providers.
     */
    fun provideNotificationDao(roomDB: RoomDB): FriendDao = roomDB.friendDao()

    /**
     * notification.NotificationRepository is written with its package because the plain name
     * NotificationRepository is imported from the repository package. This instance is exposed as
     * NotificationSource, and provideNotificationRepository builds another one.
     */
    fun provideNotificationDataSource(
        roomDB: RoomDB,
        notificationDao: FriendDao,
        notificationSharedPreferencesRepository: ExpiryChecker,
        restDataRepository: RestApi
    ): NotificationSource = notification.NotificationRepository(
        roomDB,
        notificationDao,
        notificationSharedPreferencesRepository,
        restDataRepository
    )

    /**
     * Supplies the CheckInUserDao that provideBannersRepository takes as bannerDao.
     */
    fun provideBannerDao(roomDB: RoomDB): CheckInUserDao = roomDB.checkInUserDao()

    /**
     * BannerComponentRepositoryImpl receives its inputs in the declared order, with the shared
     * ThreadDataSource as componentDao.
     */
    fun provideBannersRepository(
        roomDB: RoomDB,
        restDataRepository: RestApi,
        bannerDao: CheckInUserDao,
        componentDao: ThreadDataSource
    ): ComponentRepository =
        BannerComponentRepositoryImpl(roomDB, restDataRepository, bannerDao, componentDao)

    /**
     * Separate notification.NotificationRepository built from the same four inputs, exposed as
     * PollRepository.
     */
    fun provideNotificationRepository(
        roomDB: RoomDB,
        notificationDao: FriendDao,
        notificationSharedPreferencesRepository: ExpiryChecker,
        restDataRepository: RestApi
    ): PollRepository = notification.NotificationRepository(
        roomDB,
        notificationDao,
        notificationSharedPreferencesRepository,
        restDataRepository
    )

    /**
     * The ComponentLocalSource from here is the pelraVanMeetingDao of providePelraVanRepository.
     */
    fun providePelraVanMeetingDao(roomDB: RoomDB): ComponentLocalSource =
        roomDB.componentLocalSource()

    /**
     * This QuizQuestionDao is passed as partnerCategoryDao to providePartnersRepository.
     */
    fun providePartnerCategoryDao(roomDB: RoomDB): QuizQuestionDao = roomDB.quizQuestionDao()

    /**
     * This EventDayLocalSource is passed as meetingSessionDao to providePelraVanRepository.
     */
    fun provideMeetingSessionDao(roomDB: RoomDB): EventDayLocalSource = roomDB.eventDayLocalSource()

    /**
     * This QuizAnswerDao is passed as partnerContactPersonDao to providePartnersRepository.
     */
    fun providePartnerContactPersonDao(roomDB: RoomDB): QuizAnswerDao = roomDB.quizAnswerDao()

    /**
     * MeetingRepositoryImpl takes userDao second and meetingSessionDao before
     * pelraVanMeetingDao, with restDataRepository near the end. This differs from the
     * parameter list, so check positions against the constructor when editing.
     */
    fun providePelraVanRepository(
        roomDB: RoomDB,
        restDataRepository: RestApi,
        userDao: UserCache,
        pelraVanMeetingDao: ComponentLocalSource,
        meetingSessionDao: EventDayLocalSource,
        eventDayDao: CommentDataSource,
        eventDao: ChannelDataSource,
        storageRepository: EventSettings
    ): PelraVanRepository = MeetingRepositoryImpl(
        roomDB,
        userDao,
        meetingSessionDao,
        pelraVanMeetingDao,
        eventDao,
        eventDayDao,
        restDataRepository,
        storageRepository
    )

    /**
     * This QuizDao is passed as partnerDao to providePartnersRepository.
     */
    fun providePartnerDao(roomDB: RoomDB): QuizDao = roomDB.quizDao()

    /**
     * Supplies the InteractiveMapDataSource that provideCheckInRepository takes as checkInDao.
     */
    fun provideCheckInDao(roomDB: RoomDB): InteractiveMapDataSource = roomDB.interactiveMapDataSource()

    /**
     * PartnerRepositoryImpl takes restDataRepository before roomDB, and partnerDao (QuizDao)
     * before partnerCategoryDao (QuizQuestionDao), both opposite to the parameter list. Check
     * positions against the constructor when editing.
     */
    fun providePartnersRepository(
        roomDB: RoomDB,
        restDataRepository: RestApi,
        partnerCategoryDao: QuizQuestionDao,
        partnerDao: QuizDao,
        partnerContactPersonDao: QuizAnswerDao
    ): ChatRepository = PartnerRepositoryImpl(
        restDataRepository,
        roomDB,
        partnerDao,
        partnerCategoryDao,
        partnerContactPersonDao
    )

    /**
     * CheckInRepositoryImpl receives its three inputs in the declared order and is exposed as
     * UserAccountRepository.
     */
    fun provideCheckInRepository(
        roomDB: RoomDB,
        restDataRepository: RestApi,
        checkInDao: InteractiveMapDataSource
    ): UserAccountRepository = CheckInRepositoryImpl(roomDB, restDataRepository, checkInDao)

    /**
     * PrivaRioRepositoryImpl is built with restDataRepository first. providePrivaRioRepository
     * repeats this as a separate instance typed as repository.NotificationRepository.
     */
    fun providePrivaRioDataSource(
        roomDB: RoomDB,
        privaRioPhotoDao: ResourceDao,
        userDao: UserCache,
        restDataRepository: RestApi
    ): PrivaRioPagingRepository =
        PrivaRioRepositoryImpl(restDataRepository, roomDB, privaRioPhotoDao, userDao)

    /**
     * Supplies the IdDao that provideBravanoRepository takes as exhibitorAttachmentDao.
     */
    fun provideExhibitorAttachmentDao(roomDB: RoomDB): IdDao = roomDB.idDao()

    /**
     * Separate PrivaRioRepositoryImpl exposed as repository.NotificationRepository, not the
     * notification package class of the same name.
     */
    fun providePrivaRioRepository(
        roomDB: RoomDB,
        privaRioPhotoDao: ResourceDao,
        userDao: UserCache,
        restDataRepository: RestApi
    ): NotificationRepository =
        PrivaRioRepositoryImpl(restDataRepository, roomDB, privaRioPhotoDao, userDao)

    /**
     * Supplies the EntryDao that provideBravanoRepository takes as exhibitorContactPersonDao.
     */
    fun provideExhibitorContactPersonDao(roomDB: RoomDB): EntryDao = roomDB.entryDao()

    /**
     * This SessionFavoriteSource is the quizAnswerDao of provideQuizRepository.
     */
    fun provideQuizAnswerDao(roomDB: RoomDB): SessionFavoriteSource = roomDB.sessionFavoriteSource()

    /**
     * Supplies the NameDao that provideBravanoRepository takes as exhibitorContactUserDao.
     */
    fun provideExhibitorContactUserDao(roomDB: RoomDB): NameDao = roomDB.nameDao()

    /**
     * This SpeakerSource is the quizDao of provideQuizRepository.
     */
    fun provideQuizDao(roomDB: RoomDB): SpeakerSource = roomDB.speakerSource()

    /**
     * exhibitorDao is app.valrodor.dao.SessionDao, written in full because
     * app.session.dao.SessionDao is also imported. provideMapRepository receives the same type.
     */
    fun provideBravanoRepository(
        restDataRepository: RestApi,
        roomDB: RoomDB,
        exhibitorDao: app.valrodor.dao.SessionDao,
        exhibitorContactPersonDao: EntryDao,
        exhibitorContactUserDao: NameDao,
        exhibitorAttachmentDao: IdDao
    ): BravanoRepository = ExhibitorRepository(
        restDataRepository,
        roomDB,
        exhibitorDao,
        exhibitorContactPersonDao,
        exhibitorContactUserDao,
        exhibitorAttachmentDao
    )

    /**
     * This EventDaySource is the quizQuestionDao of provideQuizRepository.
     */
    fun provideQuizQuestionDao(roomDB: RoomDB): EventDaySource = roomDB.eventDaySource()

    /**
     * QuizRepositoryImpl takes roomDB first and restDataRepository second, moving the latter up
     * from last place. The five DAO arguments follow in the declared order. It is exposed as
     * QuizResultRepository.
     */
    fun provideQuizRepository(
        roomDB: RoomDB,
        quizDao: SpeakerSource,
        quizQuestionDao: EventDaySource,
        quizAnswerDao: SessionFavoriteSource,
        quizResponseDao: AttachmentSource,
        quizResultDao: SessionSource,
        restDataRepository: RestApi
    ): QuizResultRepository = QuizRepositoryImpl(
        roomDB,
        restDataRepository,
        quizDao,
        quizQuestionDao,
        quizAnswerDao,
        quizResponseDao,
        quizResultDao
    )

    /**
     * This ItemRepository is the mapDao of provideMapRepository.
     */
    fun provideMapDao(roomDB: RoomDB): ItemRepository = roomDB.itemRepository()

    /**
     * This ItemRemover is the locationDao of provideMapRepository.
     */
    fun provideLocationDao(roomDB: RoomDB): ItemRemover = roomDB.itemRemover()

    /**
     * This AttachmentSource is the quizResponseDao of provideQuizRepository.
     */
    fun provideQuizResponseDao(roomDB: RoomDB): AttachmentSource = roomDB.attachmentSource()

    /**
     * Uses a block body with return, which has the same effect as the expression bodies of the
     * other DAO providers. The result is the locationExhibitorJoinDao of provideMapRepository.
     */
    fun provideLocationExhibitorJoinDao(roomDB: RoomDB): CategoryRepository {
        return roomDB.categoryRepository()
    }

    /**
     * This SessionSource is the quizResultDao of provideQuizRepository.
     */
    fun provideQuizResultDao(roomDB: RoomDB): SessionSource = roomDB.sessionSource()

    /**
     * Shares the exhibitor DAO type with provideBravanoRepository, so both repositories read
     * through the same kind of source from the one RoomDB.
     */
    fun provideMapRepository(
        roomDB: RoomDB,
        restDataRepository: RestApi,
        mapDao: ItemRepository,
        locationDao: ItemRemover,
        shapeDao: DetailRepository,
        exhibitorDao: app.valrodor.dao.SessionDao,
        locationExhibitorJoinDao: CategoryRepository
    ): ComponentFilesRepository = InteractiveMapRepositoryImpl(
        roomDB,
        restDataRepository,
        mapDao,
        locationDao,
        shapeDao,
        exhibitorDao,
        locationExhibitorJoinDao
    )

    /**
     * ResourceCategoryDao is the import alias for app.resources.data.SocialMediaChannelDao, which
     * is why it is read through roomDB.socialMediaChannelDao(). It differs from the
     * SocialMediaChannelDao alias returned by provideSocialMediaChannelDao.
     */
    fun provideResourceCategoryDao(roomDB: RoomDB): ResourceCategoryDao = roomDB.socialMediaChannelDao()

    /**
     * This DetailRepository is the shapeDao of provideMapRepository.
     */
    fun provideShapeDao(roomDB: RoomDB): DetailRepository = roomDB.detailRepository()

    /**
     * ResourceItemDao is the import alias for app.resources.data.SocialMediaNewsDao. It feeds
     * provideResourcesRepository as resourceDao.
     */
    fun provideResourceDao(roomDB: RoomDB): ResourceItemDao = roomDB.socialMediaNewsDao()

    /**
     * This ResourceDao is the privaRioPhotoDao for both PrivaRioRepositoryImpl providers.
     */
    fun providePrivaRioPhotoDao(roomDB: RoomDB): ResourceDao = roomDB.resourceDao()

    /**
     * The context is the only input here. Every DAO provider and most repository providers take
     * the RoomDB this returns, so it sits at the root of the module's dependencies.
     */
    fun provideRoomDB(context: Context): RoomDB = RoomDB.getDatabase(context)

    /**
     * ResourceRepositoryImpl is an import alias for the class app.resources2.ResourceRepository,
     * constructed here and exposed as repository.ResourceRepository. Its inputs are passed in the
     * declared order.
     */
    fun provideResourcesRepository(
        restDataRepository: RestApi,
        roomDB: RoomDB,
        resourceDao: ResourceItemDao,
        resourceCategoryDao: ResourceCategoryDao
    ): ResourceRepository =
        ResourceRepositoryImpl(restDataRepository, roomDB, resourceDao, resourceCategoryDao)

    /**
     * Returns app.session.dao.SessionDao, which is distinct from the exhibitor SessionDao in
     * app.valrodor.dao.
     */
    fun provideSessionAttachmentDao(roomDB: RoomDB): SessionDao = roomDB.sessionRoomDao()

    /**
     * SocialMediaChannelDao here is the alias for app.agenda2.AgendaSessionStore, read via
     * roomDB.agendaSessionStore(). It feeds both SocialMediaRepository providers.
     */
    fun provideSocialMediaChannelDao(roomDB: RoomDB): SocialMediaChannelDao =
        roomDB.agendaSessionStore()

    /**
     * The SpeakerLocalSource from here reaches the session repositories under the parameter name
     * sessionAttendanceDao.
     */
    fun provideSessionAttendanceDao(roomDB: RoomDB): SpeakerLocalSource =
        roomDB.speakerLocalSource()

    /**
     * SocialMediaNewsDao here is the alias for app.agenda2.EventTicketStore, read via
     * roomDB.eventTicketStore(). It feeds both SocialMediaRepository providers.
     */
    fun provideSocialMediaNewsDao(roomDB: RoomDB): SocialMediaNewsDao = roomDB.eventTicketStore()

    /**
     * This SpeakerDao is passed under the name sessionDao to both session repositories and to the
     * session details repository.
     */
    fun provideSessionDao(roomDB: RoomDB): SpeakerDao = roomDB.speakerDao()

    /**
     * EventDayRepository receives its five inputs in the declared order. It pairs the
     * CommentDataSource with the ChannelItemDataSource from provideEventUnavailabilityDao.
     */
    fun provideEventUnavailabilityRepository(
        roomDB: RoomDB,
        restDataRepository: RestApi,
        eventDayDao: CommentDataSource,
        unavailabilityDao: ChannelItemDataSource,
        storageRepository: EventSettings
    ): NotificationRepository2 = EventDayRepository(
        roomDB,
        restDataRepository,
        eventDayDao,
        unavailabilityDao,
        storageRepository
    )

    /**
     * This SessionStateDao is the alreNorDao of both SessionRepositoryImpl providers.
     */
    fun provideAlreNorDao(roomDB: RoomDB): SessionStateDao = roomDB.sessionStateDao()

    /**
     * This TicketIdDao is the userTagDao of provideEventsRepository.
     */
    fun provideUserTagDao(roomDB: RoomDB): TicketIdDao = roomDB.ticketIdDao()

    /**
     * Supplies the EventDao that provideAgendaBrileTiaRepository takes as agendaBrileTiaDao.
     */
    fun provideAgendaBrileTiaDao(roomDB: RoomDB): EventDao = roomDB.eventDao()

    /**
     * This AttachmentDao is passed as sessionSpeakerJoinDao to both session repositories and to
     * the session details repository.
     */
    fun provideSessionSpeakerJoinDao(roomDB: RoomDB): AttachmentDao = roomDB.attachmentDao()

    /**
     * This PagedSearchSource is the venueDao of provideVenuesRepository.
     */
    fun provideVenueDao(roomDB: RoomDB): PagedSearchSource = roomDB.pagedSearchSource()

    /**
     * This PagedListSource is the venuesCategoryDao of provideVenuesRepository.
     */
    fun provideVenuesCategoryDao(roomDB: RoomDB): PagedListSource = roomDB.pagedListSource()

    /**
     * This SessionSpeakerDao2 is passed as sessionTicketDao to both session repositories and to
     * the session details repository.
     */
    fun provideSessionTicketDao(roomDB: RoomDB): SessionSpeakerDao2 = roomDB.sessionSpeakerDao2()
}
