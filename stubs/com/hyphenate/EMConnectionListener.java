// Stand-in for the Hyphenate chat SDK: told when the client logs in or out.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();
    void onDisconnected(int error);
}
