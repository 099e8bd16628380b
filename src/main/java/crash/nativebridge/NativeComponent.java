/*
 * Declares the session-level operations the native crash layer exposes by session id: opening a
 * session with its generator, start time and static data, finalizing it, checking for crash data,
 * and fetching its files.
 */
package crash.nativebridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

// Reifies Java-level access to certain native Crashlytics methods
public interface NativeComponent {
    /**
     * Implementations may return null here, as the annotation allows.
     */
    @Nullable
    CheckInUsersEvent getSessionFiles(@NonNull String sessionId);
    boolean hasCrashDataForSession(@NonNull String sessionId);
    void finalizeSession(@NonNull String sessionId);
    void openSession(
            @NonNull String sessionId,
            @NonNull String generator,
            long startedAtSeconds,
            @NonNull StaticSessionData sessionData
    );
}
