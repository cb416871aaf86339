// Stand-in for the Hyphenate chat SDK: a failed server call, with its error code.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int code;

    public HyphenateException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getErrorCode() { return code; }
}
