// Stand-in for com.parse.SaveCallback. The app writes it both as done(ParseException) and as
// done(Throwable); each form leads to the other, so either one that is written runs.
package com.parse;

@SuppressWarnings("rawtypes")
public interface SaveCallback extends ParseCallback1 {
    default void done(ParseException e) {
        done((Throwable) e);
    }

    @Override
    default void done(Throwable t) {
        done((ParseException) t);
    }
}
