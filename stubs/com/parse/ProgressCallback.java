// Stand-in for com.parse.ProgressCallback: upload progress in percent.
package com.parse;

public interface ProgressCallback {
    void done(Integer percentDone);
}
