package kr.obdafen.bandi.userinfo;

/**
 * Login outcomes published through UserInfoViewModel's login state relay, which starts at none.
 */
public enum LoginStatus {
    /**
     * 초기 상태
     */
    none,

    /**
     * 로그인 재요청이 필요한 상태
     */
    requestClearLogin,

    /**
     * 비로그인 상태
     */
    notLogin,

    /**
     * 로그인 실패
     */
    failLogin,

    /**
     * 마지막 로그인 디바이스가 아님
     */
    notLastLoginDevice,

    /**
     * 루팅된 디바이스
     */
    deviceRooted,

    /**
     * 로그인 성공
     */
    successLogin
}
