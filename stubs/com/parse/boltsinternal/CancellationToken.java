// Stand-in for Parse's bundled Bolts CancellationToken (the app passes null).
package com.parse.boltsinternal;

public class CancellationToken {
}
