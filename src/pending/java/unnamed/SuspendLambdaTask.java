/*
 * Runs one of twenty-four unrelated coroutine bodies chosen by caseIndex: directory media scans,
 * toasts, crash report files, job swapping, database purging, error dialogs, lyrics panel binding,
 * palette drawables, playlist screens, preference edits, blocking waits and tag filling from
 * Last.fm or MusicBrainz results. A caller goes through e, which casts its scope argument, calls
 * create to get a fresh instance with the same caseIndex and captured values, then runs
 * invokeSuspend on that copy with lh5.a. Cases 3, 4, 9, 10, 18, 20, 21 and 23 read the scope from
 * subject, which only create fills in, so invokeSuspend must run on a created copy. Seven cases
 * hand their block's result back through e; the rest return lh5.a.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.Reference;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import mms.lastfm.LastFmAlbum;
import mms.lastfm.LastFmArtist;
import mms.lastfm.LastFmTrack;
import mms.lastfm.Tags;
import mms.musicbrainz.MusicBrainzArtist;
import mms.musicbrainz.MusicBrainzArtistCredit;
import mms.musicbrainz.MusicBrainzGenre;
import mms.musicbrainz.MusicBrainzRecording;
import mms.musicbrainz.MusicBrainzRelease;
import mms.musicbrainz.MusicBrainzTag;

import player.phonograph.model.file.FileItem;
import player.phonograph.model.lyrics.AbsLyrics;
import player.phonograph.model.lyrics.LyricsInfo;
import player.phonograph.model.metadata.ConventionalMusicMetadataKey;
import player.phonograph.model.pages.PagesConfig;
import player.phonograph.model.playlist.Playlist;
import player.phonograph.repo.room.MusicDatabase;
import player.phonograph.ui.modules.auxiliary.CrashActivity;
import player.phonograph.ui.modules.playlist.dialogs.CreatePlaylistDialogActivity;

/**
 * Several suspend blocks merged into one class; {@link #caseIndex} selects the block that runs.
 */
final public class SuspendLambdaTask extends f05 implements om1 {
    /**
     * Value captured when the task was built; its runtime type depends on caseIndex, for example a
     * Context in cases 1, 5 and 13, a JobHolder in case 3, or the lookup result object in case 22.
     */
    public final Object arg;
    /**
     * Second captured value, or the scope handed to create for cases 3, 4, 9, 10, 18, 20, 21 and
     * 23; it is not final because create assigns it after the constructor has run, and in those
     * cases it stays null until then.
     */
    public Object subject;
    /**
     * Picks the branch in create, e and invokeSuspend; values 0 to 22 have their own branches and
     * any other value falls into the default branch, which create rebuilds with index 23.
     */
    public final int caseIndex;

    /**
     * Stores context in arg and o in subject; used where the Context is the captured argument, as
     * in cases 1, 5 and 13.
     */
    public SuspendLambdaTask(Context context, Object o, pk0 co, int i) {
        super(2, co);
        this.caseIndex = i;
        this.arg = context;
        this.subject = o;
    }

    /**
     * Fills only arg and leaves subject null, for the cases whose create stores the scope in
     * subject afterwards.
     */
    public SuspendLambdaTask(Object o, pk0 co, int i) {
        super(2, co);
        this.caseIndex = i;
        this.arg = o;
    }

    /**
     * The order is reversed here: the first value goes to subject and the second to arg. Java
     * picks the Context overload above whenever the first argument's static type is a Context,
     * which is why create casts to Object in cases 16 and 19 to land here and keep the activity in
     * subject.
     */
    public SuspendLambdaTask(Object o, Object o1, pk0 co, int i) {
        super(2, co);
        this.caseIndex = i;
        this.subject = o;
        this.arg = o1;
    }

    /**
     * Builds a new task with the same caseIndex and the same captured values, recasting each to
     * its expected type, so a value of the wrong type fails here with a ClassCastException rather
     * than inside the block. The scope argument is kept only by the cases built with the
     * single-value constructor; the other cases ignore it.
     */
    @Override
    public final pk0 create(pk0 co, Object coroutineScope) {
        switch (this.caseIndex) {
            case 0:
                return new SuspendLambdaTask((FileItem) this.subject, (Context) this.arg, co, 0);
            case 1:
                return new SuspendLambdaTask((Context) this.arg, (String) this.subject, co, 1);
            case 2:
                SuspendLambdaTask lambda = new SuspendLambdaTask((File) this.subject, (CrashActivity) this.arg, co, 2);
                return lambda;
            case 3:
                SuspendLambdaTask lambda2 = new SuspendLambdaTask((JobHolder) this.arg, co, 3);
                // The scope becomes subject, where case 3 of invokeSuspend reads it when launching
                // the replacement job.
                lambda2.subject = coroutineScope;
                return lambda2;
            case 4:
                SuspendLambdaTask lambda3 = new SuspendLambdaTask((OrderedItem) this.arg, co, 4);
                // For case 4 the scope argument is an OrderedItem, later compared with the
                // captured one.
                lambda3.subject = coroutineScope;
                return lambda3;
            case 5:
                return new SuspendLambdaTask((Context) this.arg, (yl1) this.subject, co, 5);
            case 6:
                return new SuspendLambdaTask((ActivityHolder) this.subject, (String) this.arg, co, 6);
            case 7:
                return new SuspendLambdaTask((Map) this.subject, (Context) this.arg, co, 7);
            case 8:
                return new SuspendLambdaTask((List) this.subject, (Context) this.arg, co, 8);
            case 9:
                SuspendLambdaTask lambda4 = new SuspendLambdaTask((LambdaDispatch) this.arg, co, 9);
                lambda4.subject = coroutineScope;
                return lambda4;
            case 10:
                SuspendLambdaTask lambda5 = new SuspendLambdaTask((gg2) this.arg, co, 10);
                lambda5.subject = coroutineScope;
                return lambda5;
            case 11:
                return new SuspendLambdaTask((LyricsPanel) this.subject, (LyricsInfo) this.arg, co, 11);
            case 12:
                return new SuspendLambdaTask((File) this.subject, (String) this.arg, co, 12);
            case 13:
                return new SuspendLambdaTask((Context) this.arg, (LyricsViewModel) this.subject, co, 13);
            case 14:
                return new SuspendLambdaTask((PagerViewModel) this.subject, (PagesConfig) this.arg, co, 14);
            case 15:
                return new SuspendLambdaTask((ImageHost) this.subject, (BitmapDrawable) this.arg, co, 15);
            case 16:
                // The Object casts select the (Object, Object) constructor; without them the
                // Context overload would put the activity into arg and the list into subject,
                // swapping what case 16 reads.
                return new SuspendLambdaTask((Object) (androidx.fragment.app.v) this.subject, (Object) (ArrayList) this.arg, co, 16);
            case 17:
                return new SuspendLambdaTask((Playlist) this.subject, (androidx.fragment.app.v) this.arg, co, 17);
            case 18:
                SuspendLambdaTask lambda6 = new SuspendLambdaTask((String) this.arg, co, 18);
                lambda6.subject = coroutineScope;
                return lambda6;
            case 19:
                // Same overload choice as case 16, so the Activity stays in subject and the l53
                // value in arg.
                return new SuspendLambdaTask((Object) (Activity) this.subject, (Object) (l53) this.arg, co, 19);
            case 20:
                SuspendLambdaTask lambda7 = new SuspendLambdaTask((om1) this.arg, co, 20);
                lambda7.subject = coroutineScope;
                return lambda7;
            case 21:
                SuspendLambdaTask lambda8 = new SuspendLambdaTask((sw3[]) this.arg, co, 21);
                lambda8.subject = coroutineScope;
                return lambda8;
            case 22:
                return new SuspendLambdaTask((ArtworkMetadataEditor) this.subject, this.arg,co, 22);
            default:
                // Any index outside 0 to 22 ends up here and is normalised to 23.
                SuspendLambdaTask lambda9 = new SuspendLambdaTask((SpannedBase) this.arg, co, 23);
                lambda9.subject = coroutineScope;
                return lambda9;
        }
    }

    /**
     * Entry point taking the scope and continuation: it casts the scope to the type its case
     * expects, builds a fresh copy through create and runs it at once with lh5.a. Cases 3, 4, 9,
     * 12, 15, 20 and the default return whatever invokeSuspend produced; every other case drops
     * that value and returns lh5.a.
     */
    @Override
    public final Object e(Object coroutineScope, Object co) {
        im0 coroutineScope2;
        im0 coroutineScope3;
        switch (this.caseIndex) {
            case 0:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit = lh5.a;
                lambda.invokeSuspend(unit);
                return unit;
            case 1:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda2 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit2 = lh5.a;
                lambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda3 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit3 = lh5.a;
                lambda3.invokeSuspend(unit3);
                return unit3;
            case 3:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda4 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit4 = lh5.a;
                return lambda4.invokeSuspend(unit4);
            case 4:
                // The scope value for case 4 is itself an OrderedItem rather than an im0.
                OrderedItem self = (OrderedItem) coroutineScope;
                SuspendLambdaTask task = (SuspendLambdaTask) create((pk0) co, self);
                lh5 unit5 = lh5.a;
                return task.invokeSuspend(unit5);
            case 5:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda5 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit6 = lh5.a;
                lambda5.invokeSuspend(unit6);
                return unit6;
            case 6:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda6 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit7 = lh5.a;
                lambda6.invokeSuspend(unit7);
                return unit7;
            case 7:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda7 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit8 = lh5.a;
                lambda7.invokeSuspend(unit8);
                return unit8;
            case 8:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda8 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit9 = lh5.a;
                lambda8.invokeSuspend(unit9);
                return unit9;
            case 9:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda9 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit10 = lh5.a;
                return lambda9.invokeSuspend(unit10);
            case 10:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda10 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit11 = lh5.a;
                lambda10.invokeSuspend(unit11);
                return unit11;
            case 11:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda11 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit12 = lh5.a;
                lambda11.invokeSuspend(unit12);
                return unit12;
            case 12:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda12 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit13 = lh5.a;
                return lambda12.invokeSuspend(unit13);
            case 13:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda13 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit14 = lh5.a;
                lambda13.invokeSuspend(unit14);
                return unit14;
            case 14:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda14 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit15 = lh5.a;
                lambda14.invokeSuspend(unit15);
                return unit15;
            case 15:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda15 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit16 = lh5.a;
                return lambda15.invokeSuspend(unit16);
            case 16:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda16 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit17 = lh5.a;
                lambda16.invokeSuspend(unit17);
                return unit17;
            case 17:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda17 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit18 = lh5.a;
                lambda17.invokeSuspend(unit18);
                return unit18;
            case 18:
                // Cases 18 and 21 receive a c53 as their scope and edit it in invokeSuspend.
                c53 mp1 = (c53) coroutineScope;
                SuspendLambdaTask lambda18 = (SuspendLambdaTask) create((pk0) co, mp1);
                lh5 unit19 = lh5.a;
                lambda18.invokeSuspend(unit19);
                return unit19;
            case 19:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda19 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit20 = lh5.a;
                lambda19.invokeSuspend(unit20);
                return unit20;
            case 20:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda20 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit22 = lh5.a;
                return lambda20.invokeSuspend(unit22);
            case 21:
                c53 mp2 = (c53) coroutineScope;
                c53 mp3 = mp2;
                SuspendLambdaTask lambda21 = (SuspendLambdaTask) create((pk0) co, mp3);
                lh5 unit23 = lh5.a;
                lambda21.invokeSuspend(unit23);
                return unit23;
            case 22:
                coroutineScope2 = (im0) coroutineScope;
                SuspendLambdaTask lambda22 = (SuspendLambdaTask) create((pk0) co, coroutineScope2);
                lh5 unit24 = lh5.a;
                lambda22.invokeSuspend(unit24);
                return unit24;
            default:
                coroutineScope3 = (im0) coroutineScope;
                SuspendLambdaTask lambda23 = (SuspendLambdaTask) create((pk0) co, coroutineScope3);
                lh5 unit25 = lh5.a;
                return lambda23.invokeSuspend(unit25);
        }
    }

    /**
     * Runs the block for caseIndex on an instance made by create, so the fields create fills are
     * already in place; each branch passes obj to je1.h0 before doing its work.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // checked exceptions of the blocks are passed on unchanged
        try {
            switch (this.caseIndex) {
                case 0: {
                    lh5 unit = lh5.a;
                    je1.h0(obj);
                    // Only the direct children of the item's directory are collected; child
                    // directories are passed along as paths but are not walked.
                    String path = ((FileItem) this.subject).location.path;
                    // listFiles returns null when the path is not a readable directory, and then
                    // nothing is scanned; an empty directory gives an empty array and scan is
                    // still called with no paths.
                    File[] files = new File(path).listFiles();
                    if (files != null) {
                        int length = files.length;
                        String[] paths = new String[length];
                        // For a folder holding a.mp3 and b.ogg, paths becomes the two full child
                        // paths in the order listFiles returned them, which is not guaranteed to
                        // be sorted.
                        for (int index = 0; index < length; index++) {
                            paths[index] = files[index].getPath();
                        }
                        Context context = (Context) this.arg;
                        new FileScanner(context).scan(paths);
                    }
                    return unit;
                }
                case 1:
                    je1.h0(obj);
                    Toast.makeText((Context) this.arg, (String) this.subject, Toast.LENGTH_SHORT).show();
                    return lh5.a;
                case 2: {
                    je1.h0(obj);
                    File directory = (File) this.subject;
                    Date date = TimeUtils.now();
                    // The report name embeds the current time formatted by reportDateFormat; a
                    // later report whose formatted time gives the same text overwrites the earlier
                    // file, because FileOutputStream truncates an existing file.
                    String fileName = "Error_Report_"
                            + ((SimpleDateFormat) TimeUtils.reportDateFormat.getValue()).format(date) + ".txt";
                    File file = new File(directory, fileName);
                    Charset charset = a70.a;
                    // Opening the stream creates the file; if the directory does not exist this
                    // throws FileNotFoundException, which leaves the block through sneakyThrow.
                    FileOutputStream stream = new FileOutputStream(file);
                    CrashActivity activity = (CrashActivity) this.arg;
                    // Closing the writer also closes the underlying stream, so the file handle is
                    // released even when write throws.
                    try (OutputStreamWriter writer = new OutputStreamWriter(stream, charset)) {
                        writer.write(activity.fullReportText);
                        writer.flush();
                    }
                    return lh5.a;
                }
                case 3: {
                    je1.h0(obj);
                    im0 scope = (im0) this.subject;
                    JobHolder holder = (JobHolder) this.arg;
                    // The current job is taken out and the slot cleared before launching, so the
                    // newly launched block receives the old job together with the holder.
                    s32 previousJob = (s32) holder.job.getAndSet(null);
                    AtomicReference jobRef = holder.job;
                    nv4 launched = uj3.e0(scope, null, new SuspendLambdaBlock(previousJob, holder, null, 17), 3);
                    // stores the new job unless another one was stored meanwhile
                    while (true) {
                        if (jobRef.compareAndSet(null, launched)) {
                            // The Boolean result is what e returns for case 3: true means the job
                            // just launched is the one now stored.
                            return true;
                        } else if (jobRef.get() == null) {
                            // The compare-and-set failed but the slot reads null again, so it
                            // retries rather than giving up.
                            continue;
                        }
                        // Another job already occupies the slot; the launched one is not stored
                        // and false is returned.
                        return false;
                    }
                }
                case 4: {
                    je1.h0(obj);
                    OrderedItem item = (OrderedItem) this.subject;
                    // True only when the scope item is an OrderedItemMarker whose order is at most
                    // the captured item's: a marker of order 3 against a captured order of 5 gives
                    // true, order 7 gives false, and a plain OrderedItem always gives false.
                    return item instanceof OrderedItemMarker && item.order <= ((OrderedItem) this.arg).order;
                }
                case 5:
                    je1.h0(obj);
                    try {
                        // Any Exception from the lookup, the close or the cleanup is caught below
                        // and reported, so none of them propagates out of this case.
                        Context applicationContext = ((Context) this.arg).getApplicationContext();
                        mb0 koinApplication = j31.G;
                        // Without a started KoinApplication the database cannot be looked up; this
                        // IllegalStateException is caught below and reported.
                        if (koinApplication == null) {
                            throw new IllegalStateException("KoinApplication has not been started");
                        }
                        se4 rootScope = (se4) ((ti3) koinApplication.h).i;
                        h90 databaseClass = m44.a(MusicDatabase.class);
                        f94 database = (MusicDatabase) rootScope.d(databaseClass, null);
                        File databasePath = applicationContext.getDatabasePath("music_database_v1.db");
                        // Close and delete happen while holding the database instance's monitor,
                        // so other code synchronizing on that instance cannot run between the two
                        // steps.
                        synchronized (database) {
                            database.close();
                            databasePath.delete();
                        }
                        // Cleanup runs only after the close and delete steps completed without
                        // throwing.
                        DatabaseCleaner.cleanUp((Context) this.arg);
                    } catch (Exception e) {
                        // Failures are reported under the Database label with the exception
                        // attached; the subject callback in the finally block still runs
                        // afterwards, whether the purge succeeded or not.
                        UiHelpers.reportError((Context) this.arg, "Database", "Failed to purge database", e, 16);
                    } finally {
                        ((yl1) this.subject).invoke();
                    }
                    return lh5.a;
                case 6: {
                    je1.h0(obj);
                    Reference hostActivity = ((ActivityHolder) this.subject).hostActivity;
                    Context context = (Context) hostActivity.get();
                    o05 builder = new o05(context);
                    ac params = (ac) builder.g;
                    // The dialog title is fixed to Results and its message is the captured text.
                    params.d = "Results";
                    params.f = (String) this.arg;
                    builder.s().show();
                    return lh5.a;
                }
                case 7: {
                    je1.h0(obj);
                    Map errors = (Map) this.subject;
                    // Capacity is derived from the map size through ao2.P; the LinkedHashMap keeps
                    // the iteration order of the input map, so the message lists its sources in
                    // that order.
                    int capacity = ao2.P(errors.size());
                    LinkedHashMap formatted = new LinkedHashMap<>(capacity);
                    for (Map.Entry entry : (Set<Map.Entry>) errors.entrySet()) {
                        // Each value must be a List of exceptions; it is replaced by its formatted
                        // text under the same key.
                        formatted.put(entry.getKey(), ErrorFormatting.formatExceptions((List) entry.getValue()));
                    }
                    // The formatted entries, each rendered by LambdaFunction1(25), go to db0.O0
                    // with the Multiple errors occur prefix to build the single message reported
                    // below.
                    String message = db0.O0((Iterable) formatted.entrySet(), null, "Multiple errors occur: \n", null,
                            new LambdaFunction1(25), 29);
                    UiHelpers.reportError((Context) this.arg, "TagBrowser", message, null, 24);
                    return lh5.a;
                }
                case 8: {
                    Context context = (Context) this.arg;
                    je1.h0(obj);
                    List errors = (List) this.subject;
                    // Two or more errors are reported as one formatted list, exactly one is
                    // reported as its description followed by a newline and the text from tf5.O,
                    // and an empty list reports nothing.
                    if (errors.size() > 1) {
                        UiHelpers.reportError(context, "TagBrowser", ErrorFormatting.formatExceptions(errors), null, 24);
                    } else if (errors.size() == 1) {
                        Throwable error = (Throwable) db0.I0(errors);
                        UiHelpers.reportError(context, "TagBrowser",
                                uj1.B(ErrorFormatting.describe(error), "\n", tf5.O(error)), null, 24);
                    }
                    return lh5.a;
                }
                case 9: {
                    im0 scope = (im0) this.subject;
                    je1.h0(obj);
                    zl0 context = scope.s();
                    LambdaDispatch block = (LambdaDispatch) this.arg;
                    try {
                        // lets the catch below compile; the block may throw it undeclared
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        wa5 threadState = new wa5();
                        threadState.m = qd1.R(qd1.L(context), true, threadState);
                        AtomicIntegerFieldUpdater state = wa5.n;
                        // State 0 is confirmed with a compare-and-set and states 2 and 3 go
                        // straight to the block; any other value is handed to wa5.u and the throw
                        // statement, so the block does not run.
                        while (true) {
                            int current = state.get(threadState);
                            if (current != 0) {
                                if (current != 2 && current != 3) {
                                    wa5.u(current);
                                    throw null;
                                }
                            } else if (!state.compareAndSet(threadState, current, 0)) {
                                continue;
                            }
                            try {
                                // The block's return value is what e returns for case 9.
                                return block.invoke();
                            } finally {
                                // t() runs after the block whether it returned or threw.
                                threadState.t();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt while the block runs becomes a CancellationException that
                        // keeps the interrupt as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                case 10: {
                    je1.h0(obj);
                    im0 scope = (im0) this.subject;
                    gg2 lifecycleScope = (gg2) this.arg;
                    fg2 lifecycle = lifecycleScope.e;
                    // Enum compareTo follows declaration order, so every lifecycle state from
                    // INITIALIZED onwards registers the scope with the lifecycle; an earlier state
                    // instead passes the scope's context to qd1.A.
                    if (lifecycle.b().compareTo(eg2.INITIALIZED) >= 0) {
                        lifecycle.a(lifecycleScope);
                    } else {
                        qd1.A(scope.s(), null);
                    }
                    return lh5.a;
                }
                case 11: {
                    je1.h0(obj);
                    LyricsPanel panel = (LyricsPanel) this.subject;
                    LyricsInfo lyricsInfo = (LyricsInfo) this.arg;
                    AbsLyrics activatedLyrics;
                    if (lyricsInfo != null) {
                        activatedLyrics = lyricsInfo.getActivatedLyrics();
                    } else {
                        activatedLyrics = null;
                    }
                    LyricsPanelBinding views = panel.views;
                    TextView titleView = (AppCompatTextView) views.title;
                    String title;
                    // The panel title falls back to Lyrics when there is no info, no activated
                    // lyrics, or activated lyrics without a title.
                    if (activatedLyrics == null || (title = activatedLyrics.getTitle()) == null) {
                        title = "Lyrics";
                    }
                    titleView.setText(title);
                    // Activated lyrics are read again after bindLyricsInfo, so the list reflects
                    // what is active once binding has finished.
                    panel.bindLyricsInfo(lyricsInfo);
                    AbsLyrics currentLyrics;
                    if (lyricsInfo != null) {
                        currentLyrics = lyricsInfo.getActivatedLyrics();
                    } else {
                        currentLyrics = null;
                    }
                    LyricsPanelBinding views1 = panel.views;
                    // With no activated lyrics the list is made INVISIBLE rather than GONE, so it
                    // keeps its layout space.
                    if (currentLyrics != null) {
                        ((RecyclerView) views1.lyricsList).setVisibility(View.VISIBLE);
                        // The adapter's lyrics, lines and times are replaced together before
                        // notifyDataSetChanged, so all three come from the same lyrics object.
                        LyricsAdapter lyricsAdapter = panel.lyricsAdapter;
                        lyricsAdapter.lyrics = currentLyrics;
                        lyricsAdapter.lines = currentLyrics.getLyricsLineArray();
                        lyricsAdapter.times = currentLyrics.getLyricsTimeArray();
                        lyricsAdapter.notifyDataSetChanged();
                    } else {
                        ((RecyclerView) views1.lyricsList).setVisibility(View.INVISIBLE);
                    }
                    // currentIndex is reset to -1 after each rebind, whichever branch ran.
                    panel.currentIndex = -1;
                    return lh5.a;
                }
                case 12: {
                    je1.h0(obj);
                    File file = (File) this.subject;
                    String name = (String) this.arg;
                    LambdaFunction0 loader = new LambdaFunction0(29, file, name);
                    List results;
                    try {
                        // Any Exception from the loader is swallowed and replaced by z41.e, so e
                        // returns a List either way; Errors still propagate.
                        results = (List) loader.invoke();
                    } catch (Exception e) {
                        results = z41.e;
                    }
                    return results;
                }
                case 13: {
                    je1.h0(obj);
                    // The three load tasks receive the application context rather than the
                    // captured Context itself.
                    Context applicationContext = ((Context) this.arg).getApplicationContext();
                    LyricsViewModel lyricsViewModel = (LyricsViewModel) this.subject;
                    ka0 scope = qd3.t0(lyricsViewModel);
                    hr0 dispatcher = hr0.g;
                    // Three LyricsLoadTask variants, 0, 1 and 2, are each passed to uj3.e0 with
                    // the view model's scope and the hr0.g dispatcher; this block returns lh5.a
                    // without using what those calls return.
                    uj3.e0(scope, dispatcher, new LyricsLoadTask(applicationContext, lyricsViewModel, null, 0), 2);
                    uj3.e0(qd3.t0(lyricsViewModel), dispatcher, new LyricsLoadTask(applicationContext, lyricsViewModel, null, 1), 2);
                    uj3.e0(qd3.t0(lyricsViewModel), dispatcher, new LyricsLoadTask(applicationContext, lyricsViewModel, null, 2), 2);
                    return lh5.a;
                }
                case 14:
                    je1.h0(obj);
                    ((PagerViewModel) this.subject).pagesConfig.h((PagesConfig) this.arg);
                    return lh5.a;
                case 15: {
                    je1.h0(obj);
                    // Resources come from the host's configured context; the palette is extracted
                    // from the same bitmap that the returned drawable wraps, and e returns that
                    // drawable.
                    Resources resources = ((ImageHost) this.subject).config.context.getResources();
                    Bitmap bitmap = ((BitmapDrawable) this.arg).getBitmap();
                    ti3 colors = UiHelpers.extractColors(bitmap);
                    return new PaletteBitmapDrawable(resources, bitmap, colors);
                }
                case 16: {
                    je1.h0(obj);
                    Context activity = (androidx.fragment.app.v) this.subject;
                    ArrayList songs = (ArrayList) this.arg;
                    Intent intent = new Intent(activity, CreatePlaylistDialogActivity.class);
                    intent.putExtra("user_action", 14);
                    // The songs are copied into a new ArrayList before being put into the playlist
                    // extra.
                    intent.putParcelableArrayListExtra("playlist", new ArrayList<>(songs));
                    activity.startActivity(intent);
                    return lh5.a;
                }
                case 17:
                    je1.h0(obj);
                    UiHelpers.openPlaylist((Playlist) this.subject, (androidx.fragment.app.v) this.arg);
                    return lh5.a;
                case 18: {
                    c53 preferences = (c53) this.subject;
                    je1.h0(obj);
                    rw3[] keys = new rw3[6];
                    String name = (String) this.arg;
                    keys[0] = new rw3(name);
                    keys[1] = new rw3(name);
                    keys[2] = new rw3(name);
                    keys[3] = new rw3(name);
                    keys[4] = new rw3(name);
                    keys[5] = new rw3(name);
                    // Keys are tried in array order and only the first one found in preferences.a
                    // is removed, with b() called just before that removal; if no key matches,
                    // neither b() nor any removal happens.
                    for (rw3 key : Arrays.asList(keys)) {
                        Map values = preferences.a;
                        if (values.containsKey(key)) {
                            preferences.b();
                            values.remove(key);
                            break;
                        }
                    }
                    return lh5.a;
                }
                case 19: {
                    je1.h0(obj);
                    Context activity = (Activity) this.subject;
                    PackageManager packageManager;
                    // A null activity leaves packageManager null, and the flag set below becomes
                    // false without any lookup.
                    if (activity != null) {
                        packageManager = activity.getPackageManager();
                    } else {
                        packageManager = null;
                    }
                    Object resolved = null;
                    if (packageManager != null) {
                        Intent intent = new Intent("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL");
                        intent.putExtra("android.media.extra.CONTENT_TYPE", 0);
                        // An exception from resolveActivity is swallowed and leaves resolved null;
                        // the l53 value set after this block is true only when some activity
                        // resolves for the intent.
                        try {
                            // SDK levels above 33 use the flags overload from ApiCompat; older
                            // levels use the int overload with 0.
                            if (Build.VERSION.SDK_INT > 33) {
                                resolved = packageManager.resolveActivity(intent, ApiCompat.resolveInfoFlags());
                            } else {
                                resolved = packageManager.resolveActivity(intent, 0);
                            }
                        } catch (Exception e) {}
                    }
                    ((l53) this.arg).setValue(resolved != null);
                    return lh5.a;
                }
                case 20: {
                    je1.h0(obj);
                    // The dispatcher is the element stored under j31.y in the scope's context,
                    // cast to bm0.
                    xl0 element = ((im0) this.subject).s().z(j31.y);
                    bm0 dispatcher = (bm0) element;
                    z32 deferred = oq2.f();
                    ep1 globalScope = ep1.e;
                    lm0 start = lm0.UNDISPATCHED;
                    om1 block = (om1) this.arg;
                    // The captured block runs through SuspendLambdaJob on ep1.e with UNDISPATCHED
                    // start, tied to the deferred created above.
                    uj3.d0(globalScope, dispatcher, start, new SuspendLambdaJob(deferred, block, null, 4));
                    Object result = null;
                    // While deferred.P() reports a ux1 state, uj3.o0 is called with an await
                    // lambda on the same dispatcher; its result is returned straight away, and an
                    // InterruptedException only restarts the loop.
                    while (deferred.P() instanceof ux1) {
                        try {
                            // lets the catch below compile; the call may throw it undeclared
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            result = uj3.o0(dispatcher, new SuspendLambdaAwait(deferred, null, 27));
                        } catch (InterruptedException e) {
                            continue;
                        }
                        return result;
                    }
                    // Reached once the state is no longer a ux1: an sd0 state rethrows the
                    // Throwable it holds, and any other state is unwrapped by h00.E into the
                    // result e returns.
                    Object state = deferred.P();
                    if (!(state instanceof ux1)) {
                        if (state instanceof sd0) {
                            throw ((sd0) state).a;
                        }
                        result = h00.E(state);
                    } else {
                        g.q("This job has not completed yet");
                    }
                    return result;
                }
                case 21: {
                    c53 preferences = (c53) this.subject;
                    je1.h0(obj);
                    sw3[] pairs = (sw3[]) this.arg;
                    // The pairs are copied first, so writes to the caller's array during the loop
                    // do not change which pairs are stored.
                    sw3[] copy = Arrays.copyOf(pairs, pairs.length);
                    // b() is called once up front, then each pair is written with d in array
                    // order; an empty array calls only b().
                    preferences.b();
                    for (sw3 pair : copy) {
                        preferences.d(pair.a, pair.b);
                    }
                    return lh5.a;
                }
                case 22: {
                    ConventionalMusicMetadataKey genreKey = ConventionalMusicMetadataKey.GENRE;
                    ConventionalMusicMetadataKey commentKey = ConventionalMusicMetadataKey.COMMENT;
                    ConventionalMusicMetadataKey albumKey = ConventionalMusicMetadataKey.ALBUM;
                    ConventionalMusicMetadataKey artistKey = ConventionalMusicMetadataKey.ARTIST;
                    ConventionalMusicMetadataKey titleKey = ConventionalMusicMetadataKey.TITLE;
                    ConventionalMusicMetadataKey trackIdKey = ConventionalMusicMetadataKey.MUSICBRAINZ_TRACK_ID;
                    je1.h0(obj);
                    ArtworkMetadataEditor editor = (ArtworkMetadataEditor) this.subject;
                    // The lookup result picks the branch: a LastFmTrack or a MusicBrainzRecording
                    // fills the editor through a MetadataBuilder, while any other type, including
                    // null, leaves the editor untouched.
                    Object result = this.arg;
                    ArrayList tagNames = null;
                    if (result instanceof LastFmTrack) {
                        LastFmTrack track = (LastFmTrack) result;
                        MetadataBuilder builder = new MetadataBuilder(editor);
                        builder.put(trackIdKey, track.getMbid());
                        builder.put(titleKey, track.getName());
                        LastFmArtist artist = track.getArtist();
                        builder.put(artistKey, artist != null ? artist.getName() : null);
                        LastFmAlbum album = track.getAlbum();
                        builder.put(albumKey, album != null ? album.getName() : null);
                        // Tag names go into both COMMENT and GENRE; when the track has no toptags
                        // or no tag list, tagNames stays null and that null is what putList
                        // receives.
                        Tags toptags = track.getToptags();
                        if (toptags != null) {
                            Iterable tags = toptags.getTag();
                            if (tags != null) {
                                tagNames = new ArrayList<>(eb0.w0(tags, 10));
                                for (Tags.Tag tag : (Iterable<Tags.Tag>) tags) {
                                    tagNames.add(tag.getName());
                                }
                            }
                        }
                        builder.putList(commentKey, tagNames);
                        builder.putList(genreKey, tagNames);
                    } else if (result instanceof MusicBrainzRecording) {
                        MusicBrainzRecording recording = (MusicBrainzRecording) result;
                        MetadataBuilder builder = new MetadataBuilder(editor);
                        builder.put(trackIdKey, recording.getId());
                        builder.put(titleKey, recording.getTitle());
                        // put is called once per artist credit, so a recording with two credits
                        // hands ARTIST and MUSICBRAINZ_ARTISTID to the builder twice, in credit
                        // order.
                        for (MusicBrainzArtistCredit credit : recording.getArtistCredit()) {
                            builder.put(artistKey, credit.getName());
                            ConventionalMusicMetadataKey artistIdKey = ConventionalMusicMetadataKey.MUSICBRAINZ_ARTISTID;
                            MusicBrainzArtist artist = credit.getArtist();
                            builder.put(artistIdKey, artist != null ? artist.getId() : null);
                        }
                        Iterable releases = recording.getReleases();
                        if (releases != null) {
                            // Likewise each release puts its album title, release id, status and
                            // country in turn, so several releases repeat these keys.
                            for (MusicBrainzRelease release : (Iterable<MusicBrainzRelease>) releases) {
                                builder.put(albumKey, release.getTitle());
                                builder.put(ConventionalMusicMetadataKey.MUSICBRAINZ_RELEASEID, release.getId());
                                builder.put(ConventionalMusicMetadataKey.MUSICBRAINZ_RELEASE_STATUS, release.getStatus());
                                builder.put(ConventionalMusicMetadataKey.MUSICBRAINZ_RELEASE_COUNTRY, release.getCountry());
                            }
                        }
                        Iterable genres = recording.getGenres();
                        ArrayList genreNames = new ArrayList<>(eb0.w0(genres, 10));
                        for (MusicBrainzGenre genre : (Iterable<MusicBrainzGenre>) genres) {
                            genreNames.add(genre.getName());
                        }
                        Iterable tags = recording.getTags();
                        if (tags != null) {
                            tagNames = new ArrayList<>(eb0.w0(tags, 10));
                            for (MusicBrainzTag tag : (Iterable<MusicBrainzTag>) tags) {
                                tagNames.add(tag.getName());
                            }
                        }
                        // Genre names go to GENRE and tag names to COMMENT, whereas the Last.fm
                        // branch puts tag names into both.
                        builder.putList(genreKey, genreNames);
                        builder.putList(commentKey, tagNames);
                        // COMMENT receives the tag list and then the disambiguation text; the
                        // first release date is stored under YEAR.
                        builder.put(commentKey, recording.getDisambiguation());
                        builder.put(ConventionalMusicMetadataKey.YEAR, recording.getFirstReleaseDate());
                    }
                    return lh5.a;
                }
                default: {
                    im0 scope = (im0) this.subject;
                    je1.h0(obj);
                    SpannedBase source = (SpannedBase) this.arg;
                    // Builds a producer over a channel from h00.a(1, 4, SUSPEND), whose context
                    // comes from c00.y combining the scope with w41.e, and starts this
                    // SuspendLambdaJob over the SpannedBase in it.
                    SuspendLambdaJob block = new SuspendLambdaJob(source, null, 27);
                    w41 emptyContext = w41.e;
                    d20 overflow = d20.SUSPEND;
                    lm0 start = lm0.DEFAULT;
                    k20 channel = h00.a(1, 4, overflow);
                    zl0 context = c00.y(scope, emptyContext);
                    h3 producer = new iy3(context, channel);
                    // p0 gets DEFAULT start, the producer itself and the block; the producer
                    // object is what e returns for index 23.
                    producer.p0(start, producer, block);
                    return producer;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw here only tells the compiler that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast to T is erased, so the
     * original Throwable, checked or not, is thrown as it is, without wrapping.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
