/*
 * OK button of the update dialog. It passes the version's download link and the task's context to
 * VersionCheckPlug.openLink.
 */
package com.draravel.direct.container_plug;

import android.content.DialogInterface;

class OpenLinkClickListener implements DialogInterface.OnClickListener {
OpenLinkClickListener(VersionCheckTask versionCheckTask, String link) {
    this.versionCheckTask=versionCheckTask;
    this.link=link;
}
final VersionCheckTask versionCheckTask;
final String link;
@Override
public void onClick(DialogInterface dialog, int which) {
    VersionCheckPlug.openLink(versionCheckTask.context, link);
}
}
