/*
 * Packs many small parameterless actions into one class: the type tag picks a branch in invoke,
 * which casts target and source to the classes that branch expects. Most branches either supply a
 * ViewModel factory or resolve a ViewModel from a chosen store. The others update file-explorer
 * breadcrumbs, store import text, play a song, refresh playback menu icons, or run a frame-reading
 * loop. All three fields are final, so an instance always runs the same branch. A caller must pair
 * each tag with objects of the matching classes, or invoke fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.IOException;

import player.phonograph.mechanism.explorer.MediaPaths;
import player.phonograph.model.Song;
import player.phonograph.plus.R;
import player.phonograph.ui.modules.album.AlbumDetailActivity;
import player.phonograph.ui.modules.artist.ArtistDetailActivity;
import player.phonograph.ui.modules.genre.GenreDetailActivity;
import player.phonograph.ui.modules.player.MiniPlayerFragment;
import player.phonograph.ui.modules.player.PlayerAlbumCoverFragment;
import player.phonograph.ui.modules.playlist.PlaylistDetailActivity;
import player.phonograph.ui.views.BreadCrumbView;

public final class TaskLambda implements NoArgAction {
    /**
     * Branch selector read by invoke: 0 to 28 pick explicit cases, and any other value falls to
     * the default factory branch.
     */
    public final int type;
    /**
     * Usually the fragment or activity the branch acts on or falls back to; in branch 15 it is the
     * FrameReader.
     */
    public final Object target;
    /**
     * The branch's second input: a lazy owner holder, path, text, song, mode, holder of a host
     * fragment, or session handler, depending on the tag.
     */
    public final Object source;

    /**
     * Convenience constructor for branch 15, with the session handler as source and the reader as
     * target, matching the casts in that branch.
     */
    public TaskLambda(SessionHandler sessionHandler, FrameReader frameReader) {
        this.type = 15;
        this.source = sessionHandler;
        this.target = frameReader;
    }

    @Override public final Object invoke() {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        // Declared once outside the switch and left null; a branch assigns it only when its owner
        // is a DefaultFactoryOwner, so the null check below sends every other owner to the
        // fallback.
        DefaultFactoryOwner defaultFactoryOwner = null;
        ViewModelFactory defaultViewModelProviderFactory;
        Object target = this.target;
        Object source = this.source;
        switch (type) {
            case 0: {
                // Calling getValue on the holder yields the store owner. If it is a
                // DefaultFactoryOwner with a non-null factory, that factory wins; otherwise the
                // target fragment's own default factory is returned. Tags 2, 3, 7, 9, 11, 12, 14,
                // 16 to 19, 28 and the default branch repeat this pattern with other fragment
                // classes.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((ContentUriHolder) source).getValue();
                if (viewModelStoreOwner instanceof DefaultFactoryOwner) {
                    defaultFactoryOwner = (DefaultFactoryOwner) viewModelStoreOwner;
                }
                if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null)
                    return defaultViewModelProviderFactory;
                return ((BaseFragment) target).getDefaultViewModelProviderFactory();
            }
            case 1: {
                // Synchronises the breadcrumb bar and back button with the path now shown, then
                // updates the fragment's back handling for that path.
                FileExplorerFragment fragment = (FileExplorerFragment) target;

                FileExplorerFragmentDisplay display = fragment.displayRef;
                BreadCrumbView breadCrumbView = (BreadCrumbView) display.breadCrumbView;
                MediaPaths.ActualMediaPath path = (MediaPaths.ActualMediaPath) source;

                // Crumbs are rebuilt from the base path and its segments before the layout manager
                // is used, so the call on it acts on the new crumb list.
                breadCrumbView.setCrumbs(path.base.path, path.getBasePathSegments());
                LinearLayoutManager linearlayoutmanager = breadCrumbView.getLayoutManager();

                display = fragment.displayRef;
                // A quarter of the breadcrumb view's width, for example 800 px giving 200, is the
                // int passed to the layout manager below.
                int i = ((BreadCrumbView) display.breadCrumbView).getWidth() / 4;

                androidx.recyclerview.widget.f f = new androidx.recyclerview.widget.f(breadCrumbView.getRecyclerView());
                linearlayoutmanager.u0(i, new ScrollState(), f);

                ((ImageButton) fragment.displayRef.backButton).setImageDrawable(
                        UiHelpers2.getPrimaryTextDrawable(
                                fragment.requireContext(),
                                Intrinsics.areEqual(path.file, path.base.root) ? R.drawable.ic_sdcard_white_24dp : R.drawable.ic_nav_back_white_24dp)
                );

                // This runs last, after the views reflect the new path.
                FileExplorerFragment.updateBackCallback(fragment, path);
                return unit;
            }
            case 2: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((ContentUriHolder) source).getValue();
                if (viewModelStoreOwner instanceof DefaultFactoryOwner) {
                    defaultFactoryOwner = (DefaultFactoryOwner) viewModelStoreOwner;
                }
                if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null)
                    return defaultViewModelProviderFactory;
                return ((FileExplorerFragment) target).getDefaultViewModelProviderFactory();
            }
            case 3: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((ContentUriHolder) source).getValue();
                if (viewModelStoreOwner instanceof DefaultFactoryOwner) {
                    defaultFactoryOwner = (DefaultFactoryOwner) viewModelStoreOwner;
                }
                if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null)
                    return defaultViewModelProviderFactory;
                return ((ColorHost) target).getDefaultViewModelProviderFactory();
            }
            case 4: {
                // The ViewModel comes from the hosting activity's store, so it is shared with the
                // activity and other fragments, while the creation extras and the entry come from
                // this fragment; the final argument is null.
                Fragment fragment = (SharedModelFragment) target;
                return FloatLerp.resolveViewModel(
                        Reflection.kotlinClass(IntPair.class),
                        ((ActivityProvider) source).fragment.requireActivity().getViewModelStore(),
                        fragment.getDefaultViewModelCreationExtras(),
                        ModifierHelper.entryOf(fragment),
                        null
                );
            }
            case 5: {
                // Activity-scoped resolution in the activity's own store. Unlike the fragment
                // cases, source is passed as the final argument instead of null. Tags 6, 8, 13 and
                // 27 follow the same form with other ViewModel classes and source types.
                ActionResource owner = (SharedModelActivity) target;
                return FloatLerp.resolveViewModel(
                        Reflection.kotlinClass(IntPair.class),
                        owner.getViewModelStore(),
                        owner.getDefaultViewModelCreationExtras(),
                        ModifierHelper.entryOf(owner),
                        (LambdaDispatch) source
                );
            }
            case 6: {
                ActionResource owner = (AlbumDetailActivity) target;
                return FloatLerp.resolveViewModel(
                        Reflection.kotlinClass(LongValue.class),
                        owner.getViewModelStore(),
                        owner.getDefaultViewModelCreationExtras(),
                        ModifierHelper.entryOf(owner),
                        (LambdaDispatch) source
                );
            }
            case 7: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((ContentUriHolder) source).getValue();
                if (viewModelStoreOwner instanceof DefaultFactoryOwner) {
                    defaultFactoryOwner = (DefaultFactoryOwner) viewModelStoreOwner;
                }
                if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null)
                    return defaultViewModelProviderFactory;
                return ((ModuleFragment) target).getDefaultViewModelProviderFactory();
            }
            case 8: {
                ActionResource owner = (ArtistDetailActivity) target;
                return FloatLerp.resolveViewModel(
                        Reflection.kotlinClass(AlbumArtistViewModel.class),
                        owner.getViewModelStore(),
                        owner.getDefaultViewModelCreationExtras(),
                        ModifierHelper.entryOf(owner),
                        (LambdaDispatch) source
                );
            }
            case 9: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((ContentUriHolder) source).getValue();
                if (viewModelStoreOwner instanceof DefaultFactoryOwner) {
                    defaultFactoryOwner = (DefaultFactoryOwner) viewModelStoreOwner;
                }
                if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null)
                    return defaultViewModelProviderFactory;
                return ((ListFragment) target).getDefaultViewModelProviderFactory();
            }
            case 10: {
                // Builds the import action label from the source text and publishes it to the
                // fragment's state flow.
                ImportFragment fragment = (ImportFragment) target;
                Context context = fragment.requireContext();
                MutableValueFlow currentTextState = fragment.currentTextState;
                // A state that has not been initialised yet aborts the call with an exception, so
                // no text is stored.
                if (currentTextState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentTextState");
                    throw null;
                }
                // retry until the new text is stored without a concurrent change in between
                Object previous;
                do {
                    previous = currentTextState.getValue();
                } while (!currentTextState.compareAndSet(previous, context.getString(R.string.action_import, ((CharSequence) source).toString())));
                return unit;
            }
            case 11: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((ContentUriHolder) source).getValue();
                if (viewModelStoreOwner instanceof DefaultFactoryOwner) {
                    defaultFactoryOwner = (DefaultFactoryOwner) viewModelStoreOwner;
                }
                if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null)
                    return defaultViewModelProviderFactory;
                return ((ContentFragment) target).getDefaultViewModelProviderFactory();
            }
            case 12: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((ContentUriHolder) source).getValue();
                if (viewModelStoreOwner instanceof DefaultFactoryOwner) {
                    defaultFactoryOwner = (DefaultFactoryOwner) viewModelStoreOwner;
                }
                if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null)
                    return defaultViewModelProviderFactory;
                return ((FileBrowserFragment2) target).getDefaultViewModelProviderFactory();
            }
            case 13: {
                ActionResource owner = (GenreDetailActivity) target;
                return FloatLerp.resolveViewModel(
                        Reflection.kotlinClass(LongValueHolder.class),
                        owner.getViewModelStore(),
                        owner.getDefaultViewModelCreationExtras(),
                        ModifierHelper.entryOf(owner),
                        (ItemProvider) source
                );
            }
            case 14: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((ContentUriHolder) source).getValue();
                if (viewModelStoreOwner instanceof DefaultFactoryOwner) {
                    defaultFactoryOwner = (DefaultFactoryOwner) viewModelStoreOwner;
                }
                if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null)
                    return defaultViewModelProviderFactory;
                return ((PlaybackFragment) target).getDefaultViewModelProviderFactory();
            }
            case 15: {
                // Source and target swap roles here compared with most branches, matching the
                // two-argument constructor.
                SessionHandler sessionHandler = (SessionHandler) source;
                FrameReader frameReader = (FrameReader) target;
                try {
                    // The first frame is read with true and must succeed; a false result raises
                    // IOException, which the catch below handles like any read error.
                    if (!frameReader.readFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // The reader is then drained until readFrame returns false; this object is
                    // passed as the second argument.
                    while (frameReader.readFrame(false, this)) {
                    }
                } catch (IOException e) {
                    // Codes 2 and 2 plus the exception are reported, the reader is closed, and the
                    // method returns normally, so I/O failures do not propagate.
                    sessionHandler.reportStatus(2, 2, e);
                    IoUtils.closeQuietly(frameReader);
                    return unit;
                } catch (Throwable t) {
                    // Any other throwable is reported with codes 3 and 3 and no exception, the
                    // reader is closed, and the throwable is rethrown.
                    sessionHandler.reportStatus(3, 3, null);
                    IoUtils.closeQuietly(frameReader);
                    throw t;
                }
                // A clean end of input reports codes 1 and 9. The reader is closed on each of the
                // three exits.
                sessionHandler.reportStatus(1, 9, null);
                IoUtils.closeQuietly(frameReader);
                return unit;
            }
            case 16: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((ContentUriHolder) source).getValue();
                if (viewModelStoreOwner instanceof DefaultFactoryOwner) {
                    defaultFactoryOwner = (DefaultFactoryOwner) viewModelStoreOwner;
                }
                if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null)
                    return defaultViewModelProviderFactory;
                return ((WebSearchFragment) target).getDefaultViewModelProviderFactory();
            }
            case 17: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((ContentUriHolder) source).getValue();
                if (viewModelStoreOwner instanceof DefaultFactoryOwner) {
                    defaultFactoryOwner = (DefaultFactoryOwner) viewModelStoreOwner;
                }
                if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null)
                    return defaultViewModelProviderFactory;
                return ((ThemeFragment) target).getDefaultViewModelProviderFactory();
            }
            case 18: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((ContentUriHolder) source).getValue();
                if (viewModelStoreOwner instanceof DefaultFactoryOwner) {
                    defaultFactoryOwner = (DefaultFactoryOwner) viewModelStoreOwner;
                }
                if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null)
                    return defaultViewModelProviderFactory;
                return ((MainFragment) target).getDefaultViewModelProviderFactory();
            }
            case 19: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((ContentUriHolder) source).getValue();
                if (viewModelStoreOwner instanceof DefaultFactoryOwner) {
                    defaultFactoryOwner = (DefaultFactoryOwner) viewModelStoreOwner;
                }
                if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null)
                    return defaultViewModelProviderFactory;
                return ((MiniPlayerFragment) target).getDefaultViewModelProviderFactory();
            }
            case 20: {
                // Same sharing as tag 4, but the activity is reached through the holder's host
                // fragment.
                Fragment fragment = (PlayerAlbumCoverFragment) target;
                return FloatLerp.resolveViewModel(
                        Reflection.kotlinClass(IntPair.class),
                        ((ActivityFragmentHolder) source).host.requireActivity().getViewModelStore(),
                        fragment.getDefaultViewModelCreationExtras(),
                        ModifierHelper.entryOf(fragment),
                        null
                );
            }
            case 21: {
                Fragment fragment = (ChildFragment) target;
                // The holder's host is cast to ChildFragment before its activity is used, so any
                // other host type fails with ClassCastException.
                return FloatLerp.resolveViewModel(
                        Reflection.kotlinClass(IntPair.class),
                        ((ChildFragment) ((FragmentHolder) source).host).requireActivity().getViewModelStore(),
                        fragment.getDefaultViewModelCreationExtras(),
                        ModifierHelper.entryOf(fragment),
                        null
                );
            }
            case 22: {
                ((SlidingPanelFragment) target).playSong((Song) source);
                return unit;
            }
            case 23: {
                // Reapplies the stored primary and secondary playback modes to the fragment's
                // settings, then refreshes the shuffle menu icon.
                SlidingPanelFragment fragment = (SlidingPanelFragment) target;
                Context context = fragment.requireContext();

                fragment.settings.setPrimaryMode(PlaybackPrefs.primaryMode());
                fragment.settings.setSecondaryMode(PlaybackPrefs.secondaryMode());
                // The secondary mode is read again here instead of reusing the value set on the
                // line above.
                fragment.applyPrefs(PlaybackPrefs.secondaryMode());
                fragment.updateFlag(false);

                ShuffleMode shuffle = (ShuffleMode) source;
                // The primary text colour from the theme tints the icon; the colour resource given
                // with it is passed as the fallback.
                int color = ContextUtils.resolveColor(context, android.R.attr.textColorPrimary, R.color.default_text_color_primary);
                MenuItem item = fragment.shuffleItem;
                // With no shuffle item the icon update is skipped, but the preference changes
                // above have already been applied.
                if (item != null) {
                    // Ordinal 1 shows the active shuffle icon and ordinal 0 the disabled one. Any
                    // other ordinal calls throwUnreachable, and the branch returns null instead of
                    // Unit.
                    switch (shuffle.ordinal()) {
                        case 1:
                            item.setIcon(UiHelpers2.getFragmentTintedDrawable(R.drawable.ic_shuffle_white_24dp, color, fragment));
                            break;
                        case 0:
                            item.setIcon(UiHelpers2.getFragmentTintedDrawable(R.drawable.ic_shuffle_disabled_white_24dp, color, fragment));
                            break;
                        default:
                            SwitchedDispatcher.throwUnreachable();
                            return null;
                    }
                }
                return unit;
            }
            case 24: {
                SlidingPanelFragment fragment = (SlidingPanelFragment) target;
                Context context = fragment.requireContext();
                // Only the repeat icon is refreshed; the drawable is chosen by the fragment from
                // the repeat mode and the themed text colour.
                RepeatMode repeat = (RepeatMode) source;
                int color = ContextUtils.resolveColor(context, android.R.attr.textColorPrimary, R.color.default_text_color_primary);
                MenuItem item = fragment.repeatItem;
                if (item != null) {
                    item.setIcon(fragment.repeatDrawable(repeat, color));
                }
                return unit;
            }
            case 25: {
                Fragment fragment = (SlidingPanelFragment) target;
                // Activity-scoped sharing reached through the holder's host fragment, like tag 20.
                return FloatLerp.resolveViewModel(
                        Reflection.kotlinClass(IntPair.class),
                        ((ParentHolder) source).host.requireActivity().getViewModelStore(),
                        fragment.getDefaultViewModelCreationExtras(),
                        ModifierHelper.entryOf(fragment),
                        null
                );
            }
            case 26: {
                Fragment fragment = (SlidingPanelFragment) target;
                // Scoped to the parent fragment's store rather than the activity's, so the
                // ViewModel is shared only among that parent's children.
                return FloatLerp.resolveViewModel(
                        Reflection.kotlinClass(FavoriteViewModel.class),
                        ((ParentHolder) source).host.requireParentFragment().getViewModelStore(),
                        fragment.getDefaultViewModelCreationExtras(),
                        ModifierHelper.entryOf(fragment),
                        null
                );
            }
            case 27: {
                ActionResource owner = (PlaylistDetailActivity) target;
                // The playlist source is passed as the final argument, as in the other
                // activity-scoped cases.
                return FloatLerp.resolveViewModel(
                        Reflection.kotlinClass(QueueEditor.class),
                        owner.getViewModelStore(),
                        owner.getDefaultViewModelCreationExtras(),
                        ModifierHelper.entryOf(owner),
                        (PlaylistSource) source
                );
            }
            case 28: {
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((ContentUriHolder) source).getValue();
                if (viewModelStoreOwner instanceof DefaultFactoryOwner) {
                    defaultFactoryOwner = (DefaultFactoryOwner) viewModelStoreOwner;
                }
                if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null)
                    return defaultViewModelProviderFactory;
                return ((DialogHost) target).getDefaultViewModelProviderFactory();
            }
            default: {
                // Every unlisted tag, such as 29 or a negative value, lands here, so it must be
                // paired with a ContentUriHolder and a HostFragment.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((ContentUriHolder) source).getValue();
                if (viewModelStoreOwner instanceof DefaultFactoryOwner) {
                    defaultFactoryOwner = (DefaultFactoryOwner) viewModelStoreOwner;
                }
                if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null)
                    return defaultViewModelProviderFactory;
                return ((HostFragment) target).getDefaultViewModelProviderFactory();
            }
        }
    }

    /**
     * General constructor: type selects the branch, and target and source must have the classes
     * that branch casts them to.
     */
    public TaskLambda(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.source = obj2;
    }
}
