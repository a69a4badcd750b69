package com.dalrevan.xmcontainer.share;

import android.app.Activity;
import android.content.Intent;

import com.dalrevan.xmcontainer.WebContainer;
import com.dalrevan.xmcontainer.core.bridge.GsonHolder;
import com.dalrevan.xmcontainer.core.bridge.NativeMethodHandler;
import com.dalrevan.xmcontainer.core.bridge.ResultCallback;

import org.json.JSONObject;

/**
 * Handles "share": opens the share sheet, and answers with the ShareInfo picked there, or an error
 * when the sheet is dismissed.
 */
public final class ShareRequestHandler implements NativeMethodHandler {
    static final int REQUEST_SHARE = 0x5a1;
    /** The one share waiting for the sheet; a new share replaces it. */
    static ResultCallback pending;

    @Override
    public boolean handle(String method, JSONObject paramJson, WebContainer container, ResultCallback callback) {
        if (!"share".equals(method))
            return false;
        ShareInfoModel model = GsonHolder.gson.fromJson(paramJson.toString(), ShareInfoModel.class);
        pending = callback;
        Activity activity = container.getActivity();
        activity.startActivityForResult(ShareCommonActivity.createIntent(activity, model, paramJson.optString("title")), REQUEST_SHARE);
        return true;
    }

    /**
     * The container hands on each activity result; only the share sheet's is taken.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SHARE || pending == null)
            return;
        ResultCallback callback = pending;
        pending = null;
        if (resultCode == Activity.RESULT_OK && data != null)
            callback.onSuccess(data.getSerializableExtra(ShareInfoModel.ShareInfo.class.getName()));
        else
            callback.onError("分享已取消");
    }
}
