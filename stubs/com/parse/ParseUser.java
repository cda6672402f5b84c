// Stand-in for com.parse.ParseUser: sign-up, log-in checked against the stored password, the
// current user, log-out and the password-reset request, on the in-process store (see Parse).
package com.parse;

import com.parse.boltsinternal.Task;

import java.util.Map;
import java.util.UUID;

public class ParseUser extends ParseObject {

    private String password;
    private String sessionToken;

    public ParseUser() {
        super("_User");
    }

    @Override
    public void put(String key, Object value) {
        if ("password".equals(key)) {
            password = (String) value;
            return;
        }
        super.put(key, value);
    }

    public String getUsername() {
        return getString("username");
    }

    public String getEmail() {
        return getString("email");
    }

    public static ParseUser getCurrentUser() {
        return Parse.currentUser;
    }

    public static ParseQuery<ParseUser> getQuery() {
        return new ParseQuery<>("_User");
    }

    private static ParseUser findByField(String key, String value) {
        Map<String, ParseObject> users = Parse.server.get("_User");
        if (users != null && value != null) {
            for (ParseObject user : users.values()) {
                if (value.equals(user.getString(key))) {
                    return (ParseUser) user;
                }
            }
        }
        return null;
    }

    /** Creates the account on the server and makes it the current user. */
    public void signUp() throws ParseException {
        // A user that already has an objectId is not refused here, whereas the real signUp throws
        // IllegalArgumentException for it.
        String username = getUsername();
        if (username == null || username.isEmpty()) {
            throw new ParseException(ParseException.USERNAME_MISSING, "Username cannot be missing or blank");
        }
        if (password == null || password.isEmpty()) {
            throw new ParseException(ParseException.PASSWORD_MISSING, "Password cannot be missing or blank");
        }
        if (findByField("username", username) != null) {
            throw new ParseException(ParseException.USERNAME_TAKEN, "Account already exists for this username.");
        }
        if (getEmail() != null && findByField("email", getEmail()) != null) {
            throw new ParseException(203, "Account already exists for this email address.");
        }
        save();
        Parse.passwords.put(objectId, password);
        password = null;
        sessionToken = "r:" + UUID.randomUUID();
        Parse.currentUser = this;
    }

    /** Checks the credentials against the server and gives the user a new session. */
    static ParseUser authenticate(String username, String password) throws ParseException {
        ParseUser stored = findByField("username", username);
        if (stored == null || !Parse.passwords.get(stored.objectId).equals(password)) {
            throw new ParseException(ParseException.OBJECT_NOT_FOUND, "Invalid username/password.");
        }
        ParseUser user = (ParseUser) fromServer(stored);
        user.sessionToken = "r:" + UUID.randomUUID();
        return user;
    }

    public static void logOut() {
        Parse.currentUser = null;
    }

    /**
     * Only checks that some user has this email; no reset email is sent, unlike the real server.
     */
    public static void requestPasswordReset(String email) throws ParseException {
        if (findByField("email", email) == null) {
            throw new ParseException(ParseException.EMAIL_NOT_FOUND, "No user found with email " + email + ".");
        }
    }

    /** The controller whose log-in result the app hands to ParseUser$1. */
    public static ParseUserController getUserController() {
        return new ParseUserController();
    }

    public static ParseCurrentUserController getCurrentUserController() {
        return new ParseCurrentUserController();
    }

    public static Task<String> getCurrentSessionTokenAsync() {
        return Task.forResult(Parse.currentUser != null ? Parse.currentUser.sessionToken : null);
    }
}
