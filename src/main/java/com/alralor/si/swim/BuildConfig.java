package com.alralor.si.swim;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.alralor.si.swim";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1000;
  public static final String VERSION_NAME = "0.1.0";

  /**
   * Git commit SHA.
   */
  public static final String GIT_SHA = "a9d1882";
  /**
   * Build timestamp in UTC.
   */
  public static final String BUILD_TIME = "2016-01-28T06:02Z";
}
