/*
 * Main screen after login: a drawer activity whose toolbar, drawer toggle and side menu are wired
 * to the nav_host_fragment_main controller, with a header showing the Parse user's name, email and
 * photo and a switch filled from that user's "Estado" row. It registers with
 * InternetAvailabilityChecker and, when the connection drops, replaces the back stack with the
 * no-internet screen. Menu items navigate by clearing the stack so the chosen screen becomes the
 * only one, unless it is already shown. Location tracking alternates with LocationService:
 * onCreate stops the service if it runs and onDestroy starts it again while a user is logged in.
 */
package com.mellalix.asesor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;
import androidx.customview.widget.Openable;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphIterator;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.ui.ActionBarOnDestinationChangedListener;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationItemSelectedListener;
import androidx.navigation.ui.NavigationUI;
import androidx.navigation.ui.NavigationViewDestinationListener;

import app.common.DialogUtils;
import app.ui.ActiveSwitchCallback;
import app.ui.ActiveUserPushCallback;
import app.ui.DismissClickListener;
import app.ui.DrawerCloseTask;
import app.ui.LogoutDialogListener;
import app.util.StringHelper;
import c.f.a.viewmodels.StatusViewModel;
import com.bumptech.glide.Glide;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;
import com.treebo.internetavailabilitychecker.NetworkChangeReceiver;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import kotlin.text.StringsKt;

public class MainActivityDrawer extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,InternetConnectivityListener {

    /**
     * Holds the single top-level destination found in onCreate; onSupportNavigateUp reads it.
     */
    public AppBarConfiguration appBarConfiguration;
    /**
     * Captured once when the activity is constructed; a login or logout after that is not seen
     * through this field, while some code below calls ParseUser.getCurrentUser() again.
     */
    public final ParseUser currentUser = ParseUser.getCurrentUser();
    public StatusViewModel viewModel;
    /**
     * Kept so onDestroy removes this activity from the same checker instance it joined in
     * onCreate.
     */
    public InternetAvailabilityChecker connectivityMonitor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);

        // Registrando esta actividad como listener de los cambios de conectividad
        if (InternetAvailabilityChecker.instance == null) {
            // The checker must be initialised before any activity registers; otherwise this
            // activity cannot be created.
            throw new IllegalStateException("call init(Context) in your application class before calling getInstance()");
        }
        InternetAvailabilityChecker monitor = InternetAvailabilityChecker.instance;
        connectivityMonitor = monitor;
        // Listeners are held through weak references, so the checker does not keep this activity
        // alive; onDestroy still removes the entry explicitly.
        monitor.listeners.add(new WeakReference<>(this));
        // The first listener to join starts monitoring: it registers a NetworkChangeReceiver for
        // connectivity broadcasts on the checker's stored context, at most once thanks to
        // isNetworkChangeRegistered, and clears isCheckingState.
        if (monitor.listeners.size() == 1) {
            Context monitorContext = monitor.contextRef.get();
            if (monitorContext != null && !monitor.isNetworkChangeRegistered) {
                (monitor.networkChangeReceiver = new NetworkChangeReceiver()).checkerRef = new WeakReference<>(monitor);
                monitorContext.registerReceiver(monitor.networkChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                monitor.isNetworkChangeRegistered = true;
            }
            monitor.isCheckingState = false;
        } else {
            // A later listener joins a receiver that is already running, so the stored isConnected
            // state is passed to onConnectivityChanged at once instead of waiting for the next
            // broadcast.
            monitor.onConnectivityChanged(monitor.isConnected);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        // Encuentre el navegador View
        NavigationView navigationView=findViewById(R.id.nav_view);

        DrawerLayout drawer=findViewById(R.id.drawer_layout);

        // Agregando el toggle como listener del drawer y sincronizando el indicador con su estado
        ActionBarDrawerToggle myDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The drawer's listener list is created on demand; adding the toggle lets it follow drawer
        // slides.
        if (drawer.listeners == null) {
            drawer.listeners = new ArrayList<>();
        }
        drawer.listeners.add(myDrawerToggle);
        DrawerLayout toggleDrawer = myDrawerToggle.drawerLayout;
        View startDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        // Syncs the toggle with the drawer as it is now: an open start drawer gives position 1.0
        // and the "close" description, while a closed or missing one gives 0.0 and the "open"
        // description.
        myDrawerToggle.setPosition((startDrawer != null ? toggleDrawer.isDrawerOpen(startDrawer) : false) ? 1.0F : 0.0F);
        DrawerArrowDrawable toggleIcon = myDrawerToggle.slider;
        DrawerLayout toggleDrawerAgain = myDrawerToggle.drawerLayout;
        View startDrawerAgain = toggleDrawerAgain.findDrawerWithGravity(Gravity.START);
        int toggleDescription = (startDrawerAgain != null ? toggleDrawerAgain.isDrawerOpen(startDrawerAgain) : false) ? myDrawerToggle.closeDrawerContentDescRes : myDrawerToggle.openDrawerContentDescRes;
        // Warns at most once, guarded by warnedForDisplayHomeAsUp, when the toolbar's navigation
        // icon is hidden and the toggle icon would not show.
        if (!myDrawerToggle.warnedForDisplayHomeAsUp && !myDrawerToggle.activityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            myDrawerToggle.warnedForDisplayHomeAsUp = true;
        }
        // Places the toggle icon and the description chosen above in the toolbar's up-indicator
        // slot.
        myDrawerToggle.activityImpl.setActionBarUpIndicator(toggleIcon, toggleDescription);

        // Configurando la barra superior de las fragmentos destino y los layouts abiertos
        NavController navController = Navigation.findNavController(this,R.id.nav_host_fragment_main);
        NavDestination startDestination = navController.getGraph();
        HashSet<Integer> topLevelDestinations = new HashSet<>();
        NavGraph startGraph;
        // Walks from the root graph down through each nested graph's start destination until it
        // reaches a destination that is not a graph. Example: a root graph whose start is a nested
        // graph whose start is fragment A ends at A, so the top-level set is {A.id}.
        for (; startDestination instanceof NavGraph; startDestination = startGraph.findNode(startGraph.startDestinationId)) {
            startGraph = (NavGraph) startDestination;
        }
        topLevelDestinations.add(startDestination.id);
        appBarConfiguration = new AppBarConfiguration(topLevelDestinations, null, null, null);

        // Same top-level set as above, but this configuration carries the drawer.
        // appBarConfiguration has no layout, so onSupportNavigateUp() never opens the drawer and always goes up.
        NavDestination drawerStartDestination = navController.getGraph();
        HashSet<Integer> drawerTopLevelDestinations = new HashSet<>();
        NavGraph drawerStartGraph;
        for (; drawerStartDestination instanceof NavGraph; drawerStartDestination = drawerStartGraph.findNode(drawerStartGraph.startDestinationId)) {
            drawerStartGraph = (NavGraph) drawerStartDestination;
        }
        drawerTopLevelDestinations.add(drawerStartDestination.id);
        AppBarConfiguration drawerConfiguration = new AppBarConfiguration(drawerTopLevelDestinations, drawer, null, null);

        // Muestra el menu lateral si el destino es un fragmento incluido en la configuracion inicial appBarConfiguration
        // De otra manera, mostrara una fecha hacia atras
        navController.addOnDestinationChangedListener(new ActionBarOnDestinationChangedListener(this, drawerConfiguration));

        // A NavigationView keeps one item-selected listener, so the later
        // setNavigationItemSelectedListener(this) replaces this one and menu clicks never reach
        // it.
        navigationView.setNavigationItemSelectedListener(new NavigationItemSelectedListener(navController, navigationView));

        // The view is passed by weak reference so the destination listener held by navController
        // does not keep the view alive.
        final WeakReference<NavigationView> weakReference = new WeakReference<>(navigationView);
        navController.addOnDestinationChangedListener(new NavigationViewDestinationListener(weakReference, navController));

        // Menu clicks are handled by onNavigationItemSelected() in this activity.
        navigationView.setNavigationItemSelectedListener(this);

        //Obteniendo el modelo de vista
        viewModel = ViewModelProviders.of(this).get(StatusViewModel.class);

        //Obteniendo las vistas de menu
        View header = navigationView.presenter.headerLayout.getChildAt(0);
        // These views are looked up in the first header child, which the NavigationView inflates
        // itself, not in the activity layout.
        TextView nameText=header.findViewById(R.id.txtNombre);
        TextView emailText=header.findViewById(R.id.txtEmail);
        SwitchMaterial switchMaterial=header.findViewById(R.id.swInOut);
        CircleImageView circleImageView=header.findViewById(R.id.imProfile);

        // Header text and photo are filled only for a logged-in user; otherwise they keep the
        // layout's defaults.
        if (currentUser!=null){
            // capitalize upper-cases only the first character, e.g. "ana maria" becomes "Ana
            // maria".
            nameText.setText(StringsKt.capitalize(ParseUser.getCurrentUser().getString("nombre")));

            emailText.setText(ParseUser.getCurrentUser().getString("email"));
            if (ParseUser.getCurrentUser().getParseFile("foto")!=null){
                // Loads the photo URL into the round image through a request manager tied to this
                // activity's lifecycle, with ic_profile shown while loading and on failure.
                Glide.get(this).requestManagerRetriever.get(this).load(Objects.requireNonNull(ParseUser.getCurrentUser().getParseFile("foto")).getUrl()).placeholder(R.mipmap.ic_profile).error(R.mipmap.ic_profile).into(circleImageView);
            }
        }

        // Looks up this user's "Estado" row; the first match, or the error when none matches, goes
        // to ActiveSwitchCallback together with the switch.
        ParseQuery <ParseObject>parseQuery= StringHelper.localQuery("Estado");
        parseQuery.whereEqualTo("User",currentUser);
        parseQuery.getFirstInBackground(new ActiveSwitchCallback( this, switchMaterial));

        //Comprobacion de ajustes de ubicacion
        if (DialogUtils.isLocationServiceRunning(getApplicationContext())){
            // Stops a running tracker while this screen is open; onDestroy restarts it.
            Intent intent = new Intent(getApplicationContext(), LocationService.class);
            intent.setAction("stopLocationService");
            startService(intent);
        }

    }

    /**
     * Handles the toolbar up button with the plain appBarConfiguration; anything the controller
     * does not handle falls to the default activity behaviour.
     */
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_main);
        AppBarConfiguration configuration = appBarConfiguration;
        Openable openableLayout = configuration.openableLayout;
        NavDestination currentDestination = navController.getCurrentDestination();
        Set<Integer> topLevelDestinations = configuration.topLevelDestinations;
        boolean handled;
        // En un destino principal se abre el menu lateral; si no, se navega hacia el destino padre
        if (openableLayout != null && currentDestination != null && NavigationUI.matchDestinations(currentDestination, topLevelDestinations)) {
            openableLayout.open();
            handled = true;
        } else {
            // Labelled block so the parent walk below can leave early with handled false.
            navigateUp:
            {
                // With one destination on the back stack there is nothing to pop back to, so the
                // task is rebuilt at the parent destination instead; otherwise the stack is simply
                // popped.
                if (navController.backStackSize() == 1) {
                    // Con un solo destino en la pila se reconstruye la tarea a partir del destino padre
                    NavDestination destination = navController.getCurrentDestination();
                    int destinationId;
                    NavGraph parent;
                    // Climbs while each destination is the start of its parent, since going up to
                    // a graph that starts at the current screen would show the same screen.
                    // Example: fragment C in root graph R whose start is A stops at R; if C were
                    // R's start, the walk reaches the root's null parent and up is not handled.
                    do {
                        destinationId = destination.id;
                        parent = destination.parent;
                        destination = parent;
                        if (destination == null) {
                            handled = false;
                            break navigateUp;
                        }
                    } while (parent.startDestinationId == destinationId);
                    Bundle deepLinkExtras = new Bundle();
                    Activity hostActivity = navController.activity;
                    // Only a launching intent that carries data is forwarded: it goes into the
                    // extras along with the arguments its link matches in the graph, filled with
                    // that destination's defaults.
                    if (hostActivity != null && hostActivity.getIntent() != null && navController.activity.getIntent().getData() != null) {
                        deepLinkExtras.putParcelable("android-support-nav:controller:deepLinkIntent",
                                navController.activity.getIntent());
                        NavDestination.DeepLinkMatch deepLinkMatch = navController.graph.matchDeepLink(new NavDeepLinkRequest(navController.activity.getIntent()));
                        if (deepLinkMatch != null) {
                            deepLinkExtras.putAll(deepLinkMatch.destination.addInDefaultArgs(deepLinkMatch.matchingArgs));
                        }
                    }
                    Context controllerContext = navController.context;
                    Intent intent;
                    // The new task relaunches the same class when the controller's context is an
                    // activity, otherwise the package's launch intent or, lacking one, an empty
                    // intent.
                    if (controllerContext instanceof Activity) {
                        intent = new Intent(controllerContext, controllerContext.getClass());
                    } else {
                        intent = controllerContext.getPackageManager().getLaunchIntentForPackage(controllerContext.getPackageName());
                        if (intent == null) {
                            intent = new Intent();
                        }
                    }
                    // NEW_TASK together with CLEAR_TASK discards the current task so the rebuilt
                    // stack is the only one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    NavGraph graph = navController.getGraph();
                    int parentId = destination.id;
                    if (graph != null) {
                        // Breadth-first search through the graph and every nested graph for the
                        // parent id found above, stopping at the first node with that id.
                        ArrayDeque<NavDestination> pending = new ArrayDeque<>();
                        pending.add(graph);
                        NavDestination target = null;
                        while (!pending.isEmpty() && target == null) {
                            NavDestination node = pending.poll();
                            if (node.id == parentId) {
                                target = node;
                                continue;
                            }
                            if (node instanceof NavGraph) {
                                NavGraph nodeGraph = (NavGraph) node;
                                NavGraphIterator children = new NavGraphIterator(nodeGraph);
                                while (children.hasNext()) {
                                    pending.add(children.next());
                                }
                            }
                        }
                        // A parent id missing from the graph throws instead of building an
                        // incomplete deep link.
                        if (target == null) {
                            String displayName = NavDestination.getDisplayName(controllerContext, parentId);
                            throw new IllegalArgumentException("Navigation destination " + displayName
                                    + " cannot be found in the navigation graph " + graph);
                        }
                        // buildDeepLinkIds gives the ids from the root graph down to the target,
                        // which the controller uses to rebuild the back stack.
                        intent.putExtra("android-support-nav:controller:deepLinkIds", target.buildDeepLinkIds());
                    }
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
                    // Without a graph no ids were added, so this always throws; the two messages
                    // separate a missing graph from a missing destination.
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        if (graph == null) {
                            throw new IllegalStateException("You must call setGraph() before constructing the deep link");
                        }
                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    }
                    TaskStackBuilder taskStackBuilder = new TaskStackBuilder(controllerContext);
                    taskStackBuilder.addNextIntent(new Intent(intent));
                    // Each intent in the stack, here only the one just added, carries the building
                    // intent as an extra.
                    for (int index = 0; index < taskStackBuilder.intents.size(); index++) {
                        taskStackBuilder.intents.get(index).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                    taskStackBuilder.startActivities();
                    // The current activity is finished so that only the rebuilt task remains.
                    Activity activityToFinish = navController.activity;
                    if (activityToFinish != null) {
                        activityToFinish.finish();
                    }
                    handled = true;
                } else {
                    handled = navController.popBackStack();
                }
            }
        }
        // Falls back to the default up handling when the controller consumed nothing.
        return handled || super.onSupportNavigateUp();
    }

    /**
     * Returns true when the current destination differs from the given id; callers use it to skip
     * navigating to the screen already on display.
     */
    public final boolean isCurrentDestination(int current){
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_main);
        NavDestination destination=navController.getCurrentDestination();

        // Throws NullPointerException when the controller has no current destination.
        Objects.requireNonNull(destination);
        return current!=(destination.id);
    }

    /**
     * Finds users in the current user's city whose Administrador and AdmCompleto flags are both
     * true and hands the result, with setFlag, to ActiveUserPushCallback. Needs a logged-in user,
     * since the city is read from currentUser.
     */
    public final void fetchCityAdmins(boolean setFlag){
        ParseQuery<ParseUser> query= ParseUser.getQuery();
        final String city =currentUser.getString("Ciudad");
        query.whereEqualTo("Ciudad",city);
        query.whereEqualTo("Administrador",true);
        query.whereEqualTo("AdmCompleto",true);
        query.findInBackground(new ActiveUserPushCallback(MainActivityDrawer.this, setFlag));
    }

    /**
     * Each menu entry maps to one destination. The NavOptions arguments are singleTop false,
     * popUpTo navigation_graph_main, inclusive true and four -1 animation ids, so the chosen
     * screen replaces the whole back stack without animation.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Manejando el reconocimiento de un click
        int id = menuItem.getItemId();
        if (id == R.id.nav_home) {
            // Choosing the screen already shown does nothing, so it is not recreated.
            if (isCurrentDestination(R.id.registroActivityFragment)){
                NavOptions navOptions = new NavOptions(false, R.id.navigation_graph_main, true, -1, -1, -1, -1);
                Navigation.findNavController(this,R.id.nav_host_fragment_main).navigate(R.id.registroActivityFragment,null,navOptions);
            }
        } else if( id == R.id.reg_cliente){
            if (isCurrentDestination(R.id.registroClientesFragment)){
                NavOptions navOptions = new NavOptions(false, R.id.navigation_graph_main, true, -1, -1, -1, -1);
                Navigation.findNavController(this,R.id.nav_host_fragment_main).navigate(R.id.registroClientesFragment,null,navOptions);
            }
        }else if( id == R.id.rutero){
            if (isCurrentDestination(R.id.calendarFragment)){
                NavOptions navOptions = new NavOptions(false, R.id.navigation_graph_main, true, -1, -1, -1, -1);
                Navigation.findNavController(this,R.id.nav_host_fragment_main).navigate(R.id.calendarFragment,null,navOptions);
            }
        }else if( id == R.id.lista_cli){
            if (isCurrentDestination(R.id.listaClientesFragment)){
                NavOptions navOptions = new NavOptions(false, R.id.navigation_graph_main, true, -1, -1, -1, -1);
                Navigation.findNavController(this,R.id.nav_host_fragment_main).navigate(R.id.listaClientesFragment,null,navOptions);
            }
        }else if( id == R.id.lista_visitas){
            if (isCurrentDestination(R.id.visitasFragment)){
                NavOptions navOptions = new NavOptions(false, R.id.navigation_graph_main, true, -1, -1, -1, -1);
                Navigation.findNavController(this,R.id.nav_host_fragment_main).navigate(R.id.visitasFragment,null,navOptions);
            }
        }else if (id == R.id.mi_perfil) {
            if (isCurrentDestination(R.id.miPerfilFragment)){
                NavOptions navOptions = new NavOptions(false, R.id.navigation_graph_main, true, -1, -1, -1, -1);
                Navigation.findNavController(this,R.id.nav_host_fragment_main).navigate(R.id.miPerfilFragment,null,navOptions);
            }
        } else if (id == R.id.salir) {
            // Logout needs confirmation: the positive button runs LogoutDialogListener with this
            // activity, and the negative one uses the shared DismissClickListener.
            AlertDialog alertDialog = new AlertDialog.Builder(MainActivityDrawer.this)
                    .setTitle(getString(R.string.salir_app_title))
                    .setMessage(getString(R.string.salir_mensaje))
                    .setPositiveButton(getString(R.string.salir), new LogoutDialogListener(this))
                    .setNegativeButton(getString(R.string.cancelar), DismissClickListener.instance)
                    .show();
        }
        // Posted to the main looper so it runs after this click has been handled, for every item
        // including salir.
        DrawerLayout drawer=findViewById(R.id.drawer_layout);
        Handler handler = new Handler();
        handler.post(new DrawerCloseTask(drawer));
        // Returning false leaves the item unmarked as selected.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity instead of popping fragments, running any exit transition first;
        // onDestroy then starts the location tracker.
        finishAfterTransition();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InternetAvailabilityChecker monitor = connectivityMonitor;
        // Quitando esta actividad de los listeners de conectividad
        List<WeakReference<InternetConnectivityListener>> listeners = monitor.listeners;
        if (listeners != null) {
            Iterator<WeakReference<InternetConnectivityListener>> iterator = listeners.iterator();
            // Removes null references and cleared entries and this activity's own entry, then
            // stops; live entries of other listeners stay, and entries after this activity's one
            // are not examined.
            while (iterator.hasNext()) {
                WeakReference<InternetConnectivityListener> reference = iterator.next();
                if (reference != null) {
                    InternetConnectivityListener listener = reference.get();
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
            // With no listener left, the connectivity receiver is unregistered until the next
            // activity joins.
            if (monitor.listeners.size() == 0) {
                monitor.unregisterNetworkChangeReceiver();
            }
        }
        // Seguimiento de ubicacion mientras el menu principal no esta abierto
        if (ParseUser.getCurrentUser() != null) {
            // A logged-out session leaves the service stopped.
            Intent intent = new Intent(getApplicationContext(), LocationService.class);
            intent.setAction("startLocationService");
            startService(intent);
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isOnline) {
        // Only a lost connection is acted on; regaining it does not leave the no-internet screen
        // from here.
        if (!isOnline) {
            // Same options as menu navigation, so the no-internet screen replaces the whole back
            // stack.
            NavOptions navOptions = new NavOptions(false, R.id.navigation_graph_main, true, -1, -1, -1, -1);
            Navigation.findNavController(this, R.id.nav_host_fragment_main).navigate(R.id.noInternetFragment,null,navOptions);
        }
    }
}
