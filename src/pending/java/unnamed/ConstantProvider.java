/*
 * A no-argument action whose invoke() returns one of many fixed or freshly built values, chosen by
 * the integer kind fixed at construction. Kinds 1 to 5 report a missing composition-local provider
 * and never return normally, and kind 16, set by the Marker constructor, always throws. The other
 * kinds yield random ids, default test-tag values, colour palettes, serializers, coroutine scopes,
 * a frame clock scope, a lock or Unit. Kinds 17 and 28 yield null, and so does any kind the switch
 * does not list, through the default branch.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.UUID;

import player.phonograph.App;
import player.phonograph.model.backup.BackupItem;
import player.phonograph.model.backup.BackupManifestFile;
import player.phonograph.model.coil.ImageSourceConfig;
import player.phonograph.model.coil.ImageSourceDefaults;
import player.phonograph.ui.modules.playlist.dialogs.ClearPlaylistDialogActivity;
import player.phonograph.ui.views.BorderCircleView;

public final class ConstantProvider implements NoArgAction {
    /**
     * Picks the branch in invoke() and stays fixed for the object's life.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        return switch (kind) {
            case 0 -> {
                // nextInt(2147418112) gives 0 to 2147418111, so adding 65536 gives 65536 to
                // 2147483647: never below 65536 and never past the int maximum.
                yield RandomSource.DEFAULT.nextInt(2147418112) + 65536;
            }
            case 1 -> {
                // noProvider is expected to throw. If it ever returned, the following throw null
                // would raise a NullPointerException, so the branch cannot fall through.
                CompositionLocals.noProvider("LocalConfiguration");
                throw null;
            }
            case 2 -> {
                CompositionLocals.noProvider("LocalContext");
                throw null;
            }
            case 3 -> {
                CompositionLocals.noProvider("LocalImageVectorCache");
                throw null;
            }
            case 4 -> {
                CompositionLocals.noProvider("LocalResourceIdCache");
                throw null;
            }
            case 5 -> {
                CompositionLocals.noProvider("LocalView");
                throw null;
            }
            case 6 -> {
                yield UUID.randomUUID();
            }
            case 7 -> {
                // Reading TestTags.holder, though the value is unused, still makes the JVM
                // initialise TestTags before the default tag string is returned.
                TestTagHolder testTagHolder = TestTags.holder;
                yield "DEFAULT_TEST_TAG";
            }
            case 8 -> {
                TestTagHolder testTagHolder2 = TestTags.holder;
                yield Boolean.FALSE;
            }
            case 9 -> {
                yield UUID.randomUUID();
            }
            case 10 -> {
                // android.view.Choreographer with coroutine
                Object shared = FrameClockHelper.shared;
                Choreographer choreographer;
                // Choreographer.getInstance is tied to the calling thread's looper, so it is read
                // directly only on the main thread. From any other thread the code blocks until
                // the main dispatcher supplies one.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    CoroutineDispatcher dispatcher = Dispatchers.Default;
                    choreographer = (Choreographer) BuildersKt.runBlocking(MainDispatcherHolder.dispatcher, new ChoreographerLoader(2, null, 0));
                }
                // The handler is made from the main looper whichever thread runs this branch.
                Handler handler = Dispatchers2.create(Looper.getMainLooper());
                FrameClockHelper frameClockHelper = new FrameClockHelper(choreographer, handler);
                // Returns a scope built from the helper and its frame clock, so each call builds a
                // new Choreographer-backed clock.
                yield CoroutineScope2.create(frameClockHelper, frameClockHelper.frameClock);
            }
            case 11 -> {
                TaskDispatcher taskDispatcher = TaskDispatcherHolder.dispatcher;
                yield unit;
            }
            case 12 -> {
                App app = App.instance;
                yield ObjectUtils.scopeOf(CoroutineScope2.create(Dispatchers2.supervisorJob(), Dispatchers.Default));
            }
            case 13 -> {
                long color = FilledIcons.colorFromInt(1308617531);
                yield new SolidBrush(color);
            }
            case 14 -> {
                yield BackupItem.createSerializer();
            }
            case 15 -> {
                yield BackupManifestFile.createSerializer();
            }
            case 16 -> {
                // Only the Marker constructor sets kind 16, so that object's invoke() always
                // fails.
                throw new ClassCastException();
            }
            case 17 -> {
                Object local = ImageUtils.local;
                yield null;
            }
            case 18 -> {
                yield BorderCircleView.defaultPaint();
            }
            case 19 -> {
                yield BorderCircleView.defaultBorderWidth();
            }
            case 20 -> {
                int stable = ClearPlaylistDialogActivity.$stable;
                yield unit;
            }
            case 21 -> {
                yield ImageUtilsKt.lazyOf(new TaskDispatcher(29));
            }
            case 22 -> {
                ImageSourceConfig.Companion.getClass();
                yield ImageSourceDefaults.create();
            }
            case 23 -> {
                yield new MutexLock(-1);
            }
            case 24 -> {
                long primary = FilledIcons.colorFromLong(4284612846L);
                long primaryVariant = FilledIcons.colorFromLong(4281794739L);
                long secondary = FilledIcons.colorFromLong(4278442694L);
                long secondaryVariant = FilledIcons.colorFromLong(4278290310L);
                long white = ColorValues.WHITE;
                long error = FilledIcons.colorFromLong(4289724448L);
                long black = ColorValues.BLACK;
                // Thirteen arguments: the five named colours, with white and black filling the
                // remaining content slots and a final true flag.
                yield new ContentColorProvider(primary, primaryVariant, secondary, secondaryVariant, white,
                        white, error, white, black, black, black, white, true);
            }
            case 25 -> {
                App current = App.instance;
                App app = ComposeUtils.application();
                CoroutineScope scope = ScopeProvider.scopeOf(app);
                CoroutineDispatcher dispatcher = Dispatchers.Default;
                // Starts the decode request on the application's scope and returns Unit at once,
                // without waiting for it.
                BuildersKt.launch(scope, DefaultScope.context,
                        new ArtworkDecodeRequest(app, null, 1), 2);
                yield unit;
            }
            case 26 -> unit;
            case 27 -> new GrowableList(2);
            case 28 -> {
                Object local = ActionWrapper.local;
                yield null;
            }
            // Any kind not matched above, negatives included, lands here and yields null.
            default -> {
                Object local = ContentLocals.local;
                yield null;
            }
        };
    }

    /**
     * The marker argument is ignored; it only selects this constructor, which fixes kind 16.
     */
    public ConstantProvider(Marker marker) {
        this.kind = 16;
    }

    public ConstantProvider(int kind) {
        this.kind = kind;
    }
}
