/*
 * Runs a sign-up screen: onCreateView inflates the form, stores its views in public fields, hands
 * each click to a helper listener built with this fragment, asks for location permission or
 * fetches the last location, and creates a notification channel on Android O and later. The
 * profile picture flows from showImageSourceDialog to a camera or gallery result in
 * onActivityResult, then to a square crop, then to handleCropResult, which shows it and uploads it
 * to Parse. The public fields are the state shared with those listeners, and onCreateView must run
 * before any callback that reads context or the views.
 */
package com.mellalix.asesor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.location.FlushLocationsCall;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.kit.ui.BaseFragment;
import com.parse.ParseTaskUtils;
import com.theartofdev.edmodo.cropper.CropImage.ActivityBuilder;
import com.theartofdev.edmodo.cropper.CropImage.ActivityResult;

import com.google.android.gms.location.LocationRequest;
import com.hootsuite.nachos.NachoTextView;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.CircleDrawable;
import app.ui.PermissionCheckClickListener;
import app.ui.PermissionsDialogListener;
import app.ui.PhotoSourceDialogListener;
import app.ui.PlacePickerClickListener;
import app.ui.PrivacyPolicyClickListener;
import app.ui.RegisterChipTouchListener;
import app.ui.RegisterEnabledCallback;
import app.ui.RegisterPermissionCallbacks;
import app.ui.RegisterSubmitListener;
import app.ui.RegisterToLoginListener;
import app.ui.UserLocationListener;
import app.ui.ZonasDialogClickListener;
import app.visit.list.ZoneAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import androidx.core.content.ContextCompat;

/*
* Fragment que gestiona el registro de usuarios.
* Ver layout en fragment_register.xml
*/
public class RegisterFragment extends BaseFragment implements CropImageView.OnSetImageUriCompleteListener,
        CropImageView.OnCropImageCompleteListener, ZoneAdapter.ZoneListener {

    public static final int NO_RESULT_CODE = 0;

    /**
     * Taken from the inflated view in onCreateView and used for dialogs, starting crops, location
     * checks and reading the cropped bitmap, so it is null before that call.
     */
    public Context context;

    /**
     * Passed as the crop source when the camera result (request code 0) arrives, so it has to
     * point at the captured photo by then.
     */
    public Uri cameraImageUri;

    /*Campos usados en el layout y variables globales relacionadas con este*/
    public CircleImageView profileImage;
    public View signupView;
    public EditText nameField;
    public EditText emailField;
    public NachoTextView zonasField;
    public CheckBox privacyCheckBox;
    public Button signUpButton;
    public ProgressBar picProgressBar;
    public ImageView addressIcon;

    public View progressView;
    public EditText phoneField;
    public EditText addressField;
    public EditText passwordField;
    public EditText confirmPasswordField;
    /**
     * May stay null; onDetach checks it before clearing its queue.
     */
    public Handler handler;
    public ParseGeoPoint zoneLocation;
    /**
     * Set from the place picker result in onActivityResult.
     */
    public ParseGeoPoint addressLocation;
    /**
     * Built and uploaded by handleCropResult after a successful crop.
     */
    public ParseFile profilePicFile;
    /*Cliente de Google Play Services para obtener ubicación*/
    public FusedLocationProviderClient locationClient;
    /**
     * Loaded from the same R.array.Zonas array as the dropdown adapter, so an index chosen in the
     * zone dialog maps straight to a name here. The list from Arrays.asList has a fixed size.
     */
    public List<String> zoneNames;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Both crop launches below share this setting, so the crop screen always shows guidelines.
        final CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
        // Request codes are shared with the callers. 0 is the camera and 1 is the gallery, both
        // started from showImageSourceDialog, and 2 is PlacePickerActivity. 203 carries the crop
        // result under the extra read below.
        if (requestCode == 203) {
            // A missing intent or a missing extra leaves result null, and the crop is then
            // ignored.
            ActivityResult result = null;
            if (data != null) {
                result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            if (result != null) {
                handleCropResult(result);
            }
        }

        //Si el usuario tomó una foto
        if (requestCode == 0) {
            // Runs whatever resultCode is, and any exception while building or starting the crop
            // is only printed.
            try {
                ActivityBuilder cropBuilder = CropImage.activity(cameraImageUri);
                cropBuilder.options.guidelines = guidelines;
                // A 1:1 ratio with a 200 by 200 requested size keeps the picture square for the
                // circular view; the crop comes back as request code 203.
                cropBuilder.setAspectRatio(1,1);
                cropBuilder.setRequestedSize(200,200);
                cropBuilder.start(context, this);

            }catch (Exception e){
                e.printStackTrace();
            }

        //Si eligió una imagen de la galería de imágenes
        }else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Backing out of the gallery returns no image, and nothing is cropped.
            Objects.requireNonNull(data);
            ActivityBuilder cropBuilder = CropImage.activity(data.getData());
            cropBuilder.options.guidelines = guidelines;
            cropBuilder.setRequestedSize(200,200);
            cropBuilder.setAspectRatio(1,1);
            cropBuilder.start(context, this);
        }

        //Si se llama el activity que devuelve la ubicación del domicilio
        if(requestCode == 2){
            // Bundle.getDouble returns 0.0 for a missing key, so an absent latitude or longitude
            // becomes 0.0 in the stored point.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    double lat = bundle.getDouble("latitude");
                    double lng = bundle.getDouble("longitude");
                    String address = bundle.getString("Direccion");

                    //Guarda datos de la ubicación
                    addressLocation = new ParseGeoPoint(lat, lng);
                    // The check icon shows that a location point is now stored.
                    addressIcon.setImageResource(R.mipmap.ic_check);

                    // The picker's address only fills an empty field, so text the user already
                    // typed is kept.
                    if(TextUtils.isEmpty(addressField.getText()))
                        addressField.setText(address);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View mellalixView = inflater.inflate(R.layout.fragment_register, container, false);
        context = mellalixView.getContext();

        //Inicia el cliente de ubicación
        LocationRequest.checkInterval(5000L);
        LocationRequest.checkInterval(3000L);
        locationClient = new FusedLocationProviderClient(context);
        zoneNames = Arrays.asList(context.getResources().getStringArray(R.array.Zonas));

        profileImage = mellalixView.findViewById(R.id.PictureProfile);
        // Tapping the picture goes through a permission check before any photo source is offered.
        profileImage.setOnClickListener(new PermissionCheckClickListener(this));
        signupView = mellalixView.findViewById(R.id.signup);
        nameField = mellalixView.findViewById(R.id.edName);
        emailField = mellalixView.findViewById(R.id.edEmail);
        zonasField = mellalixView.findViewById(R.id.edZonas);
        privacyCheckBox = mellalixView.findViewById(R.id.cbPrivacidad);
        signUpButton = mellalixView.findViewById(R.id.btnSignUP);
        picProgressBar = mellalixView.findViewById(R.id.progressPic);
        TextView informational = mellalixView.findViewById(R.id.politicas);
        informational.setOnClickListener(new PrivacyPolicyClickListener(this));
        View goBack = mellalixView.findViewById(R.id.txtYaUsuario);
        goBack.setOnClickListener(RegisterToLoginListener.INSTANCE);
        addressIcon = mellalixView.findViewById(R.id.imDomicilio);
        addressIcon.setOnClickListener(new PlacePickerClickListener(this));
        ImageView seeZones = mellalixView.findViewById(R.id.imListaZonas);
        // The zone list dialog receives the root view as well as this fragment.
        seeZones.setOnClickListener(new ZonasDialogClickListener(this, mellalixView));

        progressView = mellalixView.findViewById(R.id.register_progress_register);
        phoneField = mellalixView.findViewById(R.id.edMovil);
        addressField = mellalixView.findViewById(R.id.edDireccion);

        //Inicializa un adaptador de cadenas con la lista de zonas
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mellalixView.getContext(),
                android.R.layout.simple_dropdown_item_1line, getResources().getStringArray(R.array.Zonas));

        //Inicializa y asigna el listener para el campo que permite seleccionar varias opciones
        zonasField.setAdapter(adapter);
        // The chip field offers the same zone names, and chip taps are routed to
        // RegisterChipTouchListener.
        zonasField.setOnChipClickListener(new RegisterChipTouchListener(this));

        passwordField = mellalixView.findViewById(R.id.edPassword);
        confirmPasswordField = mellalixView.findViewById(R.id.edConfirmPassword);
        signUpButton.setOnClickListener(new RegisterSubmitListener(this));

        //Pide permisos de localización
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requireActivity().checkSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            // Runs on Android M and later when fine location is not granted, and asks for fine and
            // coarse together. Below M, permissions are granted at install, so the else branch
            // reads the location at once.
            askCompactPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    new RegisterPermissionCallbacks(this));
        } else getLastLocation();

        //Crea el canal de notificación :)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelName = getString(R.string.channel_name);
            String channelDescription = getString(R.string.channel_description);
            // The first argument is the channel ID that notifications must use to post to this
            // channel. Creating a channel that already exists only updates its name and
            // description.
            NotificationChannel channel = new NotificationChannel("1981", channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // The service lookup can return null, and then no channel is created.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        return mellalixView;
    }

    @Override
    public void onDestroy(){
        // After the parent teardown, a TaskApiCall is built with FLUSH_LOCATIONS as its remote
        // call and passed to the location client's doWrite with the value 1.
        super.onDestroy();
        //Ejecuta una llamada de la API de ubicación al iniciar
        TaskApiCall.Builder builder = new TaskApiCall.Builder<>(null);
        builder.remoteCall = FlushLocationsCall.FLUSH_LOCATIONS;
        locationClient.doWrite(1, builder.build());
    }

    @Override
    public void onDetach(){
        super.onDetach();
        if (handler != null) {
            // A null token removes every pending callback and message, so nothing posted to the
            // handler runs after the fragment is detached.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Called both for the crop activity result (request code 203) and from onCropImageComplete. A
     * null error means success.
     */
    public final void handleCropResult(CropImageView.CropResult result) {
        if (result.error == null) {
            // The progress bar stays visible after the upload starts; only the IOException branch
            // hides it here.
            picProgressBar.setVisibility(View.VISIBLE);
          Uri croppedImage = result.uri;

            //Pone imagen cortada en circle image view
            try {
                // If reading the bitmap throws, the progress bar made visible above is hidden again
                // and the button is left untouched.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), croppedImage);
                // The decoded bitmap is wrapped in CircleDrawable before it is set on the profile
                // view.
                CircleDrawable croppedCircle = new CircleDrawable(bitmap);
                profileImage.setImageDrawable(croppedCircle);
                signUpButton.setBackgroundResource(R.drawable.button_background_pressed);
                signUpButton.setClickable(false);
                //Prepara archivo para subir a Parse
                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 30 does not change the output bytes.
                bitmap.compress(Bitmap.CompressFormat.PNG, 30, baos);
                byte[] croppedBytes = baos.toByteArray();
                profilePicFile = new ParseFile("perfil.png", croppedBytes);

                //Por supuesto, subirlo a Parse
                // The sign-up button stays unclickable until this upload succeeds.
                ParseTaskUtils.callbackOnMainThreadAsync(profilePicFile.saveInBackground(), new RegisterEnabledCallback(this));

            } catch (IOException e) {
                e.printStackTrace();
                picProgressBar.setVisibility(View.GONE);
            }

            //Vuelve a comprimir la imagen cortada; el resultado no se usa
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), croppedImage);
                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 30, baos);

            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            // On failure the error is logged under the tag AIC, and its message is shown in a long
            // toast.
            Log.e("AIC", "Failed to crop image", result.error);
            Toast.makeText(getActivity(), "Image crop failed: " + result.error.getMessage(), Toast.LENGTH_LONG).show();        }
    }

    @SuppressWarnings({"MissingPermission"})
    public final void getLastLocation() {
        // Returns without a request only when both fine and coarse are denied, so either
        // permission is enough.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //Los permisos para acceder a ubicación no se han concedido.
            return;
        }
        // With the Activity overload, the completion listener is bound to the activity's lifecycle
        // and is removed when it stops.
        locationClient.getLastLocation().addOnCompleteListener(requireActivity(), new UserLocationListener(this));
    }

    public final void showImageSourceDialog() {
        // Three entries: take photo, choose from gallery, cancel. The listener gets the same array
        // so it can tell which one was picked.
        final CharSequence[] options = new CharSequence[]{getString(R.string.tomar_foto),
                                                                getString(R.string.elegir_galeria), getString(R.string.cancelar)};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.anadir_foto));
        builder.setItems(options, new PhotoSourceDialogListener(this, options));

        builder.show();
    }

    public final void showPermissionDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.permisiTitle));
        builder.setMessage(getString(R.string.permission_write_storage));
        // The dialog has only a negative button, and PermissionsDialogListener handles the tap.
        builder.setNegativeButton(getString(R.string.please_grant_permissions), new PermissionsDialogListener(this));

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    public final void showProgress(boolean show) {
        // The progress view and the form are shown one at a time, never both.
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        signupView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
   // Forwards to the shared crop handler and then shows a short toast.
   handleCropResult(result);
        Toast.makeText(requireContext().getApplicationContext(),"cortado",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onZoneSelected(int which, AlertDialog dialog){
        // Selecting a zone replaces every chip in the field with that one name. A which outside
        // zoneNames throws IndexOutOfBoundsException.
        ArrayList<String> selected = new ArrayList<>();
        selected.add(zoneNames.get(which));
        zonasField.setText(selected);
        dialog.dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The value is a local that is always false, so the saved bundle always holds false under
        // this key.
        boolean PowerSellapp = false;
        super.onSaveInstanceState(outState);
        outState.putBoolean("PowerSellapp", PowerSellapp); //save the instance variables

    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // Only shows a toast; the uri and any error passed in are not read.
        Toast.makeText(requireContext().getApplicationContext(),"cortado",Toast.LENGTH_SHORT).show();
    }

}
