package unnamed;

import java.util.List;

/** A successful SdpPattern match: group 0 is the whole value, groups that took no part are "". */
public final class AttributeMatch {
   private final List<String> groups;

   public AttributeMatch(List<String> groups) {
      this.groups = groups;
   }

   public List<String> groups() {
      return groups;
   }

   public List<String> getGroupValues() {
      return groups;
   }
}
