package unnamed;

/** The camera a video track asks for: the one facing the user or the one facing away. */
public enum FacingMode {
    User,
    Environment
}
