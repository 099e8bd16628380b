/*
 * Stand-in for org.jitsi.meet.sdk.JitsiMeetConferenceOptions (Jitsi Meet SDK 2.x), which no registry
 * here serves. It carries what the app sets through its Builder (server URL, room, welcome page flag)
 * to the stand-in JitsiMeetActivity; like the real class it is Parcelable so it travels in the
 * launch Intent.
 */
package org.jitsi.meet.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.MalformedURLException;
import java.net.URL;

public class JitsiMeetConferenceOptions implements Parcelable {

  final URL serverURL;
  final String room;
  final boolean welcomePageEnabled;

  private JitsiMeetConferenceOptions(URL serverURL, String room, boolean welcomePageEnabled) {
    this.serverURL = serverURL;
    this.room = room;
    this.welcomePageEnabled = welcomePageEnabled;
  }

  public static class Builder {

    private URL serverURL;
    private String room;
    private boolean welcomePageEnabled;

    public Builder() {
    }

    public Builder setServerURL(URL url) {
      this.serverURL = url;
      return this;
    }

    public Builder setRoom(String room) {
      this.room = room;
      return this;
    }

    public Builder setWelcomePageEnabled(boolean enabled) {
      this.welcomePageEnabled = enabled;
      return this;
    }

    public JitsiMeetConferenceOptions build() {
      return new JitsiMeetConferenceOptions(serverURL, room, welcomePageEnabled);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(serverURL == null ? null : serverURL.toString());
    dest.writeString(room);
    dest.writeInt(welcomePageEnabled ? 1 : 0);
  }

  public static final Parcelable.Creator<JitsiMeetConferenceOptions> CREATOR =
      new Parcelable.Creator<JitsiMeetConferenceOptions>() {
        @Override
        public JitsiMeetConferenceOptions createFromParcel(Parcel in) {
          String url = in.readString();
          String room = in.readString();
          boolean welcomePageEnabled = in.readInt() == 1;
          try {
            return new JitsiMeetConferenceOptions(url == null ? null : new URL(url), room, welcomePageEnabled);
          } catch (MalformedURLException e) {
            // Only URLs that were valid when written are ever read back.
            throw new IllegalStateException(e);
          }
        }

        @Override
        public JitsiMeetConferenceOptions[] newArray(int size) {
          return new JitsiMeetConferenceOptions[size];
        }
      };
}
