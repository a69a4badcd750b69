/*
 * Cancel button of the update dialog. It records the current time for the offered version code,
 * which hides that version's prompt for three days through isIgnoreExpired.
 */
package com.draravel.direct.container_plug;

import android.content.DialogInterface;

class IgnoreVersionClickListener implements DialogInterface.OnClickListener {
IgnoreVersionClickListener(VersionCheckTask versionCheckTask, int versionCode) {
    this.versionCheckTask=versionCheckTask;
    this.versionCode=versionCode;
}
final VersionCheckTask versionCheckTask;
final int versionCode;

@Override
public void onClick(DialogInterface dialog, int which) {
    VersionCheckPlug.ignoreVersion(versionCheckTask.context, versionCode);
}
}
