/*
 * Produces NotificationsViewModel instances from six providers: an Android Context, four
 * notification use cases and a NotificationSource. Construction through either the constructor or
 * create only saves the providers. Each get call resolves all six in parameter order and passes
 * them to a freshly built ViewModel, so no ViewModel is cached here.
 */
package com.quaderel.app.ui.global.notifications;

import android.content.Context;

import app.notifications.usecase.GetNotificationsUseCase;
import app.notifications.usecase.HasNotificationsUseCase;
import app.notifications.usecase.HasUnreadNotificationsUseCase;
import app.notifications.usecase.IsNotificationReadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import notification.NotificationSource;

/**
 * As a Factory it is also a Provider of NotificationsViewModel, and it can be wired wherever one
 * is needed.
 */
public final class NotificationsViewModelFactory implements Factory<NotificationsViewModel> {
  /**
   * Which kind of Context this yields is set by the binding behind the provider, not by this
   * factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private final Provider<HasNotificationsUseCase> hasNotificationsUseCaseProvider;

  private final Provider<IsNotificationReadUseCase> isNotificationReadUseCaseProvider;

  private final Provider<HasUnreadNotificationsUseCase> hasUnreadNotificationsUseCaseProvider;

  private final Provider<NotificationSource> notificationSourceProvider;

  /**
   * Keeps the six providers as given; nothing is resolved or validated until get runs.
   */
  public NotificationsViewModelFactory(Provider<Context> contextProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<HasNotificationsUseCase> hasNotificationsUseCaseProvider,
      Provider<IsNotificationReadUseCase> isNotificationReadUseCaseProvider,
      Provider<HasUnreadNotificationsUseCase> hasUnreadNotificationsUseCaseProvider,
      Provider<NotificationSource> notificationSourceProvider) {
    this.contextProvider = contextProvider;
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.hasNotificationsUseCaseProvider = hasNotificationsUseCaseProvider;
    this.isNotificationReadUseCaseProvider = isNotificationReadUseCaseProvider;
    this.hasUnreadNotificationsUseCaseProvider = hasUnreadNotificationsUseCaseProvider;
    this.notificationSourceProvider = notificationSourceProvider;
  }

  /**
   * Same as the constructor, offered as a static method with identical parameter order.
   */
  public static NotificationsViewModelFactory create(Provider<Context> contextProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<HasNotificationsUseCase> hasNotificationsUseCaseProvider,
      Provider<IsNotificationReadUseCase> isNotificationReadUseCaseProvider,
      Provider<HasUnreadNotificationsUseCase> hasUnreadNotificationsUseCaseProvider,
      Provider<NotificationSource> notificationSourceProvider) {
    return new NotificationsViewModelFactory(contextProvider, getNotificationsUseCaseProvider, hasNotificationsUseCaseProvider, isNotificationReadUseCaseProvider, hasUnreadNotificationsUseCaseProvider, notificationSourceProvider);
  }

  /**
   * Arguments are evaluated left to right, so the Context is requested first and the
   * NotificationSource last. An exception from any provider stops construction after the earlier
   * providers have already run.
   */
  @Override
  public NotificationsViewModel get() {
    return new NotificationsViewModel(contextProvider.get(), getNotificationsUseCaseProvider.get(), hasNotificationsUseCaseProvider.get(), isNotificationReadUseCaseProvider.get(), hasUnreadNotificationsUseCaseProvider.get(), notificationSourceProvider.get());
  }
}
