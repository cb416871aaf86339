package com.fenvelix.gaple.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.fenvelix.gaple.AndroidApi;
import com.fenvelix.gaple.ConstDefine;

import java.io.File;

/**
 * Takes a photo with the system camera, has the system cropper make a square head picture of it,
 * and tells the native side where it is.
 */
public class CameraActivity extends Activity {
    private static final int TAKE_PHOTO = 1;
    private static final int CROP_PHOTO = 2;
    private static Uri PIC_PATH;
    private File photo;
    private File head;

    public static Uri getPIC_PATH() {
        return PIC_PATH;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        int userID = getIntent().getIntExtra("userID", 0);
        photo = new File(dir, "photo_" + userID + ".jpg");
        head = new File(dir, "head_" + userID + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            AndroidApi.JaveToCpp(ConstDefine.PICK_IMG, "");
            finish();
        } else if (requestCode == TAKE_PHOTO) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(Uri.fromFile(photo), "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 150);
            intent.putExtra("outputY", 150);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(head));
            startActivityForResult(intent, CROP_PHOTO);
        } else if (requestCode == CROP_PHOTO) {
            PIC_PATH = Uri.fromFile(head);
            AndroidApi.JaveToCpp(ConstDefine.PICK_IMG, head.getPath());
            finish();
        }
    }
}
