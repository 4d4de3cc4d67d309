/*
 * Decides which help features are offered and opens them. The mode string ("1" question only, "2"
 * video only, "3" both) is resolved once and cached in the singleton, from the askVideoTrigger
 * entry of a serialized config map in shared preferences. showHelpDialog first requires a
 * logged-in user, then shows a menu when both features are on, or opens the single enabled one.
 * ensureLoggedIn starts the login activity for a result when the stored login flag is false.
 */
package com.selderia.colortry.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.NativeActivity;
import com.selderia.colortry.activity.dinosaur.LoginActivity;

import java.util.Map;

public class AskHelpManager {
    public static final String MODE_QUESTION_ONLY = "1";
    public static final String MODE_VIDEO_ONLY = "2";
    public static final String MODE_BOTH = "3";

    public static final boolean ASK_HELP_ENABLED = true;

    private static AskHelpManager instance;

    /**
     * Kept after the first non-empty resolution; every later check reuses it for as long as the
     * static instance lives.
     */
    private String mode;

    private AskHelpManager() {
    }

    public static AskHelpManager getInstance() {
        if (instance == null) {
            instance = new AskHelpManager();
        }
        return instance;
    }

    /**
     * With a null context, the mode becomes video only without reading preferences; otherwise the
     * cached config is read, and video only is the final default.
     */
    private void resolveMode(Context ctx) {
        if (TextUtils.isEmpty(mode)) {
            if (ctx == null)
                mode = MODE_VIDEO_ONLY;

            if (TextUtils.isEmpty(mode))
                mode = loadModeFromCache(ctx);

            if (TextUtils.isEmpty(mode))
                mode = AskHelpManager.MODE_VIDEO_ONLY;
        }
    }

    /**
     * Defaults to both. Only a non-empty stored config map with a non-empty askVideoTrigger value
     * overrides it, and that value is returned as is. So a string other than "1" or "2" enables
     * both features in the checks below.
     */
    private String loadModeFromCache(Context ctx) {
        String mode = MODE_BOTH;
        String ymStr = SharedPrefs.getString(ctx, "YmStr", null);
        if (!TextUtils.isEmpty(ymStr)) {
            Map<String, String> config = (Map<String, String>) SharedPrefs.deserialize(ymStr);
            if (config != null && config.size() > 0) {
                mode = TextUtils.isEmpty(config.get("askVideoTrigger")) ? "" : config.get("askVideoTrigger");
                if (TextUtils.isEmpty(mode))
                    mode = MODE_BOTH;
            }
        }
        return mode;
    }


    public boolean isQuestionEnabled(Context ctx) {
        resolveMode(ctx);
        return !MODE_VIDEO_ONLY.equals(mode);
    }


    public boolean isVideoEnabled(Context ctx) {
        resolveMode(ctx);
        return !MODE_QUESTION_ONLY.equals(mode);
    }


    /**
     * 确保用户登陆
     */
    private boolean ensureLoggedIn(Context ctx) {
        //判断用户是否已经登录
        if (ctx != null) {
            // The cast requires ctx to be an Activity; request code 1101 is what that activity's
            // onActivityResult receives back from the login screen.
            Activity activity = (Activity) ctx;
            boolean isLoginStatus = SharedPrefs.getBoolean(activity, "LoginStatus", false);

            if (!isLoginStatus) {
                //如果用户未登录就异步跳转到登录页
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("isNeedReturn", true);
                activity.startActivityForResult(intent, 1101);
            } else {
                return true;
            }
        }
        // Returns false both for a null context and while the login screen is being opened, so
        // callers simply stop and the user has to retry after logging in.
        return false;
    }

    /**
     * 显示问题列表
     */
    public void openQuestionList(Context ctx) {
        String userId = SharedPrefs.getUserId(ctx);
        if (ensureLoggedIn(ctx)) {
            Intent questionIntent = new Intent();
            questionIntent.setClass(ctx, NativeActivity.class);
            String nativeUrl = "https://api.example/makeup/makeup/";
            // Drops the last seven characters, the trailing "makeup/" segment, before appending
            // the question list path with the user id as a query parameter.
            nativeUrl = nativeUrl.substring(0, nativeUrl.length() - 7);
            nativeUrl += "ask/question/h5/list?userId=" + userId;
            questionIntent.putExtra("nativeUrl", nativeUrl);
            ctx.startActivity(questionIntent);
        }
    }

    public void openVideoList(Context ctx) {

    }

    public void showHelp(final Context ctx) {
        showHelpDialog(ctx, false);
    }

    public void showHelpDialog(final Context ctx, boolean isReshow) {
        if (!ensureLoggedIn(ctx)) {
            return;
        }

        final String userId = SharedPrefs.getUserId(ctx);
        // Mode "3" or any unknown value shows the menu, "1" opens the question list directly and
        // "2" opens the video list. Each check calls resolveMode again, which only reads
        // preferences until a mode is cached.
        if (this.isQuestionEnabled(ctx) && this.isVideoEnabled(ctx)) {
            String titleMsg = ctx.getString(R.string.ask_help_title);
            String[] itemsStr = ctx.getResources().getStringArray(R.array.ask_help_item);
            AskHelpItemListener l = new AskHelpItemListener(this, userId ,ctx);

            MenuDialog.showMenuDialog(ctx, titleMsg, itemsStr, null, l);
        } else if (this.isQuestionEnabled(ctx)) {
            this.openQuestionList(ctx);
        } else if (this.isVideoEnabled(ctx)) {
            this.openVideoList(ctx);
        }

    }


}
