// Stand-in for androidx.appcompat.app.ActionBar: hands on to the platform action bar.
package androidx.appcompat.app;

/**
 * Concrete; the library's ActionBar is abstract.
 */
public class ActionBar {

    public final android.app.ActionBar platform;

    public ActionBar(android.app.ActionBar platform) {
        this.platform = platform;
    }

    public void hide() {
        platform.hide();
    }

    public void show() {
        platform.show();
    }
}
