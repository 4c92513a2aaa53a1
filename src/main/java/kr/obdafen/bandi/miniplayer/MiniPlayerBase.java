package kr.obdafen.bandi.miniplayer;

/**
 * 미니 플레이어의 기본 클래스
 */
public abstract class MiniPlayerBase {
}
