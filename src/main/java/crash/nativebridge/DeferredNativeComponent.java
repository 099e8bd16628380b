/*
 * Fronts a native crash component that may not exist yet. Open and finalize calls are handed to
 * the Deferred and run against the real component once it is delivered. Query calls instead read a
 * cached reference and answer with empty results until that point. The constructor's availability
 * callback fills the cached reference, and an AtomicReference makes it visible to callers on other
 * threads.
 */
package crash.nativebridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.inject.Provider;
import com.google.firebase.inject.Deferred;

// A NativeComponent whose calls are deferred until the real component becomes available.
public final class DeferredNativeComponent implements NativeComponent {
    private final Deferred<NativeComponent> deferredComponent;
    /**
     * Null until the availability callback stores the resolved component. The query methods test
     * it on each call instead of waiting.
     */
    private final AtomicReference<NativeComponent> nativeComponentRef = new AtomicReference<>(null);

    public DeferredNativeComponent(Deferred<NativeComponent> deferredComponent) {
        this.deferredComponent = deferredComponent;
        // Registered in the constructor so the cache is filled by the same delivery that runs any
        // deferred open and finalize calls.
        deferredComponent.whenAvailable(this::onNativeComponentAvailable);
    }

    private void onNativeComponentAvailable(Provider<NativeComponent> component) {
        Logger.getLogger().debug("Crashlytics native component now available.");
        nativeComponentRef.set(component.get());
    }

    @Override
    public void finalizeSession(@NonNull String sessionId) {
        // Unlike the query methods, this call is not dropped while the component is absent. It is
        // queued, so a session opened early can still be finalized later.
        deferredComponent.whenAvailable(component -> finalizeDeferred(sessionId, component));
    }

    @Nullable
    @Override
    public CheckInUsersEvent getSessionFiles(@NonNull String sessionId) {
        NativeComponent component = nativeComponentRef.get();
        // Before availability this returns the shared placeholder rather than null. Callers then
        // see an object whose six file getters all return null.
        return component == null ? noOpFiles : component.getSessionFiles(sessionId);
    }

    @Override
    public boolean hasCrashDataForSession(@NonNull String sessionId) {
        NativeComponent component = nativeComponentRef.get();
        // Reports false until the component exists, so no session counts as having native crash
        // data before then.
        return component != null && component.hasCrashDataForSession(sessionId);
    }

    @Override
    public void openSession(
            @NonNull String sessionId,
            @NonNull String generator,
            long startedAtSeconds,
            @NonNull StaticSessionData sessionData
    ) {
        Logger.getLogger().info("Deferring native open session: " + sessionId);
        // The arguments are captured in the lambda, so the native open happens with the same
        // values whenever the component arrives.
        deferredComponent.whenAvailable(
                component -> openDeferred(sessionId, generator, startedAtSeconds, sessionData, component)
        );
    }

    private static final CheckInUsersEvent noOpFiles = new CheckInUsersEvent() {
        @Nullable
        @Override
        public File getMetadataFile() {
            return null;
        }

        @Nullable
        @Override
        public File getSessionFile() {
            return null;
        }

        @Nullable
        @Override
        public File getAppFile() {
            return null;
        }

        @Nullable
        @Override
        public File getDeviceFile() {
            return null;
        }

        @Nullable
        @Override
        public File getMinidumpFile() {
            return null;
        }

        @Nullable
        @Override
        public File getBinaryImagesFile() {
            return null;
        }
    };

    /**
     * Resolves the provider only at delivery time, when whenAvailable guarantees a component is
     * present.
     */
    private static void openDeferred(
            @NonNull String sessionId,
            @NonNull String generator,
            long startedAtSeconds,
            @NonNull StaticSessionData sessionData,
            Provider<NativeComponent> component
    ) {
        component.get().openSession(sessionId, generator, startedAtSeconds, sessionData);
    }

    private static void finalizeDeferred(@NonNull String sessionId, Provider<NativeComponent> component) {
        component.get().finalizeSession(sessionId);
    }
}
