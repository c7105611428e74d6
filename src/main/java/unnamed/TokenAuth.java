package unnamed;

/** The participant's auth token that the SFU session's requests carry. */
public final class TokenAuth {
    public final String token;

    public TokenAuth(String token) {
        this.token = token;
    }
}
