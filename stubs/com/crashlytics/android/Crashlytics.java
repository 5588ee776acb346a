/*
 * Stand-in for the Crashlytics kit, which no registry serves: it is not rebuilt and reports nothing.
 * AppController only hands an instance to Fabric.with.
 */
package com.crashlytics.android;

public class Crashlytics {
}
