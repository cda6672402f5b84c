package app.visit.list;

import com.parse.ParseCallback1;
import com.parse.ParseException;
import com.parse.ParseFile;

import java.util.Objects;

/**
 * Runs when a photo save task ends. The file is added to photos only if the save succeeded.
 */
public final class UploadErrorCallback implements ParseCallback1 {
    public final PhotoAdapter adapter;
    public final ParseFile file;

    public UploadErrorCallback(PhotoAdapter photoAdapter, ParseFile parseFile) {
        this.adapter = photoAdapter;
        this.file = parseFile;
    }

    @Override
    public final void done(Throwable th) {
        ParseException parseException = (ParseException) th;
        PhotoAdapter photoAdapter = this.adapter;
        ParseFile parseFile = this.file;

        Objects.requireNonNull(photoAdapter);
        // A failed upload is dropped without notice, so photos can hold fewer files than items.
        if (parseException == null) {
            photoAdapter.photos.add(parseFile);
        }
    }
}
