// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl34, the insets builder for API 34 and up.
package unnamed;

public class InsetsImpl34 extends InsetsImpl31 {
}
