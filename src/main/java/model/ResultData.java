package model;

import result.ResultCodes;

/**
 * The outcome that every REST result carries. A new result has failed until its mapping marks it a
 * success or an answer without data; reset() puts it back in that failed state.
 */
public class ResultData {
    public boolean success;
    public boolean noData;

    public void setSuccess() {
        success = true;
        noData = false;
    }

    public void setNoData() {
        success = false;
        noData = true;
    }

    public void reset() {
        success = false;
        noData = false;
    }

    /**
     * Marks this result from an answer's codes: an error leaves it failed, an answer without data is
     * marked as such. True when the answer's data follows.
     */
    public boolean accept(String resultCd, String dataExists) {
        // An error answer returns before any flag is set, so the result stays failed with noData
        // false.
        if (ResultCodes.isError(resultCd)) {
            return false;
        }
        // Anything but a yes in dataExists counts as no data.
        if (!ResultCodes.isYes(dataExists)) {
            setNoData();
            return false;
        }
        setSuccess();
        return true;
    }
}
