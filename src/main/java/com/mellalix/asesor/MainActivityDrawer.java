package com.mellalix.asesor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import androidx.appcompat.app.AppCompatActivity;
import b.h.b.f_2;
import b.h.b.r;
import b.j.b.e_2;
import b.s.i_2;
import b.s.k_2;
import b.s.k_2$a;
import b.s.o;

import app.common.DialogUtils;
import app.ui.ActiveSwitchCallback;
import app.ui.ActiveUserPushCallback;
import app.ui.DismissClickListener;
import app.ui.DrawerCloseTask;
import app.ui.LogoutDialogListener;
import app.util.StringHelper;
import c.f.a.viewmodels.StatusViewModel;
import c.l.a.c_2;
import c.l.a.d_2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import j.a.a.g_2;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Main screen with the navigation drawer. It registers itself as a connectivity listener and moves
 * to noInternetFragment when the connection is lost.
 */
public class MainActivityDrawer extends AppCompatActivity
        implements NavigationView.a_2,c_2 {

    public static final int defaultCount = 0;

    public b.s.v.c_2 appBarConfiguration;
    public final ParseUser currentUser = ParseUser.getCurrentUser();
    public StatusViewModel viewModel;
    public c.l.a.b_2 connectivityMonitor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);

        // Registrando esta actividad como listener de los cambios de conectividad
        if (c.l.a.b_2.i == null) {
            throw new IllegalStateException("call init(Context) in your application class before calling getInstance()");
        }
        c.l.a.b_2 monitor = c.l.a.b_2.i;
        connectivityMonitor = monitor;
        // Held weakly, so the monitor does not keep this activity alive.
        monitor.b.add(new WeakReference<>(this));
        // The CONNECTIVITY_CHANGE receiver is registered only for the first listener, and only
        // while its flag says it is not yet registered. This way it is never registered twice.
        if (monitor.b.size() == 1) {
            Context monitorContext = monitor.a.get();
            if (monitorContext != null && !monitor.d) {
                (monitor.c = new d_2()).a = new WeakReference<>(monitor);
                monitorContext.registerReceiver(monitor.c, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                monitor.d = true;
            }
            monitor.f = false;
        } else {
            monitor.b(monitor.e);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);



        // Encuentre el navegador View
        NavigationView navigationView=findViewById(R.id.nav_view);


        DrawerLayout drawer=findViewById(R.id.drawer_layout);

        // Agregando el toggle como listener del drawer y sincronizando el indicador con su estado
        b.b.c.c_2 myDrawerToggle = new b.b.c.c_2(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The drawer's listener list is created on first use.
        if (drawer.u == null) {
            drawer.u = new ArrayList<>();
        }
        drawer.u.add(myDrawerToggle);
        DrawerLayout toggleDrawer = myDrawerToggle.b;
        View startDrawer = toggleDrawer.f(8388611);
        // Passes 1.0 when the drawer found is open and 0.0 otherwise, so the toggle starts in step
        // with the drawer.
        myDrawerToggle.e((startDrawer != null ? toggleDrawer.o(startDrawer) : false) ? 1.0F : 0.0F);
        b.b.e.a.d_2 toggleIcon = myDrawerToggle.c;
        DrawerLayout toggleDrawerAgain = myDrawerToggle.b;
        View startDrawerAgain = toggleDrawerAgain.f(8388611);
        // The content description is chosen by the same open check.
        int toggleDescription = (startDrawerAgain != null ? toggleDrawerAgain.o(startDrawerAgain) : false) ? myDrawerToggle.e : myDrawerToggle.d;
        // This warning is logged at most once per toggle.
        if (!myDrawerToggle.f && !myDrawerToggle.a.d()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            myDrawerToggle.f = true;
        }
        myDrawerToggle.a.b(toggleIcon, toggleDescription);

        // Configurando la barra superior de las fragmentos destino y los layouts abiertos
        NavController navController = f_2.s(this,R.id.nav_host_fragment_main);
        b.s.j_2 startDestination = navController.f();
        HashSet<Integer> topLevelDestinations = new HashSet<>();
        k_2 startGraph;
        // Follows nested graphs down to their start destination. That leaf's id becomes the only
        // top-level destination.
        for (; startDestination instanceof k_2; startDestination = startGraph.i(startGraph.k)) {
            startGraph = (k_2) startDestination;
        }
        topLevelDestinations.add(startDestination.d);
        appBarConfiguration = new b.s.v.c_2(topLevelDestinations, null, null, null);

        // Same top-level set as above, but this configuration carries the drawer.
        // appBarConfiguration has no layout, so L() never opens the drawer and always goes up.
        b.s.j_2 drawerStartDestination = navController.f();
        HashSet<Integer> drawerTopLevelDestinations = new HashSet<>();
        k_2 drawerStartGraph;
        for (; drawerStartDestination instanceof k_2; drawerStartDestination = drawerStartGraph.i(drawerStartGraph.k)) {
            drawerStartGraph = (k_2) drawerStartDestination;
        }
        drawerTopLevelDestinations.add(drawerStartDestination.d);
        b.s.v.c_2 drawerConfiguration = new b.s.v.c_2(drawerTopLevelDestinations, drawer, null, null);

        // Muestra el menu lateral si el destino es un fragmento incluido en la configuracion inicial appBarConfiguration
        // De otra manera, mostrara una fecha hacia atras
        navController.a(new b.s.v.b_2(this, drawerConfiguration));

        navigationView.setNavigationItemSelectedListener(new b.s.v.d_2(navController, navigationView));

        final WeakReference<NavigationView> weakReference = new WeakReference<>(navigationView);
        // Weak reference, so the destination listener does not keep the navigation view alive.
        navController.a(new b.s.v.e_2(weakReference, navController));

        // Menu clicks are handled by h() in this activity.
        navigationView.setNavigationItemSelectedListener(this);

        //Obteniendo el modelo de vista
        viewModel = f_2.J(this).a(StatusViewModel.class);

        //Obteniendo las vistas de menu
        View header = navigationView.h.c.getChildAt(0);
        TextView pedidoDrawerAppName=header.findViewById(R.id.txtNombre);
        TextView pedidoDrawerMailTxt=header.findViewById(R.id.txtEmail);
        SwitchMaterial switchMaterial=header.findViewById(R.id.swInOut);
        CircleImageView circleImageView=header.findViewById(R.id.imProfile);

        // The header is filled only with a logged-in user. The photo loads only when "foto" is
        // set, with ic_profile as placeholder and on error.
        if (currentUser!=null){
            pedidoDrawerAppName.setText(g_2.a(ParseUser.getCurrentUser().getString("nombre")));

            pedidoDrawerMailTxt.setText(ParseUser.getCurrentUser().getString("email"));
            if (ParseUser.getCurrentUser().getParseFile("foto")!=null){
                c.c.a.b_2.b(this).g.g(this).p(Objects.requireNonNull(ParseUser.getCurrentUser().getParseFile("foto")).getUrl()).e(R.mipmap.ic_profile).i(R.mipmap.ic_profile).w(circleImageView);
            }
        }

        // The first "Estado" row of the current user drives the switch.
        ParseQuery <ParseObject>parseQuery= StringHelper.setQuery("Estado");
        parseQuery.whereEqualTo("User",currentUser);
        parseQuery.getFirstInBackground(new ActiveSwitchCallback( this, switchMaterial));

        //Comprobacion de ajustes de ubicacion
        if (DialogUtils.isLocationServiceRunning(getApplicationContext())){
            Intent intent = new Intent(getApplicationContext(), LocationService.class);
            intent.setAction("stopLocationService");
            startService(intent);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = f_2.s(this, R.id.nav_host_fragment_main);
        b.s.v.c_2 configuration = appBarConfiguration;
        e_2 openableLayout = configuration.b;
        b.s.j_2 currentDestination = navController.d();
        Set<Integer> topLevelDestinations = configuration.a;
        boolean handled;
        // En un destino principal se abre el menu lateral; si no, se navega hacia el destino padre
        if (openableLayout != null && currentDestination != null && f_2.F(currentDestination, topLevelDestinations)) {
            openableLayout.a();
            handled = true;
        } else {
            navigateUp:
            {
                // With a single entry on the back stack, the task is rebuilt from the parent
                // destination. Otherwise the stack is just popped.
                if (navController.e() == 1) {
                    // Con un solo destino en la pila se reconstruye la tarea a partir del destino padre
                    b.s.j_2 destination = navController.d();
                    int destinationId;
                    k_2 parent;
                    // Climbs while the destination is its parent's start destination. Example: B
                    // starts graph G and G starts root R, so the loop passes G and then R. With
                    // nothing above R, up is not handled.
                    do {
                        destinationId = destination.d;
                        parent = destination.c_4;
                        destination = parent;
                        if (destination == null) {
                            handled = false;
                            break navigateUp;
                        }
                    } while (parent.k == destinationId);
                    Bundle deepLinkExtras = new Bundle();
                    Activity hostActivity = navController.b_4;
                    // The launching intent and its matched deep-link arguments are carried over
                    // only when that intent had data.
                    if (hostActivity != null && hostActivity.getIntent() != null && navController.b_4.getIntent().getData() != null) {
                        deepLinkExtras.putParcelable("android-support-nav:controller:deepLinkIntent",
                                navController.b_4.getIntent());
                        b.s.j_2.a_2 deepLinkMatch = navController.d.e(new i_2(navController.b_4.getIntent()));
                        if (deepLinkMatch != null) {
                            deepLinkExtras.putAll(deepLinkMatch.b.a(deepLinkMatch.c));
                        }
                    }
                    Context controllerContext = navController.a;
                    Intent intent;
                    if (controllerContext instanceof Activity) {
                        intent = new Intent(controllerContext, controllerContext.getClass());
                    } else {
                        intent = controllerContext.getPackageManager().getLaunchIntentForPackage(controllerContext.getPackageName());
                        if (intent == null) {
                            intent = new Intent();
                        }
                    }
                    // Starts a new task and clears the current one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    k_2 graph = navController.f();
                    int parentId = destination.d;
                    if (graph != null) {
                        // Breadth-first search of the graph for the parent id. It throws if the id
                        // is absent.
                        ArrayDeque<b.s.j_2> pending = new ArrayDeque<>();
                        pending.add(graph);
                        b.s.j_2 target = null;
                        while (!pending.isEmpty() && target == null) {
                            b.s.j_2 node = pending.poll();
                            if (node.d == parentId) {
                                target = node;
                                continue;
                            }
                            if (node instanceof k_2) {
                                k_2 nodeGraph = (k_2) node;
                                k_2$a children = new k_2$a(nodeGraph);
                                while (children.hasNext()) {
                                    pending.add((b.s.j_2) children.next());
                                }
                            }
                        }
                        if (target == null) {
                            String displayName = b.s.j_2.d(controllerContext, parentId);
                            throw new IllegalArgumentException("Navigation destination " + displayName
                                    + " cannot be found in the navigation graph " + graph);
                        }
                        intent.putExtra("android-support-nav:controller:deepLinkIds", target.b());
                    }
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        if (graph == null) {
                            throw new IllegalStateException("You must call setGraph() before constructing the deep link");
                        }
                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    }
                    r taskStackBuilder = new r(controllerContext);
                    taskStackBuilder.a(new Intent(intent));
                    // Every intent in the rebuilt stack gets the deep-link intent as an extra.
                    for (int index = 0; index < taskStackBuilder.b_4.size(); index++) {
                        taskStackBuilder.b_4.get(index).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                    taskStackBuilder.c();
                    Activity activityToFinish = navController.b_4;
                    if (activityToFinish != null) {
                        // The current activity finishes after the new task is started.
                        activityToFinish.finish();
                    }
                    handled = true;
                } else {
                    handled = navController.i();
                }
            }
        }
        return handled || super.onSupportNavigateUp();
    }

    /**
     * Returns true when the given id is not the current destination, and throws if there is none.
     * Callers navigate only then, so reselecting the shown screen does nothing.
     */
    public final boolean isCurrentDestination(int current){
        NavController navController = f_2.s(this, R.id.nav_host_fragment_main);
        b.s.j_2 destination=navController.d();

        Objects.requireNonNull(destination);
        return current!=(destination.d);
    }

    /**
     * Finds users in the current user's "Ciudad" with both admin flags set. Requires a logged-in
     * user, since getString is called on it.
     */
    public final void fetchCityAdmins(boolean setFlag){
        ParseQuery<ParseUser> query= ParseUser.getQuery();
        final String city =currentUser.getString("Ciudad");
        query.whereEqualTo("Ciudad",city);
        query.whereEqualTo("Administrador",true);
        query.whereEqualTo("AdmCompleto",true);
        query.findInBackground(new ActiveUserPushCallback(MainActivityDrawer.this, setFlag));
    }

    @Override
    public boolean h(MenuItem menuItem) {
        // Manejando el reconocimiento de un click
        int id = menuItem.getItemId();
        // Each item navigates only when its fragment is not already the current destination.
        if (id == R.id.nav_home) {
            if (isCurrentDestination(R.id.registroActivityFragment)){
                o navOptions = new o(false, R.id.navigation_graph_main, true, -1, -1, -1, -1);
                f_2.s(this,R.id.nav_host_fragment_main).g(R.id.registroActivityFragment,null,navOptions);
            }
        } else if( id == R.id.reg_cliente){
            if (isCurrentDestination(R.id.registroClientesFragment)){
                o navOptions = new o(false, R.id.navigation_graph_main, true, -1, -1, -1, -1);
                f_2.s(this,R.id.nav_host_fragment_main).g(R.id.registroClientesFragment,null,navOptions);
            }
        }else if( id == R.id.rutero){
            if (isCurrentDestination(R.id.calendarFragment)){
                o navOptions = new o(false, R.id.navigation_graph_main, true, -1, -1, -1, -1);
                f_2.s(this,R.id.nav_host_fragment_main).g(R.id.calendarFragment,null,navOptions);
            }
        }else if( id == R.id.lista_cli){
            if (isCurrentDestination(R.id.listaClientesFragment)){
                o navOptions = new o(false, R.id.navigation_graph_main, true, -1, -1, -1, -1);
                f_2.s(this,R.id.nav_host_fragment_main).g(R.id.listaClientesFragment,null,navOptions);
            }
        }else if( id == R.id.lista_visitas){
            if (isCurrentDestination(R.id.visitasFragment)){
                o navOptions = new o(false, R.id.navigation_graph_main, true, -1, -1, -1, -1);
                f_2.s(this,R.id.nav_host_fragment_main).g(R.id.visitasFragment,null,navOptions);
            }
        }else if (id == R.id.mi_perfil) {
            if (isCurrentDestination(R.id.miPerfilFragment)){
                o navOptions = new o(false, R.id.navigation_graph_main, true, -1, -1, -1, -1);
                f_2.s(this,R.id.nav_host_fragment_main).g(R.id.miPerfilFragment,null,navOptions);
            }
        } else if (id == R.id.salir) {
            AlertDialog alertDialog = new AlertDialog.Builder(MainActivityDrawer.this)
                    .setTitle(getString(R.string.salir_app_title))
                    .setMessage(getString(R.string.salir_mensaje))
                    .setPositiveButton(getString(R.string.salir), new LogoutDialogListener(this))
                    .setNegativeButton(getString(R.string.cancelar), DismissClickListener.instance)
                    .show();
        }
        DrawerLayout drawer=findViewById(R.id.drawer_layout);
        Handler handler = new Handler();
        // Posted so the drawer closes after click handling finishes. Returning false leaves the
        // item unselected in the view.
        handler.post(new DrawerCloseTask(drawer));
        return false;
    }


    @Override
    public void onBackPressed() {
        // Back finishes the activity instead of popping the navigation stack.
        finishAfterTransition();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        c.l.a.b_2 monitor = connectivityMonitor;
        // Quitando esta actividad de los listeners de conectividad
        List<WeakReference<c_2>> listeners = monitor.b;
        if (listeners != null) {
            Iterator<WeakReference<c_2>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                WeakReference<c_2> reference = iterator.next();
                if (reference != null) {
                    c_2 listener = reference.get();
                    if (listener != null) {
                        if (listener == this) {
                            reference.clear();
                            iterator.remove();
                            break;
                        }
                        continue;
                    }
                    reference.clear();
                }
                iterator.remove();
            }
            if (monitor.b.size() == 0) {
                monitor.c();
            }
        }
        // Seguimiento de ubicacion mientras el menu principal no esta abierto
        if (ParseUser.getCurrentUser() != null) {
            Intent intent = new Intent(getApplicationContext(), LocationService.class);
            intent.setAction("startLocationService");
            startService(intent);
        }
    }

    @Override
    public void u(boolean isOnline) {
        // Only the offline case navigates. Coming back online changes nothing here.
        if (!isOnline) {
            o navOptions = new o(false, R.id.navigation_graph_main, true, -1, -1, -1, -1);
            f_2.s(this, R.id.nav_host_fragment_main).g(R.id.noInternetFragment,null,navOptions);
        }
    }
}
