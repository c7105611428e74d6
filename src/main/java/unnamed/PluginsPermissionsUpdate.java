/*
 * Wire proto3 message carrying two optional plugin permission flags, can_close and can_start, plus
 * any unknown fields read off the wire. Equality, hashing and the text form all cover the same
 * fields, with null meaning a flag was not set.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;
import java.util.ArrayList;

public final class PluginsPermissionsUpdate extends Message2 {
   public static final FieldDescriptor ADAPTER;
   public final Boolean canClose;
   public final Boolean canStart;

   static {
      KClass type = Reflection.getOrCreateKotlinClass(PluginsPermissionsUpdate.class);
      // Length-delimited proto3 adapter for this type, shared by all instances and passed to the
      // base message.
      ADAPTER = new FieldDescriptor(FieldEncoding.LENGTH_DELIMITED, type, Syntax.PROTO_3, null);
   }

   public PluginsPermissionsUpdate(Boolean canClose, Boolean canStart, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // unknownFields must not be null, while either flag may be.
      unknownFields.getClass();
      this.canClose = canClose;
      this.canStart = canStart;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PluginsPermissionsUpdate)) {
         return false;
      } else {
         ByteString unknownFields = this.unknownFields();
         PluginsPermissionsUpdate that = (PluginsPermissionsUpdate)other;
         // Unknown fields take part in equality, so two messages with equal flags but different
         // extra wire data are not equal.
         if (!Intrinsics.areEqual(unknownFields, that.unknownFields())) {
            return false;
         } else if (!Intrinsics.areEqual(this.canClose, that.canClose)) {
            return false;
         } else if (!Intrinsics.areEqual(this.canStart, that.canStart)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash is cached in the inherited field, with 0 meaning not yet computed, so a hash that
      // works out to 0 is recomputed on every call.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode() * 37;
         Boolean value = this.canClose;
         int valueHash = 0;
         // Each step multiplies by 37 and a null flag adds 0; with canClose null and canStart true
         // this gives (u*37)*37 + 1231, where u is the unknown fields' hash.
         result = (result + (value != null ? value.hashCode() : 0)) * 37;

         value = this.canStart;
         if (value != null) {
            valueHash = value.hashCode();
         }

         result = result + valueHash;
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      // Only set flags are listed, so a message with both flags null prints as
      // "PluginsPermissionsUpdate{}".
      ArrayList fields = new ArrayList();
      Boolean value = this.canClose;
      if (value != null) {
         HashUtil.addEntry("can_close=", value, fields);
      }

      value = this.canStart;
      if (value != null) {
         HashUtil.addEntry("can_start=", value, fields);
      }

      // A limit of -1 means no truncation, so the "..." marker is never used.
      return CollectionsKt.joinToString(fields, ", ", "PluginsPermissionsUpdate{", "}", -1, "...", null);
   }
}
