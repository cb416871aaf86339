package com.fenvelix.gaple.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import com.fenvelix.gaple.CmgameApplication;
import com.fenvelix.gaple.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

/**
 * System helpers behind the bridge's system calls.
 */
public class GapleUtils {

    /**
     * Opens this app's page in the system settings.
     */
    public static void getAppDetailSettingIntent(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * The Facebook app's link to the page when the Facebook app is installed, else the url.
     */
    public static String getFacebookPageURL(Context context, String url) {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return "fb://facewebmodal/f?href=" + url;
        } catch (PackageManager.NameNotFoundException e) {
            return url;
        }
    }

    public static void launchAppDetail(String url) {
        MainActivity.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the package's store page.
     */
    public static void launchAppDetail(Context context, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void copyContent(String text) {
        ClipboardManager clipboard = (ClipboardManager) CmgameApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The channel the manifest sets in its meta-data.
     */
    public static String getChannel() {
        try {
            return CmgameApplication.getInstance().getPackageManager().getApplicationInfo(ConfigEnv.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Copies the image file into the device's Pictures folder and asks the media scanner to add it.
     */
    public static void savePicture(String path) {
        File source = new File(path);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File target = new File(dir, source.getName());
        try {
            dir.mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            CmgameApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
        } catch (IOException e) {
            ConfigEnv.Log("保存图片失败:" + e);
        }
    }

    public static void AppExit() {
        MainActivity.getInstance().finish();
    }

    /**
     * 1: the device locale's language code; 2: its country code.
     */
    public static String getLanguage(int type) {
        Locale locale = Locale.getDefault();
        return type == 1 ? locale.getLanguage() : locale.getCountry();
    }
}
