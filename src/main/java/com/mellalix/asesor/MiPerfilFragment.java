/*
 * Shows the signed-in Parse user's profile, counts this month's visits and lets the user change
 * their zone and profile photo. onCreateView binds the views, fills the profile text and photo,
 * and wires the click listeners. It runs before onActivityCreated, which starts the background
 * count and observes VisitCountsViewModel.totalCount through SalesCountObserver. A picked or
 * captured image comes back to onActivityResult with request code 0 or 1 and is sent to the crop
 * screen. The crop result then returns with code 203 and goes through handleCropResult, which
 * previews the image as a circle and uploads it as a ParseFile. The app.ui listener objects
 * receive this fragment, so its public fields are the state it shares with them.
 */
package com.mellalix.asesor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;


import com.bumptech.glide.Glide;
import com.kit.ui.BaseFragment;
import com.theartofdev.edmodo.cropper.CropImage.ActivityBuilder;

import com.github.mikephil.charting.charts.PieChart;
import app.ui.CameraPermissionClickListener;
import app.ui.CircleDrawable;
import app.ui.PermisosClickListener;
import app.ui.PhotoOptionsListener;
import app.ui.PhotoUploadCallback;
import app.ui.SalesCountObserver;
import app.ui.SaveProfileClickListener;
import app.ui.ZoneListClickListener;
import app.visit.list.ZoneAdapter;
import c.f.a.viewmodels.TotalCountCallback;
import c.f.a.viewmodels.VisitCountsViewModel;
import com.hootsuite.nachos.NachoTextView;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;


import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import androidx.lifecycle.ViewModelProviders;
import kotlin.text.StringsKt;

/**
 * Acts as the zone dialog's listener and as both crop-view listeners, so zone picks and crop
 * results arrive through the overrides below.
 */
public class MiPerfilFragment extends BaseFragment implements ZoneAdapter.ZoneListener, CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    //caracteristicas
    public Context context;

    //constantes
    public static final int NO_VALUE = 0;

    //gui
    public TextView plannedText, visitedText, efficiencyText,
            attendedClientsText, unproductiveClientsText, purchaseEffectivenessText, cityText;
    public PieChart renditionChart, coverageChart;
    public NachoTextView zoneInput;
    /**
     * Holds the R.array.Zonas strings in resource order, and onZoneSelected indexes it by
     * position, so an index outside that array throws.
     */
    public List<String> zones;
    public LinearLayout editLayout, saveLayout;
    public CircleImageView profileImage;
    public ProgressBar photoProgress;

    //dato
    public final ParseUser currentUser = ParseUser.getCurrentUser();
    /**
     * Read when request code 0 returns, so it must already hold the image's Uri by then.
     */
    public Uri imageUri;
    /**
     * Filled in onCreateView with three theme colors in this order: primary, accent, primary dark.
     */
    public ArrayList<Integer> chartColors;

    //clase
    public VisitCountsViewModel viewModel;

    /**
     * Runs after onCreateView, so getViewLifecycleOwner() is available for the observer registered
     * at the end.
     */
    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        // The view model is scoped to this fragment, and TotalCountCallback receives it so the
        // background count can reach totalCount.
        viewModel = ViewModelProviders.of(this).get(VisitCountsViewModel.class);
        //getting this month's count
        SimpleDateFormat dateFormat = new SimpleDateFormat("-MM-yyyy", Locale.getDefault());
        // Counts the current user's Rutero rows whose checkIn_Fecha contains the current month and
        // year as "-MM-yyyy". In March 2026 the pattern is "-03-2026".
        ParseQuery<ParseObject> salesCountQuery = ParseQuery.getQuery("Rutero");
        salesCountQuery.whereEqualTo("UsuarioPointer", ParseUser.getCurrentUser());
        salesCountQuery.whereContains("checkIn_Fecha", dateFormat.format(new Date()));
        // The count runs asynchronously, and the callback is handed the same view model instance
        // that the observer below watches.
        salesCountQuery.countInBackground(new TotalCountCallback(viewModel));

        //observador
        viewModel.totalCount.observe(getViewLifecycleOwner(), new SalesCountObserver(this));
    }

    /**
     * Inflates the layout without attaching it, stores the views the listeners and callbacks use,
     * and shows the user's stored fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mi_perfil, container, false);
        context = view.getContext();

        chartColors = new ArrayList<>();
        chartColors.add(getResources().getColor(R.color.colorPrimary));
        chartColors.add(getResources().getColor(R.color.colorAccent));
        chartColors.add(getResources().getColor(R.color.colorPrimaryDark));

        //gui
        profileImage = view.findViewById(R.id.imProfile);
        TextView nameText = view.findViewById(R.id.txtNombre),
                emailText = view.findViewById(R.id.txtEmailInfo),
                phoneText = view.findViewById(R.id.txtTelefono),
                addressText = view.findViewById(R.id.txtDomicilio);
        cityText = view.findViewById(R.id.txtCiudad);
        Button editButton = view.findViewById(R.id.btnEditar);
        zoneInput = view.findViewById(R.id.etZona);
        Button saveButton = view.findViewById(R.id.btnGuardar);
        renditionChart = view.findViewById(R.id.pieChartRend);
        coverageChart = view.findViewById(R.id.pieChartCober);
        plannedText = view.findViewById(R.id.tvPlaneados);
        visitedText = view.findViewById(R.id.tvVisitados);
        efficiencyText = view.findViewById(R.id.tvEficiencia);
        attendedClientsText = view.findViewById(R.id.tvClientesAtendidos);
        unproductiveClientsText = view.findViewById(R.id.tvClientesImproductivos);
        purchaseEffectivenessText = view.findViewById(R.id.tvEfectividadCompra);
        editLayout = view.findViewById(R.id.llEditar);
        saveLayout = view.findViewById(R.id.llGuardar);
        photoProgress = view.findViewById(R.id.fotoProgress);

        // Arrays.asList gives a fixed-size list backed by the resource array.
        zones = Arrays.asList(context.getResources().getStringArray(R.array.Zonas));

        // Glide loads the URL of the user's "foto" file into the circular image and shows
        // ic_profile until it arrives.
        Glide.with(view)
                .load(currentUser.getParseFile("foto").getUrl())
                .placeholder(R.mipmap.ic_profile)
                .into(profileImage);
        // capitalize upper-cases only the first character, so "maria" is shown as "Maria".
        nameText.setText(StringsKt.capitalize(currentUser.getString("nombre")));
        emailText.setText(currentUser.getString("email"));
        phoneText.setText(currentUser.getString("telefono"));
        // The city text starts from the user's "Ciudad" field, and onZoneSelected later replaces
        // it with the chosen zone name.
        cityText.setText(currentUser.getString("Ciudad"));
        addressText.setText(currentUser.getString("domicilio"));
        editButton.setOnClickListener(view1 -> setEditMode(true));
        saveButton.setOnClickListener(new SaveProfileClickListener(this));
        zoneInput.setOnClickListener(new ZoneListClickListener(this));

        // Taps on the photo go to PermisosClickListener, which receives this fragment.
        profileImage.setOnClickListener(new PermisosClickListener(this));
        return view;
    }

    /**
     * Exactly one of the two layouts is visible: true shows editLayout and hides saveLayout, and
     * false does the reverse.
     */
    public final void setEditMode(Boolean mode) {
        editLayout.setVisibility(mode ? View.VISIBLE : View.GONE);
        saveLayout.setVisibility(mode ? View.GONE : View.VISIBLE);
    }

    /**
     * Handles three request codes: 203 is the crop screen's result, while 0 and 1 each start a
     * square 200×200 crop with guidelines on, whose result returns here as 203.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CropImageView.Guidelines mGuidelines = CropImageView.Guidelines.ON;

        // handle result of CropImageActivity
        if (requestCode == 203) {
            CropImage.ActivityResult result = null;
            if (data != null) {
                // With no data or no such extra, result stays null and the crop result is ignored.
                result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            if (result != null) {
                // CropImage.ActivityResult extends CropImageView.CropResult, so it takes the same
                // path as an in-view crop.
                handleCropResult(result);
            }
        }

        // Code 0 crops from the imageUri field, and any exception while starting the crop is only
        // printed.
        if (requestCode == 0) {
            try {
                ActivityBuilder cropBuilder = CropImage.activity(imageUri);
                cropBuilder.options.guidelines = mGuidelines;
                cropBuilder.setAspectRatio(1, 1);
                cropBuilder.setRequestedSize(200, 200);
                cropBuilder.start(context, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 1 && data != null) {
            // Code 1 takes the image Uri from the returned intent; this local hides the field of
            // the same name.
            Uri imageUri = data.getData();
            ActivityBuilder cropBuilder = CropImage.activity(imageUri);
            cropBuilder.options.guidelines = mGuidelines;
            cropBuilder.setRequestedSize(200, 200);
            cropBuilder.setAspectRatio(1, 1);
            cropBuilder.start(context, this);
        }
    }

    @Override
    public void onZoneSelected(int zone, AlertDialog alertDialog) {
        setEditMode(false);
        List<String> zoneSelected = new ArrayList<>();
        zoneSelected.add(zones.get(zone));
        zoneInput.setText(zoneSelected);
        cityText.setText(zones.get(zone));
        alertDialog.dismiss();
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        Toast.makeText(requireContext().getApplicationContext(), "cortado", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        handleCropResult(result);
        Toast.makeText(requireContext().getApplicationContext(), "cortado", Toast.LENGTH_SHORT).show();
    }

    /**
     * On success it decodes the cropped Uri, previews it as a circle, compresses it to PNG and
     * starts a background ParseFile upload. On a crop error it logs the error and shows a long
     * toast with its message.
     */
    public final void handleCropResult(CropImageView.CropResult result) {
        if (result.getError() == null) {
            // The progress bar is shown before decoding, and this method hides it again only when
            // decoding fails.
            photoProgress.setVisibility(View.VISIBLE);
            Uri resultUri = result.getUri();
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), resultUri);
                // If decoding throws an IOException, the preview and the upload are both skipped,
                // and the progress bar is hidden again.
                Drawable drawable = new CircleDrawable(bitmap);
                profileImage.setImageDrawable(drawable);
                profileImage.setBackgroundResource(R.drawable.button_background_pressed);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so Android ignores the quality value 30 for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 30, stream);
                byte[] image = stream.toByteArray();
                // PhotoUploadCallback receives both the fragment and the file, so it can act on
                // the saved file once the background save finishes.
                final ParseFile file = new ParseFile("perfil.png", image);
                file.saveInBackground(new PhotoUploadCallback(MiPerfilFragment.this, file));
            } catch (IOException e) {
                e.printStackTrace();
                photoProgress.setVisibility(View.GONE);
            }
            try {
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), resultUri);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 30, stream);

            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            // Logged under the tag "AIC" together with the crop's throwable.
            Log.e("AIC", "Failed to crop image", result.getError());
            Toast.makeText(requireContext().getApplicationContext(), "Image crop failed: " + result.getError().getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    //dialogs
    public final void showImageSourceDialog() {
        // The options are take photo, choose from gallery and cancel, in that order, and
        // PhotoOptionsListener gets the same array, so its indexes match these labels.
        final CharSequence[] options = {getString(R.string.tomar_foto), getString(R.string.elegir_galeria), getString(R.string.cancelar)};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.anadir_foto));
        builder.setItems(options, new PhotoOptionsListener(this, options));
        builder.show();
    }

    /**
     * Explains the storage permission and offers only a negative button, whose handling is left to
     * CameraPermissionClickListener.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder startDialog = new AlertDialog.Builder(context);
        startDialog.setTitle(getString(R.string.permisiTitle));
        startDialog.setMessage(getString(R.string.permission_write_storage));
        startDialog.setNegativeButton(getString(R.string.please_grant_permissions), new CameraPermissionClickListener(this));
        final AlertDialog alertDialog = startDialog.create();
        alertDialog.show();
    }
}
