// Stand-in for Firebase's LibraryVersion base: a library name and version.
package com.google.firebase.platforminfo;

public abstract class LibraryVersion {
    /** library name */
    public abstract String getLibraryName();

    /** version */
    public abstract String getVersion();
}
