/*
 * Reacts to a DownloadManager broadcast whose download id equals the one stored under "refernece"
 * in the "downloadcomplete" preferences. On a match it opens the downloaded APK in the package
 * installer and then ends the app's own process.
 */
package com.selderia.colortry.receiver;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;

import java.io.File;

public class UpdataBroadcastReceiver extends BroadcastReceiver
{
    @SuppressLint("NewApi") @Override
    public void onReceive(Context context, Intent intent)
    {
        // The defaults differ, -1 for an intent without an id and 0 when nothing is stored, so
        // those two never match each other.
        long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        SharedPreferences preferences = context.getSharedPreferences("downloadcomplete", Context.MODE_PRIVATE);
        long refernece = preferences.getLong("refernece", 0);
        if (refernece == reference)
        {
            File mFilePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File file = new File("file://" + mFilePath + "/konglong.apk");
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.parse(file.toString()), "application/vnd.android.package-archive");
            // NEW_TASK is required because a receiver's context is not an activity.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);
            Process.killProcess(Process.myPid());
        }
    }
}
