/*
 * Represents the reply to a consume-peer request as an immutable Wire protobuf message. It carries
 * a status flag, an optional producer-to-consumer id map and an optional session description.
 * Unknown fields go to the Message2 base and take part in equals, hashCode and toString alongside
 * the three fields. Instances are built directly or through the shared ADAPTER, and
 * getConsumerData turns the id map into a ConsumedTracks view for callers.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;
import java.util.ArrayList;

public final class ConsumePeerResponse extends Message2 {
   /**
    * Built once in the static block with length-delimited encoding and proto3 syntax; the
    * constructor hands it to the base class.
    */
   public static final ConsumePeerResponseAdapter ADAPTER;
   public final boolean status;
   public final ProducerIdToConsumerMap consumerIdsMap;
   public final SfuSessionDescription description;

   static {
      KClass type = Reflection.getOrCreateKotlinClass(ConsumePeerResponse.class);
      ADAPTER = new ConsumePeerResponseAdapter(FieldEncoding.LENGTH_DELIMITED, type, Syntax.PROTO_3, null);
   }

   public ConsumePeerResponse(boolean status, ProducerIdToConsumerMap consumerIdsMap, SfuSessionDescription description, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.status = status;
      this.consumerIdsMap = consumerIdsMap;
      this.description = description;
   }

   /** The SFU's offer, under the name the event handler reads it as. */
   public final SfuSessionDescription getAnswer() {
      return this.description;
   }

   /** The consumers the answer made, by producer id; null without the consumer-id map. */
   public final ConsumedTracks getConsumerData() {
      // Returns a new ConsumedTracks wrapper on every call rather than a stored one.
      return consumerIdsMap == null ? null : new ConsumedTracks(consumerIdsMap.map);
   }

   public final ProducerIdToConsumerMap getConsumerIdsMap() {
      return consumerIdsMap;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ConsumePeerResponse)) {
         return false;
      } else {
         ConsumePeerResponse response = (ConsumePeerResponse) other;
         return ObjectsUtil.areEqual(this.unknownFields(), response.unknownFields()) && this.status == response.status && ObjectsUtil.areEqual(this.consumerIdsMap, response.consumerIdsMap) && ObjectsUtil.areEqual(this.description, response.description);
      }
   }

   @Override
   public final int hashCode() {
      // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash
      // that really is 0 is recomputed on each call.
      int partial = this.hashCode;
      int result = partial;
      if (partial == 0) {
         partial = ParsingUtilsKt.hashCombine(this.unknownFields().hashCode() * 37, 37, this.status);
         ProducerIdToConsumerMap consumerIdsMap = this.consumerIdsMap;
         if (consumerIdsMap != null) {
            result = consumerIdsMap.hashCode();
         } else {
            result = 0;
         }

         // Each step multiplies by 37 before adding the next member's hash, with null members
         // adding 0, so result = (s + m) * 37 + d, where s covers the unknown fields and status.
         partial = (partial + result) * 37;
         SfuSessionDescription description = this.description;
         if (description != null) {
            result = description.hashCode();
         } else {
            result = 0;
         }

         result += partial;
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public final String toString() {
      ArrayList parts = new ArrayList();
      HashUtil.addEntry("status=", this.status, parts);
      ProducerIdToConsumerMap consumerIdsMap = this.consumerIdsMap;
      if (consumerIdsMap != null) {
         parts.add("consumer_ids_map=" + consumerIdsMap);
      }

      SfuSessionDescription description = this.description;
      if (description != null) {
         parts.add("description=" + description);
      }

      return CollectionsKt.joinToString(parts, ", ", "ConsumePeerResponse{", "}", -1, "...", null);
   }
}
