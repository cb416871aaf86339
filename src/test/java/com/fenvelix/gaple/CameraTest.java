package com.fenvelix.gaple;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSONObject;
import com.fenvelix.gaple.camera.CameraActivity;

import gameserver.UploadServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Drives the head picture flow: PICK_IMG starts CameraActivity, which asks for a photo and then a
 * crop, and reports the picture's path under command 10000.
 */
public class CameraTest extends GapleTestBase {
    private static final byte[] HEAD = {9, 8, 7, 6};

    /** Command 10000; the camera's and the cropper's results are the device's part. */
    private CameraActivity takeAndCrop(int cameraResult) throws Exception {
        AndroidApi.everyThingToJava(ConstDefine.PICK_IMG, "7");
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals(7, start.getIntExtra("userID", 0));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, start).setup().get();
        ShadowActivity.IntentForResult photo = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.intent.getAction());
        // Any result but RESULT_OK must end without a crop request, which is why the crop step
        // below runs only on success.
        shadowOf(camera).receiveResult(photo.intent, cameraResult, null);
        if (cameraResult == Activity.RESULT_OK) {
            ShadowActivity.IntentForResult crop = shadowOf(camera).getNextStartedActivityForResult();
            assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
            Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The crop's output file gets HEAD here, so HEAD is what the head picture must hold
            // afterwards.
            Files.write(new File(out.getPath()).toPath(), HEAD);
            shadowOf(camera).receiveResult(crop.intent, Activity.RESULT_OK, null);
        }
        return camera;
    }

    @Test
    public void takeAndCropMakesTheHeadPicture() throws Exception {
        CameraActivity camera = takeAndCrop(Activity.RESULT_OK);
        assertTrue(camera.isFinishing());
        assertEquals(Collections.singletonList(CameraActivity.getPIC_PATH().getPath()), sent(10000));
        assertArrayEquals(HEAD, Files.readAllBytes(new File(CameraActivity.getPIC_PATH().getPath()).toPath()));

        // A cancelled photo still finishes the activity and sends an empty path as the second
        // 10000 message.
        assertTrue(takeAndCrop(Activity.RESULT_CANCELED).isFinishing());
        assertEquals("", sent(10000).get(1));
    }

    @Test
    public void uploadSendsTheServersAnswer() throws Exception {
        takeAndCrop(Activity.RESULT_OK);
        // Started after the crop so the picture exists; stopped in finally so a failed assertion
        // does not leave port 18090 taken.
        UploadServer server = new UploadServer(18090, Files.createTempDirectory("uploads").toFile());
        try {
            JSONObject answer = JSONObject.parseObject(upload());
            assertTrue(answer.getBooleanValue("result"));
            assertArrayEquals(HEAD, Files.readAllBytes(new File(answer.getString("path")).toPath()));
        } finally {
            server.stop();
        }
        // With the server stopped the upload answer is an empty string.
        assertEquals("", upload());
    }

    private String upload() throws InterruptedException {
        int before = sent(10001).size();
        AndroidApi.everyThingToJava(ConstDefine.UPLOADING_HEAD, "");
        List<String> answers = sent(10001);
        // The answer arrives on another thread: wait up to 200 × 50 ms = 10 s for a new 10001
        // message; get(before) throws if none came.
        for (int i = 0; i < 200 && answers.size() == before; i++) {
            Thread.sleep(50);
            answers = sent(10001);
        }
        return answers.get(before);
    }
}
