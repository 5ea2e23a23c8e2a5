// Stand-in for the Crashlytics kit (crash-reporting service, not rebuilt).
package com.crashlytics.android;

public class Crashlytics {
}
