/*
 * HttpTask subclass that keeps the link and a separate launch context; the base task is built from
 * tokenContext and the link, and on success that same link is opened.
 */
package com.draravel.direct.container_plug;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalrevan.http.HttpTask;

/**
 * Opens the link with ACTION_VIEW once it answers.
 */
final class OpenLinkTask extends HttpTask {
    OpenLinkTask(Context tokenContext, String link, Context context) {
        super(tokenContext, link);
        this.link = link;
        this.context = context;
    }

    final String link;
    final Context context;

    @Override
    protected void onSuccess(Object result) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
