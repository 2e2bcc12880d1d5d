/*
 * Runnable that carries many small posted jobs: taskId selects one switch branch, and payload is
 * cast to the type that branch expects, so a mismatched pair fails with a ClassCastException when
 * run. The branches cover activity recreation, semantics and content-capture refreshes, emoji font
 * loading, fragment transitions, sheet settling, view resizing, playback preparation, lifecycle
 * events and batched keyboard requests. Each branch returns after its own work. Any id without its
 * own case, including negatives, is treated as a text input session.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.Trace;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.appintro.AppIntroBase;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.triggertrap.seekarc.SeekArc;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import player.phonograph.model.Song;
import player.phonograph.model.version.VersionCatalog;
import player.phonograph.service.MusicService;
import player.phonograph.ui.modules.auxiliary.CrashActivity;
import player.phonograph.ui.modules.main.MainActivity;
import player.phonograph.ui.modules.setting.SettingsActivity;

public final class SwitchTask implements Runnable {
  public final int taskId;
  /**
   * The object the selected branch casts and works on; its runtime type must match what taskId's
   * branch expects.
   */
  public final Object payload;

  public SwitchTask(int taskId, Object payload) {
    this.taskId = taskId;
    this.payload = payload;
  }

  @Override
  public final void run() {
    Object payload = this.payload;
    switch (taskId) {
      case 0:
        ((PendingWork) payload).execute();
        return;
      case 1:
        Activity activity1 = (Activity) payload;
        // A finishing activity is left alone; only a live activity is recreated.
        if (!activity1.isFinishing()) {
          Handler handler = RecreateHelper.handler;
          Method fallbackRecreateMethod = RecreateHelper.method;
          int sdkInt = Build.VERSION.SDK_INT;
          // From API 28 the platform recreate is used directly; older levels try the reflective
          // path first.
          if (sdkInt < 28) {
            // The reflective path needs at least one stop method, and on 26 and 27 also the
            // fallback recreate method; otherwise plain recreate runs.
            if (!((sdkInt == 26 || sdkInt == 27) && fallbackRecreateMethod == null) && (
              RecreateHelper.performStopMethod != null || RecreateHelper.performStopLegacyMethod != null)) {
              try {
                // Token and activity thread are read by reflection; if either is null, control
                // leaves the try and reaches the plain recreate below.
                Object token = RecreateHelper.tokenField.get(activity1);
                if (token != null) {
                  Object activityThread = RecreateHelper.mainThreadField.get(activity1);
                  if (activityThread != null) {
                    Application application = activity1.getApplication();
                    // A lifecycle callback is registered and a RecreateAction posted before
                    // recreating; the second RecreateAction sits in finally, so it is posted even
                    // when recreation throws.
                    LifecycleCallback callbacks = new LifecycleCallback(activity1);
                    application.registerActivityLifecycleCallbacks(callbacks);
                    handler.post(new RecreateAction(0, callbacks, token));
                    try {
                      // On API 26 and 27 the activity thread's recreate method is invoked by
                      // reflection with the token instead of calling recreate.
                      boolean isImmediate = sdkInt == 26 || sdkInt == 27;
                      if (isImmediate) {
                        fallbackRecreateMethod.invoke(
                          activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE,
                          Boolean.FALSE);
                        return;
                      }
                      activity1.recreate();
                    } finally {
                      handler.post(new RecreateAction(1, application, callbacks, false));
                    }

                    return;
                  }
                }
              } catch (Throwable throwable) {
                // Any reflective failure, including one thrown by the invoked method, ends in the
                // platform recreate.
                activity1.recreate();
                return;
              }
            }

            activity1.recreate();
            return;
          }

          activity1.recreate();
          return;
        }
        return;

      case 2:
        SemanticsHost host = (SemanticsHost) payload;
        // Layout is measured before the semantics check so the check sees the current tree;
        // semanticsPending is cleared only if both steps finish without throwing.
        Trace.beginSection("Compose:semantics:measureAndLayout");
        try {
          host.layoutOwner.measureAndLayout(true);
        } finally {
          Trace.endSection();
        }
        Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
        try {
          host.checkForSemanticsChanges();
        } finally {
          Trace.endSection();
        }
        host.semanticsPending = false;
        return;

      case 3:
        ContentCaptureHost captureHost = (ContentCaptureHost) payload;
        // Nothing runs unless the host reports changes. Layout is measured first, then disappear
        // events, appear events, the id update and the flush, all inside one trace section.
        if (captureHost.hasChanges()) {
          AndroidOwner androidOwner = captureHost.owner;
          Trace.beginSection("ContentCapture:changeChecker");
          try {
            androidOwner.measureAndLayout(true);
            SnapshotMap snapshotMap = captureHost.snapshot;
            int[] keys = snapshotMap.keys;
            long[] controlWords = snapshotMap.metadata;
            // Example: three control words give lastGroup 1; group 0 scans eight slots, group 1
            // scans seven and ends the walk.
            int lastGroup = controlWords.length - 2;
            // walk the occupied slots of the hash table, eight control bytes per word
            if (lastGroup >= 0) {
              int group = 0;
              while (true) {
                long word = controlWords[group];
                // When the masked word equals the constant, no slot in this group is read and the
                // walk moves on.
                if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                  // The shift yields 0 while group is below lastGroup and 1 at lastGroup, so
                  // slotCount is 8, or 7 on the last group.
                  int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                  for (int slot = 0; slot < slotCount; slot++) {
                    // Only slots whose low control byte is below 128 are read; the key index is
                    // group * 8 + slot.
                    if ((255 & word) < 128) {
                      int viewId = keys[(group << 3) + slot];
                      // An id in the snapshot that is missing from the current ids queues a
                      // disappear event and sends one signal on the event channel for each.
                      if (!captureHost.currentIds().contains(viewId)) {
                        captureHost.pendingEvents.add(
                          new ContentCaptureEvent(viewId, captureHost.screenId,
                                                  ContentCaptureEventType.VIEW_DISAPPEAR, null));
                        captureHost.eventChannel.send(Unit.INSTANCE);
                      }
                    }
                    // Moves the next slot's control byte into the low eight bits.
                    word >>= 8;
                  }
                  if (slotCount != 8) {
                    break;
                  }
                }
                if (group == lastGroup) {
                  break;
                }
                group++;
              }
            }
            Trace.beginSection("ContentCapture:sendAppearEvents");
            try {
              // Appear events are found by comparing the live semantics root with the stored root
              // node. Afterwards the current ids go to updateIds and queued events are flushed,
              // and only then is changePending cleared.
              captureHost.sendAppearEvents(androidOwner.getSemanticsOwner().getRoot(),
                                           captureHost.rootNode);
            } finally {
              Trace.endSection();
            }
            captureHost.updateIds(captureHost.currentIds());
            captureHost.flushEvents();
            captureHost.changePending = false;

          } finally {
            Trace.endSection();
          }

        }
        return;

      case 4:
        ActionModeOwner actionModeOwner = (ActionModeOwner) payload;
        ActionMode actionMode = actionModeOwner.actionMode;
        if (actionMode != null) {
          actionMode.finish();
        }
        return;

      case 5:
        AppIntroBase.t((AppIntroBase) payload);
        return;

      case 6:
        ((CarouselLayoutManager) payload).t0();
        return;

      case 7:
        ((AnimatedHolder) payload).animateVisibility(true);
        return;

      case 8:
        DeferredRunnable deferredRunnable = (DeferredRunnable) payload;
        Runnable runnable = deferredRunnable.pendingRunnable;
        // The runnable runs at most once per assignment because it is cleared after running. A
        // null slot is a no-op; if run throws, the runnable stays set.
        if (runnable != null) {
          runnable.run();
          deferredRunnable.pendingRunnable = null;
        }
        return;

      case 9:
        Scheduler.flush((Scheduler) payload);
        return;

      case 10:
        // Starts SettingsActivity with the crash activity as the context.
        Context context1 = (CrashActivity) payload;
        int count = CrashActivity.count;
        context1.startActivity(new Intent(context1, SettingsActivity.class));
        return;

      case 11:
        NoArgAction action = (NoArgAction) ((CacheState) payload).action;
        if (action != null) {
          action.invoke();
        }
        return;

      case 12:
        androidx.fragment.app.g effect = (androidx.fragment.app.g) payload;
        if (androidx.fragment.app.a0.M(2)) {
          Log.v("FragmentManager", "Transition for all operations has completed");
        }
        ArrayList operations = effect.c;
        // The size is read once before the loop, so operations added while finishing are not
        // visited. Each operation is finished with the effect itself.
        int operationCount = operations.size();
        for (int index = 0; index < operationCount; index++) {
          ((OperationHolder) operations.get(index)).operation.finish(effect);
        }
        return;
      case 13:
        Dispatcher.dispatch(4, (ArrayList) payload);
        return;

      case 14:
        ToolbarMenuCallback toolbarMenuCallback = (ToolbarMenuCallback) payload;
        MenuUtils.apply(toolbarMenuCallback.toolbar, toolbarMenuCallback.mode);

        return;

      case 15:
        ToolbarMenuClickListener clickListener = (ToolbarMenuClickListener) payload;
        MenuUtils.apply(clickListener.toolbar, clickListener.itemId);

        return;

      case 16:
        PlayerController controller = (PlayerController) payload;
        // The popup state is read once and used both for the update and the stored flag, so the
        // two always agree.
        boolean popupShowing = controller.dropdown.isPopupShowing();
        controller.updatePopup(popupShowing);
        controller.popupShowing = popupShowing;
        return;

      case 17:
        FontLoadTask loadTask = (FontLoadTask) payload;
        // No work starts when the callback is already cleared; the check is made under the lock.
        synchronized (loadTask.lock) {
          if (loadTask.callback == null) {
            return;
          }
        }

        Throwable t;
        try {
          FontInfo info = loadTask.fetchFontInfo();
          int status = info.resultCode;
          if (status == 2) {
            synchronized (loadTask.lock) {
            }
          }
          // Any result code other than 0 becomes an exception, which the catch below reports
          // through onError.
          if (status != 0) {
            throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
          }

          CallbackHolder metadata;
          Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
          try {
            TraceUtil.beginSection("TypefaceCompat.createFromFontInfo");
            Typeface typeface;
            try {
              typeface = TypefaceHolder.factory.buildTypeface(
                loadTask.context, new FontInfo[] { info }, 0);
            } finally {
              Trace.endSection();
            }
            // The font file is memory-mapped after the typeface is built; a null buffer or a null
            // typeface is treated as a failure.
            MappedByteBuffer buffer = FontFileReader.openBuffer(loadTask.context, info.uri);
            if (buffer == null || typeface == null) {
              throw new RuntimeException("Unable to open file.");
            }

            try {
              Trace.beginSection("EmojiCompat.MetadataRepo.create");
              metadata = new CallbackHolder(typeface, MediaUtils.readMetadataTable(buffer));
            } finally {
              Trace.endSection();
            }
          } finally {
            Trace.endSection();
          }

          // The callback is checked again under the lock because it may be cleared while loading.
          // If onSuccess throws, the catch also calls onError. Cleanup runs on both paths.
          synchronized (loadTask.lock) {
            if (loadTask.callback != null) {
              loadTask.callback.onSuccess(metadata);
            }
          }

          loadTask.cleanup();
          return;
        } catch (Throwable throwable) {
          t = throwable;
        }

        synchronized (loadTask.lock) {
          if (loadTask.callback != null) {
            loadTask.callback.onError(t);
          }
        }

        loadTask.cleanup();
        return;

      case 18:
        Iterator iterator = ((androidx.fragment.app.a0) payload).n.iterator();
        // An empty iterator returns quietly; any element leads to the error built by
        // Exceptions.castErrorFromNext being thrown.
        if (iterator.hasNext()) {
          throw Exceptions.castErrorFromNext(iterator);
        }
        return;

      case 19:
        MainActivity activity = (MainActivity) payload;
        int code = MainActivity.REQUEST_CODE;
        Intent intent = activity.getIntent();
        Parcelable parcelable;
        // From API 34 the extra is read through IntentExtras; older levels read the untyped extra
        // and keep it only if it is a VersionCatalog.
        if (Build.VERSION.SDK_INT >= 34) {
          parcelable = (Parcelable) IntentExtras.getVersionInfo(intent);
        } else {
          Parcelable parcelableExtra = intent.getParcelableExtra("versionInfo");
          parcelable = parcelableExtra instanceof VersionCatalog ? parcelableExtra : null;
        }
        VersionCatalog versionCatalog = parcelable instanceof VersionCatalog ? (VersionCatalog) parcelable : null;
        // The upgrade sheet appears only when the intent carries a catalog, which is passed to the
        // sheet under VERSION_CATALOG.
        if (versionCatalog != null) {
          VersionCatalogSheet versionCatalogSheet = new VersionCatalogSheet();
          Bundle bundle = new Bundle();
          bundle.putParcelable("VERSION_CATALOG", versionCatalog);
          versionCatalogSheet.setArguments(bundle);
          versionCatalogSheet.show(activity.getSupportFragmentManager(), "UpgradeDialog");
        }

        return;

      case 20:
        ContainerHolder drawerListener = (ContainerHolder) payload;
        ScrimHolder inacc = (ScrimHolder) drawerListener.first;
        // Nothing is applied when first is null; otherwise second and third are passed as
        // NavigationViews together with true.
        if (inacc != null) {
          inacc.apply((NavigationView) drawerListener.second, (NavigationView) drawerListener.third, true);
        }
        return;

      // Shrinks the image to zero scale and full transparency over 500 ms, speeding up as it goes.
      case 21:
        ((AppCompatImageView) payload).animate().setDuration(500).setInterpolator(new AccelerateInterpolator()).scaleX(0.0F).scaleY(0.0F).alpha(0.0F).start();
        return;

      case 22:
        PlayerState state = (PlayerState) payload;
        PlaybackSession session = state.session;
        // With the flag enabled, the next player is prepared with the song that
        // CollectionUtils.getOrNull picks from the service's setup, which may be null. With the
        // flag disabled, it is prepared with null.
        if (((PlaybackFlag) session.flag).enabled) {
          MusicService service = state.service;
          Song currentSong = (Song) CollectionUtils.getOrNull(
            service.setup.getSongs(), service.setup.queue.songs);
          session.prepareNextPlayer(currentSong);
        } else {
          session.prepareNextPlayer(null);
        }
        return;

      case 23:
        LifecycleState state1 = (LifecycleState) payload;
        LifecycleRegistry registry = state1.registry;
        // Pause is sent only when no resumes are counted. Stop also needs startedCount at zero and
        // a pause already pending, so it never precedes the pause mark.
        if (state1.resumedCount == 0) {
          state1.pausedPending = true;
          registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        }

        if (state1.startedCount == 0 && state1.pausedPending) {
          registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
          state1.stopPending = true;
        }

        return;

      case 24:
        PendingUpdates.dispatch((PendingUpdates) payload);
        return;

      case 25:
        SheetSettleScheduler scheduler1 = (SheetSettleScheduler) payload;
        // Cleared first. While the helper still settles, the settle is rescheduled with the same
        // state rather than applied.
        scheduler1.posted = false;
        SideSheetBehavior behavior = (SideSheetBehavior) scheduler1.sheet;
        DragHelper helper = behavior.m;
        // Continued settling reschedules with the same pending state; once settling stops, the
        // state is applied only when behavior.l equals 2.
        if (helper != null && helper.continueSettling()) {
          scheduler1.scheduleSettle(scheduler1.pendingState);
        } else if (behavior.l == 2) {
          behavior.x(scheduler1.pendingState);
        }

        return;

      case 26:
        SeekArc seekArc = (SeekArc) payload;
        int containerW = seekArc.getWidth();
        int containerH = seekArc.getHeight();
        // The height becomes the smaller of width and height: a 200x300 arc gets height 200, and a
        // 300x200 arc keeps height 200.
        if (containerW > containerH) {
          containerW = containerH;
        }

        // The params are rebuilt as FrameLayout params from the current ones, so the width carries
        // over and only the height changes.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(seekArc.getLayoutParams());
        lp.height = containerW;
        seekArc.setLayoutParams(lp);
        return;

      case 27:
        ((SwipeRefreshLayout) payload).l();
        return;

      case 28:
        TextInputLayout textInputLayout = (TextInputLayout) payload;
        textInputLayout.h.requestLayout();
        return;

      default:
        TextInputSession session1 = (TextInputSession) payload;
        ContainerHolder inputMethodBridge = session1.inputMethodBridge;
        session1.pendingFlush = null;
        ImeRequestQueue requestQueue = session1.requestQueue;
        View viewToUse = session1.view;
        if (!viewToUse.isFocused()) {
          View focusedView = viewToUse.getRootView().findFocus();
          // another text editor holds the focus: drop the queued requests
          if (focusedView != null && focusedView.onCheckIsTextEditor()) {
            requestQueue.flush();
            return;
          }
        }

        Object[] requests = requestQueue.requests;
        int requestCount = requestQueue.size;
        Boolean restartRequest = null;
        Boolean finalShowRequest = null;

        // Requests are folded in queue order. Ordinal 0 sets restart and show to true, ordinal 1
        // sets both to false, ordinals 2 and 3 set show (true only for ShowKeyboard) unless
        // restart is already false, and any other ordinal is unreachable. Example: a
        // hide-and-restart request followed by ShowKeyboard ends with restart false and show
        // false, because the show is skipped.
        for (int index = 0; index < requestCount; index++) {
          Object req = requests[index];
          KeyboardEvent keyboardEvent =
            ((KeyboardEvent) req);
          int ordinal = keyboardEvent.ordinal();
          if (ordinal != 0) {
            if (ordinal != 1) {
              if (ordinal == 2 || ordinal == 3) {
                if (ArrayUtils.isEqual(restartRequest, Boolean.FALSE)) {
                  continue;
                }
                finalShowRequest = Boolean.valueOf(keyboardEvent == KeyboardEvent.ShowKeyboard);
                continue;
              } else {
                SwitchedDispatcher.throwUnreachable();
                return;
              }
            } else {
              finalShowRequest = Boolean.FALSE;
              restartRequest = Boolean.FALSE;
              continue;
            }
          } else {
            finalShowRequest = Boolean.TRUE;
            restartRequest = Boolean.TRUE;
          }
        }

        // The queue is flushed before acting. A true restart restarts input before the show or
        // hide, a false restart restarts it afterwards, and null restarts nothing.
        requestQueue.flush();
        if (ArrayUtils.isEqual(restartRequest, Boolean.TRUE)) {
          ((InputMethodManager) ((ContentUriHolder) inputMethodBridge.second).getValue()).restartInput(
            (View) inputMethodBridge.first);
        }

        if (finalShowRequest != null) {
          if (finalShowRequest.booleanValue()) {
            ((ImeController) ((ImeHolder) inputMethodBridge.third).controller).show();
          } else {
            ((ImeController) ((ImeHolder) inputMethodBridge.third).controller).hide();
          }
        }

        if (ArrayUtils.isEqual(restartRequest, Boolean.FALSE)) {
          ((InputMethodManager) ((ContentUriHolder) inputMethodBridge.second).getValue()).restartInput(
            (View) inputMethodBridge.first);
        }
        return;

    }
  }
}
