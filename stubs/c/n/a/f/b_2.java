// Stand-in for Matisse's OnSelectedListener (shrunk c.n.a.f.b_2).
package c.n.a.f;

import android.net.Uri;

import java.util.List;

public interface b_2 {
    void a(List<Uri> uris, List<String> paths);
}
