/*
 * Represents a recording status event as an immutable Wire protobuf message carrying a recording
 * id, an error message and a recording type, plus unknown fields kept by the Message2 base. All
 * four take part in equals, hashCode and toString. The static ADAPTER is built once with
 * length-delimited encoding and proto3 syntax.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;
import java.util.ArrayList;

public final class RecordingEvent extends Message2 {
   public static final RecordingEventAdapter ADAPTER;
   public final String recordingId;
   public final String errMessage;
   public final RecordingType recordingType;

   static {
      KClass type = Reflection.getOrCreateKotlinClass(RecordingEvent.class);
      ADAPTER = new RecordingEventAdapter(FieldEncoding.LENGTH_DELIMITED, type, Syntax.PROTO_3, null);
   }

   /**
    * Takes unknownFields and the type before the id and message, an order that differs from the
    * field declarations.
    */
   public RecordingEvent(ByteString unknownFields, RecordingType recordingType, String recordingId, String errMessage) {
      super(ADAPTER, unknownFields);
      this.recordingId = recordingId;
      this.errMessage = errMessage;
      this.recordingType = recordingType;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof RecordingEvent)) {
         return false;
      } else {
         RecordingEvent event = (RecordingEvent) other;
         return ObjectsUtil.areEqual(this.unknownFields(), event.unknownFields()) && ObjectsUtil.areEqual(this.recordingId, event.recordingId) && ObjectsUtil.areEqual(this.errMessage, event.errMessage) && this.recordingType == event.recordingType;
      }
   }

   @Override
   public final int hashCode() {
      // Caches in the inherited hashCode field, with 0 meaning not yet computed; recordingType is
      // dereferenced here, so it must be non-null for hashing.
      int partial = this.hashCode;
      int result = partial;
      if (partial == 0) {
         partial = this.unknownFields().hashCode() * 37;
         result = HashUtil.combineHash(this.recordingId, partial, 37);
         result = HashUtil.combineHash(this.errMessage, result, 37) + this.recordingType.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public final String toString() {
      ArrayList parts = new ArrayList();
      // The id and message go through addConcatenated with their labels, while recording_type is
      // always appended, even when null.
      ParsingUtilsKt.addConcatenated(this.recordingId, "recording_id=", parts);
      ParsingUtilsKt.addConcatenated(this.errMessage, "err_message=", parts);
      parts.add("recording_type=" + this.recordingType);
      return CollectionsKt.joinToString(parts, ", ", "RecordingEvent{", "}", -1, "...", null);
   }
}
