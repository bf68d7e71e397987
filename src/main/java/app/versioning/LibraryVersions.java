/*
 * Builds version text from a fixed set of LibraryVersion entries and from a live set that a
 * TaggedDelegate holds. The fixed part is joined once, at construction. The live part is read each
 * time toString runs, while holding the set's own monitor. The holder's delegate must be a HashSet
 * of LibraryVersion, which is what TaggedDelegate's default single-int constructor creates.
 */
package app.versioning;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersions {

    public final String versionString;
    public final TaggedDelegate holder;

    public LibraryVersions(Set<LibraryVersion> versionSet, TaggedDelegate holder) {
        // The set passed here is joined only once, so later changes to it do not show up in
        // versionString.
        this.versionString = joinVersions(versionSet);
        this.holder = holder;
    }

    @Override
    public String toString() {
        Set<LibraryVersion> libraries;
        // Locks on the HashSet itself, so any code that adds entries while holding the same
        // monitor is kept out during the read.
        synchronized ((HashSet) holder.delegate) {
            libraries = Collections.unmodifiableSet((HashSet<LibraryVersion>) holder.delegate);
        }
        // If the live set is empty, only the fixed text is returned, with no trailing space.
        if (libraries.isEmpty()) {
            return versionString;
        }
        StringBuilder builder = new StringBuilder().append(versionString).append(' ');
        // The entries are copied under the lock, so a version registered meanwhile can't break the
        // join below.
        Set<LibraryVersion> current;
        synchronized ((HashSet) holder.delegate) {
            current = Collections.unmodifiableSet(new HashSet<>((HashSet<LibraryVersion>) holder.delegate));
        }
        return builder.append(joinVersions(current)).toString();
    }

    /**
     * Joins entries as "name/version", separated by single spaces, in the set's iteration order.
     * For example, a set holding a 1.0 and b 2.0 can give "a/1.0 b/2.0". An empty set gives "".
     */
    public static String joinVersions(Set<LibraryVersion> versions) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iterator = versions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion version = iterator.next();
            builder.append(version.libraryName).append('/').append(version.version);
            // The space is added only when another entry follows, so the text never ends in a
            // separator.
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
