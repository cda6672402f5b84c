/*
 * Displays photos loaded by Glide from each ImageItem's Uri, and opens a full-screen story dialog
 * over all of the host activity's photos when any photo is tapped. The listener passed in must be
 * the VisitasDetalle activity. On a tap, the holder reads the activity's photoAdapter for the
 * image list, its currentUser for the header title and icon, and its description for the subtitle.
 * It then shows the dialog through the activity's fragment manager.
 */
package app.visit.list;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import android.app.FragmentManager;

import app.ui.VisitsDetailHolder;

import c.f.a.models.ImageItem;

import com.bumptech.glide.Glide;
import com.mellalix.asesor.R;
import com.mellalix.asesor.VisitasDetalle;
import com.parse.ParseFile;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.text.StringsKt;
import omari.hamza.storyview.StoryView;
import omari.hamza.storyview.model.MyStory;
import omari.hamza.storyview.utils.StoryViewHeaderInfo;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    public final List<ImageItem> items;
    public final Context context;
    public final ImageClickListener listener;

    public ImageAdapter(Context context, List<ImageItem> items, ImageClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.image_layout, parent, false);

        return new ImageViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Glide loads in the background and replaces any earlier request on the same recycled
        // ImageView, so a reused holder never shows the previous row's photo once the new load
        // lands.
        Glide
                .with(context)
                .load(items.get(position).uri)
                .into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ImageClickListener {
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public ImageClickListener listener;

        public ImageViewHolder(View itemView, ImageClickListener listener) {
            super(itemView);

            imageView = itemView.findViewById(R.id.ivFotofrafias);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            ImageClickListener callback = listener;
            // The listener is cast to the activity, so any other ImageClickListener implementation
            // throws ClassCastException on tap, and a null listener fails at the next line.
            VisitasDetalle activity = (VisitasDetalle) callback;
            Objects.requireNonNull(activity);
            ArrayList<MyStory> images = new ArrayList<>();
            ArrayList<Uri> uris = new ArrayList<>();

            // The photos come from the activity's photoAdapter, not from this holder's position,
            // so the dialog always receives every photo in that adapter's order whichever one was
            // tapped.
            ImageAdapter adapter = activity.photoAdapter;
            Objects.requireNonNull(adapter);
            for (ImageItem item : adapter.items) {
                uris.add(item.uri);
            }

            for (Uri uri : uris) {
                try {
                    // A Uri whose scheme java.net.URL has no handler for throws here, and that
                    // photo is left out of the story after the stack trace is printed.
                    images.add(new MyStory((new URL(uri.toString())).toString(), null, null));
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }

            FragmentManager
                    fragmentManager = activity.getSupportFragmentManager();


            Bundle bundle = new Bundle();

            StoryViewHeaderInfo headerInfo = new StoryViewHeaderInfo();
            bundle.putSerializable("IMAGES",images);
            bundle.putLong("DURATION", 5000);

            // The header uses the current user's "nombre", capitalized, and the URL of the "foto"
            // file; a user without "foto" throws at requireNonNull before the dialog appears.
            headerInfo.title = StringsKt.capitalize(activity.currentUser.getString("nombre"));
            ParseFile parseFile = activity.currentUser.getParseFile("foto");
            Objects.requireNonNull(parseFile);
            headerInfo.titleIconUrl = parseFile.getUrl();

            headerInfo.subtitle = activity.description;

            VisitsDetailHolder clickListeners = new VisitsDetailHolder(activity);
            StoryView dialog = new StoryView(null);

            // The arguments bundle is attached before show, since a fragment's arguments have to
            // be set before it is added.
            bundle.putSerializable("HEADER_INFO", headerInfo);
            dialog.setArguments(bundle);
            dialog.storyClickListeners = clickListeners;

            dialog.show(fragmentManager, StoryView.TAG);
        }
    }
}
