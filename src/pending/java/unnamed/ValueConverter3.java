/*
 * Implements many one-argument conversions in one class, chosen by type. They box ints into small
 * holder types and restore saved mode and selection state from lists. They also pack and unpack
 * two floats in a long, query or clear the mediastore table over an SqlConnection, and compute
 * cursor deltas for text editing. Several cases only cast their argument and return Unit. Any
 * Throwable from a case leaves invoke unwrapped, checked ones included.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ValueConverter3 implements UnaryFunction {
   /**
    * Selects the conversion; any value outside 0 to 28 reaches the default case.
    */
   public final int type;

   public ValueConverter3(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke(Object value) {
     try {
       switch(this.type){
           case 0 -> {
                return new IntValueHolder(((Integer)value).intValue());
           }
           case 1 -> {
               return new IntKeyHolder(((Integer)value).intValue());
           }
           case 2 -> {
               // Expects two entries: index 0 is a saved mode, or false or null, and index 1 is a
               // Boolean flag.
               List list = (List)value;
               Object first = list.get(0);
               ViewDelegate pair = UiHelpers2.pairFive;
               ModeValue mode;
               // A null or FALSE first entry leaves mode null, and the getClass below then throws
               // NullPointerException, so a real mode is required.
               if (!EqualityHelpers.areEqual(first, Boolean.FALSE) && first != null) {
                   mode = (ModeValue)((UnaryFunction)pair.second).invoke(first);
               } else {
                   mode = null;
               }

               mode.getClass();
               int modeId = mode.mode;
               Object second = list.get(1);
               Boolean flag;
               if (second != null) {
                   flag = (Boolean)second;
               } else {
                   flag = null;
               }

               // A null second entry likewise throws here, so the flag must be present.
               flag.getClass();
               boolean enabled = flag;
               return new ModeState(modeId, enabled);
           }
           case 3 -> {
                return new ModeValue(((Integer)value).intValue());
           }
           case 4 -> {
               return ((EntryRecord)value).label;
           }
           case 5 -> {
               return ((EntryRecord)value).state.current();
           }
           case 6 -> {
                return new IntCodeHolder(((Integer)value).intValue());
           }
           case 7 -> {
               LongPair packed = (LongPair)value;
               // The first float's raw bits sit in the high 32 bits and the second's in the low 32
               // bits, the layout that case 8 writes.
               long bits = packed.bits;
               // Both halves carrying the unspecified marker means there is no value.
               if ((bits & 0x7fffffff7fffffffL) != 9205357640488583168L) {
                   // The mask clears each half's sign bit before comparing, so the marker matches
                   // whatever the signs. For example, bits 0x3F80000040000000 unpack to 1.0 and
                   // 2.0.
                   float first = Float.intBitsToFloat((int)(bits >> 32));
                   float second = Float.intBitsToFloat((int)(packed.bits & 0xffffffffL));
                   return new FloatPair(first, second);
               } else {
                   return VectorDefaults.unspecified;
               }
           }
           case 8 -> {
               FloatPair pair = (FloatPair)value;
               float first = pair.first;
               float second = pair.second;
               int firstBits = Float.floatToRawIntBits(first);
               // Masking the second float's bits to 32 stops sign extension from overwriting the
               // high half. For example, 1.0 and 2.0 pack to 0x3F80000040000000.
               return new LongPair(((long)firstBits << 32 | (long)Float.floatToRawIntBits(second) & 4294967295L));
           }
           case 9 -> {
                return ((ValueHolder)value).value;
           }
           case 10 -> {
                return new LongValueHolder(((Long)value).longValue());
           }
           case 11 -> {
               // Restores a selection holder from a saved list. Index 0 holds the saved
               // selectables, and index 1 holds the start offset, or a non-Integer when no range
               // was saved. Indices 2 to 7 hold the rest of the range.
               List list = (List)value;
               SelectionHolder holder = new SelectionHolder();
               List saved = (List)list.get(0);
               ViewDelegate saver = SelectableInfo.saver;
               ArrayList restored = new ArrayList(saved.size());
               int count = saved.size();

               for(int i = 0; i < count; ++i) {
                   Object item = saved.get(i);
                   SelectableInfo info = (SelectableInfo)((UnaryFunction)saver.second).invoke(item);
                   // Entries the saver cannot restore come back null and are dropped, so restored
                   // may be shorter than saved.
                   if (info != null) {
                      restored.add(info);
                   }
               }

               holder.selectables.setValue(restored);
               Object startRaw = list.get(1);
               Integer startOffset = null;
               if (startRaw instanceof Integer) {
                  startOffset = (Integer)startRaw;
               }

                // Without an Integer start offset, the selection value is left as it is and
                // indices 2 to 7 are never read.
                if (startOffset != null) {
                    long startId = (Long) list.get(2);
                    String startDirectionName = (String) list.get(3);
                    int endOffset = (Integer) list.get(4);
                    long endId = (Long) list.get(5);
                    String endDirectionName = (String) list.get(6);
                    boolean crossed = (Boolean) list.get(7);
                    // valueOf throws IllegalArgumentException when a saved name matches no
                    // AnchorDirection constant.
                    AnchorDirection startDirection = AnchorDirection.valueOf(startDirectionName);
                    AnchorDirection endDirection = AnchorDirection.valueOf(endDirectionName);
                    int start = startOffset;
                    SelectionAnchor startAnchor = new SelectionAnchor(startDirection, start, startId);
                    SelectionAnchor endAnchor = new SelectionAnchor(endDirection, endOffset, endId);
                    holder.selection.setValue(new SelectionRange(startAnchor, endAnchor, crossed));
                }
               return holder;
           }
           case 12 -> {
               PendingEvent event = (PendingEvent)value;
               ValueConverter3 handler = ConverterDefaults.handler;
               return UnitResult.INSTANCE;
           }
           case 13 -> {
               SqlConnection connection = (SqlConnection)value;
               connection.getClass();
               // Deletes every mediastore row in one step. The finally closes the statement even
               // if the step throws.
               StatementCursor statement = connection.prepare("DELETE FROM mediastore");
               try {
                   statement.step();
               } finally {
                   statement.close();
               }
               return UnitResult.INSTANCE;
           }
           case 14 -> {
               SqlConnection connection = (SqlConnection)value;
               connection.getClass();
               // Fetches the most recently modified row, or returns null when the table is empty.
               StatementCursor statement = connection.prepare("SELECT * from mediastore order by date_modified DESC limit 1");

               MediaStoreEntry entry = null;
               try {
                   // Column indices are resolved by name before stepping, so a missing column
                   // throws instead of reading the wrong field.
                   int idIndex = ComposeHelpers.getColumnIndexOrThrow(statement, "_id");
                   int dataIndex = ComposeHelpers.getColumnIndexOrThrow(statement, "_data");
                   int durationIndex = ComposeHelpers.getColumnIndexOrThrow(statement, "duration");
                   int dateAddedIndex = ComposeHelpers.getColumnIndexOrThrow(statement, "date_added");
                   int dateModifiedIndex = ComposeHelpers.getColumnIndexOrThrow(statement, "date_modified");
                   int titleIndex = ComposeHelpers.getColumnIndexOrThrow(statement, "title");
                   int albumIdIndex = ComposeHelpers.getColumnIndexOrThrow(statement, "album_id");
                   int albumIndex = ComposeHelpers.getColumnIndexOrThrow(statement, "album");
                   int artistIdIndex = ComposeHelpers.getColumnIndexOrThrow(statement, "artist_id");
                   int artistIndex = ComposeHelpers.getColumnIndexOrThrow(statement, "artist");
                   int yearIndex = ComposeHelpers.getColumnIndexOrThrow(statement, "year");
                   int trackIndex = ComposeHelpers.getColumnIndexOrThrow(statement, "track");
                   int albumArtistIndex = ComposeHelpers.getColumnIndexOrThrow(statement, "album_artist");
                   int composerIndex = ComposeHelpers.getColumnIndexOrThrow(statement, "composer");
                   if (statement.step()) {
                       long id = statement.getLong(idIndex);
                       String data = statement.getText(dataIndex);
                       long duration = statement.getLong(durationIndex);
                       long dateAdded = statement.getLong(dateAddedIndex);
                       long dateModified = statement.getLong(dateModifiedIndex);
                       String title = statement.getText(titleIndex);
                       long albumId = statement.getLong(albumIdIndex);
                       String album = statement.getText(albumIndex);
                       long artistId = statement.getLong(artistIdIndex);
                       String artist = statement.getText(artistIndex);
                       // year and track are stored as integers but read as longs, then narrowed to
                       // int.
                       int year = (int)statement.getLong(yearIndex);
                       int track = (int)statement.getLong(trackIndex);
                       String albumArtist = statement.getText(albumArtistIndex);
                       String composer = statement.getText(composerIndex);
                       entry = new MediaStoreEntry(year, track, id, duration, dateAdded, dateModified, albumId, artistId, data, title, album, artist, albumArtist, composer);
                   }
               } finally {
                   statement.close();
               }

               return entry;
           }
           case 15 -> {
               SqlConnection connection = (SqlConnection)value;
               connection.getClass();
               // Collects every _id as a Long in the order the query returns them; an empty table
               // yields an empty list.
               StatementCursor statement = connection.prepare("SELECT _id from mediastore");

               ArrayList ids;
               try {
                   ids = new ArrayList();
                   while (statement.step()) {
                       ids.add(Long.valueOf(statement.getLong(0)));
                   }
               } finally {
                   statement.close();
               }

               return ids;
           }
           case 16 -> {
               SqlConnection connection = (SqlConnection)value;
               connection.getClass();
               StatementCursor statement = connection.prepare("SELECT COUNT(*) from mediastore");

               int count;
               try {
                   // COUNT(*) returns one row, but a step that returns false is still treated as
                   // zero.
                   count = statement.step() ? (int)statement.getLong(0) : 0;
               } finally {
                   statement.close();
               }

               return count;
           }
           case 17 -> {
               // Sets the flag setting to true through the editor and returns Unit.
               SettingsEditor editor = (SettingsEditor)value;
               PropertyRef[] properties = SettingDelegates.properties;
               EventKey key = SettingKeys.flagKey;
               PropertyRef property = SettingDelegates.properties[5];
               Boolean enabled = Boolean.TRUE;
               key.getClass();
               editor.set(key, enabled);
               return UnitResult.INSTANCE;
           }
           case 18 -> {
               InteractionEvent event = (InteractionEvent)value;
               return UnitResult.INSTANCE;
           }
           case 19 -> {
               // Scales by 0.7; for example, 10.0 becomes 7.0.
               return ((Float)value).floatValue() * 0.7F;
           }
           case 20 -> {
               Float number = (Float)value;
               // Throws NullPointerException for a null Float; otherwise it returns Unit.
               number.getClass();
                return UnitResult.INSTANCE;
           }
           case 21 -> {
               ((Integer)value).intValue();
               // Any Integer maps to EmptyResult; a null argument throws on unboxing.
               return EmptyResult.INSTANCE;
           }
           case 22 -> {
               TextEditState state = (TextEditState)value;
               String text = state.buffer.content;
               long selection = state.selection;
               int emptyValue = TextRanges.emptyValue;
               // The cursor is the low 32 bits of the packed selection.
               int cursor = (int)(selection & 4294967295L);
               int previous;
               // Finds the start of the previous character. It uses the boundary finder's
               // preceding boundary when one exists and that boundary is non-negative; otherwise
               // it steps one code point back. At offset 0 there is nothing before the cursor.
               if (cursor > 0) {
                   BoundaryFinder finder = ComposeHelpers.boundaryFinder();
                   if (finder == null) {
                       if (cursor > 0) {
                           previous = Character.offsetByCodePoints(text, cursor, -1);
                       } else {
                           previous = -1;
                       }
                   } else {
                       previous = finder.precedingBoundary(text, cursor - 1);
                       if (previous < 0) {
                           if (cursor > 0) {
                               previous = Character.offsetByCodePoints(text, cursor, -1);
                           } else {
                               previous = -1;
                           }
                       }
                   }
               } else {
                   previous = -1;
               }

               if (previous != -1) {
                   // Gives the backward extension. For example, cursor 5 and previous 3 give a
                   // delta of 2 before and 0 after.
                   return new SelectionDelta((int)(state.selection & 4294967295L) - previous, 0);
               } else {
                   return null;
               }
           }
           case 23 -> {
               TextEditState state = (TextEditState)value;
               String text = state.buffer.content;
               long selection = state.selection;
               int emptyValue = TextRanges.emptyValue;
               // Finds the next grapheme boundary, or -1 when there is none. For example, cursor 2
               // and next 4 give a delta of (0, 2).
               int next = ComposeHelpers.nextGraphemeBoundary((int) (selection & 4294967295L), text);
               if (next != -1) {
                   return new SelectionDelta(0, next - (int) (state.selection & 4294967295L));
               }
               return null;
           }
           case 24 -> {
               TextEditState state = (TextEditState)value;
               // Uses the same backward-delta scheme with the state's previous boundary; a null
               // boundary means no move and a null result.
               Number boundary = state.previousBoundary();
               if (boundary != null) {
                   int position = boundary.intValue();
                   long selection = state.selection;
                   int emptyValue = TextRanges.emptyValue;
                   return new SelectionDelta((int)(selection & 4294967295L) - position, 0);
               }
               return null;
           }
           case 25 -> {
               TextEditState state = (TextEditState)value;
               // Builds a forward delta from the next boundary; for example, cursor 3 and boundary
               // 7 give (0, 4).
               Number boundary = state.nextBoundary();
               if (boundary != null) {
                   int position = boundary.intValue();
                   long selection = state.selection;
                   int emptyValue = TextRanges.emptyValue;
                   return new SelectionDelta(0, position - (int)(selection & 4294967295L));
               }
               return null;
           }
           case 26 -> {
               TextEditState state = (TextEditState)value;
               // Measures back to the previous line boundary; for example, cursor 10 and boundary
               // 4 give (6, 0).
               Number boundary = state.previousLineBoundary();
               if (boundary != null) {
                   int position = boundary.intValue();
                   long selection = state.selection;
                   int emptyValue = TextRanges.emptyValue;
                   return new SelectionDelta((int)(selection & 4294967295L) - position, 0);
               }
               return null;
           }
           case 27 -> {
               TextEditState state = (TextEditState)value;
               // Measures forward to the next line boundary, and returns null when the state has
               // none.
               Number boundary = state.nextLineBoundary();
               if (boundary != null) {
                   int position = boundary.intValue();
                   long selection = state.selection;
                   int emptyValue = TextRanges.emptyValue;
                   return new SelectionDelta(0, position - (int)(selection & 4294967295L));
               }
               return null;
           }
           case 28 -> {
              List list = (List)value;
               // Index 0 is the fraction, and index 1 selects vertical when true and horizontal
               // otherwise.
               Float fraction = (Float)list.get(0);
               Object orientation = LayoutOrientation.Horizontal;
               if ((Boolean)list.get(1)) {
                  orientation = LayoutOrientation.Vertical;
               }

              return new Arranger((LayoutOrientation)orientation, fraction);
           }
           default -> {
               ItemScope scope = (ItemScope)value;
              // Any other type is cast to ItemScope and returns Unit.
              ItemContent content = ListItemComposable.defaultContent;
              return UnitResult.INSTANCE;
           }
       }
     } catch (Throwable thrown) {
       // Passes the original throwable on unchanged, with no wrapping exception added.
       throw rethrow(thrown);
     }
   }

   // Rethrows any throwable without declaring checked exceptions.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure makes this cast a no-op, so the original object is thrown with its own type and
      // stack trace. Callers write throw rethrow(...) only so the compiler sees an exit.
      throw (T) thrown;
   }
}
