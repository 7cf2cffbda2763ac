/*
 * Integer ids for bindable fields, in the same order as DataBinderMapperImpl's name table.
 */
package com.lormebex.shayaristatus;

public class BR {
  public static final int _all = 0;

  public static final int imageResourceId = 1;

  public static final int wallpaperHandler = 2;
}
