package model;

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
}
