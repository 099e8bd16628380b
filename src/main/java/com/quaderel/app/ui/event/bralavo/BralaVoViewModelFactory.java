/*
 * Turns sixteen javax.inject providers into a new BralaVoViewModel each time get() is called, as a
 * Dagger Factory. The factory can be built with new or through the static create(), which only
 * forwards the same provider objects, so neither path resolves a dependency. Resolution happens
 * only in get(), one Provider.get() call per field, in the order the fields are declared. The
 * factory keeps no reference to the view models it returns, so any caching or lifetime handling
 * belongs to whoever calls get().
 */
package com.quaderel.app.ui.event.bralavo;

import app.bralavo.AgendaStateProvider;

import android.content.Context;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;

import bralavo.PinBralaVoThreadUseCase;
import bralavo.usecase.CheckBralaVoAttachmentUseCase;
import bralavo.usecase.CheckBralaVoBlockUseCase;
import bralavo.usecase.CheckBralaVoHideUseCase;
import bralavo.usecase.CheckBralaVoItemUseCase;
import bralavo.usecase.CheckBralaVoLikeUseCase;
import bralavo.usecase.CheckBralaVoSubscriptionUseCase;
import bralavo.usecase.CheckBralaVoTagUseCase;
import bralavo.usecase.CheckBralaVoVoteUseCase;
import bralavo.usecase.GetBralaVoPageUseCase;
import bralavo.usecase.GetBralaVoPollUseCase;
import bralavo.usecase.ListBralaVoItemsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import user.usecase.GetLoggedInUserUseCase;

/**
 * Builds a BralaVoViewModel per get() from sixteen providers. Because every dependency stays
 * behind a provider, none of the feed wall use cases are constructed until a view model is
 * requested.
 */
public final class BralaVoViewModelFactory implements Factory<BralaVoViewModel> {
  /**
   * Kept as a provider rather than a Context, so each view model receives whatever Context the
   * binding yields when get() runs, not one captured when the factory was made.
   */
  private final Provider<Context> context;

  /**
   * Same GetLoggedInUserUseCase type that BralaVoThreadViewModelFactory injects; it is second here
   * but fifth there, so the two parameter lists cannot be aligned by position.
   */
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCase;

  private final Provider<CheckBralaVoAttachmentUseCase> checkBralaVoAttachmentUseCase;

  private final Provider<CheckBralaVoTagUseCase> checkBralaVoTagUseCase;

  private final Provider<GetBralaVoPageUseCase> getBralaVoPageUseCase;

  private final Provider<CheckBralaVoBlockUseCase> checkBralaVoBlockUseCase;

  private final Provider<CheckBralaVoItemUseCase> checkBralaVoItemUseCase;

  /**
   * PinBralaVoThreadUseCase is imported from the bralavo package, not from bralavo.usecase like
   * the other BralaVo use cases here, so moving either type means updating that import on its own.
   */
  private final Provider<PinBralaVoThreadUseCase> pinBralaVoThreadUseCase;

  private final Provider<CheckBralaVoLikeUseCase> checkBralaVoLikeUseCase;

  private final Provider<CheckBralaVoVoteUseCase> checkBralaVoVoteUseCase;

  private final Provider<GetBralaVoPollUseCase> getBralaVoPollUseCase;

  private final Provider<ListBralaVoItemsUseCase> listBralaVoItemsUseCase;

  private final Provider<CheckBralaVoSubscriptionUseCase> checkBralaVoSubscriptionUseCase;

  private final Provider<CheckBralaVoHideUseCase> checkBralaVoHideUseCase;

  /**
   * Comes from the domain component package rather than a bralavo package; BravanoViewModelFactory
   * injects the same type.
   */
  private final Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCase;

  /**
   * BralaVoThreadViewModelFactory depends on the same AgendaStateProvider type, so whether the
   * feed and thread view models see shared agenda state rests on how that one binding is scoped.
   */
  private final Provider<AgendaStateProvider> agendaStateProvider;

  /**
   * Parameter order is the contract shared with create() and get(). Many parameters are
   * CheckBralaVo* use cases of different types, so a mismatch is a compile error rather than a
   * silent swap, but the three lists must still change together.
   */
  public BralaVoViewModelFactory(Provider<Context> context,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCase,
      Provider<CheckBralaVoAttachmentUseCase> checkBralaVoAttachmentUseCase,
      Provider<CheckBralaVoTagUseCase> checkBralaVoTagUseCase,
      Provider<GetBralaVoPageUseCase> getBralaVoPageUseCase,
      Provider<CheckBralaVoBlockUseCase> checkBralaVoBlockUseCase,
      Provider<CheckBralaVoItemUseCase> checkBralaVoItemUseCase,
      Provider<PinBralaVoThreadUseCase> pinBralaVoThreadUseCase,
      Provider<CheckBralaVoLikeUseCase> checkBralaVoLikeUseCase,
      Provider<CheckBralaVoVoteUseCase> checkBralaVoVoteUseCase,
      Provider<GetBralaVoPollUseCase> getBralaVoPollUseCase,
      Provider<ListBralaVoItemsUseCase> listBralaVoItemsUseCase,
      Provider<CheckBralaVoSubscriptionUseCase> checkBralaVoSubscriptionUseCase,
      Provider<CheckBralaVoHideUseCase> checkBralaVoHideUseCase,
      Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCase,
      Provider<AgendaStateProvider> agendaStateProvider) {
    // Plain assignments only: no provider is called and no argument is checked, so building the
    // factory cannot fail, and a null provider is stored as is and only fails with a
    // NullPointerException once get() dereferences it.
    this.context = context;
    this.getLoggedInUserUseCase = getLoggedInUserUseCase;
    this.checkBralaVoAttachmentUseCase = checkBralaVoAttachmentUseCase;
    this.checkBralaVoTagUseCase = checkBralaVoTagUseCase;
    this.getBralaVoPageUseCase = getBralaVoPageUseCase;
    this.checkBralaVoBlockUseCase = checkBralaVoBlockUseCase;
    this.checkBralaVoItemUseCase = checkBralaVoItemUseCase;
    this.pinBralaVoThreadUseCase = pinBralaVoThreadUseCase;
    this.checkBralaVoLikeUseCase = checkBralaVoLikeUseCase;
    this.checkBralaVoVoteUseCase = checkBralaVoVoteUseCase;
    this.getBralaVoPollUseCase = getBralaVoPollUseCase;
    this.listBralaVoItemsUseCase = listBralaVoItemsUseCase;
    this.checkBralaVoSubscriptionUseCase = checkBralaVoSubscriptionUseCase;
    this.checkBralaVoHideUseCase = checkBralaVoHideUseCase;
    this.checkIfComponentDataIsLoadedUseCase = checkIfComponentDataIsLoadedUseCase;
    this.agendaStateProvider = agendaStateProvider;
  }

  /**
   * Static creator forwarding all sixteen providers unchanged; it must stay aligned with the
   * constructor's order.
   */
  public static BralaVoViewModelFactory create(Provider<Context> context,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCase,
      Provider<CheckBralaVoAttachmentUseCase> checkBralaVoAttachmentUseCase,
      Provider<CheckBralaVoTagUseCase> checkBralaVoTagUseCase,
      Provider<GetBralaVoPageUseCase> getBralaVoPageUseCase,
      Provider<CheckBralaVoBlockUseCase> checkBralaVoBlockUseCase,
      Provider<CheckBralaVoItemUseCase> checkBralaVoItemUseCase,
      Provider<PinBralaVoThreadUseCase> pinBralaVoThreadUseCase,
      Provider<CheckBralaVoLikeUseCase> checkBralaVoLikeUseCase,
      Provider<CheckBralaVoVoteUseCase> checkBralaVoVoteUseCase,
      Provider<GetBralaVoPollUseCase> getBralaVoPollUseCase,
      Provider<ListBralaVoItemsUseCase> listBralaVoItemsUseCase,
      Provider<CheckBralaVoSubscriptionUseCase> checkBralaVoSubscriptionUseCase,
      Provider<CheckBralaVoHideUseCase> checkBralaVoHideUseCase,
      Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCase,
      Provider<AgendaStateProvider> agendaStateProvider) {
    // Passes the provider references through positionally without resolving any of them, so a
    // factory made here is as lazy as one built with new.
    return new BralaVoViewModelFactory(context, getLoggedInUserUseCase, checkBralaVoAttachmentUseCase, checkBralaVoTagUseCase, getBralaVoPageUseCase, checkBralaVoBlockUseCase, checkBralaVoItemUseCase, pinBralaVoThreadUseCase, checkBralaVoLikeUseCase, checkBralaVoVoteUseCase, getBralaVoPollUseCase, listBralaVoItemsUseCase, checkBralaVoSubscriptionUseCase, checkBralaVoHideUseCase, checkIfComponentDataIsLoadedUseCase, agendaStateProvider);
  }

  /**
   * Each call resolves every provider again. Two BralaVoViewModel instances share a use case only
   * if that provider is scoped. AgendaStateProvider is resolved here too, so one view model never
   * sees another's instance unless the binding makes them share it.
   */
  @Override
  public BralaVoViewModel get() {
    // Java evaluates these arguments left to right, so context.get() runs first and
    // agendaStateProvider.get() last; if, say, the fifth one, getBralaVoPageUseCase.get(), throws,
    // the remaining eleven providers are not called and no view model is created.
    return new BralaVoViewModel(context.get(), getLoggedInUserUseCase.get(), checkBralaVoAttachmentUseCase.get(), checkBralaVoTagUseCase.get(), getBralaVoPageUseCase.get(), checkBralaVoBlockUseCase.get(), checkBralaVoItemUseCase.get(), pinBralaVoThreadUseCase.get(), checkBralaVoLikeUseCase.get(), checkBralaVoVoteUseCase.get(), getBralaVoPollUseCase.get(), listBralaVoItemsUseCase.get(), checkBralaVoSubscriptionUseCase.get(), checkBralaVoHideUseCase.get(), checkIfComponentDataIsLoadedUseCase.get(), agendaStateProvider.get());
  }
}
