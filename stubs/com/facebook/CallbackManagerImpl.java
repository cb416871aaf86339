// Stand-in for Facebook's SDK: the callback manager, a map from request code to result handler.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public final class CallbackManagerImpl implements CallbackManager {
    private final Map<Integer, BiConsumer<Integer, Intent>> handlers = new HashMap<>();

    public void register(int requestCode, BiConsumer<Integer, Intent> handler) {
        handlers.put(requestCode, handler);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        BiConsumer<Integer, Intent> handler = handlers.get(requestCode);
        if (handler == null) {
            return false;
        }
        handler.accept(resultCode, data);
        return true;
    }
}
