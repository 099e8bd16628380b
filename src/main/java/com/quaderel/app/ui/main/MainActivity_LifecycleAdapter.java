/*
 * Relays lifecycle events to MainActivity, calling onMoveToForeground on ON_START and ignoring
 * every other event.
 */
package com.quaderel.app.ui.main;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MainActivity_LifecycleAdapter implements GeneratedAdapter {
  final MainActivity activity;

  MainActivity_LifecycleAdapter(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger methodCallsLogger) {
    boolean hasLogger = methodCallsLogger != null;
    // The catch-all pass does nothing, so the call happens only on the specific ON_START dispatch.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // With a logger present, the call runs only if approveCall allows it, which skips a repeat
      // within one dispatch.
      if (!hasLogger || methodCallsLogger.approveCall("onMoveToForeground", 1)) {
        activity.onMoveToForeground();
      }
      return;
    }
  }
}
