package unnamed;

/** One camera of the device: its camera2 id, which way it faces and its lens. */
public final class CameraDeviceInfo {
    public final String id;
    public final CameraFacing facing;
    public final LensType lensType;

    public CameraDeviceInfo(String id, CameraFacing facing, LensType lensType) {
        this.id = id;
        this.facing = facing;
        this.lensType = lensType;
    }

    @Override
    public String toString() {
        return "CameraDeviceInfo(id=" + id + ", facing=" + facing + ", lensType=" + lensType + ')';
    }
}
