package com.norlerel.Bengali;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
