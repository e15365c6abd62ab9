package com.welrovan.os14.launcher;

/** The build's constants (a Gradle build generates this class). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.welrovan.os14.launcher";
}
