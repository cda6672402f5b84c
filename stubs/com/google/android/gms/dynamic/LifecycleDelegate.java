// Stand-in for the maps library's LifecycleDelegate.
package com.google.android.gms.dynamic;

public interface LifecycleDelegate {
}
