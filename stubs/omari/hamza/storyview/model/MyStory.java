// Stand-in for the story view's MyStory: one image of a slideshow.
package omari.hamza.storyview.model;

import java.io.Serializable;
import java.util.Date;

public class MyStory implements Serializable {
    public final String url;
    public final Date date;
    public final String description;

    public MyStory(String url, Date date, String description) {
        this.url = url;
        this.date = date;
        this.description = description;
    }
}
