/*
 * Produces a new BralaVoThreadViewModel from twenty-two javax.inject providers each time get() is
 * invoked. The constructor only stores the providers, and the static create() forwards its
 * arguments to that constructor unchanged, so building the factory resolves nothing. get() then
 * resolves every provider once, in declaration order, and hands the results positionally to the
 * view model's constructor. Several of the same types also feed BralaVoViewModelFactory, including
 * AgendaStateProvider and PinBralaVoThreadUseCase, so whether the two screens share instances
 * follows from their bindings, not from either factory.
 */
package com.quaderel.app.ui.event.bralavo.thread;

import app.bralavo.AgendaStateProvider;

import android.content.Context;

import attachment.AttachmentUploadUseCase;

import bralavo.PinBralaVoThreadUseCase;
import bralavo.usecase.CheckBralaVoAttachmentUseCase;
import bralavo.usecase.CheckBralaVoBlockUseCase;
import bralavo.usecase.CheckBralaVoBodyUseCase;
import bralavo.usecase.CheckBralaVoFavoriteUseCase;
import bralavo.usecase.CheckBralaVoFollowUseCase;
import bralavo.usecase.CheckBralaVoItemUseCase;
import bralavo.usecase.CheckBralaVoLikeUseCase;
import bralavo.usecase.CheckBralaVoMuteUseCase;
import bralavo.usecase.CheckBralaVoPinUseCase;
import bralavo.usecase.CheckBralaVoReportUseCase;
import bralavo.usecase.CheckBralaVoSavedUseCase;
import bralavo.usecase.CheckBralaVoShareUseCase;
import bralavo.usecase.CheckBralaVoVoteUseCase;
import bralavo.usecase.GetBralaVoChannelUseCase;
import bralavo.usecase.GetBralaVoCommentsUseCase;
import bralavo.usecase.GetBralaVoSummaryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.usecase.GetLoggedInUserUseCase;

import app.validation.fields.RequiredFieldValidator;

/**
 * Creates a BralaVoThreadViewModel per get() from twenty-two providers covering thread loading,
 * comments, attachment upload, moderation checks and field validation. Keeping each behind a
 * provider defers their construction until a thread view model is needed.
 */
public final class BralaVoThreadViewModelFactory implements Factory<BralaVoThreadViewModel> {
  private final Provider<Context> context;

  private final Provider<GetBralaVoChannelUseCase> getBralaVoChannelUseCase;

  private final Provider<CheckBralaVoSavedUseCase> checkBralaVoSavedUseCase;

  /**
   * One of five CheckBralaVo types this factory shares with the feed factory, alongside Item,
   * Like, Vote and Attachment; each factory resolves its own instance unless the binding is
   * scoped.
   */
  private final Provider<CheckBralaVoBlockUseCase> checkBralaVoBlockUseCase;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCase;

  /**
   * Imported from the attachment package, outside the bralavo use cases; it is the only upload
   * dependency either BralaVo factory takes.
   */
  private final Provider<AttachmentUploadUseCase> attachmentUploadUseCase;

  private final Provider<CheckBralaVoShareUseCase> checkBralaVoShareUseCase;

  private final Provider<GetBralaVoSummaryUseCase> getBralaVoSummaryUseCase;

  private final Provider<CheckBralaVoMuteUseCase> checkBralaVoMuteUseCase;

  private final Provider<CheckBralaVoFavoriteUseCase> checkBralaVoFavoriteUseCase;

  /**
   * A different type from pinBralaVoThreadUseCase below: this is CheckBralaVoPinUseCase from
   * bralavo.usecase, while the other is PinBralaVoThreadUseCase from bralavo, so both must be
   * supplied.
   */
  private final Provider<CheckBralaVoPinUseCase> checkBralaVoPinUseCase;

  private final Provider<CheckBralaVoItemUseCase> checkBralaVoItemUseCase;

  private final Provider<PinBralaVoThreadUseCase> pinBralaVoThreadUseCase;

  private final Provider<CheckBralaVoBodyUseCase> checkBralaVoBodyUseCase;

  private final Provider<CheckBralaVoFollowUseCase> checkBralaVoFollowUseCase;

  private final Provider<CheckBralaVoReportUseCase> checkBralaVoReportUseCase;

  /**
   * The one dependency from app.validation.fields; although it is a validator rather than a use
   * case, it is still resolved on each get(), so every view model gets whatever instance the
   * binding yields.
   */
  private final Provider<RequiredFieldValidator> requiredFieldValidator;

  /**
   * Follows the validator and precedes the like and vote checks; get() passes it as the eighteenth
   * argument.
   */
  private final Provider<GetBralaVoCommentsUseCase> getBralaVoCommentsUseCase;

  private final Provider<CheckBralaVoLikeUseCase> checkBralaVoLikeUseCase;

  private final Provider<CheckBralaVoVoteUseCase> checkBralaVoVoteUseCase;

  private final Provider<CheckBralaVoAttachmentUseCase> checkBralaVoAttachmentUseCase;

  /**
   * Resolved last in get(); it is the same type the feed factory injects, so state shared between
   * the screens depends on this binding's scope.
   */
  private final Provider<AgendaStateProvider> agendaStateProvider;

  /**
   * The constructor, create() and get() share this exact order of twenty-two dependencies. Most
   * are distinct types, so a wrong order fails to compile, but any added dependency must be placed
   * at the same position in all three.
   */
  public BralaVoThreadViewModelFactory(Provider<Context> context,
      Provider<GetBralaVoChannelUseCase> getBralaVoChannelUseCase,
      Provider<CheckBralaVoSavedUseCase> checkBralaVoSavedUseCase,
      Provider<CheckBralaVoBlockUseCase> checkBralaVoBlockUseCase,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCase,
      Provider<AttachmentUploadUseCase> attachmentUploadUseCase,
      Provider<CheckBralaVoShareUseCase> checkBralaVoShareUseCase,
      Provider<GetBralaVoSummaryUseCase> getBralaVoSummaryUseCase,
      Provider<CheckBralaVoMuteUseCase> checkBralaVoMuteUseCase,
      Provider<CheckBralaVoFavoriteUseCase> checkBralaVoFavoriteUseCase,
      Provider<CheckBralaVoPinUseCase> checkBralaVoPinUseCase,
      Provider<CheckBralaVoItemUseCase> checkBralaVoItemUseCase,
      Provider<PinBralaVoThreadUseCase> pinBralaVoThreadUseCase,
      Provider<CheckBralaVoBodyUseCase> checkBralaVoBodyUseCase,
      Provider<CheckBralaVoFollowUseCase> checkBralaVoFollowUseCase,
      Provider<CheckBralaVoReportUseCase> checkBralaVoReportUseCase,
      Provider<RequiredFieldValidator> requiredFieldValidator,
      Provider<GetBralaVoCommentsUseCase> getBralaVoCommentsUseCase,
      Provider<CheckBralaVoLikeUseCase> checkBralaVoLikeUseCase,
      Provider<CheckBralaVoVoteUseCase> checkBralaVoVoteUseCase,
      Provider<CheckBralaVoAttachmentUseCase> checkBralaVoAttachmentUseCase,
      Provider<AgendaStateProvider> agendaStateProvider) {
    // Only assigns fields: no provider is called and nothing is checked, so a null provider is
    // accepted and only fails with a NullPointerException on the first get().
    this.context = context;
    this.getBralaVoChannelUseCase = getBralaVoChannelUseCase;
    this.checkBralaVoSavedUseCase = checkBralaVoSavedUseCase;
    this.checkBralaVoBlockUseCase = checkBralaVoBlockUseCase;
    this.getLoggedInUserUseCase = getLoggedInUserUseCase;
    this.attachmentUploadUseCase = attachmentUploadUseCase;
    this.checkBralaVoShareUseCase = checkBralaVoShareUseCase;
    this.getBralaVoSummaryUseCase = getBralaVoSummaryUseCase;
    this.checkBralaVoMuteUseCase = checkBralaVoMuteUseCase;
    this.checkBralaVoFavoriteUseCase = checkBralaVoFavoriteUseCase;
    this.checkBralaVoPinUseCase = checkBralaVoPinUseCase;
    this.checkBralaVoItemUseCase = checkBralaVoItemUseCase;
    this.pinBralaVoThreadUseCase = pinBralaVoThreadUseCase;
    this.checkBralaVoBodyUseCase = checkBralaVoBodyUseCase;
    this.checkBralaVoFollowUseCase = checkBralaVoFollowUseCase;
    this.checkBralaVoReportUseCase = checkBralaVoReportUseCase;
    this.requiredFieldValidator = requiredFieldValidator;
    this.getBralaVoCommentsUseCase = getBralaVoCommentsUseCase;
    this.checkBralaVoLikeUseCase = checkBralaVoLikeUseCase;
    this.checkBralaVoVoteUseCase = checkBralaVoVoteUseCase;
    this.checkBralaVoAttachmentUseCase = checkBralaVoAttachmentUseCase;
    this.agendaStateProvider = agendaStateProvider;
  }

  /**
   * Static entry point with the same twenty-two parameters in the same order; it adds nothing
   * beyond calling the constructor.
   */
  public static BralaVoThreadViewModelFactory create(Provider<Context> context,
      Provider<GetBralaVoChannelUseCase> getBralaVoChannelUseCase,
      Provider<CheckBralaVoSavedUseCase> checkBralaVoSavedUseCase,
      Provider<CheckBralaVoBlockUseCase> checkBralaVoBlockUseCase,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCase,
      Provider<AttachmentUploadUseCase> attachmentUploadUseCase,
      Provider<CheckBralaVoShareUseCase> checkBralaVoShareUseCase,
      Provider<GetBralaVoSummaryUseCase> getBralaVoSummaryUseCase,
      Provider<CheckBralaVoMuteUseCase> checkBralaVoMuteUseCase,
      Provider<CheckBralaVoFavoriteUseCase> checkBralaVoFavoriteUseCase,
      Provider<CheckBralaVoPinUseCase> checkBralaVoPinUseCase,
      Provider<CheckBralaVoItemUseCase> checkBralaVoItemUseCase,
      Provider<PinBralaVoThreadUseCase> pinBralaVoThreadUseCase,
      Provider<CheckBralaVoBodyUseCase> checkBralaVoBodyUseCase,
      Provider<CheckBralaVoFollowUseCase> checkBralaVoFollowUseCase,
      Provider<CheckBralaVoReportUseCase> checkBralaVoReportUseCase,
      Provider<RequiredFieldValidator> requiredFieldValidator,
      Provider<GetBralaVoCommentsUseCase> getBralaVoCommentsUseCase,
      Provider<CheckBralaVoLikeUseCase> checkBralaVoLikeUseCase,
      Provider<CheckBralaVoVoteUseCase> checkBralaVoVoteUseCase,
      Provider<CheckBralaVoAttachmentUseCase> checkBralaVoAttachmentUseCase,
      Provider<AgendaStateProvider> agendaStateProvider) {
    // Hands over provider references, not resolved values, so a factory obtained here stays fully
    // lazy until get().
    return new BralaVoThreadViewModelFactory(context, getBralaVoChannelUseCase, checkBralaVoSavedUseCase, checkBralaVoBlockUseCase, getLoggedInUserUseCase, attachmentUploadUseCase, checkBralaVoShareUseCase, getBralaVoSummaryUseCase, checkBralaVoMuteUseCase, checkBralaVoFavoriteUseCase, checkBralaVoPinUseCase, checkBralaVoItemUseCase, pinBralaVoThreadUseCase, checkBralaVoBodyUseCase, checkBralaVoFollowUseCase, checkBralaVoReportUseCase, requiredFieldValidator, getBralaVoCommentsUseCase, checkBralaVoLikeUseCase, checkBralaVoVoteUseCase, checkBralaVoAttachmentUseCase, agendaStateProvider);
  }

  /**
   * Every call yields a distinct view model, and the factory keeps no reference to it, so holding
   * on to a view model is up to the caller.
   */
  @Override
  public BralaVoThreadViewModel get() {
    // Arguments are evaluated left to right, so the Context is obtained first and the
    // AgendaStateProvider last; an exception from checkBralaVoReportUseCase.get(), the sixteenth,
    // leaves the final six providers uncalled and no view model built.
    return new BralaVoThreadViewModel(context.get(), getBralaVoChannelUseCase.get(), checkBralaVoSavedUseCase.get(), checkBralaVoBlockUseCase.get(), getLoggedInUserUseCase.get(), attachmentUploadUseCase.get(), checkBralaVoShareUseCase.get(), getBralaVoSummaryUseCase.get(), checkBralaVoMuteUseCase.get(), checkBralaVoFavoriteUseCase.get(), checkBralaVoPinUseCase.get(), checkBralaVoItemUseCase.get(), pinBralaVoThreadUseCase.get(), checkBralaVoBodyUseCase.get(), checkBralaVoFollowUseCase.get(), checkBralaVoReportUseCase.get(), requiredFieldValidator.get(), getBralaVoCommentsUseCase.get(), checkBralaVoLikeUseCase.get(), checkBralaVoVoteUseCase.get(), checkBralaVoAttachmentUseCase.get(), agendaStateProvider.get());
  }
}
