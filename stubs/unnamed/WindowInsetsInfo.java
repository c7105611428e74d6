// Stand-in for androidx.core's WindowInsetsCompat as androidx.window's WindowMetrics holds it.
package unnamed;

public interface WindowInsetsInfo {
}
