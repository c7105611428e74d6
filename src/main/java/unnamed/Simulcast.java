package unnamed;

/** SDP a=simulcast: first direction and stream list, and an optional second pair (RFC 8853). */
public final class Simulcast extends SdpModel {
   public final String dir1;
   public final String list1;
   public final String dir2;
   public final String list2;

   public Simulcast(String dir1, String list1, String dir2, String list2) {
      this.dir1 = dir1;
      this.list1 = list1;
      this.dir2 = dir2;
      this.list2 = list2;
   }
}
