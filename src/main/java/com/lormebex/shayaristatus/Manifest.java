/*
 * Holds the custom permission name string scoped to this app's package.
 */
package com.lormebex.shayaristatus;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.lormebex.shayaristatus.permission.C2D_MESSAGE";
  }
}
