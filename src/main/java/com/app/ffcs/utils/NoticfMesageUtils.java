/*
 * Turns a notification message into a JSON string with five fields and stores it under the
 * caller's key in a private SharedPreferences file. An earlier entry under the same key is
 * replaced.
 */
package com.app.ffcs.utils;

import android.content.Context;

import com.app.ffcs.noticefication.NoticafMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息以 JSON 保存在 SharedPreferences 中
 */
public class NoticfMesageUtils {
    private static final String NAME = "notification_message";

    public static void saveNotificationMessage(Context context, String key, NoticafMessage message) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("title", message.getTitle());
        json.put("content", message.getContent());
        // For object values, put with null removes the name, so a null field is left out of the
        // JSON rather than stored.
        json.put("notificationExtras", message.getNotificationExtras());
        json.put("sourceType", message.getSourceType());
        json.put("sourceValue", message.getSourceValue());
        // apply writes to disk in the background; readers in the same process see the new string
        // at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, json.toString()).apply();
    }
}
