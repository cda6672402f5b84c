// Stand-in for the story view's StoryClickListeners: taps on the
// description and on the title icon; both may be left as they are.
package omari.hamza.storyview.callback;

/**
 * Both methods have empty defaults here. The library declares them abstract, so implementers must
 * supply both.
 */
public interface StoryClickListeners {
    default void onDescriptionClickListener(int position) {
    }

    default void onTitleIconClickListener(int position) {
    }
}
