package unnamed;

/** What a plugin event asks of the room's plugins; [id] is its room-socket event code, after SocketEventCode's. */
public enum PluginAction {
    ADD_PLUGIN(61),
    STORE_GET_KEYS(62);

    public final int id;

    PluginAction(int id) {
        this.id = id;
    }
}
