package c.e.b.q;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Immutable pair of strings that are never null. Equality and hashing use only the two values,
 * through the e_2 accessors.
 */
public final class a_2 extends e_2 {

    public final String a;
    public final String b;

    public a_2(String a, String b) {
        // A null for either argument throws NullPointerException here, so later methods never see
        // null.
        this.a = Objects.requireNonNull(a, "Null libraryName");
        this.b = Objects.requireNonNull(b, "Null version");
    }

    @Override
    @Nonnull
    public String a() {
        return a;
    }

    @Override
    @Nonnull
    public String b() {
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any e_2, not only a_2, so equals is symmetric only if other e_2 types compare
        // the same way.
        if (o instanceof e_2) {
            e_2 that = (e_2) o;
            return a.equals(that.a())
                    && b.equals(that.b());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies then XORs. For example, h = (1000003 ^ a.hashCode()) * 1000003 ^
        // b.hashCode(), with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= a.hashCode();
        h *= 1000003;
        h ^= b.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + a + ", version=" + b + "}";
    }
}
