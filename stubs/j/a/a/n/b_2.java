// Stand-in for the story view's StoryViewHeaderInfo (shrunk j.a.a.n.b_2).
package j.a.a.n;

import java.io.Serializable;

public class b_2 implements Serializable {
    /** title */
    public String b;
    /** subtitle */
    public String c;
    /** title icon URL */
    public String d;
}
