/*
 * Hands a seek map to DelegatingSeekMap and overrides only getByteLength, which reads
 * owner.byteLength fresh on each call.
 */
package unnamed;

public final class ByteLengthSource extends DelegatingSeekMap {
   public final SourceState owner;

   public ByteLengthSource(SourceState owner, SeekMapping seekMap) {
      super(seekMap);
      this.owner = owner;
   }

   @Override
   public final long getByteLength() {
      return this.owner.byteLength;
   }
}
