/*
 * Clears VersionCheckPlug.checkInProgress whenever the update dialog closes, by either button or
 * by cancelling, so that a later version check can start again.
 */
package com.draravel.direct.container_plug;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    DialogDismissListener(VersionCheckTask versionCheckTask) {
        this.versionCheckTask=versionCheckTask;
    }
    final VersionCheckTask versionCheckTask;
@Override
public void onDismiss(DialogInterface dialog) {
    VersionCheckPlug.checkInProgress=false;
}
}
