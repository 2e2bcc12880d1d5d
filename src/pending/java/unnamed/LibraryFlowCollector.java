/*
 * Implements emit for the me1 collector as eight branches chosen by kind. Kinds 0 to 6 each treat
 * values their own way, for example grouping songs into nested maps, building Artist objects,
 * tracking interaction events, skipping a leading run of values or parsing a config with a
 * fallback. Every other kind delegates to c00.O. The three captured values are cast differently
 * for each kind, and several branches mutate them, so results depend on the order in which values
 * arrive. Suspending branches store a stage label and their live values in a continuation frame,
 * so a resumed call re-enters emit, reads the label and continues after the finished step.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import player.phonograph.model.Album;
import player.phonograph.model.Artist;
import player.phonograph.model.Song;

/**
 * Flow collector whose behaviour is selected by {@link #kind}; the meaning of the three
 * captured values depends on that kind.
 */
public final class LibraryFlowCollector implements me1 {
    /**
     * Picks the branch that emit runs: 0 through 6 each have their own case, and any other value,
     * such as the 7 set by the two-argument constructor, falls through to the default delegation.
     */
    public final int kind;
    /**
     * These captured values keep state across calls in some kinds: the nested maps in kind 2, the
     * event list in kind 4, the flag in kind 5 and the job holder in kind 0 are all mutated by
     * emit.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the kind-7 collector. first holds the context, second holds what h00.x derives from
     * it, and third holds a kj4 that wraps downstream; these are the three values the default
     * branch passes to c00.O.
     */
    public LibraryFlowCollector(me1 downstream, zl0 context) {
        kind = 7;
        this.first = context;
        second = h00.x(context);
        third = new kj4(downstream, null, 13);
    }

    @Override
    public final Object emit(Object value, pk0 continuation) {
        // In kinds 0 and 5 the value may have to survive a suspension, and on resume it is
        // restored here from the frame.
        Object pending = value;
        int kind = this.kind;
        // Returning this marker tells the caller that emit has suspended and will resume through
        // the frame; unit is returned once a value has been fully handled.
        Object suspended = jm0.COROUTINE_SUSPENDED;
        Object unit = lh5.a;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // Cancels the previous job and launches a new one for the latest value.
                    j44 jobRef = (j44) first;
                    ad frame;
                    // A frame of this type whose label has the high bit set is reused with that
                    // bit cleared; for example, 0x80000001 minus Integer.MIN_VALUE gives label 1.
                    // Otherwise a fresh frame wraps the caller's continuation.
                    reuse: {
                        if (continuation instanceof ad) {
                            frame = (ad) continuation;
                            int label = frame.k;
                            if ((label & 0x80000000) != 0) {
                                frame.k = label - Integer.MIN_VALUE;
                                break reuse;
                            }
                        }
                        frame = new ad(this, continuation);
                    }
                    Object result = frame.i;
                    int label = frame.k;
                    // Label 1 means emit has resumed after waiting on the previous job, so the
                    // value saved in frame.h is taken back; any other nonzero label is an invalid
                    // resume.
                    if (label != 0) {
                        if (label != 1) {
                            g.q("call to 'resume' before 'invoke' with coroutine");
                            return null;
                        }
                        pending = frame.h;
                        je1.h0(result);
                    } else {
                        je1.h0(result);
                        s32 previousJob = (s32) jobRef.e;
                        // When there is no earlier job, nothing is awaited. When there is one, the
                        // value is stored in the frame before S runs, because S may suspend and
                        // the value must survive until resumption.
                        if (previousJob != null) {
                            previousJob.h(new vc());
                            frame.h = value;
                            frame.k = 1;
                            if (previousJob.S(frame) == suspended) {
                                return suspended;
                            }
                        }
                    }
                    im0 scope = (im0) second;
                    // The new job is stored in jobRef.e so that the next emitted value finds it
                    // and handles it first.
                    jobRef.e = uj3.e0(scope, null, new x((om1) third, pending, scope, null), 1);
                    return unit;
                }
            case 1:
                {
                    // When disabled, the state is set to false without calling the function. When
                    // enabled, it gets the Boolean that third's function returns for source.c()
                    // and the current value of source.d.
                    boolean enabled = (Boolean) value;
                    ce5 source = (ce5) second;
                    ((hy3) first)
                            .setValue(enabled
                            ? ((Boolean) ((om1) ((l53) third).getValue()).e(source.c(), source.d.getValue())).booleanValue() : false);
                    return unit;
                }
            case 2:
                {
                    // Groups songs by artist and album, remembering artist and album names.
                    Song song = (Song) value;
                    // first maps an artist id to a map from album id to songs, second maps an
                    // artist id to the artist name, and third maps an album id to the album name.
                    ArrayMap albumNames = (ArrayMap) third;
                    ArrayMap songsByArtist = (ArrayMap) first;
                    long artistId = song.artistId;
                    String albumName = song.albumName;
                    long albumId = song.albumId;
                    // An artist seen for the first time gets its name recorded and an empty album
                    // map; after that, both branches run the same album step.
                    if (songsByArtist.get(new Long(artistId)) == null) {
                        ((ArrayMap) second).put(new Long(artistId), song.artistName);
                        songsByArtist.put(new Long(artistId), new ArrayMap<>());
                        Object albums = songsByArtist.get(new Long(artistId));
                        // The first song of an album under this artist records the album name and
                        // starts a list holding just that song, and later songs of the album are
                        // appended to it. For songs (artist 1, album 10), (1, 10) and (1, 11), the
                        // result is {1: {10: [s1, s2], 11: [s3]}}.
                        if (((Map) albums).get(new Long(albumId)) == null) {
                            albumNames.put(new Long(albumId), albumName);
                            Object artistAlbums = songsByArtist.get(new Long(artistId));
                            ((Map) artistAlbums).put(new Long(albumId), zp2.V(new Song[]{song}));
                        } else {
                            Object artistAlbums = songsByArtist.get(new Long(artistId));
                            Object albumSongs = ((Map) artistAlbums).get(new Long(albumId));
                            ((List) albumSongs).add(song);
                        }
                    } else {
                        Object albums = songsByArtist.get(new Long(artistId));
                        if (((Map) albums).get(new Long(albumId)) == null) {
                            // Album names are keyed by album id alone, so an album id that appears
                            // under a second artist overwrites the stored name with that song's
                            // album name.
                            albumNames.put(new Long(albumId), albumName);
                            Object artistAlbums = songsByArtist.get(new Long(artistId));
                            ((Map) artistAlbums).put(new Long(albumId), zp2.V(new Song[]{song}));
                        } else {
                            Object artistAlbums = songsByArtist.get(new Long(artistId));
                            Object albumSongs = ((Map) artistAlbums).get(new Long(albumId));
                            ((List) albumSongs).add(song);
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    // Builds an artist from its albums and emits it.
                    qr frame;
                    reuse: {
                        if (continuation instanceof qr) {
                            frame = (qr) continuation;
                            int label = frame.i;
                            if ((label & 0x80000000) != 0) {
                                frame.i = label - Integer.MIN_VALUE;
                                break reuse;
                            }
                        }
                        frame = new qr(this, continuation);
                    }
                    Object result = frame.h;
                    int label = frame.i;
                    long artistId;
                    me1 downstream;
                    // Label 1 resumes after the albums were collected and restores the downstream
                    // and artist id saved in the frame; label 2 resumes after the final emit and
                    // just finishes.
                    if (label != 0) {
                        if (label != 1) {
                            if (label == 2) {
                                je1.h0(result);
                                return unit;
                            }
                            g.q("call to 'resume' before 'invoke' with coroutine");
                            return null;
                        }
                        artistId = frame.l;
                        downstream = frame.j;
                        je1.h0(result);
                    } else {
                        je1.h0(result);
                        downstream = (me1) first;
                        // The entry carries the artist id in e, read through Number so any numeric
                        // type works, and a map of that artist's albums in f.
                        ni3 entry = (ni3) value;
                        artistId = ((Number) entry.e).longValue();
                        Map albumsById = (Map) entry.f;
                        // The album map is wrapped in a chain of z9, xq2, kn2 and ve1 that also
                        // takes the context, and oe1.q0 then runs that chain with a new ArrayList;
                        // its result is read as the album list.
                        z9 albumSource = new z9(albumsById, null, 2);
                        xq2 albumFlow = new xq2(albumSource);
                        kn2 transformed = new kn2(10, albumFlow);
                        aa contextAction = new aa((Context) third, null, 2);
                        ve1 guarded = new ve1(transformed, contextAction, 1);
                        // The downstream and the artist id go into the frame because the locals
                        // are lost if collection suspends.
                        frame.j = downstream;
                        frame.l = artistId;
                        frame.i = 1;
                        result = oe1.q0(guarded, new ArrayList<>(), frame);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    List albums = (List) result;
                    String name = (String) ((Map) second).get(new Long(artistId));
                    // An artist with no recorded name is reported as Unknown Artist.
                    String artistName = name == null ? "Unknown Artist" : name;
                    // Both counts come from the collected albums; for example, two albums with 3
                    // and 4 songs give an album count of 2 and a song count of 7.
                    int albumCount = albums.size();
                    Iterator iterator = albums.iterator();
                    int songCount = 0;
                    while (iterator.hasNext()) {
                        songCount = ((Album) iterator.next()).getSongCount() + songCount;
                    }
                    Artist artist = new Artist(albumCount, songCount, artistId, artistName);
                    // The saved downstream is cleared before the final emit because a resume from
                    // label 2 no longer needs it.
                    frame.j = null;
                    frame.i = 2;
                    if (downstream.emit(artist, frame) == suspended) {
                        return suspended;
                    }
                    return unit;
                }
            case 4:
                {
                    // Tracks active interactions and reacts to the most recent one.
                    f12 event = (f12) value;
                    ArrayList events = (ArrayList) first;
                    // Events of type hs1, gg1 and kx3 are added; is1, hg1, lx3 and jx3 remove the
                    // event they reference in a; any other event leaves the list unchanged.
                    if (event instanceof hs1) {
                        events.add(event);
                    } else if (event instanceof is1) {
                        events.remove(((is1) event).a);
                    } else if (event instanceof gg1) {
                        events.add(event);
                    } else if (event instanceof hg1) {
                        events.remove(((hg1) event).a);
                    } else if (event instanceof kx3) {
                        events.add(event);
                    } else if (event instanceof lx3) {
                        events.remove(((lx3) event).a);
                    } else if (event instanceof jx3) {
                        events.remove(((jx3) event).a);
                    }
                    // After every event, including unrecognized ones, uj3.e0 is called on second's
                    // scope with third and the entry that db0.Q0 picks from the current list.
                    f12 latest = (f12) db0.Q0(events);
                    uj3.e0((im0) second, null, new y1((xd1) third, latest, null, 25), 3);
                    return unit;
                }
            case 5:
                {
                    // Skips values while the predicate holds, then passes everything through.
                    me1 downstream = (me1) second;
                    // matched.e becomes true once a value has failed the predicate; from then on
                    // every value goes straight downstream under label 1 without being tested.
                    f44 matched = (f44) first;
                    bf1 frame;
                    reuse: {
                        if (continuation instanceof bf1) {
                            frame = (bf1) continuation;
                            int label = frame.k;
                            if ((label & 0x80000000) != 0) {
                                frame.k = label - Integer.MIN_VALUE;
                                break reuse;
                            }
                        }
                        frame = new bf1(this, continuation);
                    }
                    Object result = frame.i;
                    int label = frame.k;
                    // Labels 1 and 3 resume after an emit and simply finish; label 2 resumes after
                    // the predicate and restores the tested value from frame.h.
                    if (label != 0) {
                        if (label == 1) {
                            je1.h0(result);
                            return unit;
                        }
                        if (label != 2) {
                            if (label != 3) {
                                g.q("call to 'resume' before 'invoke' with coroutine");
                                return null;
                            }
                            je1.h0(result);
                            return unit;
                        }
                        pending = frame.h;
                        je1.h0(result);
                    } else {
                        je1.h0(result);
                        if (matched.e) {
                            frame.h = null;
                            frame.k = 1;
                            if (downstream.emit(value, frame) == suspended) {
                                return suspended;
                            }
                            return unit;
                        }
                        om1 predicate = (om1) third;
                        // The value is saved before the predicate runs, because the predicate may
                        // suspend.
                        frame.h = value;
                        frame.k = 2;
                        result = predicate.e(value, frame);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    // A true result drops the value, and the first false result sets the flag and
                    // is emitted. With the predicate x < 3 and values 1, 2, 5, 1, only 5 and 1
                    // reach downstream.
                    if (!(Boolean) result) {
                        matched.e = true;
                        frame.h = null;
                        frame.k = 3;
                        if (downstream.emit(pending, frame) == suspended) {
                            return suspended;
                        }
                    }
                    return unit;
                }
            case 6:
                {
                    // Parses the config string, falling back to the default value when it is invalid.
                    lo0 fallbackSource = (lo0) third;
                    c5 provider = (c5) second;
                    k52 frame;
                    reuse: {
                        if (continuation instanceof k52) {
                            frame = (k52) continuation;
                            int label = frame.i;
                            if ((label & 0x80000000) != 0) {
                                frame.i = label - Integer.MIN_VALUE;
                                break reuse;
                            }
                        }
                        frame = new k52(this, continuation);
                    }
                    Object result = frame.h;
                    int label = frame.i;
                    me1 downstream;
                    // Both labelled blocks end at the emit. Breaking out of loaded skips the error
                    // path, and breaking out of recovered is used by the label-2 resume, whose
                    // result already holds the fallback.
                    loaded: {
                        recovered: {
                            String config;
                            gl4 error;
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label == 3) {
                                            je1.h0(result);
                                            return unit;
                                        }
                                        g.q("call to 'resume' before 'invoke' with coroutine");
                                        return null;
                                    }
                                    downstream = frame.j;
                                    je1.h0(result);
                                    break recovered;
                                }
                                // On a label-1 resume the config saved in frame.l is restored, so
                                // the log below can still name it if the catch runs.
                                config = frame.l;
                                downstream = frame.j;
                                try {
                                    je1.h0(result);
                                    break loaded;
                                } catch (gl4 caught) {
                                    error = caught;
                                }
                            } else {
                                je1.h0(result);
                                downstream = (me1) first;
                                config = (String) value;
                                try {
                                    // A parsed value that provider.B rejects is treated like null,
                                    // so in both cases the code falls back to provider.x on
                                    // fallbackSource under label 1.
                                    result = provider.i(config);
                                    if (!provider.B(result)) {
                                        result = null;
                                    }
                                    if (result == null) {
                                        frame.j = downstream;
                                        frame.l = config;
                                        frame.i = 1;
                                        result = provider.x(fallbackSource, frame);
                                        if (result == suspended) {
                                            return suspended;
                                        }
                                    }
                                    break loaded;
                                } catch (gl4 caught) {
                                    error = caught;
                                }
                            }
                            // A gl4 raised either during parsing or during the label-1 resume is
                            // logged with the config that caused it, and the fallback is then
                            // requested under label 2; frame.l is cleared because the config is no
                            // longer needed.
                            Log.e("JsonPreferenceProvider", "Glitch config: " + config, error);
                            frame.j = downstream;
                            frame.l = null;
                            frame.i = 2;
                            result = provider.x(fallbackSource, frame);
                            if (result == suspended) {
                                return suspended;
                            }
                        }
                    }
                    // Whatever path produced result, whether a parsed value or a fallback, it is
                    // emitted under label 3, after which a resume just finishes.
                    frame.j = null;
                    frame.l = null;
                    frame.i = 3;
                    if (downstream.emit(result, frame) == suspended) {
                        return suspended;
                    }
                    return unit;
                }
            default:
                {
                    // Kind 7, and any kind outside 0 to 6, passes the input and the three captured
                    // values to c00.O; a suspension marker is passed through unchanged, and any
                    // other result becomes unit.
                    Object result = c00.O((zl0) first, value, second, (kj4) third, continuation);
                    return result == suspended ? result : unit;
                }
        }
    }

    /**
     * General constructor: the caller picks the kind and must supply first, second and third in
     * the types that kind's branch casts them to.
     */
    public LibraryFlowCollector(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
