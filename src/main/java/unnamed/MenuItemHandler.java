/*
 * Turns a menu item selection into one action passed to target, chosen by kind, and always reports
 * the selection as handled.
 */
package unnamed;

import android.view.MenuItem;

import kotlin.jvm.functions.Function1;

public final class MenuItemHandler implements Function1 {
 public final int kind;
 public final Function1 target;
 @Override
 public final Object invoke(Object item) {
     // Kind 0 sends a PassThroughModule, kind 1 a ToolbarAction(4), and any other kind a
     // ToolbarAction(8). The getClass() call throws NullPointerException for a null item before
     // target runs.
     switch(this.kind) {
         case 0: {
             ((MenuItem)item).getClass();
             this.target.invoke(new PassThroughModule());
             return Boolean.TRUE;
         }
         case 1: {
             ((MenuItem)item).getClass();
             this.target.invoke(new ToolbarAction(4));
             return Boolean.TRUE;
         }
         default: {
             ((MenuItem)item).getClass();
             this.target.invoke(new ToolbarAction(8));
             return Boolean.TRUE;
         }
     }
 }

 public MenuItemHandler(Function1 target, int kind) {
     super();
     this.kind = kind;
     this.target = target;
 }
}
