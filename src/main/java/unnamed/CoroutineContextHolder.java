package unnamed;

/** What a compiled suspend call keeps in its continuation across a suspension (ContinuationWrapper's saved state). */
public class CoroutineContextHolder {
}
