// Stand-in: Glide's entry point under the half-shrunk name MiPerfilFragment uses.
package c.c.a;

public class Glide extends com.bumptech.glide.Glide {
}
