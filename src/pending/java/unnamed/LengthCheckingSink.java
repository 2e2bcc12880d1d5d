/*
 * Forwards writes to a delegate sink while counting bytes against an expected length, where -1
 * turns the check off. A write past the limit, or closing before the limit is reached, raises
 * ProtocolException. Completion or an I/O failure is reported to the exchange through finishBody,
 * which passes it on only the first time.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class LengthCheckingSink extends ForwardingSink {
   public final long expectedLength;
   public long bytesReceived;
   public boolean closed;
   public boolean failed;
   public final Exchange exchange;

   public LengthCheckingSink(Exchange exchange, Sink delegate, long expectedLength) {
      super(delegate);
      this.exchange = exchange;
      this.expectedLength = expectedLength;
   }

   /**
    * The failed flag makes this one-shot: later calls return ioe without telling the exchange
    * again.
    */
   public final IOException finishBody(IOException ioe) {
      if (this.failed) {
         return ioe;
      } else {
         this.failed = true;
         return this.exchange.bodyComplete(false, true, ioe);
      }
   }

   @Override
   public final void write(Buffer source, long byteCount) {
      try {
         if (!this.closed) {
            // Example: expected 100 with 80 already received, a write of 30 fails with "expected
            // 100 bytes but received 110" before anything reaches the delegate.
            if (this.expectedLength != -1L && this.bytesReceived + byteCount > this.expectedLength) {
               StringBuilder message = new StringBuilder("expected ");
               message.append(this.expectedLength);
               message.append(" bytes but received ");
               message.append(this.bytesReceived + byteCount);
               throw new ProtocolException(message.toString());
            }

            try {
               // Never runs; lets the IOException handler below compile.
               if (false) {
                  throw (IOException) null;
               }
               this.delegate.write(source, byteCount);
               // The count grows only after the delegate has accepted the bytes.
               this.bytesReceived += byteCount;
               return;
            } catch (IOException e) {
               throw this.finishBody(e);
            }
         }

         // Writing after close fails here.
         StateChecks.fail("closed");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void flush() {
      try {
         try {
            if (false) {
               throw (IOException) null;
            }
            super.flush();
            return;
         } catch (IOException e) {
            throw this.finishBody(e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void close() {
      try {
         // Repeated closes are ignored.
         if (this.closed) {
            return;
         }

         // The sink is marked closed before the length check, so a failed check still leaves it
         // closed and a second close returns at once.
         this.closed = true;
         if (this.expectedLength != -1L && this.bytesReceived != this.expectedLength) {
            throw new ProtocolException("unexpected end of stream");
         }

         try {
            if (false) {
               throw (IOException) null;
            }
            super.close();
            // Reports the finished body to the exchange with no exception.
            this.finishBody((IOException) null);
            return;
         } catch (IOException e) {
            throw this.finishBody(e);
         }
      } catch (Throwable thrown) {
         // All throwables, ProtocolException included, are rethrown unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
