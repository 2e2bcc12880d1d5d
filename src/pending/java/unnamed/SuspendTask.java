/*
 * Implements twelve small suspend lambdas in one class, chosen by variant. create copies the
 * argument into a fresh task of the same variant, and invoke builds that task and runs its body
 * once from the start. invokeSuspend rethrows any failed outcome, then does the variant's work.
 * Variants 0 to 2 build display strings from preferences, 3, 4 and 7 test a status, worker state
 * or edge, 5 clears editable preferences, 6 resets an offset, and 8 to 11 resolve a channel
 * outcome's holder.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import java.util.Locale;

import player.phonograph.plus.R;

public final class SuspendTask extends SuspendBlock implements BinaryFunction {
   /**
    * Holds the argument captured by create; its type depends on variant. Variants 8 to 11 store
    * the channel outcome's holder rather than the outcome itself.
    */
   public Object data;
   /**
    * Fixed at construction and copied into every task that create builds, so a chain of tasks
    * keeps one behaviour.
    */
   public final int variant;

   public SuspendTask(int arity, CoroutineContinuation completion, int variant) {
      super(arity, completion);
      this.variant = variant;
   }

   @Override
   public final CoroutineContinuation create(CoroutineContinuation completion, Object value) {
      // Each branch builds a new task rather than reusing this one, so each call gets its own
      // data. Any variant above 10 reaches the default and yields variant 11.
      switch (this.variant) {
         case 0: {
            SuspendTask task = new SuspendTask(2, completion, 0);
            task.data = value;
            return task;
         }
         case 1: {
            SuspendTask task = new SuspendTask(2, completion, 1);
            task.data = value;
            return task;
         }
         case 2: {
            SuspendTask task = new SuspendTask(2, completion, 2);
            task.data = value;
            return task;
         }
         case 3: {
            SuspendTask task = new SuspendTask(2, completion, 3);
            task.data = value;
            return task;
         }
         case 4: {
            SuspendTask task = new SuspendTask(2, completion, 4);
            task.data = value;
            return task;
         }
         case 5: {
            SuspendTask task = new SuspendTask(2, completion, 5);
            task.data = value;
            return task;
         }
         case 6: {
            SuspendTask task = new SuspendTask(2, completion, 6);
            task.data = value;
            return task;
         }
         case 7: {
            SuspendTask task = new SuspendTask(2, completion, 7);
            task.data = value;
            return task;
         }
         case 8: {
            SuspendTask task = new SuspendTask(2, completion, 8);
            task.data = ((ChannelOutcome) value).holder;
            return task;
         }
         case 9: {
            SuspendTask task = new SuspendTask(2, completion, 9);
            task.data = ((ChannelOutcome) value).holder;
            return task;
         }
         case 10: {
            SuspendTask task = new SuspendTask(2, completion, 10);
            task.data = ((ChannelOutcome) value).holder;
            return task;
         }
         default: {
            SuspendTask task = new SuspendTask(2, completion, 11);
            task.data = ((ChannelOutcome) value).holder;
            return task;
         }
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Variants 5 and 6 discard the body's return and report Unit. Variants 0 to 4 and 7 return
      // whatever invokeSuspend gives.
      switch (this.variant) {
          case 0:
              return ((SuspendTask)this.create((CoroutineContinuation)completion, (Context)value)).invokeSuspend(UnitResult.INSTANCE);
          case 1:
              return ((SuspendTask)this.create((CoroutineContinuation)completion, (Context)value)).invokeSuspend(UnitResult.INSTANCE);
          case 2:
              return ((SuspendTask)this.create((CoroutineContinuation)completion, (Context)value)).invokeSuspend(UnitResult.INSTANCE);
          case 3:
              return ((SuspendTask)this.create((CoroutineContinuation)completion, (TaskStatus)value)).invokeSuspend(UnitResult.INSTANCE);
          case 4:
              return ((SuspendTask)this.create((CoroutineContinuation)completion, (WorkerState)value)).invokeSuspend(UnitResult.INSTANCE);
          case 5:
              ((SuspendTask)this.create((CoroutineContinuation)completion, (EditablePreferences)value)).invokeSuspend(UnitResult.INSTANCE);
              return UnitResult.INSTANCE;
          case 6:
              ((SuspendTask)this.create((CoroutineContinuation)completion, (ValueUpdater)value)).invokeSuspend(UnitResult.INSTANCE);
              return UnitResult.INSTANCE;
          case 7:
              return ((SuspendTask)this.create((CoroutineContinuation)completion, (AnchorEdge)value)).invokeSuspend(UnitResult.INSTANCE);
      }

      // Variants 8 to 11 skip create and build the task here, with the same unwrapping of the
      // holder as create.
      CoroutineContinuation cont = (CoroutineContinuation)completion;
      switch (this.variant) {
          case 8: {
              SuspendTask task = new SuspendTask(2, cont, 8);
              task.data = ((ChannelOutcome)value).holder;
              return task.invokeSuspend(UnitResult.INSTANCE);
          }
          case 9: {
              SuspendTask task = new SuspendTask(2, cont, 9);
              task.data = ((ChannelOutcome)value).holder;
              return task.invokeSuspend(UnitResult.INSTANCE);
          }
          case 10: {
              SuspendTask task = new SuspendTask(2, cont, 10);
              task.data = ((ChannelOutcome)value).holder;
              return task.invokeSuspend(UnitResult.INSTANCE);
          }
          default: {
              SuspendTask task = new SuspendTask(2, cont, 11);
              task.data = ((ChannelOutcome)value).holder;
              return task.invokeSuspend(UnitResult.INSTANCE);
          }
      }
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      switch (this.variant) {

         case 0: {
            Context context = (Context)this.data;
            // Rethrows a failure carried by the resume outcome before any preference or holder is
            // touched.
            CoroutineResults.throwOnFailure(outcome);
            context.getClass();
            // Creates the shared holder on first use and caches it in the static field for later
            // calls.
            MultiRoleHolder holder = MultiRoleHolder.instance;
            if (holder == null) {
               holder = new MultiRoleHolder(context);
               MultiRoleHolder.instance = holder;
            }
            SharedPreferences preferences = (SharedPreferences)holder.preferences;
            Locale locale = (Locale)holder.locale;
            // Resolves the locale once and caches it on the holder, so later calls skip the
            // preference reads.
            if (locale == null) {
               String language = preferences.getString("language", null);
               String region = preferences.getString("region", null);
               // A stored region is used only together with a stored language. With no language,
               // the device default locale is used.
               if (language != null) {
                  if (region != null) {
                     locale = LocaleFactory.forLanguageAndRegion(language, region);
                  } else {
                     locale = LocaleFactory.forLanguage(language);
                  }
               }
               if (locale == null) {
                  locale = Locale.getDefault();
               }
               holder.locale = locale;
               locale.getClass();
            }
            // Names the locale in its own language; for example, a French locale yields its French
            // name.
            return locale.getDisplayName(locale);
         }

         case 1: {
            Context context = (Context)this.data;
            CoroutineResults.throwOnFailure(outcome);
            Resources resources = context.getResources();
            PreferenceStore store = new PreferenceStore(context);
            // An unset cutoff mode or duration falls back to the value from the
            // DefaultValueProvider passed in.
            int cutoffMode = ((Number)store.read(new ResultPair2(new PreferenceKey2("last_added_cutoff_mode"), new DefaultValueProvider(7))).getData()).intValue();
            TimePeriod period = CompositeCallback.toPeriod(cutoffMode);
            TimeSpan cutoffSpan = EmptyState.parseSpan((String)store.read(new ResultPair2(new PreferenceKey2("last_added_cutoff_duration"), new DefaultValueProvider(4))).getData());
            // A mode with no period mapping or an unparsable duration gives the generic default
            // label instead of an interval text.
            if (period != null && cutoffSpan != null) {
               resources.getClass();
               String cutoffText = QueueSongHelper.getIntervalText(resources, cutoffSpan, period);
               return cutoffText;
            } else {
               String defaultCutoffText = resources.getString(R.string._default);
               return defaultCutoffText;
            }
         }

         case 2: {
            Context context = (Context)this.data;
            CoroutineResults.throwOnFailure(outcome);
            Resources resources = context.getResources();
            TimeSpan interval = (TimeSpan)(new PreferenceStore(context)).read(new SortRequest(CheckUpdateIntervalPreferenceProvider.INSTANCE)).getData();
            resources.getClass();
            // Formats the stored check interval with the EVERY period.
            String intervalLabel = QueueSongHelper.getIntervalText(resources, interval, TimePeriod.EVERY);
            return intervalLabel;
         }

         case 3:
            CoroutineResults.throwOnFailure(outcome);
            // True while the status is anything but a finished one.
            return !((TaskStatus)this.data instanceof FinishedStatus);

         case 4:
            CoroutineResults.throwOnFailure(outcome);
            return (WorkerState)this.data == WorkerState.ShutDown;

         case 5: {
            EditablePreferences editor = (EditablePreferences)this.data;
            CoroutineResults.throwOnFailure(outcome);
            // Throws before clearing when the editor is frozen, so a frozen editor keeps its
            // entries.
            editor.throwIfFrozen();
            editor.preferences.clear();
            return UnitResult.INSTANCE;
         }

         case 6:
            CoroutineResults.throwOnFailure(outcome);
            ((ValueUpdater)this.data).applyOffset(0.0f);
            return UnitResult.INSTANCE;

         case 7: {
            AnchorEdge edge = (AnchorEdge)this.data;
            CoroutineResults.throwOnFailure(outcome);
            // True for any edge other than START.
            return edge != AnchorEdge.START;
         }

         case 8: {
            Object held = this.data;
            CoroutineResults.throwOnFailure(outcome);
            // All four channel variants resolve the stored holder the same way; they differ only
            // in variant number.
            return ChannelOutcome.resolve(held);
         }

         case 9: {
            Object held = this.data;
            CoroutineResults.throwOnFailure(outcome);
            return ChannelOutcome.resolve(held);
         }

         case 10: {
            Object held = this.data;
            CoroutineResults.throwOnFailure(outcome);
            return ChannelOutcome.resolve(held);
         }

         default: {
            Object held = this.data;
            CoroutineResults.throwOnFailure(outcome);
            return ChannelOutcome.resolve(held);
         }
      }
   }
}
