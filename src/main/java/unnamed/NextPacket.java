/*
 * Mutable pair of a boxed start offset and length, printed as "NextPkt(start: x, length: y),".
 * Both fields start at 0 before the constructor sets them.
 */
package unnamed;

public final class NextPacket {
   public Integer offset;
   public Integer length = offset = 0;

   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("NextPkt(start: ");
      sb.append(offset);
      sb.append(", length: ");
      sb.append(length);
      return sb.append("),").toString();
   }

   public NextPacket(int start, int length) {
      super();
      this.offset = start;
      this.length = length;
   }
}
