/*
 * Carries one boolean result flag, exposed both as a public field and through accessors.
 */
package com.fenvelix.gaple.bean;

public class BaseResponse {
    public boolean result;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
