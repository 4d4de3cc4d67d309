/*
 * Asks the server for a version that differs from the installed one and prompts the user to
 * update. checkUpdate leads to IntervalUpdateCallback, which may throttle prompts and opens the
 * release-notes dialog; checkUpdateNow leads to UpdateCallback and a confirmation dialog. Each
 * dialog's listener records the prompt time and calls downloadApk, which enqueues the APK with
 * DownloadManager. The static intervalEnabled flag, set by checkUpdate, is read by the callback
 * and both listeners.
 */
package com.selderia.colortry.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.UpdateEntry;
import com.selderia.colortry.dialog.UpdateTipsDialog;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.network.NetError;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.ResponseCallback;
import com.selderia.colortry.network.request.AppUpdateRequest;

import java.lang.ref.WeakReference;
import java.util.Map;

public class SessionSyncHelper {

    /**
     * Default gap between automatic prompts: 2*24*60*60*1000 = 172800000 ms, two days.
     */
    private static final int UPDATE_INTERVAL_MS = 172800000;
    private UpdateTipsDialog dialog;
    /**
     * Held weakly so a pending request does not keep an Activity alive; once it is cleared, no
     * request is sent.
     */
    private WeakReference<Context> contextRef;
    /**
     * Static, so the last checkUpdate call on any instance decides; it stays false until then,
     * which is what checkUpdateNow's listener then sees.
     */
    static boolean intervalEnabled;

    public SessionSyncHelper(Context context){
        contextRef = new WeakReference<>(context);
    }

    public void checkUpdate(boolean intervalCheck){
        // Set before sending so the response callback and dialog listener read the current mode.
        intervalEnabled = intervalCheck;
        AppUpdateRequest request = new AppUpdateRequest();
        Context context = contextRef.get();
        if (context != null) {
            RequestManager.getInstance(context).sendRequest(request, new IntervalUpdateCallback(context, this));
        }
    }

    public void checkUpdateNow(){
        AppUpdateRequest request = new AppUpdateRequest();
        Context context = contextRef.get();
        if (context != null) {
            RequestManager.getInstance(context).sendRequest(request, new UpdateCallback(context, this));
        }
    }

    private void showUpdateDialog(final UpdateEntry entry, final Context context) {
        // The release notes become the dialog text, and UpdateChoiceListener receives the answer.
        dialog = new UpdateTipsDialog(context, entry.updateContent, !entry.isUpdate, new UpdateChoiceListener(this, context, entry));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showAskUpdateDialog(final UpdateEntry entry, final Context context) {
        // Shows a fixed question string instead of the release notes; AskUpdateChoiceListener
        // handles the answer.
        dialog = new UpdateTipsDialog(context, context.getString(R.string.update_ask_title), true, new AskUpdateChoiceListener(this, context, entry));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    final void downloadApk(String  title, String url ,final Context context) {
       DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Saved under one fixed file name in the app-specific external Downloads directory.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                "konglong.apk");
        request.setTitle(title);
        request.setDescription("恐龙试色版本升级");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        // enqueue returns the download ID, which is stored in the "downloadcomplete" preferences
        // under key "refernece" so later code can identify this download; commit writes
        // synchronously.
        long refernece = downloadManager.enqueue(request);
        SharedPreferences sPreferences = context.getSharedPreferences("downloadcomplete",
                0);
        sPreferences.edit().putLong("refernece", refernece).commit();
    }

    private static class IntervalUpdateCallback implements ResponseCallback {
        @Override
        public void onResponse(ApiRequest request, Object returnObj, NetError error) {
            // returnObj is read as the success flag; the parsed UpdateEntry comes from
            // request.getData().
            handleIntervalResponse(request, (Boolean) returnObj, error);
        }

        WeakReference<Context> contextRef;
        SessionSyncHelper checker;

        public IntervalUpdateCallback(Context context, SessionSyncHelper checker) {
            contextRef = new WeakReference<>(context);
            this.checker = checker;
        }
        public void handleIntervalResponse(ApiRequest request, Boolean isSuccess, NetError error) {

            Context context = contextRef.get();
            // A failed request or a collected Context ends handling silently.
            if (context != null && isSuccess) {
                UpdateEntry entry = (UpdateEntry) request.getData();
                if (entry != null) {
                    // Any difference from the installed version name triggers a prompt, not only a
                    // higher version.
                    if (!entry.version.equals(ScreenUtil.getVersionName(context))) {
                        if(checker.intervalEnabled) {
                            // The server-provided day count overrides the default interval between prompts
                            String ymStr = SharedPrefs.getString(context, "YmStr", null);
                            Map ymMap;
                            String dayCount;
                            // Server settings are cached as a serialized map under YmStr; a
                            // missing, empty or undeserializable string keeps the default
                            // interval.
                            if (!TextUtils.isEmpty(ymStr) && (ymMap = (Map<String, String>) SharedPrefs.deserialize(ymStr)) != null && ymMap.size() > 0) {
                                dayCount = (String) ymMap.get("VerUpdateIntervalDayCount");
                            } else {
                                dayCount = null;
                            }
                            // With no stored time the value is 0, so the first check always
                            // passes.
                            long time = SharedPrefs.getLong(context, "setting_update_last_time", 0);
                            long inter = UPDATE_INTERVAL_MS;
                            if(!TextUtils.isEmpty(dayCount)) {
                                // dayCount "3" gives 3*86400000 = 259200000 ms; a non-numeric
                                // value makes parseLong throw NumberFormatException.
                                inter = Long.parseLong(dayCount) * 24 * 60 * 60 * 1000;
                            }
                            // Example: last prompt one day ago with the two-day default gives
                            // 86400000 < 172800000, so no dialog.
                            if (System.currentTimeMillis() - time >= inter) {
                                checker.showUpdateDialog(entry, context);
                            }
                        }else{
                            checker.showUpdateDialog(entry, context);
                        }
                    }
                } else {
                    // A successful response without data is reported to the user as a load error.
                    ToastUtils.showTextToast(context, context.getString(R.string.text_load_error_title));
                }

            }
        }

    }

    private static class UpdateCallback implements ResponseCallback {
        @Override
        public void onResponse(ApiRequest request, Object returnObj, NetError error) {
            handleResponse(request, (Boolean) returnObj, error);
        }

        WeakReference<Context> contextRef;
        SessionSyncHelper checker;

        public UpdateCallback(Context context, SessionSyncHelper checker) {
            contextRef = new WeakReference<>(context);
            this.checker = checker;
        }
        public void handleResponse(ApiRequest request, Boolean isSuccess, NetError error) {

            Context context = contextRef.get();
            if (context != null && isSuccess) {
                UpdateEntry entry = (UpdateEntry) request.getData();
                if (entry != null) {
                    if (!entry.version.equals(ScreenUtil.getVersionName(context))) {
                        // Shown whenever versions differ, with no interval check.
                        checker.showAskUpdateDialog(entry, context);
                    }
                } else {
                    ToastUtils.showTextToast(context, context.getString(R.string.text_load_error_title));
                }

            }
        }

    }
}
