package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import player.phonograph.model.Song;
import player.phonograph.model.pages.PagesConfig;
import player.phonograph.plus.R;
import player.phonograph.ui.modules.main.MainActivity;

/**
 * Runs one of three jobs, chosen by kind. Kind 0 rebuilds the drawer menu from a PagesConfig and
 * starts the other two collectors. Kind 1 shows or removes the header for the current song. Any
 * other kind checks the menu item of the selected page index.
 */
public final class NavigationDrawerCollector implements FlowCollector2 {

    public final int kind;

    public final MainActivity activity;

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
                PagesConfig pagesConfig = (PagesConfig) value;
                Iterable<String> iterable = pagesConfig;
                ContainerHolder binding = activity.viewBinding;
                // viewBinding must be set before anything is emitted here. If it is missing, this
                // always throws rather than going on with a null binding.
                if (binding == null) {
                    ObjectUtils.throwUninitializedProperty("viewBinding");
                    throw null;
                }
                Menu menu = ((NavigationView) binding.third).getMenu();
                ActivityCallback drawerCallback = new ActivityCallback(23, activity);
                ActivityAction drawerAction = new ActivityAction(17, activity);
                // The whole menu is cleared before it is rebuilt, so a new PagesConfig replaces
                // the old items instead of adding to them.
                menu.clear();
                DrawerMenuBuilder menuBuilder = new DrawerMenuBuilder(menu, activity);
                int colorPrimary = ThemeUtils.resolveColor(activity, android.R.attr.textColorPrimary, R.color.default_text_color_primary);
                // With a null config no page items are added, and group 999999 is not made
                // checkable.
                if (iterable != null) {
                    int index = 0;
                    for (String page : iterable) {
                        FocusUtils.addMenuItemWithTitleRes(menuBuilder, new PageItemBuilder(activity, page, colorPrimary, activity, index, drawerAction, drawerCallback));
                        index++;
                    }
                    // Page items form one exclusive checkable group, so at most one page shows as
                    // checked.
                    menu.setGroupCheckable(999999, true, true);
                }
                int[] groups = new int[]{0, 1, 2, 3};
                PreferenceStore preferenceStore = new PreferenceStore((Context) menuBuilder.context);
                PreferenceKey themeKey = new PreferenceKey("theme");
                DefaultSerializer serializer = new DefaultSerializer(14);
                String theme = (String) preferenceStore.read(new PreferenceItem(themeKey, serializer)).getData();
                // Group item 0 is left out only for the two "auto_light…" theme values.
                if (!ObjectUtils.areEqual(theme, "auto_lightblack") && !ObjectUtils.areEqual(theme, "auto_lightdark")) {
                    FocusUtils.addMenuItemWithTitleRes(menuBuilder, new GroupItemBuilder(groups, activity, colorPrimary, activity, 0));
                }
                FocusUtils.addMenuItemWithTitleRes(menuBuilder, new ActionItemBuilder(groups, activity, colorPrimary, drawerAction, activity, 0));
                FocusUtils.addMenuItemWithTitleRes(menuBuilder, new ActionItemBuilder(groups, activity, colorPrimary, drawerAction, activity, 1));
                FocusUtils.addMenuItemWithTitleRes(menuBuilder, new GroupItemBuilder(groups, activity, colorPrimary, activity, 1));
                FocusUtils.addMenuItemWithTitleRes(menuBuilder, new GroupItemBuilder(groups, activity, colorPrimary, activity, 2));
                FocusUtils.addMenuItemWithTitleRes(menuBuilder, new DrawerItemBuilder(groups, activity, colorPrimary, activity, menuBuilder));
                int position = 0;
                // Groups 0 to 3 are enabled but not checkable, so only page items can carry the
                // checked tint below.
                for (int group : groups) {
                    menu.setGroupEnabled(groups[position], true);
                    menu.setGroupCheckable(group, false, false);
                    ++position;
                }
                int iconColor = ThemeUtils.iconColor(activity);
                ContainerHolder bindingForColors = activity.viewBinding;
                if (bindingForColors == null) {
                    ObjectUtils.throwUninitializedProperty("viewBinding");
                    throw null;
                }
                NavigationView navigationView = (NavigationView) bindingForColors.third;
                int[] colorsArray = new int[]{
                    iconColor,
                    ThemeColors.accentColor()
                };
                // The first state spec matches items that are not checked (the negated attribute),
                // and the second matches checked items. Each spec lines up by position with
                // colorsArray: icon color first, then accent.
                navigationView.setItemIconTintList(new ColorStateList(new int[][]{
                    new int[]{-android.R.attr.state_checked},
                    new int[]{android.R.attr.state_checked}
                }, colorsArray));
                int textColorPrimary = ThemeUtils.resolveColor(navigationView.getContext(), android.R.attr.textColorPrimary, R.color.default_text_color_primary);
                navigationView.setItemTextColor(new ColorStateList(new int[][]{
                    new int[]{-android.R.attr.state_checked},
                    new int[]{android.R.attr.state_checked}
                }, new int[]{textColorPrimary, ThemeColors.accentColor()}));
                ContainerHolder bindingForDrawer = activity.viewBinding;
                if (bindingForDrawer == null) {
                    ObjectUtils.throwUninitializedProperty("viewBinding");
                    throw null;
                }
                ((DrawerLayout) bindingForDrawer.second).addDrawerListener(new NavigationDrawerClickListener(activity, 0));
                // Collects the current song into a kind 1 collector. The job is bound to this
                // activity's lifecycle at the CREATED state.
                ObservableFlow songFlow = FlowInitializer.wrapDeferred(((PlaybackViewModel) activity.playbackViewModel.getValue()).currentSong);
                NavigationDrawerCollector songCollector = new NavigationDrawerCollector(activity, 1);
                LifecycleScope songScope = FocusUtils.lifecycleScope(activity.getLifecycle());
                ActivityLifecycle songLifecycle = activity.getLifecycle();
                LifecycleState state = LifecycleState.CREATED;
                LifecycleFlowCollector songJob = new LifecycleFlowCollector(songLifecycle, state, false, songFlow, songCollector, null);
                EmptyContext context = EmptyContext.INSTANCE;
                CoroutineHelpers.launch(songScope, context, songJob, 2);
                // Collects the selected page into a kind 2 collector, with the same lifecycle
                // binding as the song.
                ObservableFlow pageFlow = ((PagerViewModel) activity.pagerViewModel.getValue()).selectedPage;
                NavigationDrawerCollector pageCollector = new NavigationDrawerCollector(activity, 2);
                LifecycleScope pageScope = FocusUtils.lifecycleScope(activity.getLifecycle());
                ActivityLifecycle pageLifecycle = activity.getLifecycle();
                CoroutineHelpers.launch(pageScope, context, new LifecycleFlowCollector(pageLifecycle, state, false, pageFlow, pageCollector, null), 2);
                return unit;
            }
            case 1: {
                Song currentSong = (Song) value;
                View header = activity.navigationHeader;
                if (currentSong != null) {
                    // The header is inflated only for the first non-null song. It is kept in
                    // activity.navigationHeader, so later songs reuse the same view.
                    if (header == null) {
                        ContainerHolder binding = activity.viewBinding;
                        if (binding == null) {
                            ObjectUtils.throwUninitializedProperty("viewBinding");
                            throw null;
                        }
                        NavigationPresenter navigationPresenter = ((NavigationView) binding.third).presenter;
                        View inflate = navigationPresenter.layoutInflater.inflate(R.layout.navigation_drawer_header, navigationPresenter.headerLayout, false);
                        navigationPresenter.headerLayout.addView(inflate);
                        View menuView = navigationPresenter.menuView;
                        // The header now takes the top of the drawer, so the menu's top padding is
                        // dropped to 0 and its bottom padding is kept.
                        menuView.setPadding(0, 0, 0, menuView.getPaddingBottom());
                        inflate.setOnClickListener(new HeaderClickListener(activity, 0));
                        activity.navigationHeader = inflate;
                    }
                    View headerView = activity.navigationHeader;
                    if (headerView != null) {
                        TextView titleView = (TextView) headerView.findViewById(R.id.title);
                        TextView descriptionView = (TextView) headerView.findViewById(R.id.text);
                        ImageView albumCoverImageView = (ImageView) headerView.findViewById(R.id.image);
                        titleView.setText(currentSong.title);
                        descriptionView.setText(SongTexts.describe(currentSong));
                        CoverLoader imageLoader = ComposerSlotKeys.imageLoader(activity);
                        CoverRequestBuilder builder = new CoverRequestBuilder(activity);
                        builder.data = currentSong;
                        CoverTargetCallback startCallback = new CoverTargetCallback(albumCoverImageView, 0);
                        CoverTargetCallback successCallback = new CoverTargetCallback(albumCoverImageView, 1);
                        DispatchCallback errorCallback = new DispatchCallback(28);
                        builder.target(new ContainerHolder(startCallback, errorCallback, successCallback, 10));
                        imageLoader.enqueue(builder.build());
                    }
                } else if (header != null) {
                    ContainerHolder binding = activity.viewBinding;
                    if (binding == null) {
                        ObjectUtils.throwUninitializedProperty("viewBinding");
                        throw null;
                    }
                    NavigationPresenter navigationPresenter = ((NavigationView) binding.third).presenter;
                    navigationPresenter.headerLayout.removeView(header);
                    // Default top padding comes back only when no other header views are left.
                    if (navigationPresenter.headerLayout.getChildCount() <= 0) {
                        View menuView = navigationPresenter.menuView;
                        menuView.setPadding(0, navigationPresenter.paddingTopDefault, 0, menuView.getPaddingBottom());
                    }
                    activity.navigationHeader = null;
                }
                return unit;
            }
            default: {
                int intValue = ((Number) value).intValue();
                ContainerHolder binding = activity.viewBinding;
                if (binding == null) {
                    ObjectUtils.throwUninitializedProperty("viewBinding");
                    throw null;
                }
                NavigationView navigationView = (NavigationView) binding.third;
                // The page index is turned into a menu item id by adding 1000. For example, page 2
                // checks item id 1002.
                intValue += 1000;
                navigationView.setCheckedItem(intValue);
                return unit;
            }
        }
    }
}
