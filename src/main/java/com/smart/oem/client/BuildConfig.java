package com.smart.oem.client;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(false + "");
  public static final String APPLICATION_ID = "com.airaphone.app";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.7.0";
  public static final int VERSION_CODE = 10700000;
  public static final String APP_VERSIONNAME = "1.7.0";
  public static final int APP_VERSIONCODE = 10700000;

  public static final String merchantName = "aira";
}
