/*
 * No-argument provider whose mode picks what each invoke yields. Mode 0 builds a new Handler on
 * the main Looper, mode 1 returns Boolean.TRUE, and any other mode returns a new
 * DescriptorSerializer(0). The three shared instances cover modes 0 to 2, all with arity 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerProvider extends Lambda implements NoArgAction {
    public static final MainHandlerProvider mainHandler = new MainHandlerProvider(0, 0);
    public static final MainHandlerProvider trueValue = new MainHandlerProvider(0, 1);
    public static final MainHandlerProvider emptyValue = new MainHandlerProvider(0, 2);
    public final int mode;

    public MainHandlerProvider(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return new Handler(Looper.getMainLooper());
            case 1:
                return Boolean.TRUE;
            default:
                return new DescriptorSerializer(0);
        }
    }
}
