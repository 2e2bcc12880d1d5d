/*
 * Implements one two-argument function whose behaviour is picked by the integer id fixed at
 * construction, so one class serves many unrelated callbacks. invoke switches on that id and casts
 * its two untyped arguments to the types that branch expects. Ids 0–4, 18 and 19 are composable
 * bodies: each asks the composer whether to run and otherwise skips its group. Ids 5–11 apply a
 * value to a ComposableSlotFlag node, 12–15 combine coroutine contexts, and 16, 17 and 20 read
 * values under a RememberScope. Id 21 and above are factories that resolve a Context, an
 * Application or typed parameters from a definition and build an object, and id 23 builds and
 * wires the Room MusicDatabase and starts its background work.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.room.MultiInstanceInvalidationService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import player.phonograph.App;
import player.phonograph.plus.R;
import player.phonograph.repo.room.MusicDatabase;

/**
 * Instances differ only in id, and one branch can create another. For example, case 18 passes new
 * DispatchLambda(19) as the content lambda it hands to the list item.
 */
public final class DispatchLambda implements Function2 {

    /**
     * Selects the switch branch in invoke. Any value above 28, not only 29, falls into the default
     * branch, which builds a LongValueHolder.
     */
    public final int id;

    public DispatchLambda(int i) {
        this.id = i;
    }

    /**
     * Branches that only cause side effects return Unit.INSTANCE; the others return the value they
     * build. Calling with an id whose casts don't match the arguments fails with
     * ClassCastException, which the catch below passes on as is.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        // checked exceptions from reflective construction are rethrown unchanged
        try {
            int id = this.id;
            // Case 23 returns this variable on every path. It is assigned only after the Room
            // instance has been fully configured.
            MusicDatabase database = null;
            Unit unit = Unit.INSTANCE;
            switch (id) {
                case 0:
                    {
                        Composer composer = (Composer) o;
                        int changed = (Integer) o1;
                        // The composer decides from the low bit of changed and from whether bits
                        // 0–1 differ from 2. For example, changed = 2 passes 0 and false, and
                        // changed = 3 passes 1 and true.
                        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                            // The vector is built on the first call and stored in the static
                            // UiHelpers4.deleteIcon, so later recompositions reuse the same
                            // ImageVector instead of rebuilding the path.
                            ImageVector icon = UiHelpers4.deleteIcon;
                            if (icon == null) {
                                // The builder uses a 24 by 24 size and viewport. The path below is
                                // made of two closed subpaths, the second starting at moveTo(19,
                                // 4), and both are added as one path with a solid black brush.
                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Delete", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = PathDefaults.defaultFillType;
                                long color = ColorResources.black;
                                SolidBrush brush = new SolidBrush(color);
                                PathBuilder path = new PathBuilder(4);
                                path.moveTo(6.0F, 19.0F);
                                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                path.horizontalLineToRelative(8.0F);
                                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.verticalLineTo(7.0F);
                                path.horizontalLineTo(6.0F);
                                path.verticalLineToRelative(12.0F);
                                path.close();
                                path.moveTo(19.0F, 4.0F);
                                path.horizontalLineToRelative(-3.5F);
                                path.lineToRelative(-1.0F, -1.0F);
                                path.horizontalLineToRelative(-5.0F);
                                path.lineToRelative(-1.0F, 1.0F);
                                path.horizontalLineTo(5.0F);
                                path.verticalLineToRelative(2.0F);
                                path.horizontalLineToRelative(14.0F);
                                path.verticalLineTo(4.0F);
                                path.close();
                                ImageVectorBuilder.addPath(builder, path.nodes, brush);
                                icon = builder.build();
                                UiHelpers4.deleteIcon = icon;
                            }
                            // The content description comes from the action_delete string
                            // resource. The tint is read from whatever ContentColorProvider the
                            // current composition local supplies.
                            IconKt.vectorIcon(icon, StringResources.stringResource(R.string.action_delete, composer), null, ((ContentColorProvider) composer.consume(ContentColorLocal.current)).contentColor(), composer, 0, 4);
                        } else {
                            // Skipping leaves the group's previous content in place and keeps the
                            // composer's group structure aligned without emitting anything.
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 1:
                    {
                        Composer composer = (Composer) o;
                        int changed = (Integer) o1;
                        // This body emits nothing of its own; it only runs the skip check, so the
                        // composer can skip the group when it is allowed to.
                        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 2:
                    {
                        Composer composer = (Composer) o;
                        int changed = (Integer) o1;
                        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                            // The icon is a painter for the save drawable, labelled with the
                            // action_save string. Case 3 has the same shape but uses the edit
                            // drawable and the action_edit label.
                            IconKt.painterIcon(DrawableResources.painterResource(R.drawable.ic_save_white_24dp, composer, 0), StringResources.stringResource(R.string.action_save, composer), null,
                                    0L, composer, 8, 12);
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 3:
                    {
                        Composer composer = (Composer) o;
                        int changed = (Integer) o1;
                        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                            IconKt.painterIcon(DrawableResources.painterResource(R.drawable.ic_edit_white_24dp, composer, 0), StringResources.stringResource(R.string.action_edit, composer), null,
                                    0L, composer, 8, 12);
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 4:
                    {
                        Composer composer = (Composer) o;
                        int changed = (Integer) o1;
                        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 5:
                    {
                        // Ids 5–11 are node setters: o is the node being updated and o1 the new
                        // value. Each branch delegates to the matching update method on
                        // ComposableSlotFlag.
                        CompositionLocalProvider target = (CompositionLocalProvider) o;
                        Modifier2 modifier = (Modifier2) o1;
                        ((ComposableSlotFlag) target).updateModifier(modifier);
                        return unit;
                    }
                case 6:
                    {
                        CompositionLocalProvider target = (CompositionLocalProvider) o;
                        MeasureScope measureScope = (MeasureScope) o1;
                        ((ComposableSlotFlag) target).updateDensity(measureScope);
                        return unit;
                    }
                case 7:
                    {
                        CompositionLocalProvider target = (CompositionLocalProvider) o;
                        MeasurePolicy2 measurePolicy = (MeasurePolicy2) o1;
                        ((ComposableSlotFlag) target).updateMeasurePolicy(measurePolicy);
                        return unit;
                    }
                case 8:
                    {
                        CompositionLocalProvider target = (CompositionLocalProvider) o;
                        NodeAlignment nodeAlignment = (NodeAlignment) o1;
                        ((ComposableSlotFlag) target).updateAlignment(nodeAlignment);
                        return unit;
                    }
                case 9:
                    {
                        CompositionLocalProvider target = (CompositionLocalProvider) o;
                        LayoutDirection direction = (LayoutDirection) o1;
                        ComposableSlotFlag layoutNode = (ComposableSlotFlag) target;
                        // Work is done only when the direction actually changes, so setting the
                        // same direction again costs nothing.
                        if (layoutNode.layoutDirection != direction) {
                            layoutNode.layoutDirection = direction;
                            // Measurements depend on layout direction, so they are invalidated
                            // before any layer is asked to redraw.
                            layoutNode.invalidateMeasurements();
                            ComposableSlotFlag parent = layoutNode.getParent();
                            // A node with a parent asks that parent to redraw its layer. A root
                            // node has no parent and instead invalidates its owner, and does
                            // nothing extra if no owner is attached.
                            if (parent != null) {
                                parent.invalidateLayer();
                            } else {
                                OwnerRef ownerRef = layoutNode.owner;
                                if (ownerRef != null) {
                                    ((AndroidOwner) ownerRef).invalidate();
                                }
                            }
                            layoutNode.invalidateLayers();
                            // Walks the node chain from nodes.head through the child links, so
                            // every attached node is told of the new direction in head-to-tail
                            // order.
                            for (BoundFragment node = (BoundFragment) layoutNode.nodes.head; node != null; node = node.child) {
                                node.onLayoutDirectionChange();
                            }
                        }
                        return unit;
                    }
                case 10:
                    {
                        CompositionLocalProvider target = (CompositionLocalProvider) o;
                        SemanticsConfig semanticsConfig = (SemanticsConfig) o1;
                        ((ComposableSlotFlag) target).updateSemantics(semanticsConfig);
                        return unit;
                    }
                case 11:
                    {
                        CompositionLocalProvider target = (CompositionLocalProvider) o;
                        ((Integer) o1).getClass();
                        ((ComposableSlotFlag) target).getClass();
                        return unit;
                    }
                case 12:
                    {
                        // Adds one context element into an accumulated context. Any element with
                        // the same key is removed first, so the new element replaces it rather
                        // than sitting beside it.
                        CoroutineContext acc = (CoroutineContext) o;
                        ContextElement element = (ContextElement) o1;
                        CoroutineContext result = element;
                        acc.getClass();
                        result.getClass();
                        CoroutineContext remaining = acc.minusKey(element.getKey());
                        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                        // If the accumulator held nothing but the replaced key, the element alone
                        // is returned.
                        if (remaining != empty) {
                            // keep the continuation interceptor as the outermost element
                            SharedKeys key = SharedKeys.INTERCEPTOR_KEY;
                            ContinuationInterceptor interceptor = (ContinuationInterceptor) remaining.get(key);
                            // With no interceptor in the remaining context, the element is simply
                            // paired with what remains.
                            if (interceptor == null) {
                                result = new CombinedContext(element, remaining);
                            } else {
                                CoroutineContext rest = remaining.minusKey(key);
                                // When the interceptor was the only thing left, the result is the
                                // interceptor wrapped around the element.
                                if (rest == empty) {
                                    result = new CombinedContext(interceptor, result);
                                } else {
                                    // Worked case: acc holds Interceptor and A, and element is B.
                                    // Then remaining is Interceptor+A, rest is A, and the result
                                    // is Combined(Interceptor, Combined(B, A)), with the
                                    // interceptor kept outermost.
                                    CombinedContext combined = new CombinedContext(element, rest);
                                    result = new CombinedContext(interceptor, combined);
                                }
                            }
                        }
                        return result;
                    }
                case 13:
                    {
                        Boolean flag = (Boolean) o;
                        flag.booleanValue();
                        ContextElement element = (ContextElement) o1;
                        // The boolean accumulator is returned unchanged, whatever the element is.
                        return flag;
                    }
                case 14:
                    // Ids 14 and 15 both do the same plain context addition through plus.
                    return ((CoroutineContext) o).plus((ContextElement) o1);
                case 15:
                    return ((CoroutineContext) o).plus((ContextElement) o1);
                case 16:
                    {
                        RememberScope scope = (RememberScope) o;
                        // Builds a three-item list in a fixed order: the label, the value passed
                        // through CoroutineResults.clamp with bounds -0.5 and 0.5, and the
                        // resolved value.
                        Object[] values = new Object[3];
                        LazyDimension dimension = (LazyDimension) o1;
                        values[0] = dimension.getLabel();
                        values[1] = CoroutineResults.clamp(dimension.getValue(), -0.5F, 0.5F);
                        values[2] = dimension.resolve();
                        return CollectionsKt.listOf(values);
                    }
                case 17:
                    {
                        RememberScope scope = (RememberScope) o;
                        // Returns the current value held by the parameter's draggable state, cast
                        // to SessionState2.
                        return (SessionState2) ((ParamValue) o1).draggableState.state.getValue();
                    }
                case 18:
                    {
                        Composer composer = (Composer) o;
                        int changed = (Integer) o1;
                        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                            // The content is the id-19 lambda wrapped by composableLambda under a
                            // fixed key, so the composer can track it across recompositions. The
                            // color scheme is taken from the current theme local.
                            ListItemComposable.listItem(((ThemeData) composer.consume(ThemeLocals.theme)).colorScheme, BuildersKt.composableLambda(-1686273317, new DispatchLambda(19), composer), composer, 48);
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 19:
                    {
                        BorderStroke content = RoomCoroutines.content;
                        Composer composer = (Composer) o;
                        int changed = (Integer) o1;
                        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                            // Sets up a 56 by 56 node whose content is aligned to the center.
                            Modifier2 modifier = LayoutModifiers.size(ModifierBuilder.EMPTY, 56.0F, 56.0F);
                            NodeAlignment alignment = SpecDefaults.alignmentPolicy(ModifierDefaults.center, false);
                            // The key hash, the composition locals and the materialized modifier
                            // are all captured before the node is started, because they are
                            // written into the node by the setters below.
                            int keyHash = CompositionKeyGenerator.currentCompoundKeyHash(composer);
                            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                            Modifier2 materialized = ModifierHelper.materializeModifier(composer, modifier);
                            CompositionLocalProvider.Companion.getClass();
                            composer.startReplaceableGroup();
                            // While inserting, a new node is created from
                            // ComposableSlotFlag.CONSTRUCTOR. On recomposition the existing node
                            // is reused instead.
                            if (composer.inserting) {
                                composer.createNode(ComposableSlotFlag.CONSTRUCTOR);
                            } else {
                                composer.useNode();
                            }
                            ComposerUpdater.set(SharedKeys.SET_ALIGNMENT, composer, alignment);
                            ComposerUpdater.set(SharedKeys.SET_LOCAL_MAP, composer, localMap);
                            DispatchLambda setKeyHash = SharedKeys.SET_KEY_HASH;
                            // The key hash is written only on insertion or when the remembered
                            // hash differs, so unchanged nodes are not rewritten.
                            if (composer.inserting || !ArrayUtils.areEqual(composer.rememberedValue(), keyHash)) {
                                ComposerInsertion.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            ComposerUpdater.set(SharedKeys.SET_MODIFIER, composer, materialized);
                            // The child content is the shared RoomCoroutines.content lambda,
                            // called with changed flags 0. It runs inside the group, after every
                            // setter has been applied.
                            content.invoke(composer, 0);
                            composer.endRestartGroup(true);
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return unit;
                    }
                case 20:
                    {
                        RememberScope scope = (RememberScope) o;
                        // Returns the value carried by the WrappedValue argument.
                        return ((WrappedValue) o1).value;
                    }
                case 21:
                    {
                        // Ids 21 and above are factories: o is the definition scope and o1 its
                        // parameters. The Context here is resolved from the scope by class, with a
                        // null qualifier.
                        Entry definition = (Entry) o;
                        ParametersHolder parameters = (ParametersHolder) o1;
                        // Calling getClass() throws NullPointerException on a null argument, so
                        // both arguments are checked before use.
                        definition.getClass();
                        parameters.getClass();
                        Context context = (Context) definition.get(Reflection.getOrCreateKotlinClass(Context.class), null);
                        // The helper gets the file name history.db, a null third argument and
                        // version 1.
                        return new HistoryDbHelper(context, "history.db", null, 1);
                    }
                case 22:
                    {
                        Entry definition = (Entry) o;
                        ParametersHolder parameters = (ParametersHolder) o1;
                        definition.getClass();
                        parameters.getClass();
                        Context context = (Context) definition.get(Reflection.getOrCreateKotlinClass(Context.class), null);
                        return new ContextHelper(context);
                    }
                case 23:
                    {
                        // Builds MusicDatabase by hand. It collects the configuration, checks it,
                        // loads the generated class, and then wires in the connection manager,
                        // migrations, type converters, executors and the invalidation tracker.
                        // Last, it starts background song work.
                        Entry definition = (Entry) o;
                        ParametersHolder parameters = (ParametersHolder) o1;
                        definition.getClass();
                        parameters.getClass();
                        Context context = (Context) definition.get(Reflection.getOrCreateKotlinClass(Context.class), null);
                        // The database name must not be blank. Only a blank name reaches the
                        // reject call after this block.
                        if (!StringUtils.isBlank("music_database_v1.db")) {
                            ArrayList callbacks = new ArrayList<>();
                            ArrayList typeConvertersList = new ArrayList<>();
                            MigrationContainer migrationContainer = new MigrationContainer(2);
                            Set migrationsNotRequiredFrom = new LinkedHashSet<>();
                            LinkedHashSet migrationStartAndEndVersions = new LinkedHashSet<>();
                            ArrayList autoMigrationSpecsList = new ArrayList<>();
                            KotlinClassRef klass = Reflection.getOrCreateKotlinClass(MusicDatabase.class);
                            // This Intent targets the multi-instance invalidation service. It goes
                            // into the configuration and is later assigned to
                            // tracker.serviceIntent.
                            Intent intent = new Intent(context, MultiInstanceInvalidationService.class);
                            // a migration version must not also be marked as not requiring migration
                            if (!migrationStartAndEndVersions.isEmpty()) {
                                Iterator iterator = migrationStartAndEndVersions.iterator();
                                while (iterator.hasNext()) {
                                    int version = ((Number) iterator.next()).intValue();
                                    if (migrationsNotRequiredFrom.contains(version)) {
                                        Failures.fail(ExceptionResources.concatInt(version,
                                                "Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: "));
                                        return database;
                                    }
                                }
                            }
                            OpenHelperFactory openHelperFactory = new OpenHelperFactory(18);
                            // A null service or an object of another type leaves manager null,
                            // which picks TRUNCATE below.
                            Object systemService = context.getSystemService("activity");
                            ActivityManager manager;
                            if (systemService instanceof ActivityManager) {
                                manager = (ActivityManager) systemService;
                            } else {
                                manager = null;
                            }
                            // Write-ahead logging is chosen only on a device that has an
                            // ActivityManager and is not low-RAM. Every other case uses TRUNCATE
                            // journaling.
                            JournalMode journalMode = manager != null && !manager.isLowRamDevice() ? JournalMode.WRITE_AHEAD_LOGGING
                                    : JournalMode.TRUNCATE;
                            Dispatcher transactionDispatcher;
                            // Queries and transactions are given the same IO executor.
                            Dispatcher queryDispatcher = transactionDispatcher = DispatcherHolder.ioExecutor;
                            DatabaseConfiguration config = new DatabaseConfiguration(context, "music_database_v1.db", openHelperFactory, migrationContainer, callbacks, false, journalMode, queryDispatcher, transactionDispatcher, intent,
                                    true, false, migrationsNotRequiredFrom, null, null, null, typeConvertersList, autoMigrationSpecsList, false, null, null);
                            Class databaseClass = klass.getJavaClass();
                            Object instance = databaseClass;
                            Package pkg = databaseClass.getPackage();
                            String name;
                            // A class in the default package has no package name. The empty name
                            // then leaves the canonical name unstripped and the class is loaded
                            // without a package prefix.
                            if (pkg == null || (name = pkg.getName()) == null) {
                                name = "";
                            }
                            String canonicalName = databaseClass.getCanonicalName();
                            canonicalName.getClass();
                            // generated implementation is named <Outer_Inner>_Impl in the same package
                            String implName = (name.length() != 0 ? canonicalName.substring(name.length() + 1) : canonicalName)
                                    .replace('.', '_').concat("_Impl");
                            try {
                                // The class is loaded with initialization through the database
                                // class's own loader, and then its no-argument constructor is
                                // called. For example, a canonical name a.b.MusicDatabase with
                                // package a.b loads a.b.MusicDatabase_Impl.
                                instance = Class.forName(name.length() == 0 ? implName : name + "." + implName, true, databaseClass.getClassLoader())
                                        .getDeclaredConstructor(null).newInstance(null);
                            } catch (ClassNotFoundException exception) {
                                String message = "Cannot find implementation for " + databaseClass.getCanonicalName() + ". " + implName
                                        + " does not exist. Is Room annotation processor correctly configured?";
                                throw new RuntimeException(message, exception);
                            } catch (IllegalAccessException exception) {
                                String message = "Cannot access the constructor " + databaseClass.getCanonicalName();
                                throw new RuntimeException(message, exception);
                            } catch (InstantiationException exception) {
                                String message = "Failed to create an instance of " + databaseClass.getCanonicalName();
                                throw new RuntimeException(message, exception);
                            }
                            RoomDatabase roomDatabase = (RoomDatabase) instance;
                            roomDatabase.getClass();
                            // This instance allows main-thread queries. The config's own
                            // allowMainThreadQueries value is copied later into
                            // configAllowsMainThread.
                            roomDatabase.allowMainThreadQueries = true;
                            SupportOpenHelper openHelper = null;
                            try {
                                openHelper = roomDatabase.createOpenHelper();
                            } catch (ExceptionType ignored) {
                                // the database may not provide an open helper
                            }
                            if (openHelper == null) {
                                AppTaskDispatcher taskDispatcher = new AppTaskDispatcher(roomDatabase);
                                DispatchingFunction transactionFunction = new DispatchingFunction(2, roomDatabase, RoomCoroutines.class, "compatTransactionCoroutineExecute",
                                        "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                        1, 0, 8);
                                new ConnectionManager(config, taskDispatcher, transactionFunction);
                                throw null;
                            }
                            DispatchingFunction transactionFunction = new DispatchingFunction(2, roomDatabase, RoomCoroutines.class, "compatTransactionCoroutineExecute",
                                    "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                    1, 0, 9);
                            // On the open-helper path, the connection manager holds the config,
                            // the helper and a reference to the compat transaction function. The
                            // invalidation tracker is created only after this assignment.
                            roomDatabase.connectionManager = new ConnectionManager(config, openHelper, transactionFunction);
                            roomDatabase.internalTracker = roomDatabase.createInvalidationTracker();
                            LinkedHashMap autoMigrationSpecs = new LinkedHashMap<>();
                            Set requiredSpecs = roomDatabase.autoMigrationSpecClasses();
                            List providedSpecs = config.autoMigrationSpecs;
                            int specCount = providedSpecs.size();
                            // Records which provided specs matched some required class, for the
                            // leftover check after this loop.
                            boolean[] specUsed = new boolean[specCount];
                            // match each required spec class with the last provided instance of it
                            for (KClass specClass : (Set<KClass>) requiredSpecs) {
                                // Scans backwards from the last provided spec. For example, with
                                // specs [A1, B, A2] and a required class A, A2 at index 2 matches
                                // first, and only it is marked and stored.
                                int index = providedSpecs.size() - 1;
                                findSpec: {
                                    if (index >= 0) {
                                        while (true) {
                                            int next = index - 1;
                                            Object candidate = providedSpecs.get(index);
                                            if (((ClassReference) specClass).isInstance(candidate)) {
                                                specUsed[index] = true;
                                                break findSpec;
                                            }
                                            if (next < 0) {
                                                break;
                                            }
                                            index = next;
                                        }
                                    }
                                    // Reached when the list is empty or no candidate matched, and
                                    // marks the spec as not found.
                                    index = -1;
                                }
                                if (index >= 0) {
                                    autoMigrationSpecs.put(specClass, providedSpecs.get(index));
                                    continue;
                                }
                                // A required spec class with no provided instance fails with a
                                // message naming its qualified class.
                                Checks.failNamed(((ClassReference) specClass).getQualifiedName(), ") is missing in the database configuration.",
                                        "A required auto migration spec (");
                                return database;
                            }
                            // Every provided spec must have matched some required class. The first
                            // unmatched one, scanning from the end, triggers the rejection.
                            int specIndex = providedSpecs.size() - 1;
                            if (specIndex >= 0) {
                                while (true) {
                                    int next = specIndex - 1;
                                    if (specIndex >= specCount || !specUsed[specIndex]) {
                                        Failures.reject("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                                        return database;
                                    }
                                    if (next < 0) {
                                        break;
                                    }
                                    specIndex = next;
                                }
                            }
                            // An auto migration is added only when the container has no migration
                            // for the same start and end version, so migrations already registered
                            // take precedence.
                            for (MigrationStep migration : (List<MigrationStep>) roomDatabase.createAutoMigrations(autoMigrationSpecs)) {
                                int startVersion = migration.startVersion;
                                int endVersion = migration.endVersion;
                                MigrationContainer container = config.migrationContainer;
                                LinkedHashMap migrations = container.migrations;
                                boolean containsKey;
                                // A start version that is present but maps to null counts as
                                // having no targets.
                                if (migrations.containsKey(startVersion)) {
                                    Map targets = (Map) migrations.get(startVersion);
                                    if (targets == null) {
                                        targets = EmptyMap.INSTANCE;
                                    }
                                    containsKey = targets.containsKey(endVersion);
                                } else {
                                    containsKey = false;
                                }
                                if (!containsKey) {
                                    int start = migration.startVersion;
                                    LinkedHashMap allMigrations = container.migrations;
                                    Integer startKey = start;
                                    Object existing = allMigrations.get(startKey);
                                    // End versions for each start version are kept in a TreeMap,
                                    // so they stay sorted by end version.
                                    if (existing == null) {
                                        existing = new TreeMap<>();
                                        allMigrations.put(startKey, existing);
                                    }
                                    TreeMap targetVersions = (TreeMap) existing;
                                    if (targetVersions.containsKey(endVersion)) {
                                        Log.w("ROOM",
                                                "Overriding migration " + targetVersions.get(Integer.valueOf(endVersion)) + " with " + migration);
                                    }
                                    targetVersions.put(endVersion, migration);
                                }
                            }
                            // Type converters follow the same rule as specs. Each required
                            // converter class, per owning class, is matched against the provided
                            // list from the end. Any provided converter left unmatched is then
                            // rejected.
                            LinkedHashMap requiredConverters = roomDatabase.requiredTypeConverterClasses();
                            List providedConverters = config.typeConverters;
                            boolean[] converterUsed = new boolean[providedConverters.size()];
                            for (Map.Entry converterEntry : (Set<Map.Entry>) requiredConverters.entrySet()) {
                                KClass ownerClass = (KClass) converterEntry.getKey();
                                for (KClass converterClass : (List<KClass>) converterEntry.getValue()) {
                                    int index = providedConverters.size() - 1;
                                    findConverter: {
                                        if (index >= 0) {
                                            while (true) {
                                                int next = index - 1;
                                                Object candidate = providedConverters.get(index);
                                                if (((ClassReference) converterClass).isInstance(candidate)) {
                                                    converterUsed[index] = true;
                                                    break findConverter;
                                                }
                                                if (next < 0) {
                                                    break;
                                                }
                                                index = next;
                                            }
                                        }
                                        index = -1;
                                    }
                                    if (index >= 0) {
                                        Object converter = providedConverters.get(index);
                                        converterClass.getClass();
                                        converter.getClass();
                                        // Stored by converter class, so a class required by
                                        // several owners maps to one instance, and a later put
                                        // overwrites it with the same match.
                                        roomDatabase.typeConverters.put(converterClass, converter);
                                        continue;
                                    }
                                    Assertions.fail("A required type converter (", ((ClassReference) converterClass).getQualifiedName(), ") for ", ((ClassReference) ownerClass).getQualifiedName(),
                                            " is missing in the database configuration.");
                                    return database;
                                }
                            }
                            // Leftover check: every provided converter must have been used by at
                            // least one requirement, or the first unused one from the end is
                            // rejected.
                            int converterIndex = providedConverters.size() - 1;
                            if (converterIndex >= 0) {
                                while (true) {
                                    int next = converterIndex - 1;
                                    if (!converterUsed[converterIndex]) {
                                        Failures.rejectValue(providedConverters.get(converterIndex),
                                                ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.",
                                                "Unexpected type converter ");
                                        return database;
                                    }
                                    if (next < 0) {
                                        break;
                                    }
                                    converterIndex = next;
                                }
                            }
                            // The query executor comes straight from config, while the transaction
                            // executor is wrapped in ExecutorAdapter.
                            roomDatabase.queryExecutor = config.queryExecutor;
                            Executor configTransactionExecutor = config.transactionExecutor;
                            roomDatabase.transactionExecutor = new ExecutorAdapter(configTransactionExecutor);
                            Executor internalQueryExecutor = roomDatabase.queryExecutor;
                            // Each of these guards throws an uninitialized-property error when the
                            // field it reads is still null.
                            if (internalQueryExecutor == null) {
                                ArrayUtils.throwUninitializedPropertyAccessException("internalQueryExecutor");
                                throw null;
                            }
                            // The database scope runs on a dispatcher over the query executor,
                            // combined with the context from Dispatchers2.io(). The scope's
                            // context then serves as the base for the transaction context.
                            CoroutineContext baseContext = (roomDatabase.scope = ArrayUtils.createScope(MaterialDefaults.newCoroutineContext(new ExecutorDispatcher(internalQueryExecutor), Dispatchers2.io()))).coroutineContext;
                            ExecutorAdapter internalTransactionExecutor = roomDatabase.transactionExecutor;
                            if (internalTransactionExecutor == null) {
                                ArrayUtils.throwUninitializedPropertyAccessException("internalTransactionExecutor");
                                throw null;
                            }
                            // The transaction context is the scope's context plus a dispatcher
                            // over the transaction executor.
                            roomDatabase.transactionContext = baseContext.plus(new ExecutorDispatcher(internalTransactionExecutor));
                            roomDatabase.configAllowsMainThread = config.allowMainThreadQueries;
                            ConnectionManager readManager = roomDatabase.connectionManager;
                            if (readManager == null) {
                                ArrayUtils.throwUninitializedPropertyAccessException("connectionManager");
                                throw null;
                            }
                            // unwrap the pool until the wanted connection type is found
                            Connection readCandidate = (Connection) readManager.pool;
                            // Follows getDelegate() through ConnectionWrapper layers until an
                            // SqlConnection is found. A null pool, or a non-wrapper of another
                            // type, yields null. For example, Wrapper(Wrapper(SqlConnection))
                            // resolves after two steps.
                            findReadConnection: {
                                if (readCandidate != null) {
                                    while (true) {
                                        if (readCandidate instanceof SqlConnection) {
                                            break findReadConnection;
                                        }
                                        if (!(readCandidate instanceof ConnectionWrapper)) {
                                            break;
                                        }
                                        readCandidate = ((ConnectionWrapper) readCandidate).getDelegate();
                                    }
                                }
                                readCandidate = null;
                            }
                            SqlConnection readConnection = (SqlConnection) readCandidate;
                            ConnectionManager writeManager = roomDatabase.connectionManager;
                            if (writeManager == null) {
                                ArrayUtils.throwUninitializedPropertyAccessException("connectionManager");
                                throw null;
                            }
                            Connection writeCandidate = (Connection) writeManager.pool;
                            // Unwraps the pool the same way, this time looking for a
                            // ConnectionPool.
                            findWriteConnection: {
                                if (writeCandidate != null) {
                                    while (true) {
                                        if (writeCandidate instanceof ConnectionPool) {
                                            break findWriteConnection;
                                        }
                                        if (!(writeCandidate instanceof ConnectionWrapper)) {
                                            break;
                                        }
                                        writeCandidate = ((ConnectionWrapper) writeCandidate).getDelegate();
                                    }
                                }
                                writeCandidate = null;
                            }
                            ConnectionPool writeConnection = (ConnectionPool) writeCandidate;
                            RoomBuilder tracker = roomDatabase.getInvalidationTracker();
                            tracker.serviceIntent = intent;
                            Context configContext = config.context;
                            // The tracker's multi-instance client uses the same file name as the
                            // configuration, so both refer to one database file.
                            tracker.multiInstanceClient = new RoomOpenHelper(configContext, "music_database_v1.db", tracker);
                            // From here on database is non-null, and it is returned once the
                            // background work below has been started.
                            database = (MusicDatabase) roomDatabase;
                            // The receiver and the sync job get the application context rather
                            // than the caller's context.
                            Context applicationContext = context.getApplicationContext();
                            Context appContext = applicationContext.getApplicationContext();
                            App app;
                            if (appContext instanceof App) {
                                app = (App) appContext;
                            } else {
                                app = null;
                            }
                            CoroutineScopeRef scope;
                            // The app-wide scope is used only when the application context is App
                            // and appScope.getValue() is non-null. Otherwise a new scope is
                            // created from DefaultScope.io and the IO context.
                            if (app == null || (scope = (CoroutineScopeRef) app.appScope.getValue()) == null) {
                                SharedDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
                                DefaultScope ioScope = DefaultScope.io;
                                JobContext job = Dispatchers2.io();
                                ioScope.getClass();
                                scope = ArrayUtils.createScope(MaterialDefaults.newCoroutineContext(ioScope, job));
                            }
                            // The two launches share one scope and are started independently: one
                            // runs SongEmitterCoroutine on the database, the other
                            // SongSyncCoroutine with the holder.
                            BuildersKt.launch(scope, null, new SongEmitterCoroutine(database, null, 7), 3);
                            CoroutineScopeHolder holder = new CoroutineScopeHolder(database, scope);
                            BuildersKt.launch(scope, null, new SongSyncCoroutine(holder, applicationContext, null, 0), 3);
                            // The receiver is given the same holder, so it works with the same
                            // database and scope as the sync job.
                            new MediaStoreChangeReceiver(holder).register(applicationContext);
                            return database;
                        }
                        Failures.reject("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                        return database;
                    }
                case 24:
                    {
                        Entry definition = (Entry) o;
                        ParametersHolder parameters = (ParametersHolder) o1;
                        definition.getClass();
                        parameters.getClass();
                        Context context = (Context) definition.get(Reflection.getOrCreateKotlinClass(Context.class), null);
                        return new ContextSetup(context);
                    }
                case 25:
                    {
                        Entry definition = (Entry) o;
                        ParametersHolder parameters = (ParametersHolder) o1;
                        definition.getClass();
                        parameters.getClass();
                        // Resolves the Application, not a plain Context, from the definition
                        // scope.
                        Application application = (Application) definition.get(Reflection.getOrCreateKotlinClass(Application.class), null);
                        return new ApplicationSetup(application);
                    }
                case 26:
                    {
                        Entry definition = (Entry) o;
                        ParametersHolder parameters = (ParametersHolder) o1;
                        definition.getClass();
                        parameters.getClass();
                        // Two Integer parameters are read in turn. A missing one throws
                        // MissingParameterException naming the type, and the values are passed in
                        // the order they were read.
                        Object first = parameters.getOrNull(Reflection.getOrCreateKotlinClass(Integer.class));
                        if (first == null) {
                            String message = "No value found for type '" + ClassNames.nameOf(Reflection.getOrCreateKotlinClass(Integer.class)) + "'";
                            throw new MissingParameterException(message);
                        }
                        int firstValue = ((Number) first).intValue();
                        Object second = parameters.getOrNull(Reflection.getOrCreateKotlinClass(Integer.class));
                        if (second == null) {
                            String message = "No value found for type '" + ClassNames.nameOf(Reflection.getOrCreateKotlinClass(Integer.class)) + "'";
                            throw new MissingParameterException(message);
                        }
                        int secondValue = ((Number) second).intValue();
                        return new IntPair(firstValue, secondValue);
                    }
                case 27:
                    {
                        Entry definition = (Entry) o;
                        ParametersHolder parameters = (ParametersHolder) o1;
                        definition.getClass();
                        parameters.getClass();
                        // A missing Long parameter throws MissingParameterException naming the
                        // type. Ids 27, 28 and the default differ only in the class that wraps the
                        // long.
                        Object value = parameters.getOrNull(Reflection.getOrCreateKotlinClass(Long.class));
                        if (value == null) {
                            String message = "No value found for type '" + ClassNames.nameOf(Reflection.getOrCreateKotlinClass(Long.class)) + "'";
                            throw new MissingParameterException(message);
                        }
                        long longValue = ((Number) value).longValue();
                        return new LongBox(longValue);
                    }
                case 28:
                    {
                        Entry definition = (Entry) o;
                        ParametersHolder parameters = (ParametersHolder) o1;
                        definition.getClass();
                        parameters.getClass();
                        Object value = parameters.getOrNull(Reflection.getOrCreateKotlinClass(Long.class));
                        if (value == null) {
                            String message = "No value found for type '" + ClassNames.nameOf(Reflection.getOrCreateKotlinClass(Long.class)) + "'";
                            throw new MissingParameterException(message);
                        }
                        long longValue = ((Number) value).longValue();
                        return new LongValue(longValue);
                    }
                default:
                    {
                        Entry definition = (Entry) o;
                        ParametersHolder parameters = (ParametersHolder) o1;
                        definition.getClass();
                        parameters.getClass();
                        Object value = parameters.getOrNull(Reflection.getOrCreateKotlinClass(Long.class));
                        if (value == null) {
                            String message = "No value found for type '" + ClassNames.nameOf(Reflection.getOrCreateKotlinClass(Long.class)) + "'";
                            throw new MissingParameterException(message);
                        }
                        long longValue = ((Number) value).longValue();
                        return new LongValueHolder(longValue);
                    }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Generic erasure makes the cast to T do nothing at run time, so any Throwable is thrown
     * without being declared or wrapped. The RuntimeException return type lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
