package kr.obdafen.bandi.caption;

/**
 * Receives caption index changes and refresh requests; CaptionViewModel both implements this and
 * forwards it to its own listener.
 */
public interface CaptionListener {
    /**
     * 현재 재생 위치에 해당하는 자막의 위치가 변경되었을 때
     */
    void onPositionChanged(int index);

    void onRefresh();
}
