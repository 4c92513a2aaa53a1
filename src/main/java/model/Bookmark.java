package model;

/**
 * One row of the mini player's bookmark list: the texts its item layout shows and state, the
 * value it hands back when the row is chosen.
 */
public class Bookmark {
    /**
     * All texts start empty rather than null until a caller fills them.
     */
    public String title = "";
    public String subtitle = "";
    public String duration = "";
    public String thumbnail = "";
    public int state;
}
