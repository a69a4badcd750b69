/*
 * Wraps an incoming push as a title, content, activity name, action type and a JSON object of
 * custom content. Each push type has its own constructor, and fields that a type does not carry
 * stay null or 0. getNotificationId and getActionUrl read nId and the action URL from the custom
 * content, falling back to -1 or an empty string. The parcel form writes the custom content as
 * JSON text.
 */
package com.draravel.xgpush;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONObject;

public class PushMessage implements Parcelable {
    String content;
    int actionType;
    String activityName;
    String title;
    /**
     * Starts as an empty object, so the getters still work when the push has no custom content or
     * that content fails to parse.
     */
    JSONObject customContent = new JSONObject();

    public static final Parcelable.Creator<PushMessage> CREATOR = new PushMessageCreator();

    /**
     * Reads in the order that writeToParcel writes: title, content, activityName, actionType, then
     * the JSON text.
     */
    PushMessage(Parcel in){
        this.title = in.readString();
        this.content = in.readString();
        this.activityName = in.readString();
        this.actionType = in.readInt();
        try {
            this.customContent = new JSONObject(in.readString());
        } catch (Exception e) {
               e.printStackTrace();
        }
    }

    public PushMessage(XGPushClickedResult m){
        this.title = m.getTitle();
        this.content = m.getContent();
        this.activityName = m.getActivityName();
        this.actionType = m.getNotificationActionType();
        if (!TextUtils.isEmpty(m.getCustomContent())) {
            try {
                this.customContent = new JSONObject(m.getCustomContent());
            } catch (Exception e) {
                //do nothing
            }
        }
    }

    public PushMessage(XGPushShowedResult m){
        this.title = m.getTitle();
        this.content = m.getContent();
        this.actionType = m.getNotificationActionType();
        if (!TextUtils.isEmpty(m.getCustomContent())) {
            try {
                this.customContent = new JSONObject(m.getCustomContent());
            } catch (Exception e) {
                //do nothing
            }
        }
    }

    public PushMessage(XGPushTextMessage m){
        this.title = m.getTitle();
        this.content = m.getContent();
        if (!TextUtils.isEmpty(m.getCustomContent())) {
            try {
                this.customContent = new JSONObject(m.getCustomContent());
            } catch (Exception e) {
                //do nothing
            }
        }
    }

    public int getNotificationId() {
        int nId = -1;
        try {
            Object nIdObj = customContent.opt("nId");
            // The number 12 or 12.7 gives 12, and the string 42 gives 42; a missing, null or
            // non-numeric value gives -1.
            nId = nIdObj == null ? -1 : (nIdObj instanceof Number) ? ((Number) nIdObj).intValue() : Integer.valueOf(customContent.get("nId").toString());
        } catch (Exception e) {
            //ignore
        }
        return nId;
    }

    public String getActionUrl() {
        String action = null;
        try {
            // Without an action object, optJSONObject gives null and this call throws, which lands
            // in the fallback; an action object without a url gives an empty string.
            action = customContent.optJSONObject("action").optString("url");
        } catch (Exception e) {
            action = customContent.optString("actionUrl"); //无 action 对象时读取 "actionUrl"
        }
        return action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel,int flag){
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeString(this.activityName);
        parcel.writeInt(this.actionType);
        parcel.writeString(this.customContent.toString());
    }
}
