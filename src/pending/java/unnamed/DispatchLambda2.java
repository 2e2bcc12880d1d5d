/*
 * Adapts many unrelated one-argument callbacks to a single Function1 type, choosing the behaviour
 * from an integer kind fixed at construction. The constructor pairs a kind with a captured target,
 * and invoke switches on that kind, casting the target (and usually the argument) to whatever its
 * branch expects, so a mismatched pair fails at the cast with ClassCastException. Menu-style
 * handlers return Boolean.TRUE, side-effect callbacks return Unit.INSTANCE, and the rest return a
 * computed value such as a string, a view or a draw result. Every kind outside 0 to 28 falls to
 * the default branch, which marks a PendingCallback finished.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import player.phonograph.App;
import player.phonograph.model.backup.BackupItem;
import player.phonograph.model.backup.BackupManifestFile;
import player.phonograph.plus.R;
import player.phonograph.ui.modules.album.AlbumDetailActivity;
import player.phonograph.ui.modules.auxiliary.CrashActivity;
import player.phonograph.ui.modules.playlist.dialogs.CreatePlaylistDialogActivity;

/**
 * Carries no mutable state of its own: kind and target are final, so one instance can be invoked
 * repeatedly and each call depends only on the target and the argument.
 */
public final class DispatchLambda2 implements Function1 {
    /**
     * Selects the branch in invoke; values 0 through 28 have their own cases and any other value
     * runs the default branch.
     */
    public final int kind;
    /**
     * The captured receiver whose required runtime type depends on kind, for example
     * MainFragmentHost for 0, Resources for 12 and a PendingCallback for the default branch.
     */
    public final Object target;

    public DispatchLambda2(int n, Object obj) {
        this.kind = n;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only case 25 assigns this; it stays null when that branch finds no descriptor, which
        // selects the empty-list fallback.
        List list = null;
        switch (this.kind) {
            case 0: {
                MainFragmentHost mainFragmentHost = (MainFragmentHost) this.target;
                OptionsPopup popup = (OptionsPopup) mainFragmentHost.getMainFragment().popupState.getValue();
                // The prepare and dismiss hooks are both bound to the same host and differ only in
                // the method name, its signature string and the final argument.
                SwitchMenuAction switchMenuAction = new SwitchMenuAction(1, mainFragmentHost, MainFragmentHost.class, "preparePopup", "preparePopup(Lplayer/phonograph/ui/modules/popup/ListOptionsPopup;)V", 0, 0, 0);
                popup.onPrepare = switchMenuAction;
                popup.onDismiss = new SwitchMenuAction(1, mainFragmentHost, MainFragmentHost.class, "dismissPopup", "dismissPopup(Lplayer/phonograph/ui/modules/popup/ListOptionsPopup;)V", 0, 0, 1);
                LayoutRefs layoutRefs = mainFragmentHost.refs;
                CoordinatorLayout coordinator = (CoordinatorLayout) layoutRefs.coordinator;
                // Vertical offset below the app bar: for example a top offset of 24 and an app bar
                // height of 112 place the popup at y = 112 + 24 + 8 = 144.
                int n = mainFragmentHost.getMainFragment().getTopOffset() + 8;
                LayoutRefs layoutRefs2 = mainFragmentHost.refs;
                popup.showAtLocation(coordinator, 8388661, 0, ((AppBarLayout) layoutRefs2.appBar).getHeight() + n);
                return Boolean.TRUE;
            }
            case 1: {
                androidx.fragment.app.v fragment = (androidx.fragment.app.v) this.target;
                ContentPickerHost host;
                // Only fragments that implement ContentPickerHost own a launcher; any other
                // fragment gets the error dialog instead, and both paths return TRUE.
                if (fragment instanceof ContentPickerHost) {
                    host = (ContentPickerHost) fragment;
                } else {
                    host = null;
                }
                if (host != null) {
                    ContentPickerLauncher launcher = host.getContentLauncher();
                    // The wildcard MIME type lets the picker offer files of any type; the result
                    // is delivered to a ContentPickCallback bound to this fragment.
                    String[] array = {"*/*"};
                    launcher.launch(new PickRequest(array, null, 6), new ContentPickCallback(fragment, 0));
                }
                else {
                    QueueSongHelper.showCrashDialog(fragment, "Lyrics", "Can not open file from " + fragment, null, 24);
                }
                return Boolean.TRUE;
            }
            case 2: {
                SelfCollection collection = (SelfCollection) this.target;
                // Prints the collection itself as a placeholder rather than calling its toString,
                // which would iterate the same collection again and recurse without end.
                return obj == collection ? "(this Collection)" : String.valueOf(obj);
            }
            case 3: {
                ValueStore valueStore = (ValueStore) this.target;
                Item item = (Item) obj;
                // Stores the item under whichever key comes first in the store's own key
                // collection, so the stored key depends on that collection's iteration order.
                valueStore.put((String) CollectionUtils.first(valueStore.keys), item);
                return Unit.INSTANCE;
            }
            case 4: {
                MapHolder mapHolder = (MapHolder) this.target;
                Map.Entry entry = (Map.Entry) obj;
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // Formats one entry as key=value, for example ("a", 1) becomes "a=1", replacing
                // either side with a placeholder when it is the map itself to avoid recursive
                // toString.
                StringBuilder append = sb.append(key == mapHolder ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return append.append(value != mapHolder ? String.valueOf(value) : "(this Map)").toString();
            }
            case 5: {
                SongMenuBinder binder = (SongMenuBinder) this.target;
                PlaybackPrefs prefs = PlaybackPrefs.INSTANCE;
                SetupState setup = PlaybackPrefs.getSetup();
                int capacity = binder.capacity;
                // The update is built from the current setup plus the binder's capacity, so it
                // applies relative to the existing state rather than replacing it wholesale.
                setup.update(new SetupUpdate(setup, capacity, 1), true);
                return Boolean.TRUE;
            }
            case 6: {
                ExportSession session = (ExportSession) this.target;
                BackupEntry backupEntry = (BackupEntry) obj;
                // The entry is stored using a coroutine context derived from the session, so
                // storage runs under the session's own context.
                session.entryStore.store(backupEntry, Coroutines.contextFor(session, CompositionLocals.CURRENT));
                return Unit.INSTANCE;
            }
            case 7: {
                AlbumDetailActivity activity = (AlbumDetailActivity) this.target;
                RemovableIterator callback = (RemovableIterator) obj;
                int marker = AlbumDetailActivity.CLASS_MARKER;
                // The callback removes itself before any other step, so later back presses no
                // longer reach it.
                callback.remove();
                AlbumDetailBinding binding = activity.viewBinding;
                if (binding == null) {
                    // The helper throws when the binding is not yet initialised; the following
                    // throw null only ends this branch for the compiler.
                    ObjectUtils.throwUninitialized("viewBinding");
                    throw null;
                }
                ((FastScrollRecyclerView) binding.recyclerView).u0();
                activity.getOnBackPressedDispatcher().c();
                return Unit.INSTANCE;
            }
            case 8: {
                NodeVisitor visitor = (NodeVisitor) this.target;
                MeasureNode measureNode = (MeasureNode) obj;
                // A place order of Integer.MAX_VALUE marks a node to skip, so no alignment lines
                // are added for it.
                if (measureNode.getPlaceOrder() != Integer.MAX_VALUE) {
                    // Dirty alignment lines are recalculated first so the values copied below are
                    // current.
                    if (measureNode.getAlignmentLines().dirty) {
                        measureNode.recalculate();
                    }
                    // Each line value the node measured is recorded against the node's own
                    // coordinator.
                    for (Map.Entry entry2 : (Set<Map.Entry>) measureNode.getAlignmentLines().lineValues.entrySet()) {
                        visitor.addLine((Measurable2) entry2.getKey(), ((Number) entry2.getValue()).intValue(), measureNode.getCoordinator());
                    }
                    NodeCoordinator nodeCoordinator = measureNode.getCoordinator().wrapped;
                    // Walks outward through the wrapped coordinators up to, but not including, the
                    // root's coordinator, re-adding at each level the lines already recorded
                    // there.
                    while (!nodeCoordinator.equals(visitor.root.getCoordinator())) {
                        for (Measurable2 measurable2 : (Set<Measurable2>) visitor.getLines(nodeCoordinator).keySet()) {
                            visitor.addLine(measurable2, visitor.getLineValue(nodeCoordinator, measurable2), nodeCoordinator);
                        }
                        nodeCoordinator = nodeCoordinator.wrapped;
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                PrefixHolder prefixHolder = (PrefixHolder) this.target;
                return ((ChannelReceiver) obj).resolve(prefixHolder.prefix);
            }
            case 10: {
                InsetsNode node = (InsetsNode) this.target;
                InsetsSink insetsSink = (InsetsSink) obj;
                InsetsView view = node.view;
                // Does nothing unless the listener reports at least one active inset; otherwise
                // the sink is left unchanged.
                if (view.getInsetsListener().activeInsets.getCount() > 0) {
                    InsetsRulers rulers = InsetsUtils.DEFAULT_RULERS;
                    insetsSink.hasInsets = true;
                    OwnerNode owner = insetsSink.owner;
                    NodePosition position = owner.getPosition();
                    // Origin and size are captured only while the origin still equals this packed
                    // initial value, so later calls keep the first recorded position.
                    if (IntPairs.isEqual(insetsSink.origin, 9223372034707292159L)) {
                        insetsSink.origin = MediaUtils.roundPacked(position.toRoot(0L));
                        insetsSink.size = position.getSize();
                    }
                    owner.getRoot().layoutState.invalidate();
                    long size = position.getSize();
                    InsetsMap insetsMap = view.getInsetsListener().insetsByType;
                    // The packed size holds width in the high 32 bits and height in the low 32;
                    // 0x0000043800000780 gives width 1080 and height 1920.
                    int width = (int) (size >> 32);
                    int height = (int) (size & 0xffffffffL);
                    // The current and maximum rulers are provided for every inset type, while
                    // source and target rulers are added only while that type is animating.
                    for (InsetType insetType : InsetsUtils.TYPES) {
                        Object value = insetsMap.get(insetType);
                        InsetEntry insetEntry = (InsetEntry) value;
                        InsetsUtils.addRuler(insetsSink, ((InsetSpec) insetType).currentRuler, insetEntry.current, width, height);
                        if ((Boolean) insetEntry.animating.getValue()) {
                            InsetsUtils.addRuler(insetsSink, insetEntry.sourceRuler, insetEntry.source, width, height);
                            InsetsUtils.addRuler(insetsSink, insetEntry.targetRuler, insetEntry.target, width, height);
                        }
                        InsetsUtils.addRuler(insetsSink, ((InsetSpec) insetType).maximumRuler, insetEntry.maximum, width, height);
                    }
                    RectStateList rectStates = view.getInsetsListener().rectStates;
                    if (rectStates.isNotEmpty()) {
                        RectMap rectMap = view.getInsetsListener().rectRulers;
                        Object[] content = rectStates.content;
                        int count = rectStates.count;
                        // Rect states and rect rulers are paired by index, so position i in the
                        // state list must correspond to key i in the ruler map.
                        for (int i = 0; i < count; i++) {
                            ObservableState state = (MutableObservableState) content[i];
                            RectRulers rectRulers = (RectRulers) rectMap.get(i);
                            Rect rect = (Rect) state.getValue();
                            insetsSink.provide(rectRulers.left(), rect.left);
                            insetsSink.provide(rectRulers.top(), rect.top);
                            insetsSink.provide(rectRulers.right(), rect.right);
                            insetsSink.provide(rectRulers.bottom(), rect.bottom);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 11:
                // Applies the target transformer to the song spec's payload only, not to the spec
                // itself.
                return ((Transformer) this.target).transform(((SongSpec) obj).payload);
            case 12: {
                Resources resources = (Resources) this.target;
                return DescriptorUtils.describe((SongSpec) obj, resources);
            }
            case 13: {
                Timestamped timestamped = (Timestamped) this.target;
                Emitter emitter = (Emitter) obj;
                EventKey key2 = EventKeys.KEY;
                long timestamp = timestamped.getTimestamp();
                HandleAnchor anchor = HandleAnchor.Middle;
                SourceType sourceType = SourceType.Cursor;
                // The payload is tagged as cursor-sourced with a middle anchor and the target's
                // current timestamp.
                emitter.set(key2, new EventPayload(sourceType, timestamp, anchor, true));
                return Unit.INSTANCE;
            }
            case 14:
                ((LayoutTarget) this.target).measure((ScopeDensity) obj);
                return Unit.INSTANCE;
            case 15: {
                App app = (App) this.target;
                StartupHost host = (StartupHost) obj;
                App instance = App.instance;
                DependencyContainer container = host.container;
                // The logger is installed at WARNING before anything loads, and the INFO-guarded
                // steps below run only when the configured level compares at or before INFO.
                ContainerLogger logger = new ConsoleLogger(0);
                LogLevel level = LogLevel.WARNING;
                logger.level = level;
                container.logger = logger;
                LogLevel info = LogLevel.INFO;
                if (level.compareTo(info) <= 0) {
                    ContainerLogger current = (ContainerLogger) container.logger;
                    current.log(info, "[init] declare Android Context");
                }
                // The application context is declared in a module of its own and loaded, with
                // override set to true, before the data, service and view modules.
                ContextDeclaration declaration = new ContextDeclaration(app, 1);
                ModuleDefinition module = new ModuleDefinition();
                declaration.declareIn(module);
                container.loadModules(Collections.singletonList(module), true);
                List modules = ArrayLists.listOf(new ModuleDefinition[]{DataModule.MODULE, ServiceModule.MODULE, ViewModule.MODULE});
                boolean allowOverride = host.allowOverride;
                // When INFO logging is enabled, the module load is timed and reported; otherwise
                // the same modules load without timing.
                if (((LogLevel) ((ContainerLogger) container.logger).level).compareTo(info) <= 0) {
                    long start = Clock.now();
                    container.loadModules(modules, allowOverride);
                    long elapsed = Elapsed.since(start);
                    int size = ((ConcurrentHashMap) ((SharedConfigHolder) container.registry).definitions).size();
                    ContainerLogger current = (ContainerLogger) container.logger;
                    StringBuilder builder = StringBuilders.start("Started ", size, " definitions in ");
                    DurationCompanion companion = Durations.COMPANION;
                    // Elapsed time is taken in microseconds and divided by 1000.0 to give
                    // fractional milliseconds, for example 2500 becomes "2.5 ms"; the count is the
                    // size of the registry's definitions map.
                    current.write(info, builder.append(Durations.toUnits(elapsed, TimeUnitKind.MICROSECONDS) / 1000.0).append(" ms").toString());
                } else {
                    container.loadModules(modules, allowOverride);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                BackupExportFragment fragment = (BackupExportFragment) this.target;
                Context context = (Context) obj;
                View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_wrapped, null);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
                Iterable iterable = BackupItem.getEntries();
                // Collects every backup item that is not deprecated.
                ArrayList list2 = new ArrayList<>();
                for (Object next : iterable) {
                    if (!((BackupItem) next).getDeprecated()) {
                        list2.add(next);
                    }
                }
                Iterable iterable2 = BackupItem.getEntries();
                // Collects the narrower set of non-deprecated items that are also enabled by
                // default; for items A enabled, B disabled and C deprecated, the lists are [A, B]
                // and [A].
                ArrayList list3 = new ArrayList<>();
                for (Object next2 : iterable2) {
                    BackupItem item = (BackupItem) next2;
                    if (!item.getDeprecated() && item.getEnabledByDefault()) {
                        list3.add(next2);
                    }
                }
                BackupListAdapter adapter = new BackupListAdapter(list3, list2);
                adapter.init();
                // The adapter is stored on the fragment before setAdapter, because setAdapter
                // reads it back from the fragment field.
                fragment.adapter = adapter;
                recyclerView.setLayoutManager(new LinearLayoutManager(1));
                recyclerView.setAdapter(fragment.adapter);
                adapter.attachTo(recyclerView);
                return view;
            }
            case 17: {
                BackupRestoreFragment backupRestoreFragment = (BackupRestoreFragment) this.target;
                Context context = (Context) obj;
                View view2 = LayoutInflater.from(context).inflate(R.layout.recycler_view_wrapped, null);
                RecyclerView recyclerView2 = (RecyclerView) view2.findViewById(R.id.recycler_view);
                BackupManifestFile manifest = BackupUtils.readManifest(backupRestoreFragment.requireActivity(), backupRestoreFragment.source);
                // When no manifest can be read, the wrapper view is returned with an empty
                // recycler that has neither a layout manager nor an adapter.
                if (manifest != null) {
                    Map<BackupItem, String> files = manifest.getFiles();
                    int size = files.size();
                    ArrayList list4 = new ArrayList<>(size);
                    for (Map.Entry<BackupItem, String> fileEntry : files.entrySet()) {
                        list4.add((BackupItem) fileEntry.getKey());
                    }
                    // The manifest's item keys are passed as both lists, so every item present in
                    // the backup appears in both adapter arguments.
                    BackupListAdapter adapter = new BackupListAdapter(list4, list4);
                    adapter.init();
                    backupRestoreFragment.adapter = adapter;
                    recyclerView2.setLayoutManager(new LinearLayoutManager(1));
                    recyclerView2.setAdapter(backupRestoreFragment.adapter);
                    adapter.attachTo(recyclerView2);
                }
                return view2;
            }
            case 18: {
                ModifierOwner owner = (ModifierOwner) this.target;
                return new IndexedLambda(3, owner);
            }
            case 19: {
                SizingAction sizingAction = (SizingAction) this.target;
                SizingFrame frame = (SizingFrame) obj;
                float width = sizingAction.width;
                DrawResult result;
                // Draws nothing, through a no-op action, when the scaled width is negative or the
                // shape has no positive extent.
                if (frame.getDensity() * width >= 0.0F && FloatPacked.minDimension(frame.scope.getSize()) > 0.0F) {
                    float strokeWidth;
                    // A zero width draws a one-pixel hairline; otherwise the width in pixels is
                    // rounded up, so 1.5 at density 2.75 gives ceil(4.125) = 5.
                    if (Dimensions.isEqual(sizingAction.width, 0.0F)) {
                        strokeWidth = 1.0F;
                    } else {
                        float currentWidth = sizingAction.width;
                        strokeWidth = (float) Math.ceil(frame.getDensity() * currentWidth);
                    }
                    // The stroke is capped at half the smaller side, rounded up; for a 100 by 40
                    // frame, a 5-pixel stroke stays 5 and half becomes 2.5.
                    float min = Math.min(strokeWidth, (float) Math.ceil(FloatPacked.minDimension(frame.scope.getSize()) / 2.0F));
                    float half = min / 2.0F;
                    long topLeft = (long) Float.floatToRawIntBits(half) << 32 | Float.floatToRawIntBits(half) & 0xffffffffL;
                    float insetWidth = Float.intBitsToFloat((int) (frame.scope.getSize() >> 32)) - min;
                    float insetHeight = Float.intBitsToFloat((int) (frame.scope.getSize() & 0xffffffffL)) - min;
                    // Inset size is the frame minus one stroke width, so 100 by 40 with a stroke
                    // of 5 gives 95 by 35; drawn at offset (2.5, 2.5), the stroke's outer edge
                    // lands exactly on the frame.
                    long insetSize = (long) Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                    float doubled = min * 2.0F;
                    boolean z;
                    // The border is filled solid when two strokes exceed the smaller side; a side
                    // of 5 caps the stroke at ceil(2.5) = 3, and 6 > 5 selects the fill.
                    if (doubled > FloatPacked.minDimension(frame.scope.getSize())) {
                        z = true;
                    } else {
                        z = false;
                    }
                    ShapeResult outline = sizingAction.shape.createOutline(frame.scope.getSize(), frame.scope.getLayoutDirection(), frame);
                    if (outline instanceof ImageResult) {
                        SolidBrush brush = sizingAction.brush;
                        ImageResult imageResult = (ImageResult) outline;
                        PathShape shapePath = imageResult.path;
                        if (z) {
                            result = frame.drawWith(new LambdaAction(12, imageResult, brush));
                        } else {
                            TintFilter tint;
                            int config;
                            // With a brush, the image is rendered with config 1 and tinted with
                            // the brush colour at full alpha; without one, there is no tint and
                            // config 0.
                            if (brush != null) {
                                long color = ColorValues.withAlpha(brush.color, 1.0F);
                                tint = new TintFilter(5, color);
                                config = 1;
                            } else {
                                tint = null;
                                config = 0;
                            }
                            FloatQuad bounds = shapePath.getBounds();
                            float top = bounds.top;
                            float left = bounds.left;
                            if (sizingAction.cache == null) {
                                sizingAction.cache = new CanvasHolder();
                            }
                            CanvasHolder holder = sizingAction.cache;
                            PathShape borderPath = holder.path;
                            if (borderPath == null) {
                                borderPath = PathFactory.create();
                                holder.path = borderPath;
                            }
                            // The cached path is reset and rebuilt as the bounding rectangle
                            // combined with the shape path, reusing one path object across draws.
                            borderPath.reset();
                            PathShape.addRect(borderPath, bounds);
                            borderPath.op(borderPath, shapePath, 0);
                            CacheState cacheState = new CacheState();
                            // The offscreen image size is the bounds width and height rounded up
                            // to whole pixels, packed as width in the high 32 bits and height in
                            // the low 32.
                            long imageSize = (long) (int) (float) Math.ceil(bounds.right - left) << 32
                                    | (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL;
                            CanvasHolder holder2 = sizingAction.cache;
                            Bitmaplike image = holder2.image;
                            CanvasHandle canvas = holder2.canvas;
                            ImageBuffer currentConfig;
                            if (image != null) {
                                int value = image.getConfig();
                                currentConfig = new ImageBuffer(value);
                            } else {
                                currentConfig = null;
                            }
                            int configMatches = 0;
                            // A cached image with config 0 counts as matching any request;
                            // otherwise the config must equal the requested one, and a missing
                            // image never matches.
                            if (currentConfig == null || currentConfig.value != 0) {
                                ImageBuffer currentConfig2;
                                if (image != null) {
                                    int value = image.getConfig();
                                    currentConfig2 = new ImageBuffer(value);
                                } else {
                                    currentConfig2 = null;
                                }
                                if (currentConfig2 != null && config == currentConfig2.value) {
                                    configMatches = 1;
                                }
                            } else {
                                configMatches = 1;
                            }
                            // reuse the cached image only when it is big enough and has the right config
                            reuseCheck: {
                                if (image != null && canvas != null) {
                                    float frameWidth = Float.intBitsToFloat((int) (frame.scope.getSize() >> 32));
                                    Bitmap bitmap = image.bitmap;
                                    if (!(frameWidth > bitmap.getWidth()) && (!(Float.intBitsToFloat((int) (frame.scope.getSize()
                                            & 0xffffffffL)) > bitmap.getHeight()) && configMatches != 0)) {
                                        break reuseCheck;
                                    }
                                }
                                // Reached only when the cached image or canvas is missing, too
                                // small for the frame, or of the wrong config; a new image of
                                // imageSize replaces both in the holder.
                                image = Images.create((int) (imageSize >> 32), (int) (imageSize & 0xffffffffL), config);
                                holder2.image = image;
                                canvas = DescriptorUtils.createCanvas(image);
                                holder2.canvas = canvas;
                            }
                            DrawScopeHolder scopeHolder = holder2.drawScope;
                            if (scopeHolder == null) {
                                scopeHolder = new DrawScopeHolder();
                                holder2.drawScope = scopeHolder;
                            }
                            SharedConfigHolder context = scopeHolder.context;
                            ScopeConfig params = scopeHolder.params;
                            long size = SizeUtils.toSize(imageSize);
                            LayoutDir layoutDirection = frame.scope.getLayoutDirection();
                            DrawingScope drawScope = scopeHolder;
                            ScopeDensity previousDensity = params.density;
                            LayoutDir previousDirection = params.layoutDirection;
                            ScopeMatrix previousCanvas = params.canvas;
                            long previousSize = params.size;
                            // The shared draw parameters are redirected to the offscreen canvas
                            // and image size, then restored below, so the caller's scope is
                            // unchanged after drawing.
                            params.density = frame;
                            params.layoutDirection = layoutDirection;
                            params.canvas = canvas;
                            params.size = size;
                            canvas.save();
                            // Clears the offscreen image first so pixels left by an earlier draw
                            // do not show through.
                            DrawingScope.drawRect(drawScope, ColorValues.BASE_COLOR, size, 0.0F, 58);
                            // Translating by the negated bounds origin maps the shape's top-left
                            // corner to the image's origin.
                            float dx = -left;
                            float dy = -top;
                            ((Matrix2) context.transform).translate(dx, dy);
                            try {
                                // The stroke is twice the border width because it is centred on
                                // the outline, so only its inner half is kept as the visible
                                // border.
                                DrawingScope.drawPath(drawScope, imageResult.path, brush, 0.0F, new StrokeStyle(doubled, 0.0F, 0, 0, 30), null, 0, 52);
                                // A scale of (w + 1) / w about the centre, such as 1.01 for a
                                // width of 100, enlarges the outside region slightly before it is
                                // drawn.
                                float scaleX = (Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
                                long center = drawScope.getCenter();
                                long previous = context.getSize();
                                context.getCanvas().save();
                                try {
                                    ((Matrix2) context.transform).scale(scaleX, scaleY, center);
                                    DrawingScope.drawPath(drawScope, borderPath, brush, 0.0F, null, null, 0, 28);
                                } finally {
                                    // Canvas state and size are restored in finally blocks, and
                                    // the translation is undone likewise, so an exception in
                                    // drawing still leaves the context as it was.
                                    context.getCanvas().restore();
                                    context.setSize(previous);
                                }
                            } finally {
                                ((Matrix2) context.transform).translate(-dx, -dy);
                            }
                            canvas.restore();
                            params.density = previousDensity;
                            params.layoutDirection = previousDirection;
                            params.canvas = previousCanvas;
                            params.size = previousSize;
                            // The bitmap is prepared for drawing before the cache state is set and
                            // handed to the draw action with its bounds, size and tint.
                            image.bitmap.prepareToDraw();
                            cacheState.value = image;
                            result = frame.drawWith(new DrawAction(bounds, cacheState, imageSize, tint));
                        }
                    } else if (outline instanceof PainterResult) {
                        SolidBrush brush = sizingAction.brush;
                        PainterBrush roundRect = ((PainterResult) outline).roundRect;
                        // A simple round rect is drawn directly as an arc stroke using the
                        // top-left radius; other round rects go through a cached path.
                        if (RoundRects.isSimple(roundRect)) {
                            long radius = roundRect.topLeft;
                            StrokeStyle stroke = new StrokeStyle(min, 0.0F, 0, 0, 30);
                            result = frame.drawWith(new ArcAction(z, brush, radius, half, min, topLeft, insetSize, stroke));
                        } else {
                            if (sizingAction.cache == null) {
                                sizingAction.cache = new CanvasHolder();
                            }
                            CanvasHolder holder = sizingAction.cache;
                            PathShape path = holder.path;
                            if (path == null) {
                                path = PathFactory.create();
                                holder.path = path;
                            }
                            path.reset();
                            PathShape.addRoundRect(path, roundRect);
                            // Unless filling, an inner round rect inset by one stroke width is
                            // combined with the outer one; for 0..100 by 0..40 and a stroke of 5,
                            // the inner rect is 5..95 by 5..35.
                            if (!z) {
                                PathShape inner = PathFactory.create();
                                float innerRight = roundRect.right - roundRect.left - min;
                                float innerBottom = roundRect.bottom - roundRect.top - min;
                                // Each corner radius is shrunk by the stroke width so the inner
                                // curve follows the outer one at a constant distance.
                                long topLeftRadius = RoundHelper.shrink(roundRect.topLeft, min);
                                long topRightRadius = RoundHelper.shrink(roundRect.topRight, min);
                                long bottomLeftRadius = RoundHelper.shrink(roundRect.bottomLeft, min);
                                long bottomRightRadius = RoundHelper.shrink(roundRect.bottomRight, min);
                                PathShape.addRoundRect(inner, new PainterBrush(min, min, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                path.op(path, inner, 0);
                            }
                            result = frame.drawWith(new LambdaAction(11, path, brush));
                        }
                    } else if (outline instanceof VectorResult) {
                        SolidBrush solidBrush = sizingAction.brush;
                        // When filling, the rectangle covers the whole frame from the origin;
                        // otherwise the stroke is drawn on the inset rectangle at offset (half,
                        // half).
                        long offset = z ? 0L : topLeft;
                        long rectSize = z ? frame.scope.getSize() : insetSize;
                        BorderStroke style = z ? BorderStrokes.FILL : new StrokeStyle(min, 0.0F, 0, 0, 30);
                        result = frame.drawWith(new VectorAction(solidBrush, offset, rectSize, style));
                    } else {
                        Checks.unreachable();
                        result = null;
                    }
                } else {
                    result = frame.drawWith(new NoopAction(24));
                }
                return result;
            }
            case 20: {
                NodeBase node = (RectNode) this.target;
                FloatQuad rect = (FloatQuad) obj;
                // The coroutine is launched only while the node is attached; a detached node
                // ignores the rect.
                if (node.isAttached) {
                    CoroutineUtils.launch(node.getCoroutineScope(), null, new SuspendAction(node, rect, null, 10), 3);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                MetadataDifference difference = (MetadataDifference) this.target;
                RouteRegistry registry = (RouteRegistry) obj;
                ArrayList entries = difference.entries;
                // The size is read once before the loop, so routes are added only for entries
                // present at the start.
                int size = entries.size();
                int i = 0;
                while (i < size) {
                    Object next = entries.get(i);
                    i++;
                    PairValue pairValue = (PairValue) next;
                    DifferenceAction action = new DifferenceAction(2, pairValue);
                    RouteRegistry.addRoute(registry, null, new ComposeBlock(-2013320642, true, action), 3);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                SwitchTask task = (SwitchTask) this.target;
                SwitchTask.execute(task);
                return Unit.INSTANCE;
            }
            case 23:
                // A null argument leaves the signal untouched; any throwable cancels it.
                if (((Throwable) obj) != null) {
                    ((CancellationSignal) this.target).cancel();
                }
                return Unit.INSTANCE;
            case 24: {
                ViewHolderBase holder = (ViewHolderBase) this.target;
                ViewPool pool = holder.viewPool;
                // The pool is created on the first call and cached on the holder, so later calls
                // return that same instance.
                if (pool == null) {
                    View view = holder.view;
                    pool = new ViewPool(view);
                    holder.viewPool = pool;
                }
                return pool;
            }
            case 25: {
                SerializerWrapper wrapper = (SerializerWrapper) this.target;
                ElementRegistry elementRegistry = (ElementRegistry) obj;
                ElementDescriptor descriptor = ((SerializerWrapper) wrapper.delegate).getDescriptor();
                if (descriptor != null) {
                    // Annotations come from the delegate's descriptor; a null descriptor or a null
                    // list falls back to the shared empty list.
                    list = descriptor.getAnnotations();
                }
                elementRegistry.annotations = list == null ? EmptyValues.LIST : list;
                return Unit.INSTANCE;
            }
            case 26: {
                CrashActivity crashActivity = (CrashActivity) this.target;
                int marker = CrashActivity.CLASS_MARKER;
                Looper mainLooper = Looper.getMainLooper();
                // Posts to the main looper, so the runnable runs on the main thread 80
                // milliseconds later, whichever thread this is called from.
                new Handler(mainLooper).postDelayed(new DispatchRunnable(10, crashActivity), 80L);
                return Boolean.TRUE;
            }
            case 27: {
                SettingsSerializer serializer = (SettingsSerializer) this.target;
                DialogInterface dialog = (DialogInterface) obj;
                int marker = CrashActivity.CLASS_MARKER;
                // The dialog is dismissed before the detached task is started, and the task is not
                // tied to the dialog.
                dialog.dismiss();
                CoroutineUtils.runDetached(new SuspendTask(serializer, null, 6));
                return Unit.INSTANCE;
            }
            case 28: {
                CreatePlaylistDialogActivity createPlaylistDialogActivity = (CreatePlaylistDialogActivity) this.target;
                int intValue = (Integer) obj;
                int marker = CreatePlaylistDialogActivity.CLASS_MARKER;
                final int edit = 2;
                // Value 0 selects mode 4; value 1 selects mode 1 when the model is enabled and
                // mode 2 otherwise; any other value leaves the mode unchanged.
                if (intValue != 0) {
                    if (intValue == 1) {
                        createPlaylistDialogActivity.getModel().updateMode(createPlaylistDialogActivity.getModel().enabled ? 1 : edit);
                    }
                }
                else {
                    createPlaylistDialogActivity.getModel().updateMode(4);
                }
                return Unit.INSTANCE;
            }
            default: {
                final PendingCallback pendingCallback = (PendingCallback) this.target;
                // Only sets the flag; nothing here notifies or resumes anything else.
                pendingCallback.finished = true;
                return Unit.INSTANCE;
            }
        }
    }
}
