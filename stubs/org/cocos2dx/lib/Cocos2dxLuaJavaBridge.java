// Stand-in for the Cocos2d-x Lua bridge: each call is written to Android's log, showing what reached Lua.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    private static final String TAG = "Cocos2dxLuaJavaBridge";

    /**
     * Both calls only log and return 0 here, unlike Cocos2d-x, where they are native calls into
     * Lua.
     */
    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i(TAG, "call " + luaFunctionId + " " + value);
        return 0;
    }

    public static int releaseLuaFunction(int luaFunctionId) {
        Log.i(TAG, "release " + luaFunctionId);
        return 0;
    }
}
