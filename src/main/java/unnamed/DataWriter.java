/*
 * Declares a sink that takes single characters, raw text, quoted text and long values.
 */
package unnamed;

public interface DataWriter {
   void writeChar(char value);

   void write(String text);

   void writeQuoted(String text);

   void writeLong(long value);
}
