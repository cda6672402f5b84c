package app.ui;

import android.content.DialogInterface;

import com.mellalix.asesor.RegistroActivityFragment;

import java.util.Objects;

public final class ConfirmRegistroListener implements DialogInterface.OnClickListener {
    public final RegistroActivityFragment fragment;

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        RegistroActivityFragment fra = this.fragment;
        Objects.requireNonNull(fra);
        dialog.cancel();
        fra.resetVisitButtons();
    }

    public ConfirmRegistroListener(RegistroActivityFragment fragment) {
        this.fragment = fragment;
    }
}
