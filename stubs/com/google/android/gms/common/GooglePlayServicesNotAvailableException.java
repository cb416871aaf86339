// Stand-in for Google Play services: a plain checked exception.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {}
