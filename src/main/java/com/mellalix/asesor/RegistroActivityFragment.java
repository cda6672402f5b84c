/*
 * Runs a visit-registration screen: a Google map that tracks the device position, plus four
 * entry/exit button pairs (client, lunch, office, bank) whose visibility follows a StatusViewModel
 * shared with the host activity. onCreateView binds the views, configures location updates, asks
 * for location permission when needed and gives each button a listener object built with this
 * fragment. onActivityCreated then starts the view-model checks whose observers toggle the UI.
 * Location readings flow from the fused provider through WeakLocationCallback into
 * locationCallback, which stores currentLocation and may re-centre the map. Gestion records from
 * the local Parse datastore become map markers through VisitMarkersCallback, and the visit form
 * (request 5) and photo picker (request 23) report back through onActivityResult.
 */
package com.mellalix.asesor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;


import app.ui.VisitMarkersCallback;
import app.ui.DismissDialogListener;
import app.ui.CancelDialogListener;
import app.ui.ActiveStateObserver;
import app.ui.ActiveVisitClickListener;
import app.ui.BancoVisitadoClickListener;
import app.ui.VisitaAbiertaCallback;
import app.ui.CheckOutClickListener;
import app.ui.FotosResultDialogListener;
import app.ui.LunchCheckOutListener;
import app.ui.BankCheckOutListener;
import app.ui.OpenVisitCallback;
import app.ui.GifImageValidator;
import app.ui.PathSelectedListener;
import app.ui.RetryLocationPermissionListener;
import c.f.a.models.ParseItem;
import app.ui.VisitClickListener;
import app.ui.PermissionClickListener;
import app.ui.VisitOpenStateCallback;
import app.ui.VisitOpenFlagCallback;
import app.ui.OfficeCheckOutListener;
import app.ui.CancelDialogClickListener;
import app.ui.FragmentRefListener;
import app.ui.SaveVisitClickListener;
import app.ui.OfficeMarkClickListener;
import app.ui.NearbyClientsClickListener;
import app.ui.CameraPermissionCancelListener;
import app.ui.AlmuerzoMarkClickListener;
import app.ui.CloseDialogClickListener;
import app.ui.CheckInStateObserver;
import c.f.a.viewmodels.StatusViewModel;
import app.ui.UnpinAllCallback;
import app.ui.LocationUpdateCallback;
import app.ui.AddNoteClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.OnMarkerClickListenerWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kit.ui.BaseFragment;
import com.kit.ui.PermissionResult;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import app.common.DialogUtils;
import app.util.StringHelper;

/**
 * Implements OnMapReadyCallback so that getMapAsync in onCreateView can hand the map to
 * onMapReady. The view fields stay null until onCreateView runs, and map stays null until
 * onMapReady, so the methods that touch them depend on that order.
 */
public class RegistroActivityFragment extends BaseFragment implements OnMapReadyCallback {

    public static final int NO_VALUE = 0;
    public ParseObject selectedObject;
    public View rootView;
    public SupportMapFragment mapFragment;
    public GoogleMap map;
    /**
     * Each visit kind has an entry button and an exit ("Out") button; resetVisitButtons shows
     * every entry button and hides every exit button.
     */
    public FloatingActionButton visitClienteOutFab, visitClienteFab, lunchOutFab, lunchFab, officeFab, officeOutFab, bankFab, bankOutFab;
    /**
     * One progress indicator per visit kind; resetVisitButtons hides all four.
     */
    public ProgressBar officeProgress, bankProgress, lunchProgress, clientProgress;
    public FrameLayout clientFrame, lunchFrame, officeFrame, bankFrame, contentFrame;
    public LinearLayout buttonsLayout;
    /**
     * Set in onCreateView. Every dialog and permission check here reads it, so they must not run before the
     * view is created.
     */
    public Context context;
    /**
     * Latest position as a Parse geo point. It is overwritten by locationCallback for every
     * non-null location received while map is set, and stays null until the first such reading.
     */
    public ParseGeoPoint currentLocation;
    /**
     * Captured once, when the fragment is constructed. Every local query here filters on it, so a
     * later change of the Parse user is not seen by this instance.
     */
    public final ParseUser currentUser = ParseUser.getCurrentUser();
    public ParseObject clientVisit, lunchVisit, officeVisit;
    public LottieAnimationView restingAnimation;
    public Button cameraButton, notesButton;
    /**
     * Cleared, together with the map, when the visit form returns success for request 5.
     */
    public final List<ParseItem> visitList = new ArrayList<>();
    public Dialog dialog;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationRequest locationRequest;
    public LocationCallback locationCallback;
    /**
     * The wrapper passed to the location client both when registering and when removing updates.
     * It holds locationCallback only weakly, so the client's registration alone does not keep this
     * fragment reachable. It is final and set in the constructor, so onDestroyView always
     * unregisters the same instance.
     */
    public final LocationCallback weakLocationCallback;
    /**
     * Scoped to the host activity in onActivityCreated, so other fragments of that activity share
     * this instance and its LiveData.
     */
    public StatusViewModel viewModel;

    /**
     * Static, so it reads the fragment's context. It can only be called after that fragment's onCreateView
     * has run.
     */
    public static void showLocationDeniedDialog(RegistroActivityFragment fragment){
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
        builder.setTitle(fragment.context.getString(R.string.permisiTitleLoc));
        builder.setMessage(fragment.context.getString(R.string.permission_write_storage_loc));
        // The dialog's only button is the negative one, and its listener is handed the fragment.
        builder.setNegativeButton(fragment.context.getString(R.string.please_grant_permissions), new RetryLocationPermissionListener(fragment));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The model outlives this fragment's view. The observers below use
        // getViewLifecycleOwner(), so they are removed when the view is destroyed and attached
        // again when the view is recreated.
        viewModel = ViewModelProviders.of(requireActivity()).get(StatusViewModel.class);
        // Each check is started before its observer is attached. LiveData still delivers the
        // current value to a newly active observer, so a value posted first is not lost.
        viewModel.checkActiveVisit();
        viewModel.activeFlag.observe(getViewLifecycleOwner(), new ActiveStateObserver(this));
        viewModel.checkCheckInLocal();
        viewModel.visitOpen.observe(getViewLifecycleOwner(), new CheckInStateObserver(this));
    }

    @Override
    public void onActivityResult(int escribir, int res, Intent data) {
        // Request code 5 belongs to openVisitForm and 23 to openPhotoPicker; -1 is
        // Activity.RESULT_OK. Any other combination, including a cancelled result, falls through
        // both branches and does nothing.
        if(res == -1 && escribir == 5){
            // After the form saves successfully, the screen returns to having no open visit: the
            // list is emptied, visitOpen becomes false (which CheckInStateObserver receives),
            // markers are wiped and reloaded from the local datastore, and the photo and note
            // buttons are hidden.
            visitList.clear();
            viewModel.visitOpen.setValue(false);
            map.clear();
            loadPendingCheckouts();
            setPhotoButtonsVisible(false);
            DialogUtils.showDialog(context, context.getString(R.string.visita_exito), context.getString(R.string.visita_exito_mensaje));
        }

        // data must be non-null here because FotosResultDialogListener is given the Intent that
        // carries the selection. Nothing is saved unless the user presses the positive button.
        if(escribir == 23 && res == -1 && data != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(R.string.guardarFotos));
            builder.setMessage(context.getString(R.string.guardarFotos_message));
            builder.setNegativeButton(context.getString(R.string.cancelar), CancelDialogClickListener.instance);
            builder.setPositiveButton(context.getString(R.string.guardar), new FotosResultDialogListener(this, data));
            AlertDialog dialog = builder.create();
            dialog.show();
        }

    }

    /**
     * Reads the first EstadoVisita record in the local datastore whose User is currentUser and
     * passes it, with checkOut, to OpenVisitCallback. The other three check*Local methods differ
     * only in class name and callback. getFirstInBackground reports an empty match to the callback
     * as an exception rather than as a null object.
     */
    public final void checkVisitLocal(boolean checkOut){
        ParseQuery<ParseObject> builder = ParseQuery.getQuery("EstadoVisita");
        builder.fromLocalDatastore();
        builder.whereEqualTo("User", currentUser);
        builder.getFirstInBackground(new OpenVisitCallback(checkOut));
    }

    /**
     * Same pattern as checkVisitLocal, for the Almuerzo class.
     */
    public final void checkLunchLocal(boolean checkOut){
        ParseQuery<ParseObject> builder = ParseQuery.getQuery("Almuerzo");
        builder.fromLocalDatastore();
        builder.whereEqualTo("User", currentUser);
        builder.getFirstInBackground(new VisitaAbiertaCallback(checkOut));
    }

    /**
     * Same pattern as checkVisitLocal, for the Banco class.
     */
    public final void checkBankLocal(boolean checkOut){
        ParseQuery<ParseObject> builder = ParseQuery.getQuery("Banco");
        builder.fromLocalDatastore();
        builder.whereEqualTo("User", currentUser);
        builder.getFirstInBackground(new VisitOpenStateCallback(checkOut));
    }

    /**
     * Same pattern as checkVisitLocal, for the Oficina class.
     */
    public final void checkOfficeLocal(boolean checkOut){
        ParseQuery<ParseObject> builder = ParseQuery.getQuery("Oficina");
        builder.fromLocalDatastore();
        builder.whereEqualTo("User", currentUser);
        builder.getFirstInBackground(new VisitOpenFlagCallback(checkOut));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before anything reads context. The view is inflated without attaching,
        // because the fragment manager attaches a fragment's view itself.
        rootView = inflater.inflate(R.layout.fragment_registro_activity, container, false);
        context = rootView.getContext();
        buttonsLayout = rootView.findViewById(R.id.todosBotones);
        clientProgress = rootView.findViewById(R.id.progressCliente);
        lunchProgress = rootView.findViewById(R.id.progressAlmuerzo);
        officeProgress = rootView.findViewById(R.id.progressOficina);
        bankProgress = rootView.findViewById(R.id.progressBanco);
        clientFrame = rootView.findViewById(R.id.VisitaCliente);
        lunchFrame = rootView.findViewById(R.id.Almuerzo);
        officeFrame = rootView.findViewById(R.id.Oficina);
        bankFrame = rootView.findViewById(R.id.Banco);
        cameraButton = rootView.findViewById(R.id.btnCamara);
        notesButton = rootView.findViewById(R.id.btnNotas);
        visitClienteOutFab = rootView.findViewById(R.id.visitaClienteOut);
        visitClienteFab = rootView.findViewById(R.id.visitaCliente);
        lunchOutFab = rootView.findViewById(R.id.visitaAlmuerzoOut);
        lunchFab = rootView.findViewById(R.id.visitaAlmuerzo);
        officeOutFab = rootView.findViewById(R.id.visitaOficinaOut);
        officeFab = rootView.findViewById(R.id.visitaOficina);
        bankOutFab = rootView.findViewById(R.id.visitaBancoOut);
        bankFab = rootView.findViewById(R.id.visitaBanco);
        restingAnimation = rootView.findViewById(R.id.ltResting);
        contentFrame = rootView.findViewById(R.id.fmContenido);
        // Updates are requested every 5000 ms, accepted as often as every 3000 ms, and at high
        // accuracy. startLocationUpdates reuses this request, and options not set here keep the
        // defaults of the no-argument constructor.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(3000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        fusedLocationClient = new FusedLocationProviderClient(context);
        // The map is a child fragment declared in the layout. If it is absent, getMapAsync is
        // skipped, onMapReady never runs and map stays null.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.gmap);
        if(mapFragment != null){
            mapFragment.getMapAsync(this);
        }

        // Below API 23 there are no runtime permissions, so the check counts as granted. Only fine
        // location is checked here, while the request also asks for coarse location, and for
        // background location from API 29.
        int permissionCheckStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? requireActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) : PackageManager.PERMISSION_GRANTED;
        if(permissionCheckStorage != PackageManager.PERMISSION_GRANTED){
            requestLocationPermissions();
        }else{
            // When permission is already held, location starts at once; otherwise the permission
            // callback makes the same two calls once access is granted.
            requestLastLocation();
            startLocationUpdates();
        }
        // Each button gets a listener object built with this fragment. Whether the entry or exit
        // button of a pair is visible decides which listener a tap reaches.
        visitClienteFab.setOnClickListener(new NearbyClientsClickListener(this));
        visitClienteOutFab.setOnClickListener(new CheckOutClickListener(this));
        cameraButton.setOnClickListener(new PermissionClickListener(this));
        notesButton.setOnClickListener(new AddNoteClickListener(this));
        lunchFab.setOnClickListener(new AlmuerzoMarkClickListener(this));
        lunchOutFab.setOnClickListener(new ActiveVisitClickListener(this));
        bankFab.setOnClickListener(new BancoVisitadoClickListener(this));
        bankOutFab.setOnClickListener(new SaveVisitClickListener(this));
        officeFab.setOnClickListener(new OfficeMarkClickListener(this));
        officeOutFab.setOnClickListener(new VisitClickListener(this));

        // Formats the day before today as dd-MM-yyyy; Calendar.add rolls back across month and
        // year boundaries. The match is plain string equality, so this format must equal the one
        // stored in checkIn_Fecha.
        SimpleDateFormat formatoFecha = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Calendar startCal = Calendar.getInstance();
        startCal.add(Calendar.DATE, -1);
        String startDate = formatoFecha.format(startCal.getTime());
        ParseQuery<ParseObject> localUpdate = StringHelper.localQuery("Gestion");
        localUpdate.include("ClientePointer");
        localUpdate.whereEqualTo("checkIn_Fecha", startDate).whereEqualTo("Usuario", currentUser);
        // Yesterday's Gestion records for this user, with ClientePointer included, go to
        // UnpinAllCallback.INSTANCE.
        localUpdate.findInBackground(UnpinAllCallback.INSTANCE);

        return rootView;
    }

    /**
     * Finds local Gestion rows whose checkOut_Fecha equals DialogUtils.currentDate() for this
     * user, fetches ClientePointer along with them, and passes them to VisitMarkersCallback with
     * this fragment. It is called from onMapReady and after a successful form result, and it
     * removes no existing markers itself.
     */
    public final void loadPendingCheckouts(){
        ParseQuery<ParseObject> query = new ParseQuery<>("Gestion");
        query.fromLocalDatastore();
        query.include("ClientePointer");
        String checkOutDate = DialogUtils.currentDate();
        query.whereEqualTo("checkOut_Fecha", checkOutDate);
        query.whereEqualTo("Usuario", currentUser);
        query.findInBackground(new VisitMarkersCallback(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters with the same wrapper instance that startLocationUpdates registered. The
        // client matches callbacks by instance, so any other object would leave the updates
        // running.
        fusedLocationClient.removeLocationUpdates(weakLocationCallback);
        mapFragment.onDestroyView();
        // With map null, locationCallback skips any reading that still arrives, because it
        // requires map != null.
        map = null;
        rootView = null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Passes the low-memory signal on to the map child fragment.
        mapFragment.onLowMemory();
    }

    public final void requestLocationPermissions() {
        // From API 29, background location is a separate permission, so it is added to the request
        // only there. Both branches handle the outcome the same way: permanent denial opens app
        // settings, a grant starts location, and a denial shows the retry dialog.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            askCompactPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, new PermissionResult() {
                @Override
                public void permissionForeverDenied() {
                    openSettingsApp(context);
                }

                @Override
                public void permissionGranted() {
                    requestLastLocation();
                    startLocationUpdates();
                }

                @Override
                public void permissionDenied() {
                    showLocationDeniedDialog(RegistroActivityFragment.this);
                }
            });
        }else{
            askCompactPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionResult() {
                @Override
                public void permissionForeverDenied() {
                    openSettingsApp(context);
                }

                @Override
                public void permissionGranted() {
                    requestLastLocation();
                    startLocationUpdates();
                }

                @Override
                public void permissionDenied() {
                    showLocationDeniedDialog(RegistroActivityFragment.this);
                }
            });
        }
    }

    /**
     * Uses the same single-button layout as showLocationDeniedDialog, with storage-permission
     * texts and a CameraPermissionCancelListener that receives this fragment.
     */
    public final void showStoragePermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.permisiTitle));
        builder.setMessage(context.getString(R.string.permission_write_storage));
        builder.setNegativeButton(context.getString(R.string.please_grant_permissions), new CameraPermissionCancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap map) {
        // Stored before the permission test, so map is set even when the method returns early.
        // locationCallback can then move the camera, while the my-location layer and the markers
        // stay off.
        this.map = map;
        // Returns early only when none of fine, coarse or background location is granted; any one
        // of them is enough to continue.
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED){
            return;
        }
            this.map.setMyLocationEnabled(true);
            // Markers load only from here and from onActivityResult, so without location
            // permission the map shows none.
            loadPendingCheckouts();
            // Registers this fragment's listener on the map delegate
            try {
                // FragmentRefListener, built from this fragment, is wrapped in
                // OnMarkerClickListenerWrapper and set on the map's delegate. A RemoteException
                // from the map service is rethrown unchecked as RuntimeRemoteException.
                this.map.delegate.setOnMarkerClickListener(new OnMarkerClickListenerWrapper(new FragmentRefListener(this)));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
    }



    /**
     * Returns the button panel to its idle state: every frame and entry button is shown, and every
     * exit button and progress bar is hidden. It reads nothing from the view model, so callers
     * decide when the idle state applies.
     */
    public final void resetVisitButtons(){
        buttonsLayout.setVisibility(View.VISIBLE);
        clientFrame.setVisibility(View.VISIBLE);
        bankFrame.setVisibility(View.VISIBLE);
        officeFrame.setVisibility(View.VISIBLE);
        lunchFrame.setVisibility(View.VISIBLE);
        bankFab.setVisibility(View.VISIBLE);
        bankOutFab.setVisibility(View.GONE);
        lunchFab.setVisibility(View.VISIBLE);
        lunchOutFab.setVisibility(View.GONE);
        officeFab.setVisibility(View.VISIBLE);
        officeOutFab.setVisibility(View.GONE);
        visitClienteFab.setVisibility(View.VISIBLE);
        visitClienteOutFab.setVisibility(View.GONE);
        bankProgress.setVisibility(View.GONE);
        clientProgress.setVisibility(View.GONE);
        officeProgress.setVisibility(View.GONE);
        lunchProgress.setVisibility(View.GONE);
    }

    /**
     * The three confirmClose methods build the same dialog and differ only in title, icon,
     * negative listener and check-out listener. Only the check-out listener receives
     * gestionPointer, and nothing is closed unless the positive button is pressed.
     */
    public final void confirmCloseLunch(ParseObject gestionPointer){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.cerrarAlmuerzo));
        builder.setIcon(R.drawable.marker_almuerzo_visitado);
        builder.setNegativeButton(context.getString(R.string.cancelar), CloseDialogClickListener.instance);
        builder.setPositiveButton(context.getString(R.string.si_cerrar), new LunchCheckOutListener(this, gestionPointer));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Bank variant of confirmCloseLunch.
     */
    public final void confirmCloseBank(ParseObject gestionPointer){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.cerrarBanco));
        builder.setIcon(R.drawable.marker_banco_visitado);
        builder.setNegativeButton(context.getString(R.string.cancelar), CancelDialogListener.INSTANCE);
        builder.setPositiveButton(context.getString(R.string.si_cerrar), new BankCheckOutListener(this, gestionPointer));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Office variant of confirmCloseLunch.
     */
    public final void confirmCloseOffice(ParseObject gestionPointer) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.cerrarOficina));
        builder.setIcon(R.drawable.marker_oficina_visitada);
        builder.setNegativeButton(context.getString(R.string.cancelar), DismissDialogListener.INSTANCE);
        builder.setPositiveButton(context.getString(R.string.si_cerrar), new OfficeCheckOutListener(this, gestionPointer));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opens FormularioVisita with gestionPointer under the "cliente" extra. Request code 5 is what
     * onActivityResult checks before resetting the screen after a successful save.
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance of the form already on top instead of stacking
     * another.
     */
    public final void openVisitForm(ParseObject gestionPointer){
        Intent abrirFormulario = new Intent(context, FormularioVisita.class);
        abrirFormulario.putExtra("cliente", gestionPointer);
        abrirFormulario.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(abrirFormulario, 5);
    }

    /**
     * true shows the content frame and hides the resting animation, and false does the reverse.
     * The Boolean is unboxed, so callers must not pass null.
     */
    public final void setRestingVisible(Boolean checkedIn){
        restingAnimation.setVisibility(checkedIn ? View.GONE : View.VISIBLE);
        contentFrame.setVisibility(checkedIn ? View.VISIBLE : View.GONE);
    }

    /**
     * The camera and notes buttons toggle together, and onActivityResult hides them after a
     * successful form. The same non-null rule applies to the Boolean.
     */
    public final void setPhotoButtonsVisible(Boolean checkInVisible){
        cameraButton.setVisibility(checkInVisible ? View.VISIBLE : View.GONE);
        notesButton.setVisibility(checkInVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Configures the picker's process-wide SelectionSpec singleton, then launches MatisseActivity
     * with request code 23, whose result onActivityResult turns into the save-photos dialog. The
     * final settings are: images only, up to 4 counted selections, camera capture on, one size
     * filter, thumbnails at 0.85 scale and grid size from R.dimen.grid_expected_size.
     */
    public final void openPhotoPicker(){
        WeakReference<Activity> activityRef = new WeakReference<>(getActivity());
        WeakReference<Fragment> fragmentRef = new WeakReference<>(this);
        Set<MimeType> mimesToFilter = MimeType.ofImage();
        // Resets the shared picker spec to its defaults, then applies this screen's options
        SelectionSpec spec = SelectionSpec.InstanceHolder.INSTANCE;
        spec.mimeTypeSet = null;
        spec.mediaTypeExclusive = true;
        spec.themeId = R.style.Matisse_Zhihu;
        spec.orientation = 0;
        spec.countable = false;
        spec.maxSelectable = 1;
        spec.filters = null;
        spec.capture = false;
        spec.captureStrategy = null;
        spec.spanCount = 3;
        spec.gridExpectedSize = 0;
        spec.thumbnailScale = 0.5F;
        spec.imageEngine = new GlideEngine();
        spec.hasInited = true;
        spec.originalMaxSize = Integer.MAX_VALUE;
        spec.showPreview = true;
        spec.mimeTypeSet = mimesToFilter;
        spec.mediaTypeExclusive = true;
        spec.orientation = -1;
        spec.countable = true;
        spec.capture = true;
        spec.maxSelectable = 4;
        // The arguments are the public flag, the FileProvider authority and the directory name
        // used for camera captures; the authority has to resolve to a provider the app declares.
        spec.captureStrategy = new CaptureStrategy(true, "com.example.asesor.provider", "userId");
        GifImageValidator sizeFilter = new GifImageValidator(320, 320, 5242880);
        // spec.filters was set to null just above, so a new list is always created here. Because of
        // that, size filters do not build up in the shared spec across repeated picker launches.
        if (spec.filters == null) {
            spec.filters = new ArrayList<>();
        }
        spec.filters.add(sizeFilter);
        spec.gridExpectedSize = (int) getResources().getDimension(R.dimen.grid_expected_size);
        spec.orientation = -1;
        spec.thumbnailScale = 0.85F;
        spec.onSelectedListener = PathSelectedListener.INSTANCE;
        spec.imageEngine = new GlideEngine();
        // The launch goes through the fragment when its reference resolves, so the result comes
        // back to this fragment's onActivityResult. If the activity reference is gone, nothing is
        // launched.
        Activity activity = activityRef.get();
        if (activity != null) {
            Intent intent = new Intent(activity, MatisseActivity.class);
            Fragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.startActivityForResult(intent, 23);
            } else {
                activity.startActivityForResult(intent, 23);
            }
        }
    }

    /**
     * Uses the same permission gate as onMapReady. The listener is registered with the activity,
     * so the Tasks API drops it when that activity stops. LocationUpdateCallback receives this
     * fragment and the task, whose location may be null when the provider has no cached position.
     */
    public final void requestLastLocation(){
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED){
            return;
        }
            fusedLocationClient.getLastLocation().addOnCompleteListener(requireActivity(), new LocationUpdateCallback(this));
    }


    @SuppressLint("MissingPermission")
    public final void startLocationUpdates(){
            // This gate checks only fine and coarse location, unlike requestLastLocation. A null
            // Looper makes the client deliver callbacks on the calling thread's Looper, so this
            // must be called from a thread that has one, such as the main thread.
            if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                return;
            }
            fusedLocationClient.requestLocationUpdates(locationRequest, weakLocationCallback, null);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // This is the only entry written to the bundle.
        savedInstanceState.putBoolean("PowerSellApp", false);
    }

    /**
     * A static nested class, so it holds no implicit reference to the fragment; its only link is
     * the weak reference to the wrapped callback. Once that callback is collected, results are
     * dropped without notice.
     */
    public static class WeakLocationCallback extends LocationCallback {
        public final WeakReference<LocationCallback> callbackRef;

        public WeakLocationCallback(LocationCallback fragment){
            callbackRef = new WeakReference<>(fragment);
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {
            if(callbackRef.get() != null) {
                callbackRef.get().onLocationResult(locationResult);
            }
        }
    }

    /**
     * Building both callbacks in the constructor lets weakLocationCallback be final. The same pair
     * then serves every view this instance creates.
     */
    public RegistroActivityFragment(){
        super();
        locationCallback = new LocationCallback(){
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // The locations in a batch are handled in order, so currentLocation ends as the
                // last non-null one. Example: at zoom 15 the camera follows each point and stays
                // at 15, while at zoom 12 nothing moves but currentLocation still updates.
                for (Location location : locationResult.locations) {
                    // Update UI with location data
                    if(location != null && map != null){
                        currentLocation = new ParseGeoPoint(location.getLatitude(), location.getLongitude());
                        LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                        // The camera is re-centred on the new point at zoom 15 when the zoom equals
                        // the maximum, equals the minimum, or is exactly 15. Any other value leaves the map where
                        // the user put it. All three tests compare floats for exact equality.
                        if(map.getCameraPosition().zoom == map.getMaxZoomLevel()){
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 15));
                        }else if(map.getCameraPosition().zoom != map.getMinZoomLevel()){
                            if(map.getCameraPosition().zoom == 15){
                                map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, map.getCameraPosition().zoom));
                            }
                        }else{
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 15));
                        }
                    }
                }
            }
        };
        weakLocationCallback = new WeakLocationCallback(locationCallback);
    }
}
