package com.selderia.colortry.nativeJs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.selderia.colortry.nativeJs.bean.BridgeConfig;
import com.selderia.colortry.util.SharedPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * H5 通过 bri_getConfig 读取的客户端属性
 */
public class BridgeValues {

    /**
     * 按 config.key 取值：isCustom 时取服务端配置 (YmStr) 中的同名项，否则取客户端属性
     * (userId、soaId、casualMemberId、version、loginStatus、city)。
     *
     * @return {"status":0, key:value}；isUpdate 请求、key 为空或无此值时返回 null
     */
    public static Map<String, Object> buildBridgeResult(Context context, BridgeConfig config) {
        if (context == null || config == null || config.isUpdate || TextUtils.isEmpty(config.key)) {
            return null;
        }
        Object value;
        if (config.isCustom) {
            value = null;
            String ymStr = SharedPrefs.getString(context, "YmStr", null);
            if (!TextUtils.isEmpty(ymStr)) {
                Map ymMap = (Map) SharedPrefs.deserialize(ymStr);
                if (ymMap != null) {
                    value = ymMap.get(config.key);
                }
            }
        } else if ("userId".equals(config.key)) {
            value = SharedPrefs.getUserId(context);
        } else if ("soaId".equals(config.key)) {
            value = SharedPrefs.getSoaId(context);
        } else if ("casualMemberId".equals(config.key)) {
            value = SharedPrefs.getCasualMemberId(context);
        } else if ("loginStatus".equals(config.key)) {
            value = SharedPrefs.getBoolean(context, SharedPrefs.LOGIN_STATUS, false);
        } else if ("city".equals(config.key)) {
            value = SharedPrefs.getString(context, SharedPrefs.CITY, null);
        } else if ("version".equals(config.key)) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                value = info.versionName;
            } catch (Exception e) {
                value = null;
            }
        } else {
            value = null;
        }
        if (value == null) {
            return null;
        }
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("status", 0);
        result.put(config.key, value);
        return result;
    }
}
