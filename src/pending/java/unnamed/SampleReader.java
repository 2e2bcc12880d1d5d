/*
 * Reads an MP4 track one chunk per call. It combines chunk offsets with the sample-to-chunk,
 * time-to-sample and sample-size tables into a SampleTable holding the chunk's offset, start time,
 * sample count, sizes and durations. The int fields and chunkTime form a cursor that each
 * nextChunk call advances past the chunk it returns, so chunks come out strictly in order. When
 * channel is set, the chunk's bytes are also read into the table.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.SeekableByteChannel;
import java.util.Arrays;

import org.jcodec.containers.mp4.boxes.AudioSampleEntry;
import org.jcodec.containers.mp4.boxes.Box;
import org.jcodec.containers.mp4.boxes.SampleDescriptionBox;
import org.jcodec.containers.mp4.boxes.SampleEntry;
import org.jcodec.containers.mp4.boxes.SampleSizesBox;
import org.jcodec.containers.mp4.boxes.SampleToChunkBox;
import org.jcodec.containers.mp4.boxes.TimeToSampleBox;

public final class SampleReader {
   public int chunkIndex;
   public int sampleIndex;
   public int stscIndex;
   public int sttsIndex;
   public int sttsSubIndex;
   public long chunkTime;
   public long[] chunkOffsets;
   public SampleToChunkBox.SampleToChunkEntry[] stscEntries;
   public SampleSizesBox sampleSizes;
   public TimeToSampleBox.TimeToSampleEntry[] sttsEntries;
   public SampleDescriptionBox sampleDescriptions;
   public SeekableByteChannel channel;
   public SampleEntry[] sampleEntries;

   public final SampleTable nextChunk() throws IOException {
      TimeToSampleBox.TimeToSampleEntry[] timeEntries = this.sttsEntries;
      SampleToChunkBox.SampleToChunkEntry[] chunkEntries = this.stscEntries;
      int chunk = this.chunkIndex;
      long[] offsets = this.chunkOffsets;
      // Null once every chunk offset has been consumed; this ends the track.
      if (chunk >= offsets.length) {
         return null;
      }

      // stsc entries number chunks from 1, so the next entry takes over when its a equals chunk +
      // 1. For entries {a=1,b=4},{a=3,b=2}, chunk index 2 moves to the second entry and count
      // becomes 2.
      int nextStsc = this.stscIndex + 1;
      if (nextStsc < chunkEntries.length && chunk + 1 == chunkEntries[nextStsc].a) {
         this.stscIndex = nextStsc;
      }

      int count = chunkEntries[this.stscIndex].b;
      int subIndex = this.sttsSubIndex + count;
      TimeToSampleBox.TimeToSampleEntry timeEntry = timeEntries[this.sttsIndex];
      int entryCount = timeEntry.a;
      int i = 0;
      int duration;
      int[] durations;
      if (subIndex <= entryCount) {
         // the whole chunk fits in the current time-to-sample entry
         duration = timeEntry.b;
         this.sttsSubIndex = subIndex;
         durations = null;
      } else {
         durations = new int[count];
         for (int sample = 0; sample < count; sample++) {
            int sub = this.sttsSubIndex;
            int index = this.sttsIndex;
            // Moves to the next stts entry once the current one's a samples are used, but never
            // past the last entry, whose duration then repeats. For example, with a=10 and
            // sttsSubIndex 10, sttsIndex goes up by one and the sub-index restarts at 0.
            if (sub >= timeEntries[index].a && index < timeEntries.length - 1) {
               this.sttsSubIndex = 0;
               index++;
               this.sttsIndex = index;
            }

            durations[sample] = timeEntries[this.sttsIndex].b;
            this.sttsSubIndex++;
         }

         // -1 means durations holds per-sample values instead of one shared duration.
         duration = -1;
      }

      SampleSizesBox sizesBox = this.sampleSizes;
      int size = sizesBox.d;
      int[] sizes;
      // A positive d is one size shared by every sample. For audio entries it is replaced by o
      // when q and o are both nonzero, else by (g >> 3) * f, so g=16 and f=2 give 4.
      if (size > 0) {
         // c is a 1-based index into the sample descriptions.
         Box box = (Box) sampleDescriptions.b.get(chunkEntries[this.stscIndex].c - 1);
         if (box instanceof AudioSampleEntry) {
            AudioSampleEntry audio = (AudioSampleEntry) box;
            if (audio.q != 0) {
               size = audio.o;
               if (size == 0) {
                  size = (audio.g >> 3) * audio.f;
               }
            } else {
               size = (audio.g >> 3) * audio.f;
            }
         }

         sizes = null;
      } else {
         int[] allSizes = sizesBox.f;
         int firstSample = this.sampleIndex;
         // This chunk's sizes start at the running sampleIndex.
         sizes = Arrays.copyOfRange(allSizes, firstSample, firstSample + count);
         size = -1;
      }

      int entryIndex = chunkEntries[this.stscIndex].c;
      long offset = offsets[this.chunkIndex];
      long time = this.chunkTime;
      SampleTable table = new SampleTable();
      table.offset = offset;
      table.startTime = time;
      table.sampleCount = count;
      table.sampleSize = size;
      table.sampleSizes = sizes;
      table.sampleDurations = durations;
      table.entryIndex = entryIndex;
      int chunkDuration;
      if (duration == -1) {
         chunkDuration = 0;
         while (true) {
            int[] chunkDurations = table.sampleDurations;
            if (i >= chunkDurations.length) {
               break;
            }

            chunkDuration += chunkDurations[i];
            i++;
         }
      } else {
         // All samples share one duration, so 1024 with 4 samples adds 4096 to chunkTime.
         chunkDuration = duration * count;
      }

      // The cursor moves only after the table is built, so the next call starts at the following
      // chunk and sample.
      this.chunkTime = time + chunkDuration;
      this.sampleIndex += count;
      this.chunkIndex++;
      SeekableByteChannel input = this.channel;
      if (input != null) {
         // Bytes are read only when this chunk's sample entry has e == 1. Otherwise the call logs
         // and returns null with the cursor already advanced.
         if (sampleEntries[table.entryIndex - 1].e == 1) {
            input.position(table.offset);
            table.data = LogTags.fetchFrom(input, (int) table.getSize());
            return table;
         }

         Logger2.error("Multiple sample entries");
         return null;
      }

      return table;
   }
}
