/*
 * Holds the permission name string C2D_MESSAGE inside a nested permission class.
 */
package com.fenvelor.kisanapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.fenvelor.kisanapp.permission.C2D_MESSAGE";
    }
}
