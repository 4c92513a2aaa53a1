package api;

import result.ResultCodes;

/**
 * A result code as the app tells them apart.
 */
public enum ResultCode {
    SUCCESS, ERROR, REQUIRE_AUTH;

    public static ResultCode of(String resultCd) {
        // REQUIRE_AUTH is tested first, so it wins even if isError would also class it as an
        // error.
        if (ResultCodes.REQUIRE_AUTH.equals(resultCd)) {
            return REQUIRE_AUTH;
        }
        return ResultCodes.isError(resultCd) ? ERROR : SUCCESS;
    }
}
