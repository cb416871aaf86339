// Stand-in for Facebook's SDK: an SDK failure.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
