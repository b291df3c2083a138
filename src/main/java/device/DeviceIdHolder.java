package device;

/** The key under which the remote rules list the full-screen waterfall (Config.activityKey). */
public final class DeviceIdHolder {
    public final Object id;

    public DeviceIdHolder(String id) {
        this.id = id;
    }
}
