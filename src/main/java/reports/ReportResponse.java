package reports;

import kr.obdafen.bandi.core.rest.data.bandiAppBoardReport.RestBandiAppBoardReport;

import model.ResultData;

/**
 * The answer to a post report (bandiAppBoardReport): code 00 reported, 03 already reported, 05 and
 * 06 the reporter is barred. error means no logged-in user to report with.
 */
public class ReportResponse extends ResultData {
    public boolean error;
    public String code = "";

    public static ReportResponse from(RestBandiAppBoardReport input) {
        ReportResponse output = new ReportResponse();
        // Always marked a success: the outcome is in code, and error stays false here.
        output.setSuccess();
        output.code = input.resultCd;
        return output;
    }
}
