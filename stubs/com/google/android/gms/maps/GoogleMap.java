// Stand-in: GoogleMap under its full name; the maps' instances are of this type, so they serve
// under each of the map's names.
package com.google.android.gms.maps;

public class GoogleMap extends c.e.a.b.h.GoogleMap {
}
