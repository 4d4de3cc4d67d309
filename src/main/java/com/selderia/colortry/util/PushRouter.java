/*
 * Chooses and starts a screen from a push message's extra map. push_type 1 opens the card screen
 * for logged-in users. Types 2 and 3 open a full-screen page in NativeActivity whose address is
 * built from the stored user id. Any other value opens the login screen or runs an update check.
 * fromCallback decides whether an update check replaces the login screen, whether the home
 * fallback is skipped and whether the page starts in a new task. classifyPage and iconForType are
 * standalone lookups that the routing does not use.
 */
package com.selderia.colortry.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.NativeActivity;
import com.selderia.colortry.activity.dinosaur.CardActivity;
import com.selderia.colortry.activity.dinosaur.LoginActivity;
import com.selderia.colortry.activity.dinosaur.MainActivity;
import com.selderia.colortry.beans.UserPage;
import com.selderia.colortry.nativeJs.bean.ExtraBean;
import com.selderia.utils.common.CollectionUtils;
import com.selderia.utils.common.StringUtils;

import java.util.Map;

/**
 * 根据推送消息的push_type跳转到相应界面
 */
public class PushRouter {

    /**
     * Replaced by a new instance on every dispatch call with a non-empty map; only the default
     * branch reads it.
     */
    private static SessionSyncHelper notifier;

    public static void dispatch(Context context, Map<String, String> extra, boolean fromCallback, ExtraBean extraData) {
        if (!CollectionUtils.isEmpty(extra)) {
            notifier = new SessionSyncHelper(context);
            // Only 1, 2 and 3 have their own routes; every other value takes the default branch.
            int pushType = StringUtils.toIntOrZero(extra.get("push_type"));
            switch (pushType) {
                case 1://跳转到活动首页
                    openHome(context, fromCallback);
                    break;
                case 2:
                case 3:
                    /*
                    抽卡活动
		                        pushType :
		                                2		跳转中奖信息列表
		                                3		跳转抽卡信息列表
                        */

                    openNative(context, pushType, fromCallback);
                    break;
                default:
                    // From a callback, an update check runs instead of opening a screen. Otherwise
                    // LoginActivity starts in a new task, which Android requires when the context
                    // is not an Activity.
                    if (fromCallback) {
                        notifier.checkUpdate(false);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    break;

            }
        }
    }

    /**
     * Login state comes from the LoginStatus preference, which defaults to false. A logged-out
     * user gets MainActivity only outside a callback; from a callback nothing starts.
     */
    private static void openHome(Context context, boolean fromCallback) {
        if (SharedPrefs.getBoolean(context, "LoginStatus", false)) {
            Intent intent = new Intent(context, CardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(ColorTryConstants.isFromPushKey, true);
            context.startActivity(intent);
        } else {
            if (!fromCallback) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 根据后台推送的提示，跳转到相应的指定页面
     */
    public static void openNative(Context context, int pushType, boolean fromCallback) {
        // Without a stored user id no URL can be built, so MainActivity opens instead.
        String userId = SharedPrefs.getUserId(context);
        if (!TextUtils.isEmpty(userId)) {
            String url = urlForType(pushType, userId);
            Intent intent = new Intent();
            intent.putExtra("nativeUrl", url);
            // Both values always come through dispatch. Any other pushType would open without the
            // full-screen flag and with an empty URL from urlForType.
            if (pushType == 2 || pushType == 3) {
                intent.putExtra(ColorTryConstants.isFullScreenKey, true);
            }
            intent.putExtra(ColorTryConstants.isFromPushKey, true);

            intent.setClass(context, NativeActivity.class);
            // Only the callback path omits NEW_TASK, so that caller's context must be able to
            // start an activity without it, such as an Activity.
            if (!fromCallback) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 页面类型的分类：
     * 2：有标题和图片，无内容
     * 3：有标题、内容和图片
     * 4：有标题和内容，无图片
     * 其余情况为-1
     */
    public static int classifyPage(UserPage page) {
        // Besides the documented cases, -1 also covers a title with neither content nor image, and
        // content without a title whatever the image. page must not be null, and a null page.image
        // counts as no image.
        int type = -1;
        if (TextUtils.isEmpty(page.title) && TextUtils.isEmpty(page.content)) {
            return type;
        } else if (!TextUtils.isEmpty(page.title) && TextUtils.isEmpty(page.content) && (page.image != null && !TextUtils.isEmpty(page.image.image))) {
            return 2;
        } else if (!TextUtils.isEmpty(page.title) && !TextUtils.isEmpty(page.content) && (page.image != null && !TextUtils.isEmpty(page.image.image))) {
            return 3;
        } else if (!TextUtils.isEmpty(page.title) && !TextUtils.isEmpty(page.content) && (page.image == null || TextUtils.isEmpty(page.image.image))) {
            return 4;
        } else {
            return type;
        }
    }

    /**
     * Types 1 to 5, 7 and 8 each get their own icon; 6 and every other value fall back to the
     * default.
     */
    public static int iconForType(int type) {
        int resId;
        switch (type) {
            case 4:
                resId = R.mipmap.img_video_normal;
                break;
            case 7:
                resId = R.mipmap.icon_praise_click;
                break;
            case 8:
                resId = R.mipmap.icon_comment_black;
                break;
            case 1:
                resId = R.mipmap.icon_msg_activity;
                break;
            case 2:
                resId = R.mipmap.img_coupons_choosed;
                break;
            case 3:
                resId = R.mipmap.img_ask_for_help_black;
                break;
            case 5:
                resId = R.mipmap.img_order_choosed;
                break;
            default:
                resId = R.mipmap.icon_msg;
                break;
        }
        return resId;
    }

    /**
     * Only types 2 and 3 produce a URL, with userId appended as a query value; any other type
     * returns an empty string.
     */
    public static String urlForType(int type, String userId) {
        String url = "";
        switch (type) {
            case 2:
                url = "https://app.example/makeup/dinosaur/card/flip/prizeListView?userId=" + userId;
                break;
            case 3:
                url = "https://app.example/makeup/dinosaur/card/flip/extractListView?userId=" + userId;
                break;
        }
        return url;
    }
}
