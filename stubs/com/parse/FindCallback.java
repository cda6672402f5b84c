// Stand-in for com.parse.FindCallback. The app writes it both as done(List, ParseException) and as
// done(Object, Throwable); each form leads to the other, so either one that is written runs.
package com.parse;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface FindCallback<T extends ParseObject> extends ParseCallback2 {
    default void done(List<T> objects, ParseException e) {
        done((Object) objects, (Throwable) e);
    }

    @Override
    default void done(Object objects, Throwable e) {
        done((List<T>) objects, (ParseException) e);
    }
}
