/*
 * Adapts a two-argument callback into a one-argument function: invoke casts its argument to
 * InteractiveAction.Edit, calls the stored action with the stored context and that edit, and
 * returns Unit.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import player.phonograph.model.metadata.InteractiveAction;

public final class EditActionFunction implements Function1 {
   public final Function2 action;
   public final Context context;

   /**
    * Selects a branch in invoke, but case 0 and the default do identical work, so every value
    * behaves the same.
    */
   public final int kind;

   public EditActionFunction(Function2 action, Context context, int kind) {
      this.kind = kind;
      this.action = action;
      this.context = context;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit;
      Function2 action;
      Context context;
      InteractiveAction.Edit edit;
      switch(this.kind) {
         case 0:
            edit = (InteractiveAction.Edit)value;
            action = this.action;
            context = this.context;
            // getClass on the edit throws NullPointerException for a null value before the action
            // runs; a non-Edit value already failed the cast above.
            edit.getClass();
            action.invoke(context, edit);
            unit = Unit.INSTANCE;
            return unit;
         default:
            edit = (InteractiveAction.Edit)value;
            action = this.action;
            context = this.context;
            edit.getClass();
            action.invoke(context, edit);
            unit = Unit.INSTANCE;
            return unit;
      }
   }
}
