/*
 * Holds six WebSocket extension options: a deflate flag, optional client and server max window
 * bits, two no-context-takeover flags and an unknown-values flag. equals, hashCode and toString
 * all use every field.
 */
package unnamed;

public final class WebSocketExtensions {
    /**
     * The window bits fields are boxed and may be null; equals compares them with areEqual and
     * hashCode counts null as 0.
     */
    public final Integer clientMaxWindowBits;
    public final boolean clientNoContextTakeover;
    public final boolean perMessageDeflate;
    public final Integer serverMaxWindowBits;
    public final boolean serverNoContextTakeover;
    public final boolean unknownValues;

    public WebSocketExtensions(boolean perMessageDeflate, Integer clientMaxWindowBits, boolean clientNoContextTakeover, Integer serverMaxWindowBits, boolean serverNoContextTakeover, boolean unknownValues) {
        this.perMessageDeflate = perMessageDeflate;
        this.clientMaxWindowBits = clientMaxWindowBits;
        this.clientNoContextTakeover = clientNoContextTakeover;
        this.serverMaxWindowBits = serverMaxWindowBits;
        this.serverNoContextTakeover = serverNoContextTakeover;
        this.unknownValues = unknownValues;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebSocketExtensions)) {
            return false;
        }
        WebSocketExtensions webSocketExtensions = (WebSocketExtensions) obj;
        if (this.perMessageDeflate != webSocketExtensions.perMessageDeflate) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.clientMaxWindowBits, webSocketExtensions.clientMaxWindowBits)) {
            return false;
        }
        if (this.clientNoContextTakeover != webSocketExtensions.clientNoContextTakeover) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.serverMaxWindowBits, webSocketExtensions.serverMaxWindowBits)) {
            return false;
        }
        if (this.serverNoContextTakeover != webSocketExtensions.serverNoContextTakeover) {
            return false;
        }
        return this.unknownValues == webSocketExtensions.unknownValues;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Booleans count as 1 or 0, and the running value is multiplied by 31 before each next
        // field is added. With only perMessageDeflate true, the steps are 31, 961, 29791, 923521
        // and 28629151, which is the result.
        int deflate = this.perMessageDeflate ? 1 : 0;
        int result = deflate * 31;
        Integer clientBits = this.clientMaxWindowBits;
        result = (result + (clientBits == null ? 0 : clientBits.hashCode())) * 31;
        int clientTakeover = this.clientNoContextTakeover ? 1 : 0;
        result = (result + clientTakeover) * 31;
        Integer serverBits = this.serverMaxWindowBits;
        result = (result + (serverBits == null ? 0 : serverBits.hashCode())) * 31;
        int serverTakeover = this.serverNoContextTakeover ? 1 : 0;
        result = (result + serverTakeover) * 31;
        return result + (this.unknownValues ? 1 : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // All six fields are printed, and null window bits appear as null.
        return "WebSocketExtensions(perMessageDeflate=" + this.perMessageDeflate + ", clientMaxWindowBits=" + this.clientMaxWindowBits + ", clientNoContextTakeover=" + this.clientNoContextTakeover + ", serverMaxWindowBits=" + this.serverMaxWindowBits + ", serverNoContextTakeover=" + this.serverNoContextTakeover + ", unknownValues=" + this.unknownValues + ")";
    }
}
