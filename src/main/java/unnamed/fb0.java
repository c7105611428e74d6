package unnamed;

/** Which way a requested camera faces: towards the user or towards the environment. */
public enum fb0 {
    User,
    Environment
}
