package com.dravetia.projects.utpmovil;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dravetia.projects.utpmovil";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "apkProd";
  public static final int VERSION_CODE = 94;
  public static final String VERSION_NAME = "6.0";
}
