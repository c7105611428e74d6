package unnamed;

/** What a lifecycle callback reports on. */
public class CallbackSubject {
}
