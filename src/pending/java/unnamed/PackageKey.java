/*
 * Holds a package name and two integers, and hands equality and hashing to an ItemKey chosen by
 * platform version. The constructor rejects a null or empty name. It then builds an ItemKeyApi28
 * on API 28 and above, or a plain ItemKey below that.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

/**
 * 表示包名及两个整数标识的元组。
 */
public final class PackageKey {

    /** 与系统版本相关的实现。 */
    public ItemKey impl;

    /**
     * 创建一个新的 {@link PackageKey} 。
     *
     * @param packageName 包名
     * @param userId      用户 ID
     * @param flags       第二个整数标识
     */
    public PackageKey( final String packageName, final int userId, final int flags ) {
        if ( packageName == null ) {
            SwitchedDispatcher.throwNullError( "package shouldn't be null" );
            throw null;
        }
        if ( TextUtils.isEmpty( packageName ) ) {
            SwitchedDispatcher.throwArgumentError( "packageName should be nonempty" );
            throw null;
        }
        // Build.VERSION_CODES.P is API 28; on these versions Api28Helper.create is also called
        // with the same three arguments.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ) {
            this.impl = new ItemKeyApi28( packageName, userId, flags );
            Api28Helper.create( packageName, userId, flags );
        }
        else {
            this.impl = new ItemKey( packageName, userId, flags );
        }
    }

    @Override
    public final boolean equals( final Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( ! ( o instanceof PackageKey ) ) {
            return false;
        }
        final PackageKey packageKey = (PackageKey) o;
        // Two keys are equal exactly when their impl objects are, so equality follows the
        // version-specific class.
        return impl.equals( packageKey.impl );
    }

    @Override
    public final int hashCode() {
        return impl.hashCode();
    }

    /**
     * Leaves impl null, so impl must be assigned before equals or hashCode is called.
     */
    public PackageKey() {}

}
