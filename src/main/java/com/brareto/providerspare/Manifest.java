/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.brareto.providerspare;

public final class Manifest {
  public Manifest() { }
  public static final class permission {
    public static final String C2D_MESSAGE="com.brareto.providerspare.permission.C2D_MESSAGE";
  }
 }
