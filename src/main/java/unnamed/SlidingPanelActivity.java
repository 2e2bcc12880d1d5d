/*
 * Base activity that places a subclass's screen inside a sliding-up panel holding a mini player
 * and a full player. A subclass's createContentView is expected to call wrapSlidingMusicPanel,
 * which inflates the panel layout, checks its child views and stores the binding that onCreate and
 * later code read. onCreate then sizes the panel, registers this activity as slide listener and
 * starts lifecycle-bound collectors that feed preference, queue and player-state flows to
 * PlayerEventHandler. While the user drags, onPanelSlide fades the mini player and blends the bar
 * colours; when the panel settles, the expand and collapse handlers toggle the player fragment and
 * the back-press callback.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import player.phonograph.plus.R;
import player.phonograph.ui.modules.player.MiniPlayerFragment;

public abstract class SlidingPanelActivity extends BaseMusicActivity implements ViewPredicate, PanelSlideListener {

    /**
     * One shared evaluator blends colours channel by channel; onPanelSlide uses it to move from
     * the primary colour toward the player background as the panel opens.
     */
    public static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    /**
     * Null until wrapSlidingMusicPanel runs; each reader calls requireNonNull, so touching the
     * panel before then throws NullPointerException.
     */
    public SlidingMusicPanelLayoutBinding binding;
    /**
     * May stay null; the expand and collapse handlers skip all fragment work when it is.
     */
    public TintableView playerFragment;

    /**
     * Pixel sizes read from dimension resources in onCreate; updatePanelHeight uses their sum as
     * the visible panel height.
     */
    public int miniPlayerHeight;
    public int navigationBarHeight;

    /**
     * Cleared by stopAnimator, which runs on every slide step and in onDestroy.
     */
    public ValueAnimator animator;

    /**
     * Built on the first getPlayerState call by a ViewModelProvider scoped to this activity;
     * LazyThreadSafetyMode.NONE does no locking, so reads must stay on one thread.
     */
    public final Lazy playerViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
        () -> new ViewModelProvider(this).get(PlayerStateHolder.class));

    /**
     * Added to the dispatcher when the panel expands and removed when it collapses, so it only
     * takes back presses while the player is open.
     */
    public final OnBackPressedCallback backPressedCallback = new PanelBackCallback(this);

    public final PanelHelper panelHelper = new PanelHelper(14);


    public SlidingPanelActivity() {
        super();
    }


    /**
     * Runs when the panel reaches the expanded state: it marks the player fragment visible, plays
     * or snaps the entrance of the control buttons, then starts taking back presses.
     */
    public void onPanelExpanded(View panel) {

        if (this.playerFragment != null) {
            this.playerFragment.setMenuVisibility(true);
        }
        if (this.playerFragment != null) {
            this.playerFragment.setUserVisibleHint(true);
        }
        TintableView playerFragment = this.playerFragment;
        if (playerFragment != null) {
            PlaybackControlsFragment controls = playerFragment.playbackControlsFragment;
            if (controls == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playbackControlsFragment");
                // throwUninitializedPropertyAccessException always throws; throw null is never
                // reached and only ends the branch.
                throw null;
            }
            PlayerButtons controlsBinding = controls.getBinding();
            boolean resumed = controls.isResumed();
            // Mode 0 also brings in the floating action button; any other mode handles only the
            // row of buttons.
            switch (controlsBinding.mode) {
                case 0:
                    // The entrance is animated only when the controls are initialized and their
                    // fragment is resumed; otherwise the buttons and the FAB jump straight to full
                    // size and a 360 degree rotation.
                    if (controlsBinding.initialized && resumed) {
                        AnimatorSet animatorSet = controlsBinding.animatorSet;
                        // With no set yet one is created; an existing set is ended, which jumps it
                        // to its final values, then cancelled, so the start below replays it from
                        // the beginning rather than running it twice at once.
                        if (animatorSet == null) {
                            controlsBinding.animatorSet = PlayerButtons.createAnimatorSet(controlsBinding, 14);
                        } else {
                            animatorSet.end();
                            AnimatorSet current = controlsBinding.animatorSet;
                            if (current != null) {
                                current.cancel();
                            }
                        }
                        AnimatorSet toStart = controlsBinding.animatorSet;
                        if (toStart != null) {
                            toStart.start();
                        }
                        controlsBinding.getFabButton().animate().scaleX(1.0F).scaleY(1.0F).rotation(360.0F)
                            .setInterpolator(new DecelerateInterpolator()).start();
                    } else {
                        controlsBinding.resetAllButtonsScales(1.0F);
                        FloatingActionButton button = controlsBinding.getFabButton();
                        button.setScaleX(1.0F);
                        button.setScaleY(1.0F);
                        button.setRotation(360.0F);
                    }
                    // With the flag cleared, a later expansion takes the snap branch until the
                    // flag is set true again.
                    controlsBinding.initialized = false;
                    break;
                default:
                    if (controlsBinding.initialized && resumed) {
                        AnimatorSet animatorSet = controlsBinding.animatorSet;
                        if (animatorSet == null) {
                            controlsBinding.animatorSet = PlayerButtons.createAnimatorSet(controlsBinding, 15);
                        } else {
                            animatorSet.end();
                            AnimatorSet current = controlsBinding.animatorSet;
                            if (current != null) {
                                current.cancel();
                            }
                        }
                        AnimatorSet toStart = controlsBinding.animatorSet;
                        if (toStart != null) {
                            toStart.start();
                        }
                    } else {
                        controlsBinding.resetAllButtonsScales(1.0F);
                    }
                    controlsBinding.initialized = false;
                    break;
            }
        }
        // Passing this activity as lifecycle owner lets the dispatcher drop the callback when the
        // activity is destroyed, even if the panel never collapses.
        this.getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
    }


    /**
     * Counterpart of onPanelExpanded for the collapsed state: hides the player fragment's menu and
     * visibility hint, passes the controls' resumed state to setFabHidden, collapses the player
     * view and stops taking back presses.
     */
    public void onPanelCollapsed(View panel) {

        if (this.playerFragment != null) {
            this.playerFragment.setMenuVisibility(false);
        }
        if (this.playerFragment != null) {
            this.playerFragment.setUserVisibleHint(false);
        }
        TintableView playerFragment = this.playerFragment;
        if (playerFragment != null) {
            PlaybackControlsFragment controls = playerFragment.playbackControlsFragment;
            if (controls == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playbackControlsFragment");
                throw null;
            }
            controls.getBinding().setFabHidden(controls.isResumed());
            playerFragment.collapseToNormal();
        }
        this.backPressedCallback.remove();
    }


    /**
     * slideOffset runs from 0 when collapsed to 1 when expanded; at 0.25 the mini player's alpha
     * is 0.75, it becomes GONE (8) only at exactly 1, and the navigation bar stays VISIBLE (0)
     * only at exactly 0.
     */
    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
        float alpha = 1.0f - slideOffset;
        SlidingMusicPanelLayoutBinding binding = this.binding;
        Objects.requireNonNull(binding);
        View miniPlayerFragment = binding.miniPlayerFragment;
        miniPlayerFragment.setAlpha(alpha);
        miniPlayerFragment.setVisibility(alpha == 0.0f ? 8 : 0);
        Objects.requireNonNull(binding);
        View navigationBar = binding.navigationBar;
        navigationBar.setVisibility(slideOffset == 0.0f ? 0 : 8);

        // Any running animator is ended first, so it does not keep running while the colours below
        // follow the offset.
        stopAnimator();
        int from = ((Number) getPlayerState().primaryColor.getValue()).intValue();
        int playerBackground = ((Number) getPlayerState().playerBackgroundColor.getValue()).intValue();
        // Each colour channel is blended separately; at offset 0.5 every channel sits halfway
        // between the primary colour and the player background.
        int color = (Integer) EVALUATOR.evaluate(slideOffset, from, playerBackground);
        boolean useLightSb = getPlayerState().lightStatusBar.getValue();
        // With a light status bar in night mode the status-bar value is the fixed constant
        // 1073741824; in every other case it is the same blend as color.
        int statusBar = !useLightSb || !ThemeUtil.isNightMode(this.getResources())
                ? (Integer) EVALUATOR.evaluate(slideOffset, from, playerBackground)
                : 1073741824;

        // Both values go to EdgeToEdgeHelper on every slide step, so the edge-to-edge colouring
        // follows the drag.
        EdgeToEdgeHelper.INSTANCE.applyEdgeToEdge(this, color, statusBar);
    }


    /**
     * Ends and then cancels the current animator and clears the field; with no animator it only
     * sets the field to null, so it can be called any number of times.
     */
    public final void stopAnimator() {
        ValueAnimator animator = this.animator;
        if (animator != null) animator.end();
        ValueAnimator animator1 = this.animator;
        if (animator1 != null) animator1.cancel();
        this.animator = null;
    }


    /**
     * The switch relies on PanelState's declaration order: ordinal 0 goes to onPanelExpanded, 1 to
     * onPanelCollapsed, 2 hides the panel, and every other state is ignored.
     */
    @Override
    public final void onPanelStateChanged(View panel, PanelState oldState, PanelState newState) {
        Objects.requireNonNull(oldState);
        Objects.requireNonNull(newState);
        switch (newState.ordinal()) {
            case 0 -> onPanelExpanded(panel);
            case 1 -> onPanelCollapsed(panel);
            case 2 -> {
                SlidingUpPanelLayout panelLayout = getSlidingPanel();
                // getClass() throws NullPointerException if panelHelper is null; hidePanel itself
                // is called statically.
                this.panelHelper.getClass();
                PanelHelper.hidePanel(panelLayout);
            }
        }

    }


    /**
     * The first call creates the view model through the lazy delegate; later calls return the same
     * instance.
     */
    public final PlayerStateHolder getPlayerState() {
        return (PlayerStateHolder) playerViewModel.getValue();
    }


    /**
     * onCreate passes the result to setContentView and then requires binding to be set, so
     * implementations have to build their view through wrapSlidingMusicPanel.
     */
    public abstract View createContentView();


    /**
     * Inflates the panel layout without a parent and checks its required children in a fixed
     * order; only when all are present does it put contentView in the content container, store the
     * binding and return the root, which is itself the SlidingUpPanelLayout.
     */
    public final SlidingUpPanelLayout wrapSlidingMusicPanel(View contentView) {
        View inflated = this.getLayoutInflater().inflate(R.layout.sliding_music_panel_layout, (ViewGroup) null, false);

        // id always holds the view being checked, so the failure below names the first missing
        // one; if mini_player_fragment is absent, for example, the message ends with that
        // resource's name.
        int id = R.id.content_container;
        FrameLayout contentContainer = (FrameLayout) ViewFinder.findChildViewById(inflated, R.id.content_container);
        if (contentContainer != null) {
            id = R.id.mini_player_docker;
            LinearLayout miniPlayerDocker = (LinearLayout) ViewFinder.findChildViewById(inflated, R.id.mini_player_docker);
            if (miniPlayerDocker != null) {
                id = R.id.mini_player_fragment;
                FragmentContainerView miniPlayerFragment = (FragmentContainerView) ViewFinder.findChildViewById(inflated, R.id.mini_player_fragment);
                if (miniPlayerFragment != null) {
                    id = R.id.navigation_bar;
                    View navigationBar = ViewFinder.findChildViewById(inflated, R.id.navigation_bar);
                    if (navigationBar != null) {
                        id = R.id.player_fragment_container;
                        FrameLayout playerFragmentContainer = (FrameLayout) ViewFinder.findChildViewById(inflated, R.id.player_fragment_container);
                        if (playerFragmentContainer != null) {
                            SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) inflated;
                            id = R.id.sliding_panel;
                            FrameLayout slidingPanel1 = (FrameLayout) ViewFinder.findChildViewById(inflated, R.id.sliding_panel);
                            if (slidingPanel1 != null) {

                                SlidingMusicPanelLayoutBinding binding = new SlidingMusicPanelLayoutBinding(slidingPanel, contentContainer, miniPlayerDocker, miniPlayerFragment, navigationBar, slidingPanel);

                                contentContainer.addView(contentView);
                                this.binding = binding;

                                return slidingPanel;

                            }
                        }
                    }
                }
            }
        }

        // throwJavaNpe throws NullPointerException, so the return is never reached.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
        return null;
    }


    /**
     * Order matters: createContentView must run and set binding before it is read, and the panel
     * must exist before listeners and collectors are attached.
     */
    @Override
    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);
        this.setContentView(this.createContentView());

        SlidingMusicPanelLayoutBinding binding = this.binding;
        Objects.requireNonNull(binding);
        MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment)
            binding.miniPlayerFragment.getFragment();

        this.miniPlayerHeight = this.getResources().getDimensionPixelSize(R.dimen.mini_player_height);
        this.navigationBarHeight = this.getResources().getDimensionPixelSize(R.dimen.navigation_bar_height);

        Objects.requireNonNull(binding);
        SlidingUpPanelLayout panel = binding.slidingPanel;
        // The global layout listener receives both the panel and this activity.
        panel.getViewTreeObserver().addOnGlobalLayoutListener(
            new GlobalLayoutListener(panel, this));

        // callback
        panel.addPanelSlideListener(this);

        Objects.requireNonNull(binding);
        binding.navigationBar.setOnClickListener(new SharedClickListener(3, this));

        // PlayerEventHandler kind 0 puts the player fragment of the stored player style in player_fragment_container.
        // This collector and the next two run while the activity is at least CREATED.
        LifecycleCollector styleCollector = new LifecycleCollector(this.getLifecycle(), Lifecycle.State.CREATED, NowPlayingScreenStylePreferenceProvider.INSTANCE.flow(this), new PlayerEventHandler(this, 0));
        // The coroutine runs in the lifecycle's coroutine scope, which cancels it when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(this.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, styleCollector);


        Objects.requireNonNull(binding);
        SlidingUpPanelLayout panelLayout = binding.root;
        InsetsCallback insetsCallback = new InsetsCallback(1, this);
        // Window insets delivered to the root panel go to InsetsCallback with kind 1.
        ViewCompat.setOnApplyWindowInsetsListener(panelLayout, insetsCallback);

        EdgeToEdgeHelper helper = EdgeToEdgeHelper.INSTANCE;
        // Sets starting colours from the theme colour, the first shifted by a factor of 0.9,
        // before any slide has happened.
        helper.applyEdgeToEdge(this, ColorUtil.shiftColor(ThemeUtil.themeColor(this), 0.9F), ThemeUtil.themeColor(this));

        // Handler kind 1 receives the queue state from the shared view model; kind 2 below
        // receives the player colour.
        Flow queueFlow = FlowKt.asStateFlow(getViewModelDelegate().getValue().getQueueState());
        PlayerEventHandler queueHandler = new PlayerEventHandler(this, 1);
        LifecycleCollector syncCollector2 = new LifecycleCollector(this.getLifecycle(), Lifecycle.State.CREATED,
            queueFlow, queueHandler);
        BuildersKt.launch(LifecycleKt.getCoroutineScope(this.getLifecycle()), EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT, syncCollector2);

        Flow playerColorFlow =
            FlowKt.asStateFlow(this.getPlayerState().playerColor);
        PlayerEventHandler playerColorHandler =
            new PlayerEventHandler(this, 2);
        LifecycleCollector syncCollector3 = new LifecycleCollector(this.getLifecycle(), Lifecycle.State.CREATED,
            playerColorFlow, playerColorHandler);
        BuildersKt.launch(LifecycleKt.getCoroutineScope(this.getLifecycle()), EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT, syncCollector3);

        Flow queueEmptyFlow =
            FlowKt.asStateFlow(this.getPlayerState().queueEmpty);
        PlayerEventHandler queueEmptyHandler = new PlayerEventHandler(this, 3);
        // The panel visibility and the panel commands are collected only while the activity is at
        // least STARTED.
        LifecycleCollector syncCollector4 = new LifecycleCollector(this.getLifecycle(), Lifecycle.State.STARTED,
            queueEmptyFlow, queueEmptyHandler);
        BuildersKt.launch(LifecycleKt.getCoroutineScope(this.getLifecycle()), EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT, syncCollector4);

        // fullscreenEvents is exposed as a SharedFlow of events rather than a state, and handler
        // kind 4 collects it.
        Flow toggleFullscreenFlow = FlowKt.asSharedFlow(getPlayerState().fullscreenEvents);
        PlayerEventHandler toggleFullscreenHandler = new PlayerEventHandler(this, 4);
        LifecycleCollector syncCollector5 = new LifecycleCollector(this.getLifecycle(), Lifecycle.State.STARTED,
            toggleFullscreenFlow, toggleFullscreenHandler);
        BuildersKt.launch(LifecycleKt.getCoroutineScope(this.getLifecycle()), EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT, syncCollector5);
    }


    @Override
    public void onDestroy() {
        // The animator is stopped before the superclass tears the activity down.
        this.stopAnimator();
        super.onDestroy();
    }


    /**
     * Throws NullPointerException if called before wrapSlidingMusicPanel has stored the binding.
     */
    public final SlidingUpPanelLayout getSlidingPanel() {
        SlidingMusicPanelLayoutBinding binding = this.binding;
        Objects.requireNonNull(binding);
        SlidingUpPanelLayout slidingPanel = binding.slidingPanel;
        return slidingPanel;
    }


    /**
     * Hiding first hides the panel through PanelHelper and then sets height 0; showing sets
     * navigationBarHeight plus miniPlayerHeight, for example 48 + 56 = 104 px.
     */
    public final void updatePanelHeight(boolean toHide) {
        if (toHide) {
            SlidingUpPanelLayout panel = getSlidingPanel();
            this.panelHelper.getClass();
            PanelHelper.hidePanel(panel);
        }
        int targetHeight = !toHide ? (this.navigationBarHeight + this.miniPlayerHeight) : 0;
        // setPanelHeight is called only when the height actually changes.
        if (targetHeight != getSlidingPanel().getPanelHeight()) {
            getSlidingPanel().setPanelHeight(targetHeight);
        }
    }


    @Override
    public final boolean isDraggable(View panel) {
        // Each query also registers the given view as the panel's scrollable view, and every view
        // is reported draggable.
        getSlidingPanel().setScrollableView(panel);
        return true;
    }


    /**
     * Every view is reported swipeable.
     */
    @Override
    public final boolean isSwipeable(View panel) {
        // getSlidingPanel().setAntiDragView(panel); -- not in SlidingUpPanelLayout 3.4.0 (a fork's method)
        return true;
    }
}
