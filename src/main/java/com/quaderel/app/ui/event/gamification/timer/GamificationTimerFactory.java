/*
 * Supplies TimerViewModel objects through one shared factory instance that holds no state.
 * TimerViewModel takes no dependencies, so get only calls its no-argument constructor.
 */
package com.quaderel.app.ui.event.gamification.timer;

import dagger.internal.Factory;

public final class GamificationTimerFactory implements Factory<TimerViewModel> {
  private static final GamificationTimerFactory INSTANCE = new GamificationTimerFactory();

  public static GamificationTimerFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public TimerViewModel get() {
    // A new TimerViewModel is returned on each call, even though the factory itself is a single
    // object.
    return new TimerViewModel();
  }
}
