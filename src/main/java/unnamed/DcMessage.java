/*
 * Serializable message made of a type string and a map of JSON payload entries; parseBolt extracts
 * an optional header from the payload's "_bolt" object. The seen0 constructor serves
 * deserialization and enforces that both fields were present, while the two-argument constructor
 * builds messages directly. equals and hashCode use both fields, so messages with the same type
 * and payload behave as the same key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import java.util.Locale;
import java.util.Map;

@Serializable
public final class DcMessage {
   public static final DcMessageCompanion Companion = new DcMessageCompanion();
   public static final Lazy[] $childSerializers;
   public final String type;
   public final Map<String, JsonElement> payload;

   static {
      // Slot 0, for the type string, has no child serializer. Slot 1, for the payload map, is
      // created lazily in PUBLICATION mode, so racing first reads may run the factory more than
      // once but all share one published result.
      $childSerializers = new Lazy[]{null, CommonUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new EnumEntriesFactory(23))};
   }

   public DcMessage(int seen0, String type, Map payload) {
      // Both fields are required
      if (3 != (seen0 & 3)) {
         // Bit 0 marks type and bit 1 marks payload; a seen0 of 1, for example, means payload was
         // absent, and the missing field is reported against the serializer's descriptor.
         Flows.throwMissingFieldException(seen0, 3, DcMessageSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.type = type;
         this.payload = payload;
      }
   }

   public DcMessage(String type, Map payload) {
      this.type = type;
      this.payload = payload;
   }

   /**
    * Returns null when the payload has no "_bolt" key. Otherwise it reads id, type, version and
    * timestamp, each as the content of a JSON primitive.
    */
   public final BoltHeader parseBolt() {
      Long timestamp = null;
      JsonElement boltElement = (JsonElement) this.payload.get("_bolt");
      if (boltElement != null) {
         JsonObject bolt = JsonPrimitives.asJsonObject(boltElement);
         JsonElement element = (JsonElement) bolt.get("id");
         String id;
         if (element != null) {
            id = JsonPrimitives.asJsonPrimitive(element).getContent();
         } else {
            id = null;
         }

         // A missing id becomes the empty string rather than null.
         if (id == null) {
            id = "";
         }

         element = (JsonElement) bolt.get("type");
         String text;
         if (element != null) {
            text = JsonPrimitives.asJsonPrimitive(element).getContent();
         } else {
            text = null;
         }

         if (text == null) {
            text = "";
         }

         // Uppercasing with Locale.ROOT keeps the match independent of the device locale; for
         // example, "event" becomes "EVENT".
         text = text.toUpperCase(Locale.ROOT);
         // Enum valueOf throws IllegalArgumentException for any name without a constant, including
         // the empty string that a missing type yields.
         BoltType boltType = BoltType.valueOf(text);
         element = (JsonElement) bolt.get("version");
         double version;
         if (element != null && (text = JsonPrimitives.asJsonPrimitive(element).getContent()) != null) {
            // A parsable version such as "2" gives 2.0 and returns early, together with the
            // timestamp read just below.
            Double parsedVersion = DoubleParser.parseDoubleOrNull(text);
            if (parsedVersion != null) {
               version = parsedVersion;
               element = (JsonElement) bolt.get("timestamp");
               if (element != null) {
                  text = JsonPrimitives.asJsonPrimitive(element).getContent();
                  if (text != null) {
                     // The timestamp is a Long when its text parses; otherwise it stays null.
                     timestamp = NumberParsers.parseLongOrNull(text);
                  }
               }

               return new BoltHeader(id, boltType, version, timestamp);
            }
         }

         // Missing or unparsable versions default to 1.0
         version = 1.0;
         // Same timestamp read as the early-return path, here for the default-version case.
         element = (JsonElement) bolt.get("timestamp");
         if (element != null) {
            text = JsonPrimitives.asJsonPrimitive(element).getContent();
            if (text != null) {
               timestamp = NumberParsers.parseLongOrNull(text);
            }
         }

         return new BoltHeader(id, boltType, version, timestamp);
      } else {
         return null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof DcMessage)) {
         return false;
      }
      DcMessage message = (DcMessage) other;
      if (!Intrinsics.areEqual(this.type, message.type)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.payload, message.payload)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // type must be non-null here; the 31 multiplier mixes the two field hashes.
      int result = this.type.hashCode() * 31;
      return this.payload.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "DCMessage(type=" + this.type + ", payload=" + this.payload + ")";
   }
}
