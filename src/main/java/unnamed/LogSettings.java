package unnamed;

/**
 * The meeting client's two log settings that the voice controller sets when it creates a client:
 * the diagnostics it reports and its internal log lines.
 */
public final class LogSettings {
    public static final LogSettings diagnostics = new LogSettings();
    public static final LogSettings internalLogs = new LogSettings();

    public int level;
}
