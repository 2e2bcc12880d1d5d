/*
 * Parcelable.Creator shared by fourteen parcelable types, with kind selecting the type for both
 * createFromParcel and newArray. Kinds 0 to 12 map to the same type in both methods, and every
 * other kind means VersionCatalog. A Parcel carries no field names, so createFromParcel must read
 * each value in the exact order it was written. newArray only allocates an empty typed array of
 * the requested size.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import player.phonograph.model.version.Version;
import player.phonograph.model.version.VersionCatalog;

public final class ParcelCreator2 implements Parcelable.Creator {

    // selects which parcelable type this creator builds
    public final int kind;

    public ParcelCreator2(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.kind) {
            case 0:
                return new FloatParcelable(in.readFloat());

            case 1:
                return new IntParcelable(in.readInt());

            case 2:
                return new LongParcelable(in.readLong());

            case 3:
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // Fields are read in the order e, g, h, i, f. Changing this order would assign
                // every later value to the wrong field.
                parcelableVolumeInfo.e = in.readInt();
                parcelableVolumeInfo.g = in.readInt();
                parcelableVolumeInfo.h = in.readInt();
                parcelableVolumeInfo.i = in.readInt();
                parcelableVolumeInfo.f = in.readInt();
                return parcelableVolumeInfo;

            case 4:
                return new PlaybackStateCompat(in);

            case 5:
                // getClass() throws NullPointerException for a null parcel before anything is
                // read.
                in.getClass();
                // Rebuilds the constant from its stored name through valueOf.
                return ParcelEnum.valueOf(in.readString());

            case 6:
                in.getClass();
                // The layout is an int value, then a count, then that many key/value int pairs.
                // For example, 7, 2, 1, 10, 2, 20 gives value 7 with the map {1=10, 2=20}. The
                // LinkedHashMap keeps the pairs in parcel order, and a negative count makes its
                // constructor throw IllegalArgumentException.
                int originalValue = in.readInt();
                int size = in.readInt();
                AbstractMap innerMap = new LinkedHashMap(size);
                for (int i = 0; i != size; i++) {
                    innerMap.put(in.readInt(), in.readInt());
                }
                return new IntMapParcelable(originalValue, innerMap);

            case 7:
                in.getClass();
                // The first int read becomes the first constructor argument and the second int the
                // second. Any nonzero int counts as true.
                boolean b1 = true;
                boolean b2 = in.readInt() != 0;
                if (in.readInt() == 0) {
                    b1 = false;
                }
                return new BooleanPairParcelable(b2, b1);
            case 8:
                // Java evaluates arguments left to right, so the int is read before the float,
                // matching the stored order.
                return new RatingCompat(in.readInt(), in.readFloat());

            case 9:
                BinderHolder binderHolder = new BinderHolder();
                IBinder a = in.readStrongBinder();
                int i = l74.f;
                BinderInterface binderInterfaceAsInterface;
                // A null binder leaves e null. A binder whose queryLocalInterface returns a
                // BinderInterface is used directly. Any other binder is wrapped in a BinderProxy
                // that keeps the raw binder in e.
                if (a == null) {
                    binderInterfaceAsInterface = null;
                } else {
                    IInterface queryLocalInterface = a.queryLocalInterface(BinderInterface.d);
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof BinderInterface)) {
                        BinderProxy binderInterfaceBinderProxy = new BinderProxy();
                        binderInterfaceBinderProxy.e = a;
                        binderInterfaceAsInterface = binderInterfaceBinderProxy;
                    } else {
                        binderInterfaceAsInterface = (BinderInterface) queryLocalInterface;
                    }
                }
                binderHolder.e = binderInterfaceAsInterface;
                return binderHolder;

            case 10:
                kv4 fullSpanItem = new kv4();
                fullSpanItem.e = in.readInt();
                fullSpanItem.f = in.readInt();
                // Only an int of exactly 1 means true here, unlike kind 7, where any nonzero int
                // does.
                fullSpanItem.h = in.readInt() == 1;
                int readInt = in.readInt();
                // A count of zero or less leaves g unset and reads no array. A positive count
                // allocates the array first, because readIntArray fills an existing array whose
                // length matches the stored count.
                if (readInt > 0) {
                    int[] values = new int[readInt];
                    fullSpanItem.g = values;
                    in.readIntArray(values);
                }
                return fullSpanItem;

            case 11:
                ListParcelable listParcelable = new ListParcelable();
                listParcelable.first = in.readInt();
                listParcelable.second = in.readInt();
                int i2 = in.readInt();
                // offsetCount and itemCount keep the raw stored counts even when they are zero or
                // negative, while the matching arrays stay unset in that case.
                listParcelable.offsetCount = i2;
                if (i2 > 0) {
                    listParcelable.offsets = new int[i2];
                    in.readIntArray(listParcelable.offsets);
                }
                int i3 = in.readInt();
                listParcelable.itemCount = i3;
                if (i3 > 0) {
                    listParcelable.items = new int[i3];
                    in.readIntArray(listParcelable.items);
                }
                listParcelable.flagOne = in.readInt() == 1;
                listParcelable.flagTwo = in.readInt() == 1;
                listParcelable.flagThree = in.readInt() == 1;
                // The list is read with kv4's class loader so that its entries can be rebuilt.
                listParcelable.fullSpanItems = in.readArrayList(kv4.class.getClassLoader());
                return listParcelable;
            case 12:
                return new ParcelReader(in);

            default:
                in.getClass();
                // A count followed by that many Version records, each read with Version.CREATOR in
                // turn. A negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                int originalValue1 = in.readInt();
                ArrayList arrayList = new ArrayList(originalValue1);
                for (int i4 = 0; i4 != originalValue1; i4++) {
                    arrayList.add(Version.CREATOR.createFromParcel(in));
                }
                return new VersionCatalog(arrayList);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new FloatParcelable[size];
            case 1:
                return new IntParcelable[size];
            case 2:
                return new LongParcelable[size];
            case 3:
                return new ParcelableVolumeInfo[size];
            case 4:
                return new PlaybackStateCompat[size];
            case 5:
                return new ParcelEnum[size];
            case 6:
                return new IntMapParcelable[size];
            case 7:
                return new BooleanPairParcelable[size];
            case 8:
                return new RatingCompat[size];
            case 9:
                return new BinderHolder[size];
            case 10:
                return new kv4[size];
            case 11:
                return new ListParcelable[size];
            case 12:
                return new ParcelReader[size];
            default:
                return new VersionCatalog[size];
        }
    }
}
