// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl31, the insets builder for API 31 and up.
package unnamed;

public class InsetsImpl31 extends InsetsImpl30 {
}
