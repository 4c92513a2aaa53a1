/*
 * Builds one start popup from a bandiPopupInfo row, copying its texts and URLs and turning its
 * three code strings into enums.
 */
package popup;

import kr.obdafen.bandi.core.rest.data.bandiPopupInfo.RestResultSet;

/**
 * One popup shown at start (bandiPopupInfo).
 */
public class PopupInfo {
    public String id = "";
    public String title = "";
    public String message = "";
    public String imageUrl = "";
    public String linkUrl = "";
    public PopupContentType contentType = PopupContentType.text;
    public PopupSize size = PopupSize.none;
    public PopupButtonType buttonType = PopupButtonType.singleButton;

    public static PopupInfo from(RestResultSet input) {
        PopupInfo popup = new PopupInfo();
        popup.id = input.mngSno;
        popup.title = input.title;
        popup.message = input.cntn;
        popup.imageUrl = input.imgUrl;
        popup.linkUrl = input.url;
        // Unknown or null codes fall back to a default: any popupKnd but "02" gives text, any size
        // code but "01" or "02" gives none, and any button code but "02" or "03" gives
        // singleButton.
        popup.contentType = PopupContentType.of(input.popupKnd);
        popup.size = PopupSize.of(input.popupSizeCd);
        popup.buttonType = PopupButtonType.of(input.dnButtonCd);
        return popup;
    }
}
