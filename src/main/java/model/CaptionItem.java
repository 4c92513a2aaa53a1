package model;

/**
 * One caption line of a lecture: its text, shown from start to end (ms); player names the lecture
 * it belongs to.
 */
public class CaptionItem {
    public final String player;
    public final int start;
    /**
     * end is the only mutable field; it stays at Integer.MAX_VALUE until set, so the caption has
     * no end.
     */
    public int end = Integer.MAX_VALUE;
    public final String text;

    public CaptionItem(String player, int start, String text) {
        this.player = player;
        this.start = start;
        this.text = text;
    }
}
