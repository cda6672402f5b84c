// Stand-in for the story view's StoryClickListeners (shrunk j.a.a.k.c_2): taps on the
// description and on the title icon; both may be left as they are.
package j.a.a.k;

public interface c_2 {
    default void onDescriptionClickListener(int position) {
    }

    default void onTitleIconClickListener(int position) {
    }
}
