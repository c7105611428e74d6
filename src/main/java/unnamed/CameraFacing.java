/*
 * Enumerates camera positions, each carrying a fixed human-readable label string.
 */
package unnamed;

public enum CameraFacing {
  FRONT("Front camera"),
  REAR("Rear camera"),
  EXTERNAL("External"),
  UNKNOWN("Unknown");

  public final String label;

  CameraFacing(String label) {
    this.label = label;
  }
}
