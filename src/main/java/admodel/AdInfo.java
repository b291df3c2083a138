package admodel;

/** Which network and ad unit an ad came from. */
public final class AdInfo {
    public final String network;
    public final String type;
    public final String adUnitId;

    public AdInfo(String network, String type, String adUnitId) {
        this.network = network;
        this.type = type;
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return network + "/" + type + "/" + adUnitId;
    }
}
