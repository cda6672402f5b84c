// Stand-in for the story view's StoryViewHeaderInfo.
package omari.hamza.storyview.utils;

import java.io.Serializable;

public class StoryViewHeaderInfo implements Serializable {
    public String title;
    public String subtitle;
    /** title icon URL */
    public String titleIconUrl;
}
