/*
 * Immutable value holding the self participant's nine permission groups plus an optional
 * userConfig. getStage and getPermissions build fresh objects from the miscellaneous and host
 * groups on each call, while equals, hashCode and toString cover all ten fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SelfPermissions {
    public final MiscellaneousPermissions miscellaneous;
    public final HostPermissions host;
    public final PluginsPermissions plugins;
    public final PollsPermissions polls;
    public final MediaPermissions media;
    public final ChatPermissions chat;
    public final PrivateChatPermissions privateChat;
    public final LivestreamPermissions livestream;
    public final ConnectedMeetingsPermissions connectedMeetings;
    /**
     * userConfig is the only field allowed to be null: hashCode maps null to 0 and equals compares
     * it null-safely. The other nine are dereferenced directly.
     */
    public final UserConfig userConfig;

    /** The stage permissions: the preset's stage permission, and the host's acceptance of stage requests. */
    public final StagePermissions getStage() {
        // Returns a new StagePermissions on each call, so results are equal in content but not
        // identical objects.
        return new StagePermissions(miscellaneous.getStagePermission(), host.canAcceptStageRequests);
    }


    /**
     * References are stored exactly as passed, with no checks; a null in any of the first nine
     * parameters fails later in equals or hashCode.
     */
    public SelfPermissions(MiscellaneousPermissions miscellaneous, HostPermissions host, PluginsPermissions plugins, PollsPermissions polls, MediaPermissions media, ChatPermissions chat, PrivateChatPermissions privateChat, LivestreamPermissions livestream, ConnectedMeetingsPermissions connectedMeetings, UserConfig userConfig) {
        this.miscellaneous = miscellaneous;
        this.host = host;
        this.plugins = plugins;
        this.polls = polls;
        this.media = media;
        this.chat = chat;
        this.privateChat = privateChat;
        this.livestream = livestream;
        this.connectedMeetings = connectedMeetings;
        this.userConfig = userConfig;
    }

    /** What the self may do as a host: accept waiting-room requests (isHost) and stage requests. */
    public final PermissionSet getPermissions() {
        // Built fresh on each call from the host group; nothing is cached.
        return new PermissionSet(host.canAcceptRequests, host.canAcceptStageRequests);
    }

    @Override
    public boolean equals(Object other) {
        // Starts as true and is cleared only if some field differs.
        boolean isEqual = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelfPermissions)) {
            return false;
        }
        SelfPermissions selfPermissions = (SelfPermissions) other;
        // Fields are compared in declaration order, and the chain stops at the first one that
        // differs. userConfig goes through Intrinsics.areEqual, unlike the others.
        if (!(this.miscellaneous.equals(selfPermissions.miscellaneous)) || !(this.host.equals(selfPermissions.host)) || !(this.plugins.equals(selfPermissions.plugins)) || !(this.polls.equals(selfPermissions.polls)) || !(this.media.equals(selfPermissions.media)) || !(this.chat.equals(selfPermissions.chat)) || !(this.privateChat.equals(selfPermissions.privateChat)) || !(this.livestream.equals(selfPermissions.livestream)) || !(this.connectedMeetings.equals(selfPermissions.connectedMeetings)) || !Intrinsics.areEqual(this.userConfig, selfPermissions.userConfig)) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the ten fields in declaration order. With only two
        // fields a and b it would be a*31 + b; here each further field repeats the
        // multiply-and-add.
        int hash = this.miscellaneous.hashCode() * 31;
        int result = (((((((((((((((hash + this.host.hashCode()) * 31) + this.plugins.hashCode()) * 31) + this.polls.hashCode()) * 31) + this.media.hashCode()) * 31) + this.chat.hashCode()) * 31) + this.privateChat.hashCode()) * 31) + this.livestream.hashCode()) * 31) + this.connectedMeetings.hashCode()) * 31;
        UserConfig userConfig = this.userConfig;
        // A null userConfig adds 0, consistent with equals treating two null configs as equal.
        return result + (userConfig == null ? 0 : userConfig.hashCode());
    }

    @Override
    public String toString() {
        // Lists all ten fields in declaration order, each rendered with its own toString.
        return "SelfPermissions(miscellaneous=" + this.miscellaneous + ", host=" + this.host + ", plugins=" + this.plugins + ", polls=" + this.polls + ", media=" + this.media + ", chat=" + this.chat + ", privateChat=" + this.privateChat + ", livestream=" + this.livestream + ", connectedMeetings=" + this.connectedMeetings + ", userConfig=" + this.userConfig + ')';
    }
}
