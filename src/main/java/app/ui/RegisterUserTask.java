/*
 * Runnable that builds a new ParseUser from the registration form values and queues its sign-up on
 * the user's task queue. The outcome is delivered to RegisterUserCallback on the main thread. The
 * email is set to the username, the city is the first entry of cities, and the photo and home
 * location come from fields held by the fragment.
 */
package app.ui;

import android.view.View;

import com.mellalix.asesor.RegisterFragment;
import com.parse.ParseTaskUtils;
import com.parse.ParseUser;
import com.parse.ParseUser$11;

import java.util.List;
import java.util.Objects;


public final class RegisterUserTask implements Runnable {
    public final RegisterFragment fragment;
    public final List cities;
    public final String name;
    public final String phone;
    public final String address;
    public final String password;
    public final String username;
    public final View view;

    public RegisterUserTask(RegisterFragment registerFragment, String name, String username, List cities, String phone, String address, String password, View view) {
        this.fragment = registerFragment;
        this.name = name;
        this.username = username;
        this.cities = cities;
        this.phone = phone;
        this.address = address;
        this.password = password;
        this.view = view;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(fragment);
        // Only the first city is used; an empty cities list throws IndexOutOfBoundsException.
        String city = (String) cities.get(0);
        ParseUser parseUser = new ParseUser();
        parseUser.put("username", username);
        parseUser.put("password", password);
        parseUser.put("email", username);
        parseUser.put("nombre", name);
        parseUser.put("foto", fragment.profilePicFile);
        parseUser.put("telefono", phone);
        // Each new account starts with Estado set to ACTIVO.
        parseUser.put("Estado", "ACTIVO");
        parseUser.put("Ciudad", city);
        parseUser.put("domicilioLOC", fragment.addressLocation);
        parseUser.put("domicilio", address);
        // The same city is passed to the callback so it can store it on the installation.
        final RegisterUserCallback callback = new RegisterUserCallback(fragment, parseUser, city, view);

        // queued user task; its result goes to RegisterUserCallback on the main thread
        ParseTaskUtils.callbackOnMainThreadAsync(parseUser.taskQueue.enqueue(new ParseUser$11(parseUser)), callback);
    }
}
