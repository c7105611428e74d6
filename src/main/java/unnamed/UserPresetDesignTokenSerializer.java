/*
 * Serializes and deserializes UserPresetDesignToken values with kotlinx.serialization as a
 * five-field structure: border radius, border width, spacing base, theme and colors. One
 * descriptor, built when the class loads, fixes the field names and indexes 0 to 4.
 * childSerializers, deserialize and serialize all rely on that same order. The two border fields
 * use lazily created serializers from UserPresetDesignToken.childSerializers, while the other
 * three use the int, string and colors serializers directly.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.Lazy;

public final class UserPresetDesignTokenSerializer implements GeneratedSerializer {
   public static final UserPresetDesignTokenSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      UserPresetDesignTokenSerializer instance = new UserPresetDesignTokenSerializer();
      INSTANCE = instance;
      // Declares five elements, each added with isOptional false; their insertion order defines
      // the indexes every method below uses.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.mireto.realtimekit.network.models.UserPresetDesignToken", instance, 5);
      generatedDescriptor.addElement("border_radius", false);
      generatedDescriptor.addElement("border_width", false);
      generatedDescriptor.addElement("spacing_base", false);
      generatedDescriptor.addElement("theme", false);
      generatedDescriptor.addElement("colors", false);
      descriptor = generatedDescriptor;
   }

   /**
    * Returns one serializer per element in index order and resolves the two lazy entries;
    * reordering would mismatch the descriptor.
    */
   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] lazySerializers = UserPresetDesignToken.childSerializers;
      return new KSerializer[]{(KSerializer)lazySerializers[0].getValue(), (KSerializer)lazySerializers[1].getValue(), IntSerializer.INSTANCE, StringSerializer.INSTANCE, UserPresetColorsSerializer.INSTANCE};
   }

   /**
    * Reads elements in whatever order the decoder reports until it returns -1, setting one mask
    * bit per field read (1, 2, 4, 8, 16); a token with all five fields gives mask 31, which the
    * constructor receives along with the values.
    */
   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = UserPresetDesignTokenSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      Lazy[] lazySerializers = UserPresetDesignToken.childSerializers;
      boolean decoding = true;
      int mask = 0;
      int spacingBase = 0;
      CornerShape borderRadius = null;
      BorderWidth borderWidth = null;
      String theme = null;
      RtkColors colors = null;
      while (decoding) {
         int index = composite.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               decoding = false;
               break;
            case 0:
               // Passing the previous value lets the element serializer see an earlier value if
               // the field appears twice.
               borderRadius = (CornerShape)composite.decodeSerializableElement(descriptor, 0, (KSerializer)lazySerializers[0].getValue(), borderRadius);
               mask |= 1;
               break;
            case 1:
               borderWidth = (BorderWidth)composite.decodeSerializableElement(descriptor, 1, (KSerializer)lazySerializers[1].getValue(), borderWidth);
               mask |= 2;
               break;
            case 2:
               spacingBase = composite.decodeIntElement(descriptor, 2);
               mask |= 4;
               break;
            case 3:
               theme = composite.decodeStringElement(descriptor, 3);
               mask |= 8;
               break;
            case 4:
               colors = (RtkColors)composite.decodeSerializableElement(descriptor, 4, UserPresetColorsSerializer.INSTANCE, colors);
               mask |= 16;
               break;
            default:
               // An index outside 0..4 goes to throwUnknownField instead of being skipped.
               SerializationErrors.throwUnknownField(index);
               return null;
         }
      }

      composite.endStructure(descriptor);
      return new UserPresetDesignToken(mask, borderRadius, borderWidth, spacingBase, theme, colors);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * Writes all five elements in index order with no presence check; theme goes through
    * encodeStringElement, so it is expected to be non-null here.
    */
   @Override
   public final void serialize(Encoder encoder, Object value) {
      UserPresetDesignToken token = (UserPresetDesignToken)value;
      SerialDescriptor descriptor = UserPresetDesignTokenSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      Lazy[] lazySerializers = UserPresetDesignToken.childSerializers;
      composite.encodeSerializableElement(descriptor, 0, (KSerializer)lazySerializers[0].getValue(), token.borderRadius);
      composite.encodeSerializableElement(descriptor, 1, (KSerializer)lazySerializers[1].getValue(), token.borderWidth);
      composite.encodeIntElement(descriptor, 2, token.spacingBase);
      composite.encodeStringElement(descriptor, 3, token.theme);
      composite.encodeSerializableElement(descriptor, 4, UserPresetColorsSerializer.INSTANCE, token.colors);
      composite.endStructure(descriptor);
   }

   /**
    * UserPresetDesignToken has no type parameters, so the shared empty array is returned.
    */
   @Override
   public final KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
