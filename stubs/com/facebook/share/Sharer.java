// Stand-in for Facebook's SDK: sharing, and the result of a successful share.
package com.facebook.share;

public interface Sharer {
    class Result {
        @Override
        public String toString() {
            return "Sharer.Result";
        }
    }
}
