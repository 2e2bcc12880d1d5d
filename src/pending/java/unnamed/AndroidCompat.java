/*
 * Static helpers, mostly for reading Android resources. The color loaders first check the
 * XmlPullParser for the attribute in the android namespace. They then read the TypedArray value
 * either as an inline color or as a resource to inflate, and turn inflation errors into a null or
 * zero-color result. Other helpers filter pairs, parse TLS names and map single-bit flags to
 * indexes; none keep state.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public abstract class AndroidCompat implements DragCallbacks {


    /**
     * Keeps pairs whose first element is the same object as valueKey (reference comparison, not
     * equals) and returns their second elements cast to LayoutNode, in input order; no match gives
     * an empty list.
     */
    public static final ArrayList collectValuesByKey(ArrayList arrayList, ValueKey valueKey) {
        ArrayList matching = new ArrayList();
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            }
            Object next = arrayList.get(i);
            i++;
            if (((PairValue) next).first == valueKey) {
                matching.add(next);
            }
        }
        ArrayList values = new ArrayList(CollectionUtils.sizeOrDefault(matching, 10));
        int matchCount = matching.size();
        int j = 0;
        while (j < matchCount) {
            Object pair = matching.get(j);
            j++;
            values.add((LayoutNode) ((PairValue) pair).second);
        }
        return values;
    }

    /**
     * Switches on the string's hash and then confirms with equals, so a colliding hash with
     * different text still falls through; any name but the five listed reaches the
     * unexpected-version error.
     */
    public static TlsVersion parseTlsVersion(String str) {
        // A null str throws NullPointerException here, before hashing.
        str.getClass();
        int hashCode = str.hashCode();
        if (hashCode != 79201641) {
            if (hashCode != 79923350) {
                switch (hashCode) {
                    case -503070503:
                        if (str.equals("TLSv1.1")) {
                            return TlsVersion.TLS_1_1;
                        }
                        break;
                    case -503070502:
                        if (str.equals("TLSv1.2")) {
                            return TlsVersion.TLS_1_2;
                        }
                        break;
                    case -503070501:
                        if (str.equals("TLSv1.3")) {
                            return TlsVersion.TLS_1_3;
                        }
                        break;
                }
            } else if (str.equals("TLSv1")) {
                return TlsVersion.TLS_1_0;
            }
        } else if (str.equals("SSLv3")) {
            return TlsVersion.SSL_3_0;
        }
        SwitchedDispatcher.throwIllegalArgument("Unexpected TLS version: ".concat(str));
        return null;
    }

    /**
     * Returns attrId itself, not the resolved resource, when the theme resolves it to a resource;
     * otherwise, including when unset, defaultAttrId.
     */
    public static int resolveAttributeOrDefault(Context context, int attrId, int defaultAttrId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrId, typedValue, true);
        return typedValue.resourceId != 0 ? attrId : defaultAttrId;
    }

    /**
     * Reads a tint only if the android 'tint' attribute exists, and always from TypedArray index
     * 1, so the caller's array must hold tint there.
     */
    public static ColorStateList loadColorStateList(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme) {
        String str = "tint";
        if (!AndroidCompat.hasAttribute(xmlPullParser, str)) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        typedArray.getValue(1, typedValue);
        int i = typedValue.type;
        // Per the error text, this type is an attribute that could not be resolved.
        if (i == 2) {
            throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + typedValue);
        } else if (i >= 28 && i <= 31) {
            return ColorStateList.valueOf(typedValue.data);
        } else {
            // Any other type is inflated as a color XML resource with the theme; failure is logged
            // and gives null.
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(1, 0);
            ThreadLocal threadLocal = ColorStateListInflater.cache;
            try {
                return ColorStateListInflater.inflate(resources, resources.getXml(resourceId), theme);
            } catch (Exception e) {
                Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
                return null;
            }
        }
    }

    /**
     * Inline colors become a ComplexColor with only the color set; references are inflated; a
     * missing attribute or failed or null inflation gives color 0.
     */
    public static ComplexColor loadComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int i) {
        if (AndroidCompat.hasAttribute(xmlPullParser, str)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(i, typedValue);
            int type = typedValue.type;
            if (type >= 28 && type <= 31) {
                int data = typedValue.data;
                return new ComplexColor(null, null, data);
            }
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(i, 0);
            ComplexColor inflate = null;
            try {
                inflate = ComplexColor.inflate(resources, resourceId, theme);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
            }
            if (inflate != null) {
                return inflate;
            }
        }
        return new ComplexColor(null, null, 0);
    }

    /**
     * The resource id wins when both arguments are given; with neither, the error path is taken.
     * The replaceable group opened here is closed before each normal return.
     */
    public static final String stringResource(Integer num, String str, ComposerHandle composer) {
        composer.startReplaceableGroup(-953135316);
        if (num != null) {
            str = ((Context) composer.consume(CompositionLocals.LocalContext)).getString(num.intValue());
        } else if (str == null) {
            SwitchedDispatcher.throwIllegalArgument("Function must receive one non null string parameter");
            return null;
        }
        composer.endReplaceableGroup(false);
        return str;
    }

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String str) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    /**
     * Maps a single-bit flag to its bit position, e.g. 16 gives 4 and 512 gives 9; zero, multi-bit
     * or larger values reach the error path.
     */
    public static int attrTypeToIndex(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 4) {
            return 2;
        }
        if (i == 8) {
            return 3;
        }
        if (i == 16) {
            return 4;
        }
        if (i == 32) {
            return 5;
        }
        if (i == 64) {
            return 6;
        }
        if (i == 128) {
            return 7;
        }
        if (i == 256) {
            return 8;
        }
        if (i == 512) {
            return 9;
        }
        SwitchedDispatcher.throwIllegalArgument(MaterialPalette.concatIntAndString(i, "type needs to be >= FIRST and <= LAST, type="));
        return 0;
    }

    /**
     * Without a theme attributes are read unthemed; with one they resolve through it, with no
     * default style attribute or resource.
     */
    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet attrs, int[] attrIds) {
        return theme == null ? resources.obtainAttributes(attrs, attrIds) : theme.obtainStyledAttributes(attrs, attrIds, 0, 0);
    }

    /**
     * Drag start and end do nothing here.
     */
    @Override
    public void onDragStart() {

    }

    @Override
    public void onDragEnd() {

    }

}
