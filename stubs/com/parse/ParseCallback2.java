// Stand-in for com.parse.ParseCallback2: a callback given a result and an error.
package com.parse;

public interface ParseCallback2<T1, T2 extends Throwable> {
    void done(T1 t1, T2 t2);
}
