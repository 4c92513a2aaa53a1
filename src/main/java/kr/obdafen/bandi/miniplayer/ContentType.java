/*
 * Four playback content kinds, each carrying a fixed int code from 0 to 3 that getCode returns.
 */
package kr.obdafen.bandi.miniplayer;

public enum ContentType {
    ON_AIR(0),
    AOD(1),
    TASTING_AOD(2),
    PODCAST(3)
    ;

    private final int code;

    ContentType(int code) {

        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
