/*
 * Stores the given PushNotificationHelper in an FCMService field, replacing any value set before.
 */
package com.quaderel.app.firebase;

public final class FcmServiceMembersInjector {
  public static void injectDependency(FCMService instance,
      PushNotificationHelper pushNotificationHelper) {
    instance.pushNotificationHelper = pushNotificationHelper;
  }
}
