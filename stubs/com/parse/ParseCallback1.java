// Stand-in for com.parse.ParseCallback1: a callback given only an error (null on success).
package com.parse;

public interface ParseCallback1<T extends Throwable> {
    void done(T t);
}
