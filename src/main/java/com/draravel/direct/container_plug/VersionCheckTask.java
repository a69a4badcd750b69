/*
 * HTTP task for one version check. The response is parsed into a NativeAppVersionDTO, a successful
 * result may open the update dialog, and finishing clears VersionCheckPlug.checkInProgress. The
 * dialog's buttons and its dismiss listener receive this task and use its context to record an
 * ignore or to open the link.
 */
package com.draravel.direct.container_plug;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;

import com.dalrevan.http.HttpTask;
import com.draravel.direct.container_plug.VersionCheckPlug.NativeAppVersionDTO;

import org.json.JSONException;
import org.json.JSONObject;

final class VersionCheckTask extends HttpTask {
    VersionCheckTask(Context tokenContext, String url, Context context) {
        super(tokenContext, url);
        this.context=context;
    }
    final Context context;


    @Override
    protected Object parseResponse(String response) {
        return parseVersionDto(response);
    }

    @Override
    protected void onSuccess(Object result) {
        NativeAppVersionDTO versionDTO = (NativeAppVersionDTO) result;
        showUpdateDialog(versionDTO);
    }

    @Override
    protected void onFinished(@Nullable Object result) {
        onVersionChecked((NativeAppVersionDTO) result);
    }

    protected void showUpdateDialog(NativeAppVersionDTO versionDTO){
        int version = versionDTO.getVersionCode();
        String link = versionDTO.getLink();

        // Both conditions must hold: version 16 ignored a day ago shows nothing, and version 15 or
        // lower never shows. Any skipped prompt clears the flag here.
        if(VersionCheckPlug.isIgnoreExpired(context, version) && version>15 /*只提示高于15的版本*/){
            Dialog checkVersionDialog = new AlertDialog.Builder(context)
                    .setTitle("新版本提醒")
                    .setMessage("有新的App版本，请升级。")
                    .setNegativeButton(android.R.string.cancel, new IgnoreVersionClickListener(this, version))
                    .setPositiveButton(android.R.string.ok, new OpenLinkClickListener(this, link))
                    .create();
            // Closing the dialog in any way clears checkInProgress again.
            checkVersionDialog.setOnDismissListener(new DialogDismissListener(this));
            checkVersionDialog.show();
        }else{ // no need check or ignored
            VersionCheckPlug.checkInProgress=false;
        }

    }

    protected NativeAppVersionDTO parseVersionDto(String resultStr) {
        try {
            JSONObject resultJson = new JSONObject(resultStr);
            // The version data sits under resultBodyObject; a missing key or malformed text throws
            // JSONException.
            JSONObject versionJson = resultJson.getJSONObject("resultBodyObject");
            return new NativeAppVersionDTO(versionJson);
        } catch (JSONException e) {
            // pass the parse error on to the caller unchanged
            throw VersionCheckTask.<RuntimeException>sneakyThrow(e);
        }
    }

    protected void onVersionChecked(@Nullable NativeAppVersionDTO result){
        // The parent's handling runs first, then the flag is reset, whatever the result.
        super.onFinished(result);
        VersionCheckPlug.checkInProgress=false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
