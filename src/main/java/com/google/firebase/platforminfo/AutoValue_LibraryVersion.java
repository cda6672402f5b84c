/*
 * A value object that holds a library name and its version text. Its equality, hashing and
 * readable form are built only from those two strings.
 */
package com.google.firebase.platforminfo;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Immutable pair of strings that are never null. Equality and hashing use only the two values,
 * through the LibraryVersion accessors.
 */
public final class AutoValue_LibraryVersion extends LibraryVersion {

    public final String libraryName;
    public final String version;

    public AutoValue_LibraryVersion(String libraryName, String version) {
        // A null for either argument throws NullPointerException here, so later methods never see
        // null.
        this.libraryName = Objects.requireNonNull(libraryName, "Null libraryName");
        this.version = Objects.requireNonNull(version, "Null version");
    }

    @Override
    @Nonnull
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    @Nonnull
    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        // Comparing the same reference returns true before any string comparison.
        if (o == this) {
            return true;
        }
        // Matches any LibraryVersion, not only AutoValue_LibraryVersion, so equals is symmetric only
        // if other LibraryVersion types compare the same way.
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return libraryName.equals(that.getLibraryName())
                    && version.equals(that.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies then XORs. For example, h = (1000003 ^ a.hashCode()) * 1000003 ^
        // b.hashCode(), with int overflow wrapping.
        int h = 1;
        // h is 1 before this step, so it becomes 1000003. With libraryName "a", whose hash is 97,
        // the XOR gives 1000003 ^ 97 = 999970, and the next multiply overflows and wraps.
        h *= 1000003;
        h ^= libraryName.hashCode();
        h *= 1000003;
        h ^= version.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // For libraryName "a" and version "b", this yields LibraryVersion{libraryName=a,
        // version=b}.
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }
}
