/*
 * Configures and reads ALPN protocol negotiation on SSLSocket through the standard JSSE API. A
 * static check decides once, at class load, whether ALPN is supported and records the answer in
 * SUPPORTS_ALPN. configureProtocols sets the offered protocol list on a socket before its
 * handshake. selectedProtocol is read after the handshake to learn which protocol the peer chose,
 * giving null when there is none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import okhttp3.Protocol;

public final class AlpnPlatform extends TlsPlatform {
   public static final boolean SUPPORTS_ALPN;

   static {
      // ALPN is available from Java 9, or wherever SSLSocket exposes getApplicationProtocol
      String specVersion = System.getProperty("java.specification.version");
      Integer majorVersion;
      if (specVersion != null) {
         // A value like "11" parses to 11, but a dotted value such as "1.8" does not parse, which
         // leaves null and sends control to the reflection probe below.
         majorVersion = StringsKt.toIntOrNull(specVersion);
      } else {
         majorVersion = null;
      }

      boolean supported = false;
      if (majorVersion != null) {
         supported = majorVersion >= 9;
      } else {
         supported = true;

         try {
            // A null parameter array is treated by getMethod as no parameters; finding the method
            // is enough to mark support.
            SSLSocket.class.getMethod("getApplicationProtocol", (Class[]) null);
         } catch (NoSuchMethodException e) {
            supported = false;
         }
      }

      SUPPORTS_ALPN = supported;
   }

   @Override
   public final void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) {
      SSLParameters sslParameters = sslSocket.getSSLParameters();
      ArrayList filtered = new ArrayList();
      Iterator iterator = protocols.iterator();

      while (iterator.hasNext()) {
         Object element = iterator.next();
         Protocol protocol = (Protocol) element;
         // HTTP_1_0 is dropped from the offer, and every other protocol is kept in its given
         // order.
         if (protocol != Protocol.HTTP_1_0) {
            filtered.add(element);
         }
      }

      ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
      Iterator filteredIterator = filtered.iterator();

      while (filteredIterator.hasNext()) {
         Object item = filteredIterator.next();
         // A Protocol's string form is its ALPN identifier; for example, HTTP_2 becomes "h2".
         names.add(((Protocol) item).toString());
      }

      sslParameters.setApplicationProtocols((String[]) names.toArray(new String[0]));
      // getSSLParameters returns a copy, so the edited parameters take effect only once they are
      // written back.
      sslSocket.setSSLParameters(sslParameters);
   }

   @Override
   public final String selectedProtocol(SSLSocket sslSocket) {
      String applicationProtocol;
      try {
         // Sockets that don't implement ALPN throw UnsupportedOperationException, which is
         // reported as no selection.
         applicationProtocol = sslSocket.getApplicationProtocol();
      } catch (UnsupportedOperationException e) {
         return null;
      }

      // null means the handshake hasn't decided yet, and an empty string means no protocol was
      // negotiated; both become null.
      if (applicationProtocol == null || applicationProtocol.length() == 0) {
         return null;
      }

      return applicationProtocol;
   }
}
