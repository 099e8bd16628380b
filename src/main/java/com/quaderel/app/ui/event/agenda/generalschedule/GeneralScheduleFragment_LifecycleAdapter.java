/*
 * Routes lifecycle events for a GeneralScheduleFragment to its onMoveToForeground method, and does
 * so only on ON_START.
 */
package com.quaderel.app.ui.event.agenda.generalschedule;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GeneralScheduleFragment_LifecycleAdapter implements GeneratedAdapter {
  final GeneralScheduleFragment fragment;

  GeneralScheduleFragment_LifecycleAdapter(GeneralScheduleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean doNotCall,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // When doNotCall is set, the adapter does nothing and the fragment callback is skipped for
    // that dispatch.
    if (doNotCall) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // With no logger the call always goes ahead; with a logger, approveCall decides whether this
      // method may run for the dispatch.
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        fragment.onMoveToForeground();
      }
    }
  }
}
