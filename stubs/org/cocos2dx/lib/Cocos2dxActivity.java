// Stand-in for the Cocos2d-x engine's activity: a plain Activity whose GL thread is the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Cocos2dxActivity extends Activity {

    /**
     * Posts the task to the main thread here, unlike Cocos2d-x, which queues it on the GL render
     * thread.
     */
    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Cocos2dxActivity", "onActivityResult " + requestCode + " " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
