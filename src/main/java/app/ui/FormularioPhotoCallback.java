/*
 * Receives a Parse query result of objects that carry a foto field. Each foto string becomes a
 * Uri. If there are any, a dialog offers to import them: yes passes the list to
 * ImportPhotosDialogListener, and no goes to PhotoCancelClickListener.
 */
package app.ui;

import android.app.AlertDialog;
import android.net.Uri;
import android.util.Log;

import com.mellalix.asesor.FormularioVisita;
import com.mellalix.asesor.R;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FormularioPhotoCallback implements FindCallback<ParseObject> {
    public final FormularioVisita formulario;

    public FormularioPhotoCallback(FormularioVisita formulario) {
        this.formulario = formulario;
    }

    @Override
    public final void done(List<ParseObject> list, ParseException e) {
        Objects.requireNonNull(formulario);
        if (e == null){

            ArrayList<Uri> urisList = new ArrayList<>();
            for (ParseObject parseObject:list){
                // Uri.parse throws a NullPointerException on a null string, so every returned
                // object needs foto set or the whole callback stops here.
                Uri uri = Uri.parse(parseObject.getString("foto"));
                urisList.add(uri);
                Log.i("Foto","Si hay");

            }
            int count = urisList.size();
            // An empty result shows no dialog, so the form receives neither button callback.
            if (count!=0){
                new AlertDialog.Builder(formulario).setTitle(formulario.getString(R.string.titulo_fotos_pre))
                        .setIcon(R.mipmap.ic_camara)
                        .setMessage(formulario.getString(R.string.mensaje_fotos_pre))
                        .setNegativeButton(formulario.getString(R.string.No),new PhotoCancelClickListener(formulario))
                        .setPositiveButton(formulario.getString(R.string.si), new ImportPhotosDialogListener(formulario, urisList))
                        .show();
            }

        }else {
            String error = e.getMessage();
            // An error without a message is logged as "null".
            Log.i("Foto", String.valueOf(error));

        }

    }
}
