// Stand-in for com.parse.GetCallback. The app writes it both as done(ParseObject, ParseException)
// and as done(Object, Throwable); each form leads to the other, so either one that is written runs.
package com.parse;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface GetCallback<T extends ParseObject> extends ParseCallback2 {
    default void done(T object, ParseException e) {
        done((Object) object, (Throwable) e);
    }

    @Override
    default void done(Object object, Throwable e) {
        done((T) object, (ParseException) e);
    }
}
