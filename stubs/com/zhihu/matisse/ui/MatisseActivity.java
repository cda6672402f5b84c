// Stand-in for Matisse's picker activity: lists the device's images (MediaStore) with the spec's
// thumbnails, lets the user tick up to the spec's maximum (refusing what a filter refuses) and
// returns the picked URIs under "extra_result_selection" and their paths under
// "extra_result_selection_path".
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.util.ArrayList;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

public class MatisseActivity extends Activity {

    private final ArrayList<Uri> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectionSpec spec = SelectionSpec.InstanceHolder.INSTANCE;
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishWithSelection());
        rows.addView(done);
        // Lists every image in MediaStore whatever spec.mimeTypeSet holds, and each row shows its
        // URI as text. Matisse shows an album-grouped thumbnail grid instead.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(0));
                Item item = new Item(uri, cursor.getLong(1));
                CheckBox row = new CheckBox(this);
                row.setText(uri.toString());
                row.setOnCheckedChangeListener((box, checked) -> {
                    if (!checked) {
                        selected.remove(uri);
                    } else if (selected.size() >= spec.maxSelectable || refused(spec, item)) {
                        box.setChecked(false);
                    } else {
                        selected.add(uri);
                    }
                });
                rows.addView(row);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        setContentView(scroll);
    }

    private boolean refused(SelectionSpec spec, Item item) {
        if (spec.filters != null) {
            for (Filter filter : spec.filters) {
                IncapableCause cause = filter.filter(this, item);
                if (cause != null) {
                    Toast.makeText(this, cause.message, Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        }
        return false;
    }

    private void finishWithSelection() {
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : selected) {
            // For URIs built as above, getPath() gives the content path, such as
            // /external/images/media/42, not a file path as Matisse returns.
            paths.add(uri.getPath());
        }
        SelectionSpec spec = SelectionSpec.InstanceHolder.INSTANCE;
        if (spec.onSelectedListener != null) {
            // Called once, when the picker finishes. Matisse calls it each time the selection
            // changes.
            spec.onSelectedListener.onSelected(selected, paths);
        }
        setResult(RESULT_OK, new Intent()
                .putParcelableArrayListExtra("extra_result_selection", selected)
                .putStringArrayListExtra("extra_result_selection_path", paths));
        finish();
    }
}
