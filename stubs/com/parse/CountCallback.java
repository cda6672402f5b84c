// Stand-in for com.parse.CountCallback.
package com.parse;

public interface CountCallback {
    void done(int count, ParseException e);
}
