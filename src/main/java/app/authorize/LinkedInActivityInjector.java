/*
 * Assigns a LinkedInLoginUseCase to a LinkedInActivity's getLinkedInAccessTokenUseCase field by
 * plain assignment, with no checks.
 */
package app.authorize;

import app.domain.usecase.LinkedInLoginUseCase;

import com.quaderel.app.ui.global.authorize.LinkedInActivity;

public final class LinkedInActivityInjector {
  public static void injectDispatcher(LinkedInActivity instance, LinkedInLoginUseCase dispatcher) {
    instance.getLinkedInAccessTokenUseCase = dispatcher;
  }
}
