/*
 * Collects every LibraryVersion contributed to the container's set and reports them as one
 * space-separated "name/version" string. The container's set is joined once, at construction. The
 * versions held by the LibraryInfoSource singleton are joined again on each getInfo call and
 * appended after it.
 */
package app.libraryversion;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class LibraryInfoComponent implements LibraryComponent {
    private final String libraryVersions;
    private final LibraryInfoSource infoSource;

    LibraryInfoComponent(Set<LibraryVersion> libraryVersions, LibraryInfoSource androidLibraryInfoSource) {
        this.libraryVersions = joinLibraryVersions(libraryVersions);
        this.infoSource = androidLibraryInfoSource;
    }

    public static Component<LibraryComponent> getComponent() {
        return Component.builder(LibraryComponent.class).add(Dependency.setOf(LibraryVersion.class)).factory(LibraryInfoComponent::createComponent).build();
    }

    private static LibraryComponent createComponent(ComponentContainer container) {
        return new LibraryInfoComponent(container.setOf(LibraryVersion.class), LibraryInfoSource.getInstance());
    }

    /**
     * Each entry becomes name, slash, version, with one space between entries and none after the
     * last. For example, a/1.0 and b/2.0 give "a/1.0 b/2.0", in the set's iteration order, and an
     * empty set gives "".
     */
    private static String joinLibraryVersions(Set<LibraryVersion> libraryVersions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = libraryVersions.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = it.next();
            sb.append(libraryVersion.getLibraryName());
            sb.append('/');
            sb.append(libraryVersion.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override // app.libraryversion.LibraryComponent
    public String getInfo() {
        // The joining space is added only when the source has versions, so an empty source adds no
        // trailing space.
        if (this.infoSource.getLibraryVersions().isEmpty()) {
            return this.libraryVersions;
        }
        return this.libraryVersions + " " + joinLibraryVersions(this.infoSource.getLibraryVersions());
    }
}
