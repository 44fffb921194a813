/*
 * Holds this package's message permission name as a compile-time string constant.
 */
package com.beltavex.unique_shayris;

public final class Manifest {

    public final static class permission {
        public final static String C2D_MESSAGE = "com.beltavex.unique_shayris.permission.C2D_MESSAGE";
    }

}
