package Q3;

/**
 * How strongly something asks to be shown: not at all, as an offer, or as a must (an update that
 * blocks the start).
 */
public enum BannerType {
    /**
     * BannerItem.from only ever yields none or optional.
     */
    none, optional, mandatory
}
