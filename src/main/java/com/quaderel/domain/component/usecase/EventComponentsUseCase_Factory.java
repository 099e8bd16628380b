/*
 * Supplies CheckIfComponentDataIsLoadedUseCase instances, wiring a SchedulersFacade together with
 * fourteen repositories. The repositories cover the agenda, speakers, content, conversations,
 * components and their files, quiz results, notifications, quizzes, chat, resources, venues and
 * the Bravano and PelraVan stores. The constructor or create() captures the fifteen providers and
 * leaves them unread until get(). get() resolves every one and passes the results by position.
 * Each dependency is identified by its Provider's type argument, not by its field name.
 */
package com.quaderel.domain.component.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import schedulers.SchedulersFacade;

import repository.AgendaRepository2;
import repository.PelraVanRepository;
import repository.ChatRepository;
import repository.ComponentFilesRepository;
import repository.ComponentRepository;
import repository.ContentRepository;
import repository.ConversationRepository;
import repository.BravanoRepository;
import repository.NotificationRepository;
import repository.QuizRepository;
import repository.QuizResultRepository;
import repository.ResourceRepository;
import repository.SpeakerRepository;
import repository.VenueRepository;

public final class EventComponentsUseCase_Factory implements Factory<CheckIfComponentDataIsLoadedUseCase> {
  /**
   * Supplies the SchedulersFacade, which the use case receives as its first argument.
   */
  private final Provider<SchedulersFacade> sessionProvider;

  /**
   * Supplies the AgendaRepository2, passed second.
   */
  private final Provider<AgendaRepository2> fetchProvider;

  private final Provider<SpeakerRepository> saveProvider;

  private final Provider<ContentRepository> deleteProvider;

  private final Provider<ConversationRepository> validatorProvider;

  private final Provider<ComponentRepository> mapperProvider;

  private final Provider<ComponentFilesRepository> publisherProvider;

  private final Provider<QuizResultRepository> cacheProvider;

  private final Provider<NotificationRepository> syncProvider;

  private final Provider<QuizRepository> filterProvider;

  private final Provider<ChatRepository> sorterProvider;

  private final Provider<ResourceRepository> loggerProvider;

  private final Provider<BravanoRepository> notifierProvider;

  private final Provider<VenueRepository> clockProvider;

  /**
   * Supplies the PelraVanRepository, the last of the fifteen arguments.
   */
  private final Provider<PelraVanRepository> configProvider;

  /**
   * All fifteen parameters have distinct Provider types, so calling this constructor with
   * arguments out of order fails to compile rather than silently swapping dependencies. Adding a
   * dependency means extending this constructor, create() and get() in step.
   */
  public EventComponentsUseCase_Factory(Provider<SchedulersFacade> sessionProvider,
      Provider<AgendaRepository2> fetchProvider, Provider<SpeakerRepository> saveProvider,
      Provider<ContentRepository> deleteProvider,
      Provider<ConversationRepository> validatorProvider,
      Provider<ComponentRepository> mapperProvider,
      Provider<ComponentFilesRepository> publisherProvider,
      Provider<QuizResultRepository> cacheProvider,
      Provider<NotificationRepository> syncProvider, Provider<QuizRepository> filterProvider,
      Provider<ChatRepository> sorterProvider, Provider<ResourceRepository> loggerProvider,
      Provider<BravanoRepository> notifierProvider, Provider<VenueRepository> clockProvider,
      Provider<PelraVanRepository> configProvider) {
    this.sessionProvider = sessionProvider;
    this.fetchProvider = fetchProvider;
    this.saveProvider = saveProvider;
    this.deleteProvider = deleteProvider;
    this.validatorProvider = validatorProvider;
    this.mapperProvider = mapperProvider;
    this.publisherProvider = publisherProvider;
    this.cacheProvider = cacheProvider;
    this.syncProvider = syncProvider;
    this.filterProvider = filterProvider;
    this.sorterProvider = sorterProvider;
    this.loggerProvider = loggerProvider;
    this.notifierProvider = notifierProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
  }

  /**
   * Mirrors the constructor parameter for parameter. Each call returns a separate factory object
   * over the same providers, with no instance cached.
   */
  public static EventComponentsUseCase_Factory create(Provider<SchedulersFacade> sessionProvider,
      Provider<AgendaRepository2> fetchProvider, Provider<SpeakerRepository> saveProvider,
      Provider<ContentRepository> deleteProvider,
      Provider<ConversationRepository> validatorProvider,
      Provider<ComponentRepository> mapperProvider,
      Provider<ComponentFilesRepository> publisherProvider,
      Provider<QuizResultRepository> cacheProvider,
      Provider<NotificationRepository> syncProvider, Provider<QuizRepository> filterProvider,
      Provider<ChatRepository> sorterProvider, Provider<ResourceRepository> loggerProvider,
      Provider<BravanoRepository> notifierProvider, Provider<VenueRepository> clockProvider,
      Provider<PelraVanRepository> configProvider) {
    return new EventComponentsUseCase_Factory(sessionProvider, fetchProvider, saveProvider, deleteProvider, validatorProvider, mapperProvider, publisherProvider, cacheProvider, syncProvider, filterProvider, sorterProvider, loggerProvider, notifierProvider, clockProvider, configProvider);
  }

  /**
   * Each call resolves all fifteen providers in field order and constructs a new
   * CheckIfComponentDataIsLoadedUseCase. If any provider throws, the exception escapes and no use
   * case is built. Nothing is resolved until this method runs.
   */
  @Override
  public CheckIfComponentDataIsLoadedUseCase get() {
    return new CheckIfComponentDataIsLoadedUseCase(sessionProvider.get(), fetchProvider.get(), saveProvider.get(), deleteProvider.get(), validatorProvider.get(), mapperProvider.get(), publisherProvider.get(), cacheProvider.get(), syncProvider.get(), filterProvider.get(), sorterProvider.get(), loggerProvider.get(), notifierProvider.get(), clockProvider.get(), configProvider.get());
  }
}
