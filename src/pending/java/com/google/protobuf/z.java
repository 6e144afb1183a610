/*
 * Keeps entries in the v1_2 held by a, can freeze them once, and writes single values to a t_2
 * output. equals and hashCode read only a. a() hands each indexed f0_2 value on, then, unless
 * fields.d is already set, wraps fields.c and fields.f as unmodifiable maps and sets fields.d; it
 * sets b last, so repeat calls return at once. clone returns normally only when nothing is stored.
 * The static b picks a write path from its type argument.
 */
package com.google.protobuf;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class z {
    public static final int c = 0;
    public final v1_2 a;
    /**
     * Set only by a() once its work completes, and read there to skip repeat calls.
     */
    public boolean b;

    static {
        new z(0);
    }

    /**
     * Constructs an empty, mutable set.
     */
    public z() {
        this.a = new v1_2(16);
    }

    public z(int zero) {
        this.a = new v1_2(0);
        a();
        a();
    }

    /**
     * b plays no part, so a frozen and an unfrozen instance with equal a compare equal and hash
     * alike.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof z)) {
            return false;
        }

        z other = (z) o;
        return a.equals(other.a);
    }

    @Override
    public final int hashCode() {
        return a.hashCode();
    }

    /**
     * Writes a field value together with its tag.
     *
     * @param output The output stream.
     * @param type   The type of the field.
     * @param number The field number.
     * @param value  The object to write.
     */
    public static void b(t_2 output, u2_2 type, int number,
                                  Object value) throws IOException {
        // GROUP is tested by identity before the switch, so it never reaches the ordinal cases;
        // its value must be an a_2 or a ClassCastException is thrown.
        if (type == u2_2.GROUP) {
            a_2 msg = (a_2) value;
            // Groups need a start and an end tag.
            output.Z(number, 3);
            msg.k(output);
            output.Z(number, 4);
        } else {
            output.Z(number, type.b);
            // Cases follow the ordinal of the field type.
            switch (type.ordinal()) {
                case 0:
                    output.S(Double.doubleToRawLongBits((Double) value));
                    break;

                case 1:
                    output.Q(Float.floatToRawIntBits((Float) value));
                    break;

                case 2:
                case 3:
                    output.d0((Long) value);
                    break;

                case 4:
                    output.U((Integer) value);
                    break;

                case 5:
                    output.S((Long) value);
                    break;

                case 6:
                    output.Q((Integer) value);
                    break;

                case 7:
                    // true becomes 1 and false becomes 0; a null value throws NullPointerException
                    // on unboxing.
                    output.K((byte) (((Boolean) value) ? 1 : 0));
                    break;

                case 8:
                    // Cases 8 and 11 accept an l_2 in place of a String or byte array; a value of
                    // any other type throws ClassCastException.
                    if (value instanceof l_2) {
                        output.O((l_2) value);
                    } else {
                        output.Y((String) value);
                    }
                    break;

                case 9:
                    ((a_2) value).k(output);
                    break;

                case 10:
                    output.W((a_2) value);
                    break;
                case 11:
                    if (value instanceof l_2) {
                        output.O((l_2) value);
                    } else {
                        byte[] bytes = (byte[]) value;
                        output.M(bytes, bytes.length);
                    }
                    break;

                case 12:
                    output.b0((Integer) value);
                    break;

                case 14:
                    output.Q((Integer) value);
                    break;

                case 15:
                    output.S((Long) value);
                    break;

                case 16: {
                    // ZigZag encoding of a signed 32-bit value
                    int intValue = (Integer) value;
                    // Examples: 1 gives 0 ^ 2 = 2, -1 gives -1 ^ -2 = 1, and -2 gives -1 ^ -4 = 3,
                    // so small magnitudes of either sign stay small.
                    output.b0((intValue >> 31) ^ (intValue << 1));
                    break;
                }

                case 17: {
                    // ZigZag encoding of a signed 64-bit value
                    long longValue = (Long) value;
                    output.d0((longValue >> 63) ^ (longValue << 1));
                    break;
                }

                case 13:
                    if (value instanceof j0) {
                        output.U(((j0) value).a());
                    } else {
                        output.U((Integer) value);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    public final void a() {
        // b is set only at the end, so if the method throws midway b stays false and the next call
        // repeats the whole walk.
        if (b) {
            return;
        }

        Map.Entry entry;
        int j;
        v1_2 fields = this.a;

        // Only entries reached by index through c(j) are visited; entries from d() are not handed
        // on.
        for (j = 0; j < fields.b.size(); ++j) {
            entry = fields.c(j);
            if (entry.getValue() instanceof f0_2) {
                f0_2 value = (f0_2) entry.getValue();
                n1 registry = n1.c;
                // For each f0_2 value, the object returned for its class receives it first, and
                // only then is s() called on the value.
                registry.a(value.getClass()).a(value);
                value.s();
            }
        }
        if (!fields.d) {
            // Every stored key fails the cast, so a non-empty map throws.
            if (fields.b.size() > 0) {
                fields.c(0).getKey().getClass();
                throw new ClassCastException();
            }
            Iterator iterator = fields.d().iterator();
            if (iterator.hasNext()) {
                ((Map.Entry) iterator.next()).getKey().getClass();
                throw new ClassCastException();
            }
        }
        if (!fields.d) {
            // Empty maps become the shared Collections.EMPTY_MAP and others get an unmodifiable
            // view, so later writes through fields.c or fields.f throw
            // UnsupportedOperationException.
            fields.c = fields.c.isEmpty() ? Collections.EMPTY_MAP : DesugarCollections.unmodifiableMap(fields.c);
            fields.f = fields.f.isEmpty() ? Collections.EMPTY_MAP : DesugarCollections.unmodifiableMap(fields.f);
            fields.d = true;
        }
        b = true;
    }

    @Override
    public final Object clone() {
        // The copy starts with b false, so cloning a frozen empty instance returns an unfrozen
        // one.
        z clone = new z();
        v1_2 fields = this.a;
        Map.Entry entry;
        if (fields.b.size() <= 0) {
            Iterator iterator = fields.d().iterator();
            if (!iterator.hasNext()) {
                return clone;
            }
            entry = (Map.Entry) iterator.next();
        } else {
            entry = fields.c(0);
        }
        // Copying any stored entry fails.
        if (entry.getKey() == null) {
            // A null key reads the value and then throws NullPointerException; any other key
            // throws ClassCastException.
            entry.getValue();
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
