/*
 * Plays the button animation on the tapped view and launches PlacePickerActivity for a result with
 * request code 2. The fragment's result handler must check for 2 to tell this result apart from
 * others.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.mellalix.asesor.PlacePickerActivity;
import com.mellalix.asesor.R;
import com.mellalix.asesor.RegisterFragment;

public final class PlacePickerClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public PlacePickerClickListener(RegisterFragment registerFragment) {
        fragment = registerFragment;
    }

    @Override
    public final void onClick(View view) {
        view.setAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.button_anim));

        Intent placePickerIntent = new Intent(fragment.context, PlacePickerActivity.class);
        // REORDER_TO_FRONT brings an existing PlacePickerActivity in the task forward instead of
        // stacking a second instance.
        placePickerIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        fragment.startActivityForResult(placePickerIntent, 2);

    }
}
