/*
 * Runs the visit form for one client. It finds today's still-open Gestion record for that client
 * in the local Parse datastore, lets the user tag activities as icon chips, pick photos, sign, and
 * fill in order numbers and amounts. The save methods take the loaded record, set its checkout
 * time and activity fields, save and pin it, and link the picked photos. For each further checked
 * activity they clone the record's check-in data through buildGestion into a new record. Picked
 * photos arrive in onActivityResult and reach saveFotografias through photoAdapter, while
 * SignatureListener keeps firmaFile for the sale, collection and delivery saves. openVisit is the
 * LiveData that SubmitButtonStateObserver watches: it is set true on start, false after photos
 * arrive, and also by setSaveEnabled.
 */
package com.mellalix.asesor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;


import app.ui.ActividadesDialogClickListener;
import app.ui.CameraPermissionListener;
import app.ui.FormClickListener;
import app.ui.FormUnpinAllCallback;
import app.ui.FormularioPermissionClickListener;
import app.ui.FormularioVisitClickListener;
import app.ui.GifImageValidator;
import app.ui.NotesButtonClickListener;
import app.ui.PathLogListener;
import app.ui.PhotoUploadErrorLogger;
import app.ui.SignatureSavedCallback;
import app.ui.SubmitButtonStateObserver;
import app.ui.ToggleVisibilityClickListener;
import app.ui.VisitDateListener;
import app.ui.VisitFormLoadCallback;
import app.ui.VisitaCloseCallback;
import app.ui.VisitTagRemovedListener;
import app.visit.list.ActivityOptionsAdapter;
import app.visit.list.PhotoAdapter;
import c.f.a.models.ImageItem;
import c.f.a.viewmodels.OpenVisitViewModel;
import app.util.StringHelper;
import com.hootsuite.nachos.ChipConfiguration;
import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.chip.ChipSpan;
import com.hootsuite.nachos.chip.ChipSpanChipCreator;

import com.hootsuite.nachos.NachoTextView;
import com.hootsuite.nachos.tokenizer.SpanChipTokenizer;
import com.kit.ui.BaseActivity;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseTaskUtils;
import com.parse.ParseUser;
import com.williamww.silkysignature.views.SignaturePad;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import app.common.DialogUtils;

public class FormularioVisita extends BaseActivity implements
        ActivityOptionsAdapter.OptionSelectListener
{


    /**
     * Integer.parseInt("0") evaluates to 0, so this constant is simply zero.
     */
    public static final int DEFAULT_VALUE = Integer.parseInt("0");
    /**
     * openPhotoPicker passes the literal 23 to startActivityForResult and onActivityResult
     * compares against 23, the same value as this field; all three must stay equal or picked
     * photos are ignored.
     */
    public static final int requestCode = 23;
    public TextView calendarioText;
    public NachoTextView opcionesVisitas;
    public EditText numOrdenCompra, etMontoCompra, numOrdenVenta, etMontoVenta, etDetalleActividad, numOrdenEntrega;
    public Button btnSavePlan, btnSaveVisita;
    public TextView fotografiasText;
    public RecyclerView rvFotografias;
    /**
     * Null until the picker first returns photos; while it is null, saveFotografias writes
     * nothing.
     */
    public PhotoAdapter photoAdapter;
    /**
     * Null until the first finished stroke on the pad, and null again after the pad is cleared;
     * saveVenta, saveCobro and saveEntrega attach it as Firma only when it is non-null.
     */
    public ParseFile firmaFile;
    public LinearLayout montoOrdenCompraLayout, montoVentaLayout, fotosSeccion, programarSeccion, montoOrdenEntregaLayout, firmaLayout;
    public ProgressBar progressBar;
    public SignaturePad signaturePad;
    public Boolean defaultState = true;
    public String visitDate;
    public String clientName;


    public List<String> actividades;
    public final List<String> selectedActividades = new ArrayList<>();
    /**
     * Inverted on every toggleFotosSection call whatever state is passed, so it follows the number
     * of calls rather than the section's visibility.
     */
    public Boolean expanded = true;
    public OpenVisitViewModel openVisitViewModel;
    /**
     * Read once when the activity object is constructed, before onCreate runs; buildGestion and
     * the save methods take Usuario, nombre and Ciudad from it.
     */
    public final ParseUser currentUser = ParseUser.getCurrentUser();
    /**
     * Grows across picker rounds and is never cleared here, so each new PhotoAdapter receives
     * every image chosen so far.
     */
    public final List<ImageItem> selectedImages = new ArrayList<>();


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulario_visita);

        ImageView imClear = findViewById(R.id.imClear);

        fotosSeccion = findViewById(R.id.fotosSeccion);
        programarSeccion = findViewById(R.id.programarSeccion);

        calendarioText = findViewById(R.id.tvCalendario);
        fotografiasText = findViewById(R.id.tvFotografias);

        TextView txtNombreCliente = findViewById(R.id.txtNombreCliente);
        opcionesVisitas = findViewById(R.id.edOpcionesVisitas);
        // Input type 0 is InputType.TYPE_NULL, so the chip field takes no typed text from the
        // keyboard.
        opcionesVisitas.setInputType(0x00000000);
        Button imOpcionesVisitas = findViewById(R.id.imOpcionesVisitas);
        Button imNotas = findViewById(R.id.imNotas);

        montoOrdenCompraLayout = findViewById(R.id.LLmontoOrdenCompra);
        montoOrdenEntregaLayout = findViewById(R.id.LLmontoOrdenEntrega);
        numOrdenCompra = findViewById(R.id.NumOrdenCompra);
        numOrdenEntrega = findViewById(R.id.NumOrdenEntrega);
        etMontoCompra = findViewById(R.id.etMontoCompra);
        montoVentaLayout = findViewById(R.id.LLmontoVenta);
        firmaLayout = findViewById(R.id.llFirma);

        progressBar = findViewById(R.id.ProgresCalendar);
        numOrdenVenta = findViewById(R.id.NumOrdenVenta);
        etMontoVenta = findViewById(R.id.etMontoVenta);
        etDetalleActividad = findViewById(R.id.etDetalleActividad);

        Button btnAddPics = findViewById(R.id.btnAddPics);
        rvFotografias = findViewById(R.id.rvFotografias);

        // Two columns laid out vertically; with nested scrolling off, the grid scrolls along with
        // the enclosing layout.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvFotografias.setLayoutManager(manager);
        rvFotografias.setNestedScrollingEnabled(false);

        CalendarView calendarioProgramar = findViewById(R.id.CalenarioProgramar);
        btnSavePlan = findViewById(R.id.btnSavePlan);
        btnSaveVisita = findViewById(R.id.btnSaveVisita);

        Intent intent = getIntent();

        if (intent != null)
        {
            final ParseObject client = intent.getParcelableExtra("cliente");
            // Finds this user's open visit to the client today in the local datastore only: the
            // check-in date equals DialogUtils.currentDate(), and the checkout hour and Gestion
            // still hold the sin_definir and actividad_sin_definir strings. Only the first match
            // reaches VisitFormLoadCallback, together with the name TextView.
            ParseQuery query_place = new ParseQuery<>("Gestion");
            query_place.fromLocalDatastore();
            query_place.include("ClientePointer");
            // Matching is by the client's name text, not by pointer; a missing "cliente" extra or
            // one without ClientePointer makes requireNonNull throw, and onCreate ends here.
            query_place.whereEqualTo("Cliente", Objects.requireNonNull(Objects.requireNonNull(client).getParseObject("ClientePointer")).getString("Nombre"));
            query_place.whereEqualTo("checkIn_Fecha", DialogUtils.currentDate());
            query_place.whereEqualTo("Usuario", currentUser);
            query_place.whereEqualTo("hora_checkOut", getString(R.string.sin_definir));
            query_place.whereEqualTo("Gestion", getString(R.string.actividad_sin_definir));
            query_place.getFirstInBackground(new VisitFormLoadCallback(this, txtNombreCliente));

        }

        // Arrays.asList gives a fixed-size list over the resource array, so calling add or remove
        // on actividades throws UnsupportedOperationException.
        actividades = Arrays.asList(this.getResources().getStringArray(R.array.Actividad));


        // The provider returns the same OpenVisitViewModel for this activity across configuration
        // changes.
        openVisitViewModel = ViewModelProviders.of(this).get(OpenVisitViewModel.class);
        // openVisit.setValue is called with true here and with false once photos are picked in
        // onActivityResult. SubmitButtonStateObserver reacts to it.
        openVisitViewModel.openVisit.setValue(true);

        // With the activity as owner, the observer gets the current true value once the activity
        // starts and stops receiving updates when it is destroyed.
        openVisitViewModel.openVisit.observe(this, new SubmitButtonStateObserver(this));


        btnAddPics.setOnClickListener(new FormularioPermissionClickListener(this));

        calendarioProgramar.setOnDateChangeListener(new VisitDateListener(this));


        // The dropdown offers the same actividades strings whose texts createChipSpan maps to
        // icons.
        ArrayAdapter<String> actividadesAdapter = new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_dropdown_item_1line, actividades);
        opcionesVisitas.setAdapter(actividadesAdapter);
        opcionesVisitas.setChipTokenizer(new SpanChipTokenizer<>(this, new ChipSpanChipCreator()
        {
            @Override
            public void configureChip(@NonNull Chip chip, ChipConfiguration clickAction)
            {
                ChipSpan visitaChip = (ChipSpan) chip;
                // The cast holds because createChip() always builds its chip through createChipSpan,
                // which returns a ChipSpan.
                super.configureChip(visitaChip, clickAction);
                // Both configureChip overloads set the same icon options, so chips look alike
                // whichever overload the tokenizer calls.
                visitaChip.showIcon = true;
                visitaChip.iconBackgroundColor = Color.WHITE;
            }

            @Override
            public void configureChip(@NonNull ChipSpan chip, @NonNull ChipConfiguration clickAction)
            {
                super.configureChip(chip, clickAction);
                chip.showIcon = true;
                chip.iconBackgroundColor = Color.WHITE;
            }

            @Override
            public ChipSpan createChipSpan(@NonNull Context context, @NonNull CharSequence text, @Nullable Object data)
            {
                // Any text that matches none of the cases below keeps the round launcher icon.
                int defaultImage = R.mipmap.ic_launcher_round;

                // Texts are compared exactly and case-sensitively. Venta comes from a string
                // resource and the other four are fixed literals, so a chip reading "Entrega" gets
                // the box icon while "entrega" keeps the default.
                if (text.equals(getString(R.string.venta)))
                {
                    defaultImage = R.drawable.sell;
                } else if (text.equals("Cobro"))
                {
                    defaultImage = R.drawable.cheque;

                } else if (text.equals("Entrega"))
                {
                    defaultImage = R.drawable.box;

                } else if (text.equals("Cliente cerrado"))
                {
                    defaultImage = R.drawable.password;

                } else if (text.equals("Otro"))
                {
                    defaultImage = R.drawable.question;

                }
                // Context.getDrawable(int) requires API level 21 or higher.
                return new ChipSpan(context, text, context.getDrawable(defaultImage), data);
            }

            @Override
            public Chip createChip(@NonNull Context context, @NonNull CharSequence text, @Nullable Object data)
            {
                // Delegating here keeps every chip a ChipSpan, which the cast in configureChip(Chip) depends on.
                return createChipSpan(context, text, data);
            }

        }, ChipSpan.class));
        opcionesVisitas.setOnChipClickListener(new VisitTagRemovedListener(this));
        imOpcionesVisitas.setOnClickListener(new ActividadesDialogClickListener(this));
        imNotas.setOnClickListener(new NotesButtonClickListener(this));

        signaturePad = findViewById(R.id.signature_pad);
        signaturePad.setOnSignedListener(new SignatureListener(this));
        imClear.setOnClickListener(new FormClickListener(this));
        fotografiasText.setOnClickListener(new FormularioVisitClickListener(this));
        calendarioText.setOnClickListener(new ToggleVisibilityClickListener(this));


    }

    /**
     * Shows the spinner in place of btnSavePlan while saving and swaps them back afterwards;
     * exactly one of the two is visible at a time.
     */
    public final void setSaving(boolean saving)
    {
        progressBar.setVisibility(saving ? View.VISIBLE : View.GONE);
        btnSavePlan.setVisibility(saving ? View.GONE : View.VISIBLE);
    }


    public final void loadEstadoVisita()
    {
        // Reads the user again instead of using the field, so this query sees the user who is
        // logged in at call time.
        final ParseUser currentUser = ParseUser.getCurrentUser();
        ParseQuery<ParseObject> query = new ParseQuery<>("EstadoVisita");
        query.fromLocalDatastore();
        query.whereEqualTo("User", currentUser);
        // Only the first EstadoVisita row pinned locally for this user reaches
        // VisitaCloseCallback.
        query.getFirstInBackground(new VisitaCloseCallback(this));
    }

    public final void loadFotografiasPrevias()
    {
        ParseQuery<ParseObject> query_fotografias = new ParseQuery<>("FotografiasPrevias");
        query_fotografias.fromLocalDatastore();
        // There is no filter: every locally stored FotografiasPrevias object, whoever it belongs
        // to, goes to FormUnpinAllCallback in one list.
        query_fotografias.findInBackground(FormUnpinAllCallback.INSTANCE);
    }

    public final void openPhotoPicker()
    {
        WeakReference<Activity> activityReference = new WeakReference<>(this);
        WeakReference<Fragment> fragmentReference = new WeakReference<>(null);
        Set<MimeType> mimeTypes = MimeType.ofImage();

        // Reset the picker's shared selection spec to its defaults
        SelectionSpec spec = SelectionSpec.InstanceHolder.INSTANCE;
        // SelectionSpec is one process-wide instance that MatisseActivity reads when it starts.
        // Every field is therefore set here before startActivityForResult, so that values left by
        // another launch do not carry over.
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

        // Options of this form's photo picker
        spec.mimeTypeSet = mimeTypes;
        spec.mediaTypeExclusive = true;
        // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, so the picker follows the device
        // rotation.
        spec.orientation = -1;
        // With countable on, the picker numbers each pick, and at most four images come back per
        // round.
        spec.countable = true;
        spec.capture = true;
        spec.maxSelectable = 4;
        // The authority string must equal a FileProvider authority declared by the app, because
        // camera captures are shared through that provider.
        spec.captureStrategy = new CaptureStrategy(true, "com.mellalix.asesor.provider", "userId");
        // The third argument evaluates to 5 * 1024 * 1024 = 5,242,880 bytes.
        GifImageValidator sizeFilter = new GifImageValidator(320, 320, 5 * 1024 * 1024);
        // The reset above sets spec.filters to null, so each launch builds a new list. Repeated launches
        // therefore do not stack copies of the filter.
        if (spec.filters == null)
        {
            spec.filters = new ArrayList<>();
        }
        spec.filters.add(sizeFilter);
        // getDimension returns pixels as a float and the cast drops the fraction, so 120.6 becomes
        // 120.
        spec.gridExpectedSize = (int) getResources().getDimension(R.dimen.grid_expected_size);
        spec.orientation = -1;
        // Replaces the 0.5 default set in the reset block.
        spec.thumbnailScale = 0.85F;
        spec.onSelectedListener = PathLogListener.instance;
        spec.imageEngine = new GlideEngine();

        // The reference was made from this a few lines up, so it is non-null here and the picker
        // starts from this activity with request code 23.
        Activity activity = activityReference.get();
        if (activity != null)
        {
            Intent intent = new Intent(activity, MatisseActivity.class);
            Fragment fragment = fragmentReference.get();
            if (fragment != null)
            {
                fragment.startActivityForResult(intent, 23);
            } else
            {
                activity.startActivityForResult(intent, 23);
            }
        }
    }

    /**
     * Builds a new Gestion that repeats the check-in data of an existing record, so each extra
     * activity of a visit becomes its own record. Every copied field must be present on the
     * source, otherwise requireNonNull throws and nothing is created. Monto_Desc starts as the
     * source has it; the activity, the checkout and a Venta's or Cobro's amount are left for the
     * save methods to fill in.
     */
    public final ParseObject buildGestion(final ParseObject clientePointer)
    {
        ParseObject newGestion = new ParseObject("Gestion");
        newGestion.put("Usuario", currentUser);
        newGestion.put("Coord_Actividad", Objects.requireNonNull(clientePointer.getParseGeoPoint("Coord_Actividad")));
        newGestion.put("checkIn_Fecha", Objects.requireNonNull(clientePointer.getString("checkIn_Fecha")));
        newGestion.put("hora_checkIn", Objects.requireNonNull(clientePointer.getString("hora_checkIn")));
        newGestion.put("ClientePointer", Objects.requireNonNull(clientePointer.getParseObject("ClientePointer")));
        newGestion.put("Cliente", Objects.requireNonNull(Objects.requireNonNull(clientePointer.getParseObject("ClientePointer")).getString("Nombre")));
        newGestion.put("Tipo", "cliente");
        // Zona comes from the user's Ciudad through StringHelper, whereas the save methods read
        // Ciudad directly and requireNonNull it.
        StringHelper.copyParseField(currentUser, "Ciudad", newGestion, "Zona");
        newGestion.put("Descripcion", Objects.requireNonNull(clientePointer.getString("Descripcion")));
        // The source must already carry Monto_Desc. saveOtro, saveEntrega and saveCerrado never
        // set it themselves, so for their copies it must come from the loaded record, or
        // requireNonNull throws after the source was already saved.
        newGestion.put("Monto_Desc", Objects.requireNonNull(clientePointer.getString("Monto_Desc")));

        return newGestion;
    }

    public final void saveOtro(final ParseObject gestionObject, boolean otroIsChecked, boolean cobro, boolean entrega)
    {
        // Date and time come from the device clock at save time, formatted day-month-year with
        // dashes and in 24-hour HH:mm, so 2:07 pm is stored as 14:07.
        SimpleDateFormat fecha_systema = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat horaFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String fecha = fecha_systema.format(new Date());
        String hora = horaFormat.format(new Date());

        // Detalle is written only when the box is non-empty, so an empty box leaves whatever
        // Detalle the record already had.
        if (!TextUtils.isEmpty(etDetalleActividad.getText().toString()))
        {
            gestionObject.put("Detalle", etDetalleActividad.getText().toString());
        }

        gestionObject.put("Tipo", "cliente");
        gestionObject.put("Gestion", getString(R.string.otro));
        StringHelper.copyParseField(currentUser, "nombre", gestionObject, "User");
        gestionObject.put("hora_checkOut", hora);
        gestionObject.put("checkOut_Fecha", fecha);
        // saveEventually queues the save until the network is reachable, while the other save
        // methods use saveInBackground. Pinning keeps the record in the local datastore that this
        // form's queries read.
        gestionObject.saveEventually();
        gestionObject.pinInBackground();
        // Each save method links the photos again to its own record, so three photos with Otro
        // plus Venta and Cobro checked produce nine Fotografias objects.
        saveFotografias(gestionObject);

        // otroIsChecked triggers a Venta copy. Every chained call passes false flags, so copies
        // never spawn further copies and each activity is written at most once; Otro records
        // themselves carry no Firma.
        if (otroIsChecked)
        {
            saveVenta(buildGestion(gestionObject), false);
        }
        if (cobro)
        {
            saveCobro(buildGestion(gestionObject));
        }
        if (entrega)
        {
            saveEntrega(buildGestion(gestionObject), false, false);
        }


    }

    /**
     * Creates one Fotografias object per ParseFile in the adapter, pointing visita at the given
     * record. With no adapter yet, or an empty list, nothing is written.
     */
    public final void saveFotografias(ParseObject objectId)
    {
        if (photoAdapter != null)
        {
            if (photoAdapter.photos != null && photoAdapter.photos.size() != 0)
            {
                for (ParseFile photo : photoAdapter.photos)
                {
                    ParseObject fotoObject = new ParseObject("Fotografias");
                    fotoObject.put("foto", photo);
                    fotoObject.put("visita", objectId);
                    fotoObject.put("Usuario", ParseUser.getCurrentUser());
                    // Each photo saves on its own, and its outcome is delivered to
                    // PhotoUploadErrorLogger on the main thread.
                    ParseTaskUtils.callbackOnMainThreadAsync(fotoObject.saveInBackground(), PhotoUploadErrorLogger.INSTANCE);
                }
            }
        }
    }

    public final void saveEntrega(final ParseObject entregaObject, boolean ventaIsChecked, boolean cobro)
    {

        SimpleDateFormat fecha_systema = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat horaFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String fecha = fecha_systema.format(new Date());
        String hora = horaFormat.format(new Date());


        if (!TextUtils.isEmpty(etDetalleActividad.getText().toString()))
        {
            entregaObject.put("Detalle", etDetalleActividad.getText().toString());
        }
        if (firmaFile != null)
        {
            entregaObject.put("Firma", firmaFile);
        }
        // NumOrden is written even when the box is empty, as an empty string, whereas saveVenta
        // and saveCobro skip empty order numbers.
        entregaObject.put("NumOrden", numOrdenEntrega.getText().toString());
        entregaObject.put("Tipo", "cliente");
        StringHelper.copyParseField(currentUser, "nombre", entregaObject, "User");
        entregaObject.put("Gestion", getString(R.string.entrega));
        entregaObject.put("hora_checkOut", hora);
        entregaObject.put("checkOut_Fecha", fecha);
        // A user without Ciudad makes requireNonNull throw here, before this record or any chained
        // one is saved.
        String ciudad = currentUser.getString("Ciudad");
        Objects.requireNonNull(ciudad);
        entregaObject.put("Zona", ciudad);

        entregaObject.saveInBackground();
        entregaObject.pinInBackground();
        saveFotografias(entregaObject);
        // Entrega chains only Venta and Cobro; when called from saveOtro or saveCerrado, both
        // flags are false.
        if (ventaIsChecked)
        {
            saveVenta(buildGestion(entregaObject), false);
        }
        if (cobro)
        {
            saveCobro(buildGestion(entregaObject));
        }


    }

    public final void saveVenta(final ParseObject ventaObject, boolean cobroIsChecked)
    {
        SimpleDateFormat fecha_systema = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat horaFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String fecha = fecha_systema.format(new Date());
        String hora = horaFormat.format(new Date());

        if (firmaFile != null)
        {
            ventaObject.put("Firma", firmaFile);
        }

        if (!TextUtils.isEmpty(etDetalleActividad.getText().toString()))
        {
            ventaObject.put("Detalle", etDetalleActividad.getText().toString());
        }
        ventaObject.put("Tipo", "cliente");
        StringHelper.copyParseField(currentUser, "nombre", ventaObject, "User");
        ventaObject.put("Gestion", getString(R.string.venta));
        // The amount is stored as text with a dollar prefix: "150" becomes "$150", and an empty
        // box becomes "$".
        ventaObject.put("Monto_Desc", "$" + etMontoVenta.getText().toString());
        if (!TextUtils.isEmpty(numOrdenVenta.getText().toString()))
        {
            ventaObject.put("NumOrden", numOrdenVenta.getText().toString());
        }
        ventaObject.put("hora_checkOut", hora);
        ventaObject.put("checkOut_Fecha", fecha);
        String ciudad = currentUser.getString("Ciudad");
        Objects.requireNonNull(ciudad);
        ventaObject.put("Zona", ciudad);

        ventaObject.saveInBackground();
        ventaObject.pinInBackground();
        saveFotografias(ventaObject);


        // Every caller in this class passes false, so Venta copies made here never chain a Cobro.
        if (cobroIsChecked)
        {
            saveCobro(buildGestion(ventaObject));
        }


    }

    public final void saveCobro(final ParseObject cobroObject)
    {
        SimpleDateFormat fecha_systema = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat horaFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String fecha = fecha_systema.format(new Date());
        String hora = horaFormat.format(new Date());

        if (firmaFile != null)
        {
            cobroObject.put("Firma", firmaFile);
        }

        if (!TextUtils.isEmpty(etDetalleActividad.getText().toString()))
        {
            cobroObject.put("Detalle", etDetalleActividad.getText().toString());
        }
        cobroObject.put("Tipo", "cliente");
        StringHelper.copyParseField(currentUser, "nombre", cobroObject, "User");
        cobroObject.put("Gestion", getString(R.string.cobro));
        // Cobro reads the compra fields, taking its amount from etMontoCompra and its order number
        // from numOrdenCompra, with the same "$" prefix as Venta; it chains nothing further.
        cobroObject.put("Monto_Desc", "$" + etMontoCompra.getText().toString());
        if (!TextUtils.isEmpty(numOrdenCompra.getText().toString()))
        {
            cobroObject.put("NumOrden", numOrdenCompra.getText().toString());
        }
        cobroObject.put("hora_checkOut", hora);
        cobroObject.put("checkOut_Fecha", fecha);
        String ciudad = currentUser.getString("Ciudad");
        Objects.requireNonNull(ciudad);
        cobroObject.put("Zona", ciudad);

        cobroObject.saveInBackground();
        cobroObject.pinInBackground();
        saveFotografias(cobroObject);


    }

    /**
     * Marks the loaded record with the cerrado activity and attaches no Firma. It can chain Venta,
     * Cobro and Entrega copies, each written once with no further chaining.
     */
    public final void saveCerrado(final ParseObject cerradoObject, boolean ventaIsChecked, boolean cobroIsChecked, boolean entregaIsChecked)
    {

        SimpleDateFormat fecha_systema = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat horaFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String fecha = fecha_systema.format(new Date());
        String hora = horaFormat.format(new Date());

        if (!TextUtils.isEmpty(etDetalleActividad.getText().toString()))
        {
            cerradoObject.put("Detalle", etDetalleActividad.getText().toString());
        }
        cerradoObject.put("Tipo", "cliente");
        StringHelper.copyParseField(currentUser, "nombre", cerradoObject, "User");
        cerradoObject.put("Gestion", getString(R.string.cerrado));
        cerradoObject.put("hora_checkOut", hora);
        cerradoObject.put("checkOut_Fecha", fecha);
        String ciudad = currentUser.getString("Ciudad");
        Objects.requireNonNull(ciudad);
        cerradoObject.put("Zona", ciudad);

        cerradoObject.saveInBackground();
        cerradoObject.pinInBackground();
        saveFotografias(cerradoObject);

        if (ventaIsChecked)
        {
            saveVenta(buildGestion(cerradoObject), false);
        }
        if (cobroIsChecked)
        {
            saveCobro(buildGestion(cerradoObject));
        }
        if (entregaIsChecked)
        {
            saveEntrega(buildGestion(cerradoObject), false, false);
        }


    }

    public final void showPermissionDialog()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // The only button is the negative one, showing the please_grant_permissions text and wired
        // to CameraPermissionListener; an AlertDialog is cancelable by default, so back also
        // dismisses it.
        alertDialogBuilder
                .setTitle(getString(R.string.permisiTitle))
                .setMessage(getString(R.string.permission_write_storage))
                .setNegativeButton(getString(R.string.please_grant_permissions), new CameraPermissionListener(this))
                .create()
                .show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 23 with RESULT_OK are handled; a cancelled pick leaves the
        // list and the adapter unchanged.
        if (requestCode == 23 && resultCode == RESULT_OK)
        {
            Objects.requireNonNull(data);
            // "extra_result_selection" is the key under which the Matisse picker returns the
            // chosen content URIs.
            List<Uri> fotosList = data.getParcelableArrayListExtra("extra_result_selection");

            // Picks are appended: two images in a first round and three in a second leave five in
            // selectedImages, and the new adapter shows all five.
            for (int i = 0; i < fotosList.size(); i++)
            {
                selectedImages.add(new ImageItem(fotosList.get(i)));
            }

            openVisitViewModel.openVisit.setValue(false);
            // A fresh PhotoAdapter is built each round over the shared list and the view model;
            // saveFotografias reads whichever adapter was set last.
            photoAdapter = new PhotoAdapter(this, selectedImages, openVisitViewModel);
            rvFotografias.setAdapter(photoAdapter);
        }
    }

    public final void toggleFotosSection(Boolean state)
    {
        // true shows the section under an up arrow and false hides it under a down arrow; the
        // drawable is loaded with a null theme.
        Drawable arrow = getResources().getDrawable(state ? R.drawable.ic_baseline_arrow_drop_up : R.drawable.ic_baseline_arrow_drop_down, null);

        fotografiasText.setCompoundDrawablesWithIntrinsicBounds(arrow, null, null, null);
        fotosSeccion.setVisibility(state ? View.VISIBLE : View.GONE);
        expanded = !expanded;
    }

    /**
     * After a visit is saved: the earlier photos are unpinned and the visit is closed, which
     * returns to the day screen.
     */
    public final void finishSave()
    {
        loadFotografiasPrevias();
        loadEstadoVisita();
    }

    /**
     * The visit is closed: it can't be saved a second time.
     */
    public final void onVisitClosed()
    {
        btnSaveVisita.setEnabled(false);
    }

    /**
     * Shows the photo section with the photos just put in it.
     */
    public final void refreshPhotos()
    {
        toggleFotosSection(true);
    }

    public final void setSaveEnabled(Boolean enabled)
    {
        openVisitViewModel.openVisit.setValue(enabled);
    }

    /**
     * The earlier photos were not wanted: they are unpinned.
     */
    public final void onPreviousPhotosDeclined()
    {
        loadFotografiasPrevias();
    }

    /**
     * Explains why camera and storage are needed; its button asks for them.
     */
    public final void requestMissingPermissions()
    {
        showPermissionDialog();
    }

    /**
     * Each finished stroke makes the signature file that the sale, collection and delivery
     * records attach; clearing the pad drops it.
     */
    public static class SignatureListener implements SignaturePad.OnSignedListener
    {
        public final FormularioVisita formulario;

        public SignatureListener(FormularioVisita formulario)
        {
            this.formulario = formulario;
        }

        @Override
        public void onStartSigning()
        {
        }

        @Override
        public void onSigned()
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 does not change the output.
            formulario.signaturePad.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, bytes);
            // Each finished stroke replaces firmaFile with a new file made from the pad's full
            // current bitmap, so the file held covers every stroke drawn so far.
            formulario.firmaFile = new ParseFile("firma.png", bytes.toByteArray());
            // The upload starts at once, and its outcome reaches SignatureSavedCallback on the
            // main thread.
            ParseTaskUtils.callbackOnMainThreadAsync(formulario.firmaFile.saveInBackground(), new SignatureSavedCallback(this));
        }

        @Override
        public void onClear()
        {
            // Only the reference is dropped, so saves made after clearing attach no Firma.
            formulario.firmaFile = null;
        }
    }
}
