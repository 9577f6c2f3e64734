package com.netease.android.flamingo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.enterprise.waimao";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "waimao";
  public static final int VERSION_CODE = 112;
  public static final String VERSION_NAME = "1.2.4";
}
