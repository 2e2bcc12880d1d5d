/*
 * Receives one asynchronous result and handles it in one of three ways chosen by kind, casting
 * owner, name and callback to the types that branch needs. Kind 0 copies the content at a picked
 * Uri into a cover file in the external cache and then dispatches an artwork update with that
 * file's path. Kind 1 starts a coroutine that works on a picked Uri with the activity, the items
 * and the fragment. Any other kind redraws an intro list item. Any Throwable, checked or not,
 * leaves onResult through rethrow.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import player.phonograph.model.metadata.InteractiveAction;
import player.phonograph.ui.modules.auxiliary.PhonographIntroActivity;

public final class ArtworkCallback implements ResultCallback {
    /**
     * A value of 0 selects the cover copy and 1 the coroutine launch; anything else selects the
     * intro item update, so the other three fields are read as different types per kind.
     */
    public final int kind;
    public final Object owner;
    public final Object name;
    public final Object callback;

   public ArtworkCallback(Object owner, Object name, Object callback, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.name = name;
      this.callback = callback;
   }

   @Override
   public final void onResult(Object param1) {
      try {
         int kind = this.kind;
         Object callback = this.callback;
         Object name = this.name;
         Object owner = this.owner;

         switch(kind) {
         case 0: {
            Context context2 = (Context)owner;
            String name2 = (String)name;
            DispatchingFunction callback2 = (DispatchingFunction)callback;
            Uri uri2 = (Uri)param1;

            // A null Uri does nothing; no file is created and nothing is dispatched.
            if (uri2 != null) {
               // The name is built by concatThree from "Cover_", name and ".png" inside
               // getExternalCacheDir().
               File f = new File(context2.getExternalCacheDir(), MaterialPalette.concatThree("Cover_", name2, ".png"));
               // An old file is deleted and a missing one is created; either way, FileOutputStream
               // below opens it from empty.
               if (f.exists()) {
                  f.delete();
               } else {
                  f.createNewFile();
               }
               InputStream stream = context2.getContentResolver().openInputStream(uri2);

               try {
                  // openInputStream can return null; a crash dialog is then shown and the method
                  // returns without dispatching.
                  if (stream == null) {
                     QueueSongHelper.showCrashDialog(context2, "Cache", "Can not open selected file! (uri: " + uri2 + ')', null, 24);
                     return;
                  } else {
                     // An already buffered stream is reused; any other stream is wrapped with an
                     // 8192-byte buffer.
                     BufferedInputStream input = stream instanceof BufferedInputStream ? (BufferedInputStream)stream : new BufferedInputStream(stream, 8192);

                     try {
                        FileOutputStream fileOutput = new FileOutputStream(f);
                        BufferedOutputStream output = new BufferedOutputStream(fileOutput, 8192);

                        try {
                           byte[] buffer = new byte[8192];
                           while (true) {
                              // Copies up to 8192 bytes per pass, and a negative length from read
                              // marks the end of the stream.
                              int length = input.read(buffer, 0, 8192);
                              if (length < 0) {
                                 break;
                              }

                              output.write(buffer, 0, length);
                           }
                        } catch (Throwable e) {
                           Closeables.closeFinally(output, e);
                           throw e;
                        }
                        output.close();
                     } catch (Throwable e) {
                        Closeables.closeFinally(input, e);
                        throw e;
                     }
                     input.close();
                  }
               } catch (Throwable e) {
                  Closeables.closeFinally(stream, e);
                  throw e;
               }
               Closeables.closeFinally(stream, null);

               // UpdateArtwork is dispatched only after the copy has finished, and the file is
               // also marked for removal when the JVM exits.
               f.deleteOnExit();
               callback2.dispatch(context2, new InteractiveAction.Edit.UpdateArtwork(f.getAbsolutePath()));
            }
            break;
         }
         case 1: {
            ThemeFragment fragment = (ThemeFragment)owner;
            androidx.fragment.app.FragmentActivity activity2 = (androidx.fragment.app.FragmentActivity)name;
            List items = (List)callback;
            Uri uri2 = (Uri)param1;
            if (uri2 != null) {
               // The scope is taken from the fragment's lifecycle, so the launched work is tied to
               // that lifecycle.
               LifecycleJob scope = FocusUtils.getOrCreateScope(fragment.getLifecycle());
               yr0 dispatcher = WidgetDefaults.coverPolicy;
               uj3.e0(scope, DefaultScope.dispatcher, new StateMachineCoroutine(activity2, uri2, items, fragment, null), 2);
            }
            break;
         }
         default: {
            PhonographIntroActivity.IntroAdapter adapter = (PhonographIntroActivity.IntroAdapter)owner;
            View itemView = (View)name;
            ValueRef model = (ValueRef)callback;
            ((Boolean)param1).getClass();
            adapter.updateItem(itemView, model.value);
         }
         }

      } catch (Throwable e) {
         // Checked exceptions from the file I/O escape through rethrow, although onResult declares
         // none.
         throw rethrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original Throwable is thrown unchanged and no
      // RuntimeException is ever returned.
      throw (T) thrown;
   }
}
