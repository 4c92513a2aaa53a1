package network;

/**
 * The kind of network the device is on, as the application publishes it on the connectivity bus.
 */
public enum NetworkStatus {
    /**
     * Lower-case names; name() and valueOf() use them as written.
     */
    none,
    wifi,
    mobile
}
