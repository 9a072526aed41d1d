/*
 * Rebuilds a BundleMessage from a Parcel by reading headers up to the end position from C.b,
 * keeping the Bundle from the entry whose low 16 header bits equal 2.
 */
package app.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import b.a.a.C;

public final class BundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = C.b(parcel);
        // Stays null, and is passed to BundleMessage as null, if no such entry appears.
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((65535 & header) != 2) {
                C.m(parcel, header);
            } else {
                bundle = C.a(parcel, header);
            }
        }
        C.f(parcel, end);
        return new BundleMessage(bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BundleMessage[i];
    }
}
