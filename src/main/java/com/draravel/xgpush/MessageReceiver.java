/*
 * Receives push events and keeps a record of shown notifications in the xmpush_notify preferences.
 * Each record is keyed by action URL, an underscore and the notification id, with the show time as
 * its value. When a notification appears, its record is written, and if
 * PushManager.pushEventListener says no, every notification of that URL is cancelled. A click
 * informs the listener and drops the clicked record, while text messages go straight to the
 * listener. Other code can cancel all notifications of one URL through cancelNotifications.
 */
package com.draravel.xgpush;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MessageReceiver extends XGPushBaseReceiver {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("xmpush_notify", Context.MODE_PRIVATE);
    }

    /**
     * Removes the matching records in one edit and returns their ids; a null url gives an empty
     * list and touches nothing.
     */
    private static List<Integer> removeAndCollectIds(Context context, Uri url, Integer nId) {
        ArrayList<Integer> idList = new ArrayList<Integer>();

        if (url == null) return idList;

        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();

        String urlStr = url.toString();
        // without a positive id, every record of this url matches
        String key = nId != null && nId > 0 ? urlStr + "_" + nId : urlStr;

        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // a record is its url, "_" and its id: the url must match whole, and so must a given id
            boolean sameUrl = entry.getKey().startsWith(urlStr) && entry.getKey().lastIndexOf("_") == urlStr.length();
            if (sameUrl && (key.equals(urlStr) || entry.getKey().equals(key))) {
                editor.remove(entry.getKey());
                try {
                    // An id that is not a whole number is skipped, but its record is still
                    // removed.
                    String id = entry.getKey().substring(entry.getKey().lastIndexOf("_") + 1);
                    idList.add(Integer.valueOf(id));
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        editor.apply();
        return idList;
    }

    public static void cancelNotifications(Context context, Uri url) {
        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null id removes and cancels every recorded notification of the url.
        List<Integer> idList = removeAndCollectIds(context, url, null);
        for (Integer id : idList) {
            if (id != null) {
                manager.cancel(id);
            }
        }
    }

    private void recordTimestamp(Context context, Uri url, int id) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        long timestamp = System.currentTimeMillis();
        for (Map.Entry<String,?> entry : prefs.getAll().entrySet()) {
            Object v = entry.getValue();
            // Any record older than four days (345,600,000 ms) is pruned first, in the same edit
            // as the new record.
            if(v instanceof Long && timestamp - (Long)v > TimeUnit.DAYS.toMillis(4)){
                editor.remove(entry.getKey());
            }
        }
        //record this timestamp
        editor.putLong(url.toString() + "_" + id, timestamp).apply();
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }

        // After a failure, url and id stay null or keep what was already set. An id of -1, or no
        // id, removes all records of the url, and a null url removes none.
        Uri url = null;
        Integer id = null;
        try{
            // 获取自定义key-value
            PushMessage pushMessage = new PushMessage(message);
            url = Uri.parse(pushMessage.getActionUrl());
            id = pushMessage.getNotificationId();
            // Only action type 0 reaches onClicked; the record is dropped either way.
            if (message.getActionType() == 0L && PushManager.pushEventListener != null) {
                // notification在通知栏被点击处理
                PushManager.pushEventListener.onClicked(context, pushMessage);
            }
        }catch (Exception e){
            //ignore other exception catch
        }

        // 清除推送点击message
        removeAndCollectIds(context, url, id);
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
        if (context == null || message == null) {
            return;
        }
        try {
            // 获取自定义key-value
            PushMessage pushMessage = new PushMessage(message);
            Uri url = Uri.parse(pushMessage.getActionUrl());
            boolean shouldShow;
            if (PushManager.pushEventListener != null) {
                //notification在通知栏显示处理
                shouldShow = PushManager.pushEventListener.shouldShow(context, pushMessage);
            }else{
                // Without a listener, every notification shows.
                shouldShow = true;
            }

            // recorded first, so that a cancel reaches this notification too
            recordTimestamp(context, url, pushMessage.getNotificationId());
            if (!shouldShow) {
                // The cancel uses the url alone, so if ids 5 and 7 share it, both are cancelled
                // and both records are removed.
                cancelNotifications(context, url);
            }

        } catch (Exception e) {
            // ignore
            e.printStackTrace();
        }
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result) {

    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // Any failure in building the message or in the listener is printed and dropped.
        try {
            // 获取自定义key-value
            PushMessage pushMessage = new PushMessage(message);
            // 处理自定义透传消息
            if (PushManager.pushEventListener != null) {
                PushManager.pushEventListener.onTextReceived(context, pushMessage);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {

    }
}
