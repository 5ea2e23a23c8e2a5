package org.valnoria.sm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "org.valnoria.sm";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 25006;
  public static final String VERSION_NAME = "2.5.0";
  public static final String VERSION_NAME_FULL = "2.5.0.6";
  public static final String GIT_SHA = "bcd65a2";
  public static final long BUILD_TIME = 1485188973954L;
  public static final String SUPPORT_EMAIL = "support@mail.example";
}
