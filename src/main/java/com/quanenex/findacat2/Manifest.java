/*
 * Exposes one app-specific permission name as a compile-time string constant, grouped under the
 * nested permission class.
 */
package com.quanenex.findacat2;

/** Manifest constants class. */
public final class Manifest {
    public static final class permission {
		public static final String C2D_MESSAGE="com.quanenex.findacat2.permission.C2D_MESSAGE";
    }
}
