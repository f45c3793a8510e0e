/*
 * Exposes six sharing ids and keys, each read again from the application's manifest meta-data
 * through AppUtils.getChannel on every call. The context comes from init, which must run before
 * any getter, since the getters pass mContext on as it is.
 */
package com.app.ffcs.manager;

import android.content.Context;

import com.app.ffcs.utils.AppUtils;

/**
 * 分享平台的 id 与 key，取自 AndroidManifest.xml 的 meta-data（"x" 表示未配置）
 */
public class ReactManager {

    private static ReactManager instance;
    private Context mContext;

    private ReactManager() {
    }

    public static ReactManager getInstance() {
        if (instance == null) {
            instance = new ReactManager();
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public String getQqId() {
        // Gives null when the key is absent or its value is not a string.
        return AppUtils.getChannel(mContext, "QQ_ID");
    }

    public String getQqKey() {
        return AppUtils.getChannel(mContext, "QQ_KEY");
    }

    public String getWxId() {
        return AppUtils.getChannel(mContext, "WX_ID");
    }

    public String getWxKey() {
        return AppUtils.getChannel(mContext, "WX_KEY");
    }

    public String getWbId() {
        return AppUtils.getChannel(mContext, "WB_ID");
    }

    public String getWbKey() {
        return AppUtils.getChannel(mContext, "WB_KEY");
    }
}
