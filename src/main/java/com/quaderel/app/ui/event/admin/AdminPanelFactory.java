/*
 * Hands out one shared, stateless factory through create(), while get() still builds a new
 * AdminPanelViewModel on every call.
 */
package com.quaderel.app.ui.event.admin;

import dagger.internal.Factory;

public final class AdminPanelFactory implements Factory<AdminPanelViewModel> {
  private static final AdminPanelFactory INSTANCE = new AdminPanelFactory();

  public static AdminPanelFactory create() {
    return INSTANCE;
  }

  @Override
  public AdminPanelViewModel get() {
    return new AdminPanelViewModel();
  }
}
