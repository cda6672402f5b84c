// Stand-in for the story view: a dialog that shows the header and the images
// it is given under "HEADER_INFO" and "IMAGES". The timed slideshow is not rebuilt: the images
// are shown one under the other.
package omari.hamza.storyview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import omari.hamza.storyview.callback.StoryClickListeners;
import omari.hamza.storyview.model.MyStory;
import omari.hamza.storyview.utils.StoryViewHeaderInfo;
import com.bumptech.glide.RequestBuilder;

public class StoryView extends DialogFragment {

    /** the tag it is shown under */
    public static final String TAG = "StoryView";

    /** the click listener */
    public StoryClickListeners storyClickListeners;

    public StoryView(Object unused) {
    }

    public StoryView() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StoryViewHeaderInfo header = (StoryViewHeaderInfo) getArguments().getSerializable("HEADER_INFO");
        ArrayList<MyStory> images = (ArrayList<MyStory>) getArguments().getSerializable("IMAGES");
        LinearLayout column = new LinearLayout(getActivity());
        column.setOrientation(LinearLayout.VERTICAL);
        for (MyStory image : images) {
            ImageView view = new ImageView(getActivity());
            view.setAdjustViewBounds(true);
            new RequestBuilder(getActivity(), image.url).into(view);
            column.addView(view);
        }
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(column);
        // Shows only the title, the subtitle and the image URLs. The title icon, dates and
        // descriptions are not shown, and storyClickListeners is never called.
        return new AlertDialog.Builder(getActivity()).setTitle(header.title).setMessage(header.subtitle).setView(scroll).create();
    }
}
