// Stand-in for the story view (shrunk j.a.a.j_2): a dialog that shows the header and the images
// it is given under "HEADER_INFO" and "IMAGES". The timed slideshow is not rebuilt: the images
// are shown one under the other.
package j.a.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class j_2 extends DialogFragment {

    /** the tag it is shown under */
    public static final String G0 = "StoryView";

    /** the click listener */
    public j.a.a.k.c_2 E0;

    public j_2(Object unused) {
    }

    public j_2() {
    }

    /** setArguments */
    public void E0(Bundle arguments) {
        setArguments(arguments);
    }

    /** show */
    public void R0(android.app.FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        j.a.a.n.b_2 header = (j.a.a.n.b_2) getArguments().getSerializable("HEADER_INFO");
        ArrayList<j.a.a.l.a_2> images = (ArrayList<j.a.a.l.a_2>) getArguments().getSerializable("IMAGES");
        LinearLayout column = new LinearLayout(getActivity());
        column.setOrientation(LinearLayout.VERTICAL);
        for (j.a.a.l.a_2 image : images) {
            ImageView view = new ImageView(getActivity());
            view.setAdjustViewBounds(true);
            new com.bumptech.glide.RequestBuilder(getActivity(), image.url).into(view);
            column.addView(view);
        }
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(column);
        return new AlertDialog.Builder(getActivity()).setTitle(header.b).setMessage(header.c).setView(scroll).create();
    }
}
