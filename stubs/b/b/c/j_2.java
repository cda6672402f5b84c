// Stand-in: b.b.c.j_2 is AppCompatActivity under its shrunk name.
package b.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class j_2 extends AppCompatActivity {
}
