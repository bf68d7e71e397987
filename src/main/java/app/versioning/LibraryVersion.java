/*
 * Holds a library name and version pair with value equality, hashing and a readable string form.
 * Both fields are final and public, so the pair cannot change after construction. LibraryVersions
 * reads these fields to build space-separated "name/version" text.
 */
package app.versioning;

import strings.ConcatHelper;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // A null version is refused at construction, so equals and hashCode can call methods on
        // version without a check.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            if (libraryName.equals(other.libraryName) && version.equals(other.version)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both string hashes using the multiplier 1000003 and xor, so two pairs that are
        // equal under equals also get equal hashes.
        return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return ConcatHelper.completeMessage(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
    }
}
