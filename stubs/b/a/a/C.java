package b.a.a;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

/**
 * Stand-in for the play-services parcel reader. The layout it reads: the object header int OBJECT,
 * the body's byte size, then the fields; each field is a header int (field id in its low 16 bits),
 * the payload's byte size, then the payload.
 */
public final class C {
    public static final int OBJECT = 0x4D53;

    /** Reads the object header and gives the position where the body ends. */
    public static int b(Parcel parcel) {
        int header = parcel.readInt();
        int size = parcel.readInt();
        if (header != OBJECT) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        return parcel.dataPosition() + size;
    }

    /** Skips the field whose header was just read. */
    public static void m(Parcel parcel, int header) {
        // Always reads the size as a separate int, whereas the play-services reader takes it from
        // the header's high 16 bits unless those are all set.
        int size = parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Reads the field whose header was just read as a Bundle. */
    public static Bundle a(Parcel parcel, int header) {
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        Bundle bundle = parcel.readBundle(C.class.getClassLoader());
        parcel.setDataPosition(end);
        return bundle;
    }

    /** Checks that the fields ended where the object header said. */
    public static void f(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
