package com.pritetor.retrospect;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Generated permission constants; each value is the application ID followed by a permission
   * suffix.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.pritetor.retrospect.permission.JPUSH_MESSAGE";
  }
}
