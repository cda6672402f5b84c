// Stand-in for the story view's MyStory (shrunk j.a.a.l.a_2): one image of a slideshow.
package j.a.a.l;

import java.io.Serializable;
import java.util.Date;

public class a_2 implements Serializable {
    public final String url;
    public final Date date;
    public final String description;

    public a_2(String url, Date date, String description) {
        this.url = url;
        this.date = date;
        this.description = description;
    }
}
