/*
 * Shows one visit taken from the launching intent's visita extra: client description, check-in
 * date with start and end hours, order number and amount, the recorded activity option and detail,
 * the signature and the visit's photos. Views are bound first, then the visit's fields fill them.
 * The photo list starts empty and is filled by PhotoListCallback once the Fotografias query,
 * filtered by current user and visit, completes. If the intent or extra is absent, the views stay
 * bound but empty and no query runs.
 */
package com.mellalix.asesor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.PhotoListCallback;
import app.visit.list.ImageAdapter;

import com.bumptech.glide.Glide;
import com.hootsuite.nachos.NachoTextView;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VisitasDetalle extends AppCompatActivity implements ImageAdapter.ImageClickListener
{
    
    // View Declarations
    public TextView
            clientNameView,
            visitDateView,
            orderTypeView,
            amountView;
    
    public EditText
            orderNumberInput,
            amountInput,
            detailInput;
    
    public NachoTextView optionsInput;
    
    public ImageView signatureImage;
    
    public RecyclerView photosRecycler;
    
    public ImageAdapter photoAdapter;
    
    public LinearLayout
            
            orderAmountLayout,
            signatureLayout,
            photosLayout;
    
    // properties
    public String description;
    public final ParseUser currentUser = ParseUser.getCurrentUser();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitas_detalle);
        
        // casting
        clientNameView = findViewById(R.id.txtNombreCliente);
        visitDateView = findViewById(R.id.txtFechaVisista);
        orderNumberInput = findViewById(R.id.NumOrdenEntrega);
        amountInput = findViewById(R.id.etMontoCompra);
        detailInput = findViewById(R.id.etDetalleActividad);
        photosRecycler = findViewById(R.id.rvFotografias);
        // Photos are laid out in two vertical staggered columns. The adapter starts with an empty
        // list and this activity as its click listener.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        photosRecycler.setLayoutManager(layoutManager);
        photoAdapter = new ImageAdapter(this, new ArrayList<>(), this);
        photosRecycler.setAdapter(photoAdapter);
        optionsInput = findViewById(R.id.edOpcionesVisitas);
        signatureImage = findViewById(R.id.signature);
        orderAmountLayout = findViewById(R.id.detalleVisitaOrdenMonto);
        signatureLayout = findViewById(R.id.llFirma);
        orderTypeView = findViewById(R.id.tipoOrdenEntrega);
        photosLayout = findViewById(R.id.fotosSeccion);
        amountView = findViewById(R.id.monto);
        
        // retrieve the selected visit from the intent
        
        Intent selectedVisitIntent = getIntent();
        if (selectedVisitIntent == null) {
            return;
        }
        
        // The extra must be the ParseObject itself, put as a Parcelable. Without it the method
        // returns before filling anything or querying photos.
        ParseObject selectedVisit = selectedVisitIntent.getParcelableExtra("visita");
        
        if (selectedVisit == null) {
            return;
        }
        
        this.clientNameView.setText(selectedVisit.getString("Descripcion"));
        String visitDate = selectedVisit.getString("checkIn_Fecha");
        String initHour = selectedVisit.getString("hora_checkIn");
        String endHour = selectedVisit.getString("hora_checkOut");
        // Built as the check-in date, a comma, the desde string followed directly by the start
        // hour, a comma, the hasta string, a space, and the end hour. A missing field shows as the
        // text null.
        String dateText = visitDate + ", " + getString(R.string.desde) + initHour + ", " + getString(R.string.hasta) + " " + endHour;
        description = selectedVisit.getString("Descripcion");
        visitDateView.setText(dateText);
        
        // verify order, delivery, payment information
        // A missing Monto_Desc counts as an empty amount.
        if (selectedVisit.getString("NumOrden") != null && selectedVisit.getString("NumOrden").isEmpty() && TextUtils.isEmpty(selectedVisit.getString("Monto_Desc"))) {
            // nothing to show for order, payment, delivery
            orderAmountLayout.setVisibility(View.GONE);
        } else if (selectedVisit.getString("NumOrden") != null && !selectedVisit.getString("NumOrden").isEmpty() && !TextUtils.isEmpty(selectedVisit.getString("Monto_Desc"))) {
            // everything is available
            orderNumberInput.setText(selectedVisit.getString("NumOrden"));
            // Reached when NumOrden and Monto_Desc are both non-empty, so both inputs are filled
            // and every view stays visible. If NumOrden itself is null, none of the four branches
            // matches and the section keeps its layout state with empty inputs.
            amountInput.setText(selectedVisit.getString("Monto_Desc"));
        } else if (selectedVisit.getString("NumOrden") != null && selectedVisit.getString("NumOrden").isEmpty() && !TextUtils.isEmpty(selectedVisit.getString("Monto_Desc"))) {
            // only payment
            orderNumberInput.setVisibility(View.GONE);
            // An empty but present NumOrden with an amount hides the order input and its label,
            // leaving only the amount.
            orderTypeView.setVisibility(View.GONE);
            amountInput.setText(selectedVisit.getString("Monto_Desc"));
        } else if (selectedVisit.getString("NumOrden") != null && !selectedVisit.getString("NumOrden").isEmpty() && TextUtils.isEmpty(selectedVisit.getString("Monto_Desc"))) {
            // only order
            amountInput.setVisibility(View.GONE);
            // A non-empty NumOrden with no amount hides the amount input and its label.
            amountView.setVisibility(View.GONE);
            orderNumberInput.setText(selectedVisit.getString("NumOrden"));
        }
        
        // The single Gestion value is passed as a one-element list to the chip field. A null value
        // is still added to that list.
        List<String> visitOptions = new ArrayList<>();
        visitOptions.add(selectedVisit.getString("Gestion"));
        optionsInput.setText(visitOptions);
        detailInput.setText(selectedVisit.getString("Detalle"));
        
        // signature
        if (selectedVisit.getParseFile("Firma") != null) {
            // Glide loads the signature from the file's URL into signatureImage, bound to this
            // activity's lifecycle. Without a Firma file, the whole signature section is hidden.
            Glide.with(this).load(
                    Objects.requireNonNull(selectedVisit.getParseFile("Firma")).getUrl()
                                         ).into(signatureImage);
        } else {
            signatureLayout.setVisibility(View.GONE);
        }
        
        // photos
        
        ParseUser user = ParseUser.getCurrentUser();
        // Photos must match both the current user and this visit. The results reach
        // PhotoListCallback, which is given this activity.
        ParseQuery<ParseObject> photoCall = new ParseQuery<>("Fotografias");
        photoCall.whereEqualTo("Usuario", user);
        photoCall.whereEqualTo("visita", selectedVisitIntent.getParcelableExtra("visita"));
        photoCall.findInBackground(new PhotoListCallback(this));
        
        
    }
}
