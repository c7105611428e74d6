/*
 * Pairs a Handle with a maximum length; DEFAULT_PARSER is one shared parser factory.
 */
package unnamed;

public final class ScopedTag {
   public static final ParserFactory DEFAULT_PARSER = new ParserFactory(13);
   public final int maxLength;
   public final Handle handle;

   public ScopedTag(Handle handle, int maxLength) {
      this.handle = handle;
      this.maxLength = maxLength;
   }

}
