/*
 * Rewrites a tree of size-prefixed boxes from a stream. A node is either a container (kind 0),
 * holding child PatchNodes for one ROOT box, or a leaf (kind 1), wrapping a LeafPatch for one box
 * type. A container copies its children into a buffer, handing any child that a patch matches to
 * that patch's node. Each node returns a PatchResult whose size is the byte delta it caused.
 * Parents add these deltas to rewrite their size and end fields, and they collect the box types
 * touched.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PatchNode {

    public final int kind;
    public final Object payload;

    /**
     * The list is copied, so later changes to the caller's list do not reach this node.
     */
    public PatchNode(ArrayList<PatchNode> patches) {
        this.kind = 0;
        this.payload = new ArrayList<PatchNode>(patches);
    }

    public PatchNode(LeafPatch leafPatch) {
        this.kind = 1;
        this.payload = leafPatch;
    }

    /**
     * A container claims only BoxType.ROOT; a leaf claims its patch's box type. The leaf branch
     * assumes type is not null.
     */
    public final boolean matches(BoxType type) {
        switch(this.kind) {
            case 0:
                return BoxType.ROOT.equals(type);
            default:
                return type.equals(((LeafPatch)this.payload).boxType);
        }
    }

    public final PatchResult process(BoxType type, InputStream input, ByteArrayOutputStream output) throws IOException {
        long delta = 0L;
        PatchResult result;
        int numPatchedSegments;
        switch (this.kind) {
            case 0: {
                final ArrayList<PatchNode> patches = (ArrayList<PatchNode>) this.payload;
                final List unseenPatches = new ArrayList<PatchNode>(patches);
                final Set affectedBoxes = new HashSet<BoxType>();
                affectedBoxes.add(type);
                final BigInteger size = BoxIo.readBigSize(input);
                final BoxType finalBoxtype = BoxIo.readType(input);
                // Reads a 16-bit value low byte first, then writes it back unchanged through
                // writeShort.
                final int n = input.read() | input.read() << 8;
                final long end = BoxIo.readLong(input);
                final ByteArrayOutputStream boxContent = new ByteArrayOutputStream();
                // CountingStream counts bytes read after the header, so end is compared against
                // bytes consumed inside this box's body.
                final CountingStream boxContentStream = new CountingStream(input);
                while (true) {
                    long count;
                    synchronized (boxContentStream) {
                        count = boxContentStream.count;
                    }
                    if (count >= end) {
                        break;
                    }
                    final BoxType childBoxType = BoxIo.readType(boxContentStream);
                    boolean patchedChidBox = false;
                    // The first unseen patch that matches the child wins. It is removed
                    // afterwards, so each patch applies at most once per container, and a second
                    // child of the same type is copied unchanged.
                    for (int j = 0; (j < unseenPatches.size()) && !patchedChidBox; ++j) {
                        if (((PatchNode) unseenPatches.get(j)).matches(childBoxType)) {
                            final PatchResult childPatchResult = ((PatchNode) unseenPatches.get(j)).process(childBoxType, boxContentStream, boxContent);
                            delta += childPatchResult.size;
                            affectedBoxes.addAll(new HashSet<BoxType>((HashSet) childPatchResult.types));
                            unseenPatches.remove(j);
                            patchedChidBox = true;
                        }
                    }
                    if (!patchedChidBox) {
                        // An unmatched child is copied as is: its type and size are written again,
                        // then its remaining bytes.
                        affectedBoxes.add(childBoxType);
                        final long childBoxSize = BoxIo.readSize(boxContentStream);
                        boxContent.write(childBoxType.toBytes());
                        BoxIo.writeSize(childBoxSize, boxContent);
                        // the 24-byte box header has already been consumed
                        BoxIo.copy(boxContentStream, boxContent, childBoxSize - 24L);
                    }
                }
                // Patches whose box never appeared get type and input null, which makes a leaf
                // append its box to the end of the body. For example, inserting a 30-byte box adds
                // 30 to delta.
                final Iterator<PatchNode> nodeIterator = unseenPatches.iterator();
                while (nodeIterator.hasNext()) {
                    final PatchResult tmp = nodeIterator.next().process(null, null, boxContent);
                    delta += tmp.size;
                    affectedBoxes.addAll(new HashSet<BoxType>((HashSet) tmp.types));
                }
                output.write(BoxType.ROOT.toBytes());
                // Size and end both grow by delta. With end 100 and one 40-byte child replaced by
                // 60 bytes, delta is 20 and end is written as 120.
                BoxIo.writeSize(size.add(BigInteger.valueOf(delta)).longValue(), output);
                output.write(finalBoxtype.toBytes());
                BoxIo.writeShort(n, output);
                BoxIo.writeLong(end + delta, output);
                output.write(boxContent.toByteArray());
                result = new PatchResult();
                Set resultTypes = new HashSet<>();
                result.types = resultTypes;
                result.flags = 0;
                result.size = delta;
                resultTypes.addAll(affectedBoxes);
                return result;
            }
            default: {
                final LeafPatch patch = (LeafPatch) this.payload;
                // A non-wildcard leaf writes its new box, and delta is the byte count writeTo
                // returns. flags is 1 only when this is an insertion (no existing box to read).
                if (!patch.isWildcard()) {
                    delta = patch.writeTo(output);
                    numPatchedSegments = (type == null) ? 1 : 0;
                } else {
                    numPatchedSegments = 0;
                }
                long badBytes = 0L;
                // When an existing box is present, its size is read and the rest of it is skipped,
                // so the old bytes are dropped. A wildcard here sets flags to -1, marking a
                // removal.
                if (type != null) {
                    numPatchedSegments -= (patch.isWildcard() ? 1 : 0);
                    badBytes = BoxIo.readSize(input);
                    input.skip(badBytes - 24L);
                }
                // Net change: replacing a 40-byte box with 60 bytes gives 20; removing it with a
                // wildcard gives -40. The types set may hold null for an insertion.
                long size = delta - badBytes;
                result = new PatchResult();
                Set resultTypes = new HashSet<>();
                result.types = resultTypes;
                result.flags = numPatchedSegments;
                result.size = size;
                resultTypes.addAll(Arrays.asList(new BoxType[]{type}));
                return result;
            }
        }
    }
}
