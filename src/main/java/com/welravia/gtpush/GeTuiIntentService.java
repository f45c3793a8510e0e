/*
 * Receives push-service callbacks and turns each transmitted payload into a saved message, an
 * in-app screen or a system notification. The payload is decoded as JSON, copied into a
 * NoticafMessage and stored through NoticfMesageUtils before any display decision is made. An
 * emergency message while the app is flagged as foreground opens an activity and stops there.
 * Otherwise a message with silentNotice 0 raises the shared badge count and is posted through
 * RnNotification. Command receipts are sent by action code to per-kind handlers, most of which log
 * a result text resolved from the reply code.
 */
package com.welravia.gtpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.app.ffcs.noticefication.AppShortCutUtil;
import com.app.ffcs.noticefication.NoticafMessage;
import com.app.ffcs.noticefication.RnNotification;
import com.app.ffcs.utils.NoticfMesageUtils;
import com.app.ffcs.utils.SPUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class GeTuiIntentService extends GTIntentService {
    /**
     * Log tag for all output from this service.
     */
    private static final String TAG = "GetuiSdkDemo";
    public String title;
    public String content;
    /**
     * These three fields are overwritten from every payload, where a missing key yields -100
     * rather than this default of 0.
     */
    public int emergencyBroadcast = 0;
    public int silentNotice = 0;
    public int sourceType = 0;
    public String sourceValue;
    /**
     * Static, so ids keep rising across service instances; each value is handed to RnNotification
     * as the notification id.
     */
    private static int notificationId = 0;
    /**
     * Static too, so the badge shows the total of notified messages across service instances until
     * CommModule.setCountZero clears it.
     */
    public static int count = 0;

    public GeTuiIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // These values are read only for the debug log below.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // Used below as the intent category, so the emergency launch resolves only to activities
        // whose intent filter declares this app's package name as a category.
        String packageName = context.getPackageName(); //当前应用包名
        Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = "
                + messageid + "\npkg = " + pkg + "\ncid = " + cid + "\npayload = " + payload);
        // With no payload nothing is saved or shown, and notificationId is left unchanged.
        if (payload == null) {
            return;
        }
        // Decoded with the platform default charset, which on Android is UTF-8.
        String data = new String(payload);

        try {
            Log.d(TAG, "receiver payload = " + data);
            // Malformed JSON throws JSONException here, so the message is neither saved nor shown,
            // but notificationId still advances after the try.
            JSONObject noticefMessage = new JSONObject(data);
            // optInt returns -100 when a key is absent or not numeric. For example, a payload
            // without "silentNotice" is saved but never posted, and one without "emergency" never
            // takes the emergency path.
            emergencyBroadcast = noticefMessage.optInt("emergencyBroadcast", -100);
            silentNotice = noticefMessage.optInt("silentNotice", -100);
            int emergency = noticefMessage.optInt("emergency", -100);
            sourceType = noticefMessage.optInt("sourceType", -100);
            title = noticefMessage.optString("title");
            content = noticefMessage.optString("content");
            sourceValue = noticefMessage.optString("sourceValue");

            NoticafMessage message = new NoticafMessage();
            message.setTitle(title);
            message.setContent(content);
            // The raw JSON text is kept so that whoever reads the message can reach fields beyond
            // the ones copied here.
            message.setNotificationExtras(data);
            message.setSourceType(sourceType);
            message.setSourceValue(sourceValue);
            // Saved before the branch, so every parsed message is stored whether it is opened,
            // posted or suppressed.
            NoticfMesageUtils.saveNotificationMessage(context, "message", message);
            Log.d(TAG, "emergency= " + emergency);

            // Both conditions must hold; an emergency message that arrives while the foreground
            // flag is false falls through to the ordinary notification path below.
            if (emergency == 1 && SPUtils.getisForeground(context, "isForeground")) {
                Intent intent = new Intent();
                intent.setAction("com.welravia.mediaConvergence.view.ReactviewActivity");
                intent.putExtra("noticafMessage",message);
                intent.addCategory(packageName);
                // NEW_TASK is needed to start an activity from a service context. CLEAR_TOP with
                // SINGLE_TOP drops activities above an existing instance of the target and
                // delivers the intent to that instance instead of creating another.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                // Returning here skips both the badge update and the trailing notificationId
                // increment.
                return;
            }
                // Only an explicit 0 posts a notification; any other value, including the -100
                // default, suppresses it.
                if (silentNotice == 0) {
                    count += 1;
                    AppShortCutUtil.setCount(count,context);
                    // Worked example: with notificationId at 0, a shown message is posted with id
                    // 1. The increment after the try then leaves the counter at 2, so the next
                    // shown message uses id 3.
                    notificationId = notificationId + 1;
                    RnNotification rn = RnNotification.getInstance();
                    rn.initNotificat(context,title,content,notificationId,message);
                }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after success, after suppression and after a caught exception, but not after the
        // emergency return or the null-payload return.
        notificationId = notificationId + 1;
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.e(TAG, "onReceiveCommandResult -> " + cmdMessage);
        // Each case casts to the message subtype that matches its action; actions not listed are
        // ignored.
        int action = cmdMessage.getAction();
        switch (action) {
            case 10009:
                setTagResult((SetTagCmdMessage) cmdMessage);
                break;
            case 10010:
                bindAliasResult((BindAliasCmdMessage) cmdMessage);
                break;
            case 10011:
                unbindAliasResult((UnBindAliasCmdMessage) cmdMessage);
                break;
            case 10006:
                feedbackResult((FeedbackCmdMessage) cmdMessage);
                break;
            default:
                break;
        }
    }

    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

        /**
         * 别名响应
         *
         */

        private void bindAliasResult (BindAliasCmdMessage bindAliasCmdMessage){
            String sn = bindAliasCmdMessage.getSn();
            String code = bindAliasCmdMessage.getCode();
            Log.e(TAG, "bindAlias result sn = " + sn + ", code = " + code);

            // Starts from the unknown-exception text, so any code not listed below keeps it,
            // exactly as 30004 does.
            int text = R.string.bind_alias_unknown_exception;
            // Integer.parseInt throws NumberFormatException for a null or non-numeric code, and
            // this method does not catch it.
            switch (Integer.parseInt(code)) {
                case 0:
                    text = R.string.bind_alias_success;
                    break;
                case 30001:
                    text = R.string.bind_alias_error_frequency;
                    break;
                case 30002:
                    text = R.string.bind_alias_error_param_error;
                    break;
                case 30003:
                    text = R.string.bind_alias_error_request_filter;
                    break;
                case 30004:
                    text = R.string.bind_alias_unknown_exception;
                    break;
                case 30005:
                    text = R.string.bind_alias_error_cid_lost;
                    break;
                case 30006:
                    text = R.string.bind_alias_error_connect_lost;
                    break;
                case 30007:
                    text = R.string.bind_alias_error_alias_invalid;
                    break;
                case 30008:
                    text = R.string.bind_alias_error_sn_invalid;
                    break;
            }

            // The outcome is only logged; getResources resolves the chosen string id against the
            // service's current configuration.
            Log.e(TAG, "bindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
        }

        /**
         * 解绑别名响应
         *
         */

        private void unbindAliasResult (UnBindAliasCmdMessage unBindAliasCmdMessage){
            String sn = unBindAliasCmdMessage.getSn();
            String code = unBindAliasCmdMessage.getCode();
            Log.e(TAG, "unbindAliasResult result sn = " + sn + ", code = " + code);

            // Uses the same scheme as bindAliasResult, with the same 3xxxx codes mapped to unbind
            // texts and the same parse behaviour.
            int text = R.string.unbind_alias_unknown_exception;
            switch (Integer.parseInt(code)) {
                case 0:
                    text = R.string.unbind_alias_success;
                    break;
                case 30001:
                    text = R.string.unbind_alias_error_frequency;
                    break;
                case 30002:
                    text = R.string.unbind_alias_error_param_error;
                    break;
                case 30003:
                    text = R.string.unbind_alias_error_request_filter;
                    break;
                case 30004:
                    text = R.string.unbind_alias_unknown_exception;
                    break;
                case 30005:
                    text = R.string.unbind_alias_error_cid_lost;
                    break;
                case 30006:
                    text = R.string.unbind_alias_error_connect_lost;
                    break;
                case 30007:
                    text = R.string.unbind_alias_error_alias_invalid;
                    break;
                case 30008:
                    text = R.string.unbind_alias_error_sn_invalid;
                    break;
            }

            Log.e(TAG, "unbindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
        }

        private void setTagResult (SetTagCmdMessage setTagCmdMsg){
            String sn = setTagCmdMsg.getSn();
            String code = setTagCmdMsg.getCode();

            // Tag codes use the 2xxxx range. Any code missing from the switch, such as 20007,
            // keeps this default text.
            int text = R.string.add_tag_unknown_exception;
            switch (Integer.parseInt(code)) {
                case 0:
                    text = R.string.add_tag_success;
                    break;
                case 20001:
                    text = R.string.add_tag_error_count;
                    break;
                case 20002:
                    text = R.string.add_tag_error_frequency;
                    break;
                case 20003:
                    text = R.string.add_tag_error_repeat;
                    break;
                case 20004:
                    text = R.string.add_tag_error_unbind;
                    break;
                case 20005:
                    text = R.string.add_tag_unknown_exception;
                    break;
                case 20006:
                    text = R.string.add_tag_error_null;
                    break;
                case 20008:
                    text = R.string.add_tag_error_not_online;
                    break;
                case 20009:
                    text = R.string.add_tag_error_black_list;
                    break;
                case 20010:
                    text = R.string.add_tag_error_exceed;
                    break;
                case 20011:
                    text = R.string.add_tag_error_tagIllegal;
                    break;
            }

            Log.e(TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
        }

        private void feedbackResult (FeedbackCmdMessage feedbackCmdMsg){
            feedbackCmdMsg.getAppid();
            feedbackCmdMsg.getTaskId();
            feedbackCmdMsg.getActionId();
            feedbackCmdMsg.getResult();
            feedbackCmdMsg.getTimeStamp();
            feedbackCmdMsg.getClientId();

        }
    }
