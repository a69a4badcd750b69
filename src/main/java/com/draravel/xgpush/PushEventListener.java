/*
 * Callbacks that MessageReceiver calls through PushManager.pushEventListener when a notification
 * is shown, when it is clicked, and when a text message arrives.
 */
package com.draravel.xgpush;

import android.content.Context;

public interface PushEventListener {
    /**
    * 该条消息通知是否弹出，如果返回false，则取消，默认 return true
    */
    boolean shouldShow(Context context, PushMessage msg);

    /**
     * 当用户点击消息通知时，作出响应，例如设置页面跳转等
     */
    void onClicked(Context context, PushMessage msg);

    /**
     * 当收到该消息时的处理
     */
    void onTextReceived(Context context, PushMessage msg);


}
