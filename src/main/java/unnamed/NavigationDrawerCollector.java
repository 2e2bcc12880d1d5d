/*
 * Reacts to three flows for the main screen's navigation drawer, choosing its behaviour by kind.
 * Kind 0 takes a pages configuration, rebuilds the whole drawer menu, sets its colours and
 * re-registers the drawer listener. It then starts two more collectors of this class: kind 1 on
 * the current song and kind 2 on the current page. Kind 1 adds, fills or removes the drawer header
 * for the playing song, and every other kind marks the current page's menu item as checked. Every
 * kind needs the activity's viewBinding to be set before a value arrives.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import player.phonograph.model.Song;
import player.phonograph.model.pages.PagesConfig;
import player.phonograph.plus.R;
import player.phonograph.ui.modules.main.MainActivity;

public final class NavigationDrawerCollector implements FlowCollector {

    /**
     * Selects the branch of emit: 0 for the pages configuration, 1 for the current song, anything
     * else for the current page index. Each kind expects a different value type, and a wrong
     * pairing fails the cast.
     */
    public final int kind;

    public final MainActivity activity;

    /**
     * Job of the song collection started by a kind-0 emit. It is kept so that a later pages emit
     * cancels it before starting a new one, leaving one song collector per kind-0 instance rather
     * than piling them up.
     */
    private Job songCollectJob;

    /**
     * Same as songCollectJob, for the current-page collection.
     */
    private Job pageCollectJob;

    public NavigationDrawerCollector(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // The configuration is iterated as page names, and their order gives each page its
                // index in the menu.
                PagesConfig pagesConfig = (PagesConfig) value;
                Iterable<String> iterable = pagesConfig;
                MainActivityBinding binding = activity.viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                Menu menu = binding.navigationView.getMenu();
                // Selecting a page item asks the view model to switch pages; closing the drawer is
                // a separate action handed to each item builder.
                Function1<Integer, Unit> drawerCallback = page -> { activity.getViewModel().switchPageTo(activity, page); return Unit.INSTANCE; };
                Function0<Unit> drawerAction = () -> { activity.closeDrawer(); return Unit.INSTANCE; };
                // Clearing first makes each configuration emit replace the menu instead of
                // appending duplicates of every item.
                menu.clear();
                DrawerMenuBuilder menuBuilder = new DrawerMenuBuilder(menu, activity);
                int colorPrimary = ThemeUtil.resolveColor(activity, android.R.attr.textColorPrimary, R.color.default_text_color_primary);
                if (iterable != null) {
                    int index = 0;
                    for (String page : iterable) {
                        // Each page item gets its position as its index, so with pages a, b and c
                        // the items receive 0, 1 and 2.
                        menuBuilder.item(new ItemBuilderAction(activity, page, colorPrimary, activity, index, drawerAction, drawerCallback));
                        index++;
                    }
                    // Only the page items form an exclusively checkable group, so one page at a
                    // time shows as selected; the fixed groups below are made non-checkable.
                    menu.setGroupCheckable(999999, true, true);
                }
                int[] groups = new int[]{0, 1, 2, 3};
                String theme = ThemeUtil.themeSetting(menuBuilder.context);
                // One fixed handler is left out when the theme setting is auto_lightblack or
                // auto_lightdark; the other four fixed entries are always added.
                if (!Objects.equals(theme, "auto_lightblack") && !Objects.equals(theme, "auto_lightdark")) {
                    menuBuilder.item(new NavigationMenuHandler(groups, activity, colorPrimary, activity, 0));
                }
                menuBuilder.item(new MenuItemBinder(groups, activity, colorPrimary, drawerAction, activity, 0));
                menuBuilder.item(new MenuItemBinder(groups, activity, colorPrimary, drawerAction, activity, 1));
                menuBuilder.item(new NavigationMenuHandler(groups, activity, colorPrimary, activity, 1));
                menuBuilder.item(new NavigationMenuHandler(groups, activity, colorPrimary, activity, 2));
                int position = 0;
                // Groups 0 to 3 are enabled and made non-checkable, so those entries cannot take
                // the checked state that marks the current page.
                for (int group : groups) {
                    menu.setGroupEnabled(groups[position], true);
                    menu.setGroupCheckable(group, false, false);
                    ++position;
                }
                int iconColor = ThemeUtil.iconColor(activity);
                MainActivityBinding bindingForColors = activity.viewBinding;
                if (bindingForColors == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                NavigationView navigationView = bindingForColors.navigationView;
                int[] colorsArray = new int[]{
                    iconColor,
                    ThemeUtil.accentColor(activity)
                };
                // Icons and titles use one colour when unchecked and the accent colour when
                // checked; the state_checked row with a minus sign matches items that are not
                // checked.
                navigationView.setItemIconTintList(new ColorStateList(new int[][]{
                    new int[]{-android.R.attr.state_checked},
                    new int[]{android.R.attr.state_checked}
                }, colorsArray));
                int textColorPrimary = ThemeUtil.resolveColor(navigationView.getContext(), android.R.attr.textColorPrimary, R.color.default_text_color_primary);
                navigationView.setItemTextColor(new ColorStateList(new int[][]{
                    new int[]{-android.R.attr.state_checked},
                    new int[]{android.R.attr.state_checked}
                }, new int[]{textColorPrimary, ThemeUtil.accentColor(activity)}));
                MainActivityBinding bindingForDrawer = activity.viewBinding;
                if (bindingForDrawer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                // Removing before adding keeps the same listener from being registered twice when
                // the configuration emits again.
                bindingForDrawer.drawerLayout.removeDrawerListener(activity.drawerListener);
                bindingForDrawer.drawerLayout.addDrawerListener(activity.drawerListener);
                // From here the song and page flows are collected in the activity lifecycle's
                // scope, with CREATED given to LifecycleCollector as the state; each older job is
                // cancelled first.
                Flow songFlow = FlowKt.asStateFlow(activity.playbackViewModel.getValue().currentSong);
                NavigationDrawerCollector songCollector = new NavigationDrawerCollector(activity, 1);
                Lifecycle songLifecycle = activity.getLifecycle();
                Lifecycle.State state = Lifecycle.State.CREATED;
                LifecycleCollector songJob = new LifecycleCollector(songLifecycle, state, songFlow, songCollector);
                EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
                if (songCollectJob != null) songCollectJob.cancel(null);
                songCollectJob = BuildersKt.launch(LifecycleKt.getCoroutineScope(songLifecycle), context, CoroutineStart.DEFAULT, songJob);
                Flow pageFlow = activity.pagerViewModel.getValue().currentPageFlow;
                NavigationDrawerCollector pageCollector = new NavigationDrawerCollector(activity, 2);
                Lifecycle pageLifecycle = activity.getLifecycle();
                if (pageCollectJob != null) pageCollectJob.cancel(null);
                pageCollectJob = BuildersKt.launch(LifecycleKt.getCoroutineScope(pageLifecycle), context, CoroutineStart.DEFAULT, new LifecycleCollector(pageLifecycle, state, pageFlow, pageCollector));
                return unit;
            }
            case 1: {
                Song currentSong = (Song) value;
                View header = activity.navigationHeader;
                // With a song, the header is created once and then reused. With null, an existing
                // header is removed, and null with no header does nothing.
                if (currentSong != null) {
                    if (header == null) {
                        MainActivityBinding binding = activity.viewBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        NavigationView navigationPresenter = binding.navigationView;
                        View inflate = LayoutInflater.from(activity).inflate(R.layout.navigation_drawer_header, navigationPresenter, false);
                        // addHeaderView also drops the menu's top padding while a header is shown.
                        navigationPresenter.addHeaderView(inflate);
                        // Tapping the header opens the player. Later emits find the view through
                        // navigationHeader to reuse or remove it.
                        inflate.setOnClickListener(v -> activity.openPlayer());
                        activity.navigationHeader = inflate;
                    }
                    View headerView = activity.navigationHeader;
                    if (headerView != null) {
                        TextView titleView = (TextView) headerView.findViewById(R.id.title);
                        TextView descriptionView = (TextView) headerView.findViewById(R.id.text);
                        ImageView albumCoverImageView = (ImageView) headerView.findViewById(R.id.image);
                        titleView.setText(currentSong.title);
                        descriptionView.setText(currentSong.artistName);
                        // Coil loads the cover asynchronously, taking the Song itself as request
                        // data and drawing into the header's image view.
                        ImageLoader imageLoader = Coil.imageLoader(activity);
                        ImageRequest.Builder builder = new ImageRequest.Builder(activity);
                        builder.data(currentSong);
                        builder.target(albumCoverImageView);
                        imageLoader.enqueue(builder.build());
                    }
                } else if (header != null) {
                    MainActivityBinding binding = activity.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    NavigationView navigationPresenter = binding.navigationView;
                    // Default top padding comes back (in NavigationView) when no other header views are left.
                    navigationPresenter.removeHeaderView(header);
                    activity.navigationHeader = null;
                }
                return unit;
            }
            default: {
                int intValue = ((Number) value).intValue();
                MainActivityBinding binding = activity.viewBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                NavigationView navigationView = binding.navigationView;
                // The page index is offset by 1000 to form the menu item id, so page 2 checks item
                // 1002.
                intValue += 1000;
                navigationView.setCheckedItem(intValue);
                return unit;
            }
        }
    }
}
