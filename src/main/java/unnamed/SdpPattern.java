package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The grammar of one SDP line or attribute: a regex that must match the whole value. */
public final class SdpPattern {
   private final Pattern regex;

   public SdpPattern(String regex) {
      this.regex = Pattern.compile(regex);
   }

   /** The groups of the match, or null when the value does not match as a whole. */
   public AttributeMatch match(String value) {
      Matcher matcher = regex.matcher(value);
      if (!matcher.matches()) {
         return null;
      }
      List<String> groups = new ArrayList<>();
      for (int i = 0; i <= matcher.groupCount(); i++) {
         String group = matcher.group(i);
         groups.add(group == null ? "" : group);
      }
      return new AttributeMatch(groups);
   }

   /** The same as match, under the name Kotlin's Regex gives it. */
   public AttributeMatch matchEntire(String value) {
      return match(value);
   }
}
