/* Stand-in for Crashlytics (a remote crash-reporting service, not reachable here): the kit the app hands to
   Fabric.with; it reports nothing. */
package com.crashlytics.android;

public class Crashlytics {
}
