package com.draravel.direct.container_plug;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    DialogDismissListener(VersionCheckTask vct) {
        this.vct=vct;
    }
    final VersionCheckTask vct;
@Override
public void onDismiss(DialogInterface dialog) {
    VersionCheckPlug.checkInProgress=false;
}
}
