/*
 * Key-down and key-up callbacks on top of Source, each returning a boolean result.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler extends Source {
    boolean onKeyDown(KeyEvent event);

    boolean onKeyUp(KeyEvent event);
}
