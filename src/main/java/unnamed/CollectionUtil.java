package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Collection helpers of the compiled Kotlin callers. */
public final class CollectionUtil {
   private CollectionUtil() {
   }

   /**
    * Iterable.joinToString with the Kotlin default-argument mask: bit 0 separator, 1 prefix,
    * 2 postfix, 3 limit, 4 truncated, 5 transform; a set bit takes the default.
    */
   public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
      return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
            (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
   }

   /** joinToString under its other name (same mask). */
   public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
      return joinToString(items, separator, prefix, postfix, transform, mask);
   }

   /**
    * The remote peer that a participant of the join-complete answer stands for, its stage status
    * taken from the room's stage state (off stage where there is none).
    */
   public static RemoteParticipant toPeerItem(RoomParticipants participant, StageRoles stage) {
      String peerId = participant.peerId;
      StageStatus status = StageStatus.OFF_STAGE;
      if (stage != null && stage.getOnStage().contains(peerId)) {
         status = StageStatus.ON_STAGE;
      } else if (stage != null && stage.getAcceptedToJoin().contains(peerId)) {
         status = StageStatus.ACCEPTED_TO_JOIN_STAGE;
      } else if (stage != null && stage.getRequestedToJoin().contains(peerId)) {
         status = StageStatus.REQUESTED_TO_JOIN_STAGE;
      }
      return new RemoteParticipant(peerId, participant.userId, participant.userId, null, new ParticipantFlags(4, false, false),
            participant.displayName, false, new PeerConfig(null, 1), status, ParticipantKind.NONE, 0);
   }

   /** A copy of the list, taken while its owner's lock is held. */
   public static java.util.List snapshot(java.util.List list) {
      return new java.util.ArrayList(list);
   }
}
