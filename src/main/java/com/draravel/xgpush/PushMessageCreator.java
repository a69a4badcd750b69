/*
 * Parcelable creator for PushMessage: one message is rebuilt by the Parcel constructor, and arrays
 * come back sized but filled with nulls.
 */
package com.draravel.xgpush;

import android.os.Parcel;
import android.os.Parcelable;

final class PushMessageCreator implements Parcelable.Creator<PushMessage> {
    @Override
    public PushMessage createFromParcel(Parcel source) {
        return new PushMessage(source);
    }

    @Override
    public PushMessage[] newArray(int size) {
        return new PushMessage[size];
    }
}
