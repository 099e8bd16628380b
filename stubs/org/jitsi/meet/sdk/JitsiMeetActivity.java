/*
 * Stand-in for org.jitsi.meet.sdk.JitsiMeetActivity (Jitsi Meet SDK 2.x), which no registry here
 * serves. The real activity runs a video conference; this build has no video call, so launch() opens a
 * plain screen that names the conference room (and its server). Back leaves the "call". With no room
 * and the welcome page disabled there is nothing to join, and the screen closes at once.
 * The activity must be declared in the app's manifest (the SDK's own manifest would declare it).
 */
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

public class JitsiMeetActivity extends FragmentActivity {

  /** Intent action of a conference launch, as in the SDK. */
  public static final String ACTION_JITSI_MEET_CONFERENCE = "org.jitsi.meet.CONFERENCE";
  /** Intent extra holding the {@link JitsiMeetConferenceOptions}, as in the SDK. */
  public static final String JITSI_MEET_CONFERENCE_OPTIONS = "JitsiMeetConferenceOptions";

  public static void launch(Context context, JitsiMeetConferenceOptions options) {
    Intent intent = new Intent(context, JitsiMeetActivity.class);
    intent.setAction(ACTION_JITSI_MEET_CONFERENCE);
    intent.putExtra(JITSI_MEET_CONFERENCE_OPTIONS, options);
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    JitsiMeetConferenceOptions options = getIntent().getParcelableExtra(JITSI_MEET_CONFERENCE_OPTIONS);
    if (options == null || (options.room == null && !options.welcomePageEnabled)) {
      finish();
      return;
    }
    TextView roomView = new TextView(this);
    roomView.setGravity(Gravity.CENTER);
    roomView.setTextSize(20);
    StringBuilder text = new StringBuilder();
    if (options.room != null) {
      text.append(options.room);
    }
    if (options.serverURL != null) {
      if (text.length() > 0) {
        text.append('\n');
      }
      text.append(options.serverURL);
    }
    roomView.setText(text);
    setContentView(roomView);
  }
}
