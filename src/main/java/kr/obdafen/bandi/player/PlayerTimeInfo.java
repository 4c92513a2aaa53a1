package kr.obdafen.bandi.player;

import java.util.Objects;

import log.Logger;

public class PlayerTimeInfo {

    /**
     * This lazy singleton has no synchronization, so two threads can each create their own
     * instance.
     */
    private static PlayerTimeInfo instance;

    public long startTime = 0; // 초기화 시간
    public long limitSeconds = -1; // 제한 시간 (초)
    public boolean notified = false; // 이미 알림을 보냈는지 여부 플래그
    private long contentPlayTime = 0;
    private String contentLectId = "";
    private long contentPosition = 0;

    // PlayerTimeInfo 클래스의 싱글톤 인스턴스를 반환합니다.
    public static PlayerTimeInfo getInstance() {
        // 인스턴스가 이미 생성되었는지 확인합니다. 생성되지 않았다면 새 인스턴스를 생성합니다.
        if (instance == null) {
            instance = new PlayerTimeInfo();
        }
        // 생성된 또는 이전에 생성된 인스턴스를 반환합니다.
        return instance;
    }

    // 경과된 시간을 반환합니다. 초기화 이후 현재까지 얼마나 시간이 경과되었는지를 초 단위로 반환합니다.
    public long getPlayTime() {
        // Uses integer division, so 1999 ms counts as 1 second; before start is called the result
        // is the full epoch time in seconds.
        return (System.currentTimeMillis() - startTime) / 1000;
    }

    // 시작 시간 설정 및 초기화
    public void reset() {
        startTime = System.currentTimeMillis();
        notified = false; // 알림 상태 초기화
        Logger.tag("PlayerTimeInfo").log("Kiko Player 초기화 getPlayTime() = " + getPlayTime());
    }

    // 현재 시간이 제한을 초과했는지 확인
    public boolean isLimitExceeded() {
        // Both 0 and -1 mean there is no limit.
        if (limitSeconds == 0 || limitSeconds == -1) return false;
        long elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000;
        // With limitSeconds 60 the limit is reached once 60000 ms have passed, because the check
        // is inclusive.
        return elapsedSeconds >= limitSeconds;
    }

    public boolean isContentChanged(long playTime, long position, String lectId) {
        // 값의 변경여부 감지
        boolean changed = !Objects.equals(this.contentLectId, lectId) || (this.contentPosition != position);

        // 시청시간이 2분 이하일경우
        if (playTime <= 120) {
            changed = true;
        }
        return changed;
    }

    public void setNotified(boolean _notified) {
        notified = _notified;
    }

    public void setLimitSeconds(long sec) {
        limitSeconds = sec;
    }

    public void setContent(long playTime, long position, String lectId) {
        this.contentPlayTime = playTime;
        this.contentPosition = position;
        this.contentLectId = lectId;
    }

}
