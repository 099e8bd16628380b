/*
 * Builds component registrations that add a library name and version to the container's shared set
 * of LibraryVersion values, with the version either fixed when registered or computed from the
 * Android Context when the container creates the component.
 */
package app.libraryversion;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import android.content.Context;

public class LibraryComponents {

    public interface VersionExtractor<T> {
        String extract(T context);
    }

    public static Component<?> libraryComponent(String libraryName, String version) {
        return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }

    public static Component<?> libraryComponentWithContext(String libraryName, VersionExtractor<Context> versionExtractor) {
        // Context is declared as required, so the container resolves it first and only then runs
        // the factory that calls the extractor.
        return Component.intoSetBuilder(LibraryVersion.class).add(Dependency.required(Context.class)).factory(container -> createComponentWithContext(libraryName, versionExtractor, container)).build();
    }

    private static LibraryVersion createComponentWithContext(String libraryName, VersionExtractor versionExtractor, ComponentContainer container) {
        return LibraryVersion.create(libraryName, versionExtractor.extract((Context) container.get(Context.class)));
    }
}
