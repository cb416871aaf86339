// Stand-in for Facebook's SDK: kinds of SDK logging that can be switched on.
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
