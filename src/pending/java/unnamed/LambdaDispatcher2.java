/*
 * One-argument function object whose caseIndex picks one of many unrelated behaviours, each
 * casting the captured value and the argument to the types that case expects. Cases include a node
 * traversal that clears links, event filtering, debug text for edit commands, popup and dialog
 * view setup, drag-to-scroll handling for three lazy list states, and filling media item metadata.
 * Cases 15, 20 and 22 share the local f as their result. Any index not listed falls through to a
 * final call on the captured value and returns TRUE. A captured value or argument of the wrong
 * type makes the cast throw ClassCastException.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.Arrays;

import player.phonograph.foundation.mediastore.MediastoreUrisKt;
import player.phonograph.model.Album;
import player.phonograph.model.QueueSong;
import player.phonograph.model.coil.ImageSourceConfig;
import player.phonograph.model.pages.PagesConfig;
import player.phonograph.model.playlist.FilePlaylistLocation;
import player.phonograph.model.playlist.Playlist;
import player.phonograph.model.playlist.PlaylistLocation;
import player.phonograph.plus.R;
import player.phonograph.ui.modules.genre.GenreDetailActivity;
import player.phonograph.ui.modules.main.MainActivity;
import player.phonograph.ui.modules.tag.MultiTagBrowserActivity;

public final class LambdaDispatcher2 implements am1 {
    /**
     * Single captured object; its runtime type depends on caseIndex.
     */
    public final Object captured;
    public final int caseIndex;

    public LambdaDispatcher2(int index, Object captured) {
        this.caseIndex = index;
        this.captured = captured;
    }

    // The third argument is accepted but not stored.
    public LambdaDispatcher2(int index, Object captured, Object unused) {
        this.caseIndex = index;
        this.captured = captured;
    }

    @Override
    public final Object h(Object obj) {
        final int caseIndex = this.caseIndex;
        // Scroll amount consumed by cases 15, 20 and 22; it stays 0 when the drag direction is not
        // allowed.
        float f = 0.0f;
        lh5 unit = lh5.a;
        Object f2 = this.captured;
        switch (caseIndex) {
            case 0: {
                final gu0 multiTypeVO = (gu0) f2;
                my0 node = (my0) obj;
                re5 continueTraversal;
                // When the node's flag is set, its child t is visited first with a fresh
                // dispatcher over the same capture. Its descendants are walked by te5.y only if
                // that visit returns ContinueTraversal. The t and s links are then cleared; when
                // the flag is clear, the whole subtree is skipped.
                if (node.e.r) {
                    my0 child = node.t;
                    continueTraversal = re5.ContinueTraversal;
                    if (child != null) {
                        LambdaDispatcher2 lambdaDispatcher2 = new LambdaDispatcher2(0, multiTypeVO);
                        if (lambdaDispatcher2.h(child) == continueTraversal) {
                            te5.y(child, lambdaDispatcher2);
                        }
                    }
                    // Links are dropped only after the child has been visited, so the traversal
                    // can still reach it.
                    node.t = null;
                    node.s = null;
                } else {
                    continueTraversal = re5.SkipSubtreeAndContinueTraversal;
                }
                return continueTraversal;
            }
            case 1: {
                gz0 predicate = (gz0) f2;
                wo1 event = (wo1) obj;
                // Events other than vz0 always pass; vz0 events pass only when the predicate
                // returns true.
                return Boolean.valueOf(!(event instanceof vz0) || ((Boolean) predicate.h(event)).booleanValue());
            }
            case 2: {
                k31 current = (k31) f2;
                k31 command = (k31) obj;
                // The command that is the same reference as current is prefixed with " > ", and
                // all others with three spaces, so rows line up in the dump.
                String str = current == command ? " > " : "   ";
                String event;
                if (command instanceof gd0) {
                    gd0 commitCommand = (gd0) command;
                    // Commit and composing commands show only the text length and field b, never
                    // the text itself.
                    event = MaterialPalette.concatIntsAndStrings(commitCommand.a.f.length(), commitCommand.b, "CommitTextCommand(text.length=", ", newCursorPosition=", ")");
                } else if (command instanceof kl4) {
                    kl4 composingCommand = (kl4) command;
                    event = MaterialPalette.concatIntsAndStrings(composingCommand.a.f.length(), composingCommand.b, "SetComposingTextCommand(text.length=", ", newCursorPosition=", ")");
                } else if (command instanceof jl4) {
                    event = ((jl4) command).toString();
                } else if (command instanceof mt0) {
                    event = ((mt0) command).toString();
                } else if (command instanceof nt0) {
                    event = ((nt0) command).toString();
                } else if (command instanceof ll4) {
                    event = ((ll4) command).toString();
                } else if (command instanceof rc1) {
                    event = "FinishComposingTextCommand()";
                } else if (command instanceof lt0) {
                    event = "DeleteAllCommand()";
                } else {
                    // Unknown commands are shown by simple class name, or by the placeholder when
                    // that name is null.
                    String simpleName = m44.a(command.getClass()).c();
                    event = "Unknown EditCommand: " + (simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }
                return str.concat(event);
            }
            case 3: {
                BasePage page = (BasePage) f2;
                // The popup is fetched three times from the same lazy holder; both hooks are set
                // before showAtLocation so they are in place when it shows.
                ListOptionsPopup popup = (ListOptionsPopup) page.getMainFragment().listOptionsPopup.getValue();
                SwitchMenuAction switchMenuAction = new SwitchMenuAction(1, page, BasePage.class, "configPopup", "configPopup(Lplayer/phonograph/ui/modules/popup/ListOptionsPopup;)V", 0, 0, 6);
                // getClass() here only forces a NullPointerException if the popup is null before
                // the field write.
                popup.getClass();
                popup.onConfigure = switchMenuAction;
                ListOptionsPopup popup2 = (ListOptionsPopup) page.getMainFragment().listOptionsPopup.getValue();
                SwitchMenuAction switchMenuAction2 = new SwitchMenuAction(1, page, BasePage.class, "dismissPopup", "dismissPopup(Lplayer/phonograph/ui/modules/popup/ListOptionsPopup;)V", 0, 0, 7);
                popup2.getClass();
                popup2.onDismiss = switchMenuAction2;
                ListOptionsPopup popup3 = (ListOptionsPopup) page.getMainFragment().listOptionsPopup.getValue();
                AppBarRef appBarRef = page.binding;
                appBarRef.getClass();
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) appBarRef.coordinatorLayout;
                int m2 = page.getMainFragment().getHeaderHeight() + 8;
                AppBarRef appBarRef2 = page.binding;
                appBarRef2.getClass();
                // Y offset = header height + 8 + app bar height; a header of 100 and an app bar of
                // 56 give 164.
                popup3.showAtLocation(coordinatorLayout, 8388661, 0, ((AppBarLayout) appBarRef2.appBarLayout).getHeight() + m2);
                return Boolean.TRUE;
            }
            case 4: {
                final n53 vector = (n53) f2;
                // Only the first g slots of the backing array are visited; b() is called on each
                // in order.
                final Object[] damageBands = vector.e;
                final int n = vector.g;
                for (int i = 0; i < n; i++) {
                    final hq2 anchorInfo = (hq2) damageBands[i];
                    anchorInfo.b();
                }
                return unit;
            }
            case 5: {
                final ci1 resolver = (ci1) f2;
                final cg5 request = (cg5) obj;
                // The request is rebuilt with its first field null and the other fields kept, and
                // field e of the resolver's result is returned.
                final zi1 weight = request.b;
                final int style = request.c;
                final int synthesis = request.d;
                final Object key = request.e;
                return resolver.a(new cg5(null, weight, style, synthesis, key)).e;
            }
            case 6: {
                final GenreDetailActivity genreDetailActivity = (GenreDetailActivity) f2;
                final rc3 callback = (rc3) obj;
                // The callback unregisters itself before the list call and the dispatcher call, so
                // it is no longer registered while they run.
                callback.remove();
                final CallbackHolder callbackHolder = genreDetailActivity.viewBinding;
                // A missing binding is reported through z12.U with the field name; throw null
                // ensures the case never continues past it.
                if (callbackHolder == null) {
                    z12.U("viewBinding");
                    throw null;
                }
                ((FastScrollRecyclerView) callbackHolder.recyclerView).u0();
                genreDetailActivity.getOnBackPressedDispatcher().c();
                return unit;
            }
            case 7: {
                final tk4 channel = (k20) f2;
                // The flag is a static field shared by all instances, so only the call that flips
                // it from false to true sends to the channel.
                if (hp1.b.compareAndSet(false, true)) {
                    channel.c(unit);
                }
                return unit;
            }
            case 8: {
                final rp1 layer = (rp1) f2;
                final j01 drawBehind = (j01) obj;
                final w40 canvas = drawBehind.H().l();
                // Nothing is drawn unless the layer holds a draw block; the block gets the canvas
                // and g_2 of the draw context.
                final om1 drawBlock = layer.h;
                if (drawBlock != null) {
                    drawBlock.e(canvas, (op1) drawBehind.H().g_2);
                }
                return unit;
            }
            case 9: {
                final cq1 node = (cq1) f2;
                final gj5 value = (gj5) obj;
                // The node applies the value itself before the optional listener i sees it.
                node.g(value);
                final am1 listener = node.i;
                if (listener != null) {
                    listener.h(value);
                }
                return unit;
            }
            case 10: {
                final PagesConfigDialog dialog = (PagesConfigDialog) f2;
                final Context context = (Context) obj;
                // The view is inflated with a null parent. The adapter is filled from the stored
                // PagesConfig, initialised, kept on the dialog, set on the list, and only then
                // attached.
                final View rootView = LayoutInflater.from(context).inflate(R.layout.recycler_view_wrapped, null);
                final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
                final PagesConfig pagesConfig = (PagesConfig) new PreferenceStore(dialog.requireContext()).preference(new PreferenceKey(HomeTabConfigSerializer.INSTANCE)).getData();
                final PagesConfigAdapter v = new PagesConfigAdapter(pagesConfig);
                v.init();
                dialog.adapter = v;
                recyclerView.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(1));
                recyclerView.setAdapter((RecyclerView.Adapter) dialog.adapter);
                v.attachTo(recyclerView);
                return rootView;
            }
            case 11: {
                final ImageSourceConfigDialog ix = (ImageSourceConfigDialog) f2;
                final Context context2 = (Context) obj;
                final View rootView2 = LayoutInflater.from(context2).inflate(R.layout.recycler_view_wrapped, null);
                // Same build order as case 10, using the stored ImageSourceConfig and keeping the
                // adapter in the dialog's binding field.
                final RecyclerView recyclerView2 = (RecyclerView) rootView2.findViewById(R.id.recycler_view);
                final ImageSourceConfig imageSourceConfig = (ImageSourceConfig) new PreferenceStore(ix.requireContext()).preference(new PreferenceKey(ImageSourceConfigSerializer.INSTANCE)).getData();
                final ImageSourceConfigAdapter binding = new ImageSourceConfigAdapter(imageSourceConfig);
                binding.init();
                ix.binding = binding;
                recyclerView2.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(1));
                recyclerView2.setAdapter((RecyclerView.Adapter) ix.binding);
                binding.attachTo(recyclerView2);
                return rootView2;
            }
            case 12: {
                final pz1 session = (pz1) f2;
                final xa3 dbItem = (xa3) obj;
                // The item's connection is closed once and nulled, so a repeated call does not
                // close it again.
                final u24 connection = dbItem.b;
                if (connection != null) {
                    connection.closeConnection();
                    dbItem.b = null;
                }
                final n53 connections = session.d;
                final Object[] exceptions = connections.e;
                final int size = connections.g;
                // Linear search over the first g entries using z12.k for equality; index ends at
                // -1 when nothing matches.
                int index = 0;
                while (true) {
                    if (index >= size) {
                        index = -1;
                        break;
                    }
                    if (z12.k((mp5) exceptions[index], dbItem)) {
                        break;
                    }
                    ++index;
                }
                if (index >= 0) {
                    connections.k(index);
                }
                // session.b runs whenever the list is empty after this call, including when the
                // item was not found and the list was already empty; removing the only entry from
                // a list of size 1 also triggers it.
                if (connections.g == 0) {
                    session.b.invoke();
                }
                return unit;
            }
            case 13: {
                androidx.fragment.app.i fragment = (WebSearchFragment) f2;
                fragment.l(false, false, false);
                return unit;
            }
            case 14:
                // Delegates the Integer argument to j on the captured value and returns its
                // result.
                return ((z70) f2).j((Integer) obj);
            case 15: {
                final hc2 state = (hc2) f2;
                // The drag delta is negated. It is applied only if c() allows negative or a()
                // allows positive movement; otherwise f stays 0.
                float delta = -(Float) obj;
                if ((!(delta < 0.0f) || state.c()) && (!(delta > 0.0f) || state.a())) {
                    // Pending scroll g_2 is expected to be within half a pixel on entry; otherwise
                    // gz1.c reports it.
                    if (!(Math.abs(state.g_2) <= 0.5f)) {
                        gz1.c("entered drag with non-zero pending scroll");
                    }
                    // The delta is added to the pending amount, and work starts only once the
                    // total passes half a pixel; the amount is rounded through zp2.i0.
                    if (Math.abs(state.g_2 += delta) > 0.5f) {
                        final float pending = state.g_2;
                        final int rounded = zp2.i0(pending);
                        // First tries to shift the current measure result by the rounded amount.
                        // When an earlier result c exists, it must shift too, or the code falls
                        // back to remeasurement.
                        final ac2 scrolled = ((ac2) state.e.getValue()).h(rounded, !state.b);
                        ac2 lazyValue = null;
                        if (scrolled != null) {
                            final ac2 previous = state.c;
                            if (previous != null) {
                                final ac2 shifted = previous.h(rounded, true);
                                if (shifted != null) {
                                    state.c = shifted;
                                    lazyValue = scrolled;
                                }
                            } else {
                                lazyValue = scrolled;
                            }
                        }
                        if (lazyValue != null) {
                            state.f(lazyValue, state.b, true);
                            state.r.setValue(unit);
                            // h receives the pending amount minus whatever g_2 holds after the
                            // update.
                            state.h(pending - state.g_2, lazyValue);
                        } else {
                            final sa2 remeasurement = state.j;
                            if (remeasurement != null) {
                                // With no shiftable result, a remeasurement is requested when one
                                // is available, and h gets the current g() instead.
                                remeasurement.k();
                            }
                            state.h(pending - state.g_2, state.g());
                        }
                    }
                    // Leftover above half a pixel is taken out of delta and cleared. With delta
                    // -10 and leftover -3, f becomes -7 and 7 is returned.
                    if (!(Math.abs(state.g_2) <= 0.5f)) {
                        delta -= state.g_2;
                        state.g_2 = 0.0f;
                    }
                    f = delta;
                }
                // Negated back to the caller's sign.
                return -f;
            }
            case 16:
                // Wraps the captured value in vf with tag 5; case 17 does the same with tag 7.
                return new vf(5, (vc2) f2);
            case 17:
                return new vf(7, (fd2) f2);
            case 18:
                // Returns the captured value and ignores the argument.
                return f2;
            case 19:
                // Passes the Integer argument together with the captured object's own field h.
                return ((yd2) f2).q((Integer) obj, ((yd2) f2).h);
            case 20: {
                // Same drag logic as case 15 on fields h, c and k. It also sets d before
                // accumulating and rounds with Math.round.
                final ce2 state = (ce2) f2;
                float delta = -(Float) obj;
                if ((!(delta < 0.0f) || state.c()) && (!(delta > 0.0f) || state.a())) {
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        gz1.c("entered drag with non-zero pending scroll");
                    }
                    state.d = true;
                    if (Math.abs(state.h += delta) > 0.5f) {
                        final float pending = state.h;
                        final int rounded = Math.round(pending);
                        final zd2 scrolled = ((zd2) state.f.getValue()).h(rounded, !state.b);
                        zd2 res = null;
                        if (scrolled != null) {
                            final zd2 previous = state.c;
                            if (previous != null) {
                                final zd2 shifted = previous.h(rounded, true);
                                if (shifted != null) {
                                    state.c = shifted;
                                    res = scrolled;
                                }
                            } else {
                                res = scrolled;
                            }
                        }
                        if (res != null) {
                            state.f(res, state.b, true);
                            state.v.setValue(unit);
                            state.h(pending - state.h, res);
                        } else {
                            final sa2 remeasurement = state.k;
                            if (remeasurement != null) {
                                remeasurement.k();
                            }
                            state.h(pending - state.h, state.g());
                        }
                    }
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        delta -= state.h;
                        state.h = 0.0f;
                    }
                    f = delta;
                }
                return -f;
            }
            case 21: {
                final zc4 filter = (zc4) f2;
                // A null filter accepts every value.
                return filter != null ? filter.b(obj) : true;
            }
            case 22: {
                final ze2 state = (ze2) f2;
                float delta = -(Float) obj;
                // Same drag logic on fields o, a, b and h. The fallback reads e.getValue() again
                // in place of g().
                final ak3 e = state.d;
                if ((!(delta < 0.0f) || state.c()) && (!(delta > 0.0f) || state.a())) {
                    if (!(Math.abs(state.o) <= 0.5f)) {
                        gz1.c("entered drag with non-zero pending scroll");
                    }
                    if (Math.abs(state.o += delta) > 0.5f) {
                        final float pending = state.o;
                        final int rounded = zp2.i0(pending);
                        final te2 scrolled = ((te2) e.getValue()).h(rounded, !state.a);
                        te2 result = null;
                        if (scrolled != null) {
                            final te2 previous = state.b;
                            if (previous != null) {
                                final te2 shifted = previous.h(rounded, true);
                                if (shifted != null) {
                                    state.b = shifted;
                                    result = scrolled;
                                }
                            } else {
                                result = scrolled;
                            }
                        }
                        if (result != null) {
                            state.f(result, state.a, true);
                            state.u.setValue(unit);
                            state.h(pending - state.o, result);
                        } else {
                            final sa2 remeasurement = state.h;
                            if (remeasurement != null) {
                                remeasurement.k();
                            }
                            state.h(pending - state.o, (te2) e.getValue());
                        }
                    }
                    if (!(Math.abs(state.o) <= 0.5f)) {
                        delta -= state.o;
                        state.o = 0.0f;
                    }
                    f = delta;
                }
                return -f;
            }
            case 23: {
                final MainActivity mainActivity = (MainActivity) f2;
                final int intValue = (Integer) obj;
                ((PagerViewModel) mainActivity.pagerViewModel.getValue()).switchPageTo(mainActivity, intValue);
                return unit;
            }
            case 24: {
                final Playlist playlist = (Playlist) f2;
                final MediaItemBuilder builder = (MediaItemBuilder) obj;
                // The media id is built from the literal "PLAYLISTS" and the playlist id.
                builder.title = playlist.name;
                final PlaylistLocation location = playlist.location;
                FilePlaylistLocation playlistLocation;
                if (location instanceof FilePlaylistLocation) {
                    playlistLocation = (FilePlaylistLocation) location;
                } else {
                    playlistLocation = null;
                }
                Long playlistId;
                if (playlistLocation != null) {
                    playlistId = playlistLocation.id;
                } else {
                    playlistId = null;
                }
                // Only file-based locations have an id; any other location leaves it null, and
                // getClass() then throws a NullPointerException.
                playlistId.getClass();
                final long longValue = playlistId;
                builder.mediaId = new SongQuery(Arrays.asList("PLAYLISTS", String.valueOf(longValue)), null).toMediaId();
                return unit;
            }
            case 25: {
                final Album album = (Album) f2;
                final MediaItemBuilder builder2 = (MediaItemBuilder) obj;
                builder2.title = album.getTitle();
                builder2.subtitle = album.getArtistName();
                builder2.artist = album.getArtistName();
                final long id = album.getId();
                final Uri uri = (Uri) MediastoreUrisKt.albumArtUri.getValue();
                // The artwork URI is the album-art base URI with the album id appended.
                builder2.artworkUri = ContentUris.withAppendedId(uri, id);
                builder2.mediaId = new SongQuery(Arrays.asList("ALBUMS", String.valueOf(album.getId())), null).toMediaId();
                return unit;
            }
            case 26: {
                final QueueSong queueSong = (QueueSong) f2;
                final MediaItemBuilder builder3 = (MediaItemBuilder) obj;
                builder3.title = queueSong.getSong().title;
                builder3.subtitle = queueSong.getSong().albumName;
                builder3.artist = queueSong.getSong().artistName;
                // Uses the queue position, not the song id, so the same song queued twice gets two
                // distinct ids.
                builder3.mediaId = new SongQuery(Arrays.asList("SONGS__QUEUE", String.valueOf(queueSong.getIndex())), null).toMediaId();
                return unit;
            }
            case 27: {
                final MultiTagBrowserActivity multiTagBrowserActivity = (MultiTagBrowserActivity) f2;
                final AppBarRef lazyViewModel = multiTagBrowserActivity.viewModel;
                // With tags selected, state is set to true and the activity stays open; it
                // finishes only when no tags are selected.
                if (!((MultiTagBrowserViewModel) lazyViewModel.getValue()).selectedTags.isEmpty()) {
                    ((MultiTagBrowserViewModel) lazyViewModel.getValue()).state.set(true);
                } else {
                    multiTagBrowserActivity.finish();
                }
                return unit;
            }
            case 28: {
                final z53 job = (z53) f2;
                // Calls b with null on the captured job.
                job.b(null);
                return unit;
            }
        }
        ((y43) f2).a((zx2) obj);
        // Reached for every caseIndex not listed, i.e. 29 and above or negative. The captured y43
        // receives the argument via a, then TRUE is returned.
        return Boolean.TRUE;
    }
}
