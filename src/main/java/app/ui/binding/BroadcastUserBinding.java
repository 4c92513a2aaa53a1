/*
 * Holds final references to every view of one screen layout, plus the two view models bound into
 * it: broadcast and userInfo. A concrete subclass locates the views, passes them to the protected
 * constructor in a fixed order, and implements the two setters. Because each field is final, each
 * view reference stays fixed for the life of the binding. The views include two weekday toggle
 * groups, a set of checkable rows with matching cover views, several tappable layouts and buttons,
 * and plain text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import v.Button;
import v.CheckableTextView;
import v.TextView;

import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;

/**
 * This class only holds references and declares no binding logic. Observing the view models,
 * tracking dirty state and running executeBindings are all left to the subclass that supplies
 * these views.
 */
public abstract class BroadcastUserBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This is the first of seven ToggleButtons with the close prefix, one named per weekday.
   * Together with closeCheck and closeTimeText they form one group. The execute-prefixed fields
   * below repeat the same shape: seven toggles, a check and a time text.
   */
  public final ToggleButton closeFridayToggle;
  public final ToggleButton closeMondayToggle;
  public final ToggleButton closeSaturdayToggle;
  public final ToggleButton closeSundayToggle;
  public final CheckableTextView closeCheck;
  public final ToggleButton closeThursdayToggle;
  public final TextView closeTimeText;
  public final ToggleButton closeTuesdayToggle;
  public final ToggleButton closeWednesdayToggle;
  public final ToggleButton executeFridayToggle;
  public final ToggleButton executeMondayToggle;
  public final ToggleButton executeSaturdayToggle;
  public final ToggleButton executeSundayToggle;
  public final CheckableTextView executeCheck;
  public final ToggleButton executeThursdayToggle;
  public final TextView executeTimeText;
  public final ToggleButton executeTuesdayToggle;
  public final ToggleButton executeWednesdayToggle;
  /**
   * CheckableTextView here, and TextView and Button further down, come from package v rather than
   * android.widget, so their behaviour is whatever that package defines.
   */
  public final CheckableTextView backgroundPlayCheck;
  public final CheckableTextView equalizerCheck;
  public final RelativeLayout appSettingButton;
  public final ImageButton bannerButton;
  public final CheckableTextView fmCheck;
  public final CheckableTextView lteCheck;
  public final ImageButton cacheCookieButton;
  public final RelativeLayout contactButton;
  public final TextView equalizerText;
  public final FrameLayout backgroundFrame;
  public final ImageView firstImageView;
  public final LinearLayout loggedOutLayout;
  public final TextView fmFrequencyText;
  public final CheckableTextView marketingCheck;
  public final TextView userIdText;
  /**
   * marketingCover, nightCover and pushCover are typed only as View. They sit beside the check
   * fields of the same prefix: marketingCheck, nightCheck and pushCheck.
   */
  public final View marketingCover;
  public final LinearLayout consentContainer;
  public final CheckableTextView nightCheck;
  public final View nightCover;
  public final TextView startChannelText;
  public final TextView underFourteenText;
  public final Button firstButton;
  public final FrameLayout secondFrame;
  public final Button logoutButton;
  public final ImageButton cookieButton;
  public final RelativeLayout equalizerButton;
  public final CheckableTextView podcastWifiCheck;
  public final LinearLayout consentLayout;
  public final View pushCover;
  public final ImageButton eventButton;
  public final RelativeLayout fmFrequencyButton;
  public final TextView versionText;
  public final ImageButton infoButton;
  public final RelativeLayout noticeButton;
  public final CheckableTextView pushCheck;
  public final LinearLayout nightRow;
  public final View fourthView;
  public final ConstraintLayout firstConstraint;
  public final TextView ninthText;
  public final ImageButton privacyButton;
  public final RelativeLayout serviceButton;
  public final TextView tenthText;
  public final ImageButton startChannelButton;
  public final RelativeLayout seventhRelative;
  public final LinearLayout underFourteenLayout;
  public final TextView eleventhText;
  public final TextView twelfthText;
  public final Button thirdButton;
  /**
   * These start null, as Java fields do, until the subclass's setBroadcast or setUserInfo stores a
   * value. They are protected so that the subclass's binding pass can read them.
   */
  protected BroadcastViewModel broadcast;
  protected UserInfoViewModel userInfo;
  /**
   * Arguments arrive in the same order as the field list. Many of them share a type, so swapping
   * two ToggleButton or TextView arguments still compiles but wires a field to the wrong view.
   */
  protected BroadcastUserBinding(Object bindingComponent, View root, int localFieldCount
        , ToggleButton closeFridayToggle, ToggleButton closeMondayToggle, ToggleButton closeSaturdayToggle
        , ToggleButton closeSundayToggle, CheckableTextView closeCheck, ToggleButton closeThursdayToggle
        , TextView closeTimeText, ToggleButton closeTuesdayToggle, ToggleButton closeWednesdayToggle
        , ToggleButton executeFridayToggle, ToggleButton executeMondayToggle, ToggleButton executeSaturdayToggle
        , ToggleButton executeSundayToggle, CheckableTextView executeCheck, ToggleButton executeThursdayToggle
        , TextView executeTimeText, ToggleButton executeTuesdayToggle, ToggleButton executeWednesdayToggle
        , CheckableTextView backgroundPlayCheck, CheckableTextView equalizerCheck
        , RelativeLayout appSettingButton, ImageButton bannerButton
        , CheckableTextView fmCheck, CheckableTextView lteCheck
        , ImageButton cacheCookieButton, RelativeLayout contactButton, TextView equalizerText
        , FrameLayout backgroundFrame, ImageView firstImageView, LinearLayout loggedOutLayout
        , TextView fmFrequencyText, CheckableTextView marketingCheck, TextView userIdText, View marketingCover
        , LinearLayout consentContainer, CheckableTextView nightCheck, View nightCover
        , TextView startChannelText, TextView underFourteenText, Button firstButton, FrameLayout secondFrame
        , Button logoutButton, ImageButton cookieButton, RelativeLayout equalizerButton
        , CheckableTextView podcastWifiCheck, LinearLayout consentLayout, View pushCover
        , ImageButton eventButton, RelativeLayout fmFrequencyButton, TextView versionText
        , ImageButton infoButton, RelativeLayout noticeButton
        , CheckableTextView pushCheck, LinearLayout nightRow, View fourthView
        , ConstraintLayout firstConstraint, TextView ninthText, ImageButton privacyButton
        , RelativeLayout serviceButton, TextView tenthText, ImageButton startChannelButton
        , RelativeLayout seventhRelative, LinearLayout underFourteenLayout, TextView eleventhText
        , TextView twelfthText, Button thirdButton) {
    // localFieldCount sizes the observable slots that ViewDataBinding keeps for the subclass.
    // Every slot id the subclass later passes to updateRegistration must stay below this count.
    super(bindingComponent, root, localFieldCount);
    // Each line copies one argument into the final field of the same name. No argument is checked
    // for null here, so a null view simply becomes a null field.
    this.closeFridayToggle = closeFridayToggle;
    this.closeMondayToggle = closeMondayToggle;
    this.closeSaturdayToggle = closeSaturdayToggle;
    this.closeSundayToggle = closeSundayToggle;
    this.closeCheck = closeCheck;
    this.closeThursdayToggle = closeThursdayToggle;
    this.closeTimeText = closeTimeText;
    this.closeTuesdayToggle = closeTuesdayToggle;
    this.closeWednesdayToggle = closeWednesdayToggle;
    this.executeFridayToggle = executeFridayToggle;
    this.executeMondayToggle = executeMondayToggle;
    this.executeSaturdayToggle = executeSaturdayToggle;
    this.executeSundayToggle = executeSundayToggle;
    this.executeCheck = executeCheck;
    this.executeThursdayToggle = executeThursdayToggle;
    this.executeTimeText = executeTimeText;
    this.executeTuesdayToggle = executeTuesdayToggle;
    this.executeWednesdayToggle = executeWednesdayToggle;
    this.backgroundPlayCheck = backgroundPlayCheck;
    this.equalizerCheck = equalizerCheck;
    this.appSettingButton = appSettingButton;
    this.bannerButton = bannerButton;
    this.fmCheck = fmCheck;
    this.lteCheck = lteCheck;
    this.cacheCookieButton = cacheCookieButton;
    this.contactButton = contactButton;
    this.equalizerText = equalizerText;
    this.backgroundFrame = backgroundFrame;
    this.firstImageView = firstImageView;
    this.loggedOutLayout = loggedOutLayout;
    this.fmFrequencyText = fmFrequencyText;
    this.marketingCheck = marketingCheck;
    this.userIdText = userIdText;
    this.marketingCover = marketingCover;
    this.consentContainer = consentContainer;
    this.nightCheck = nightCheck;
    this.nightCover = nightCover;
    this.startChannelText = startChannelText;
    this.underFourteenText = underFourteenText;
    this.firstButton = firstButton;
    this.secondFrame = secondFrame;
    this.logoutButton = logoutButton;
    this.cookieButton = cookieButton;
    this.equalizerButton = equalizerButton;
    this.podcastWifiCheck = podcastWifiCheck;
    this.consentLayout = consentLayout;
    this.pushCover = pushCover;
    this.eventButton = eventButton;
    this.fmFrequencyButton = fmFrequencyButton;
    this.versionText = versionText;
    this.infoButton = infoButton;
    this.noticeButton = noticeButton;
    this.pushCheck = pushCheck;
    this.nightRow = nightRow;
    this.fourthView = fourthView;
    this.firstConstraint = firstConstraint;
    this.ninthText = ninthText;
    this.privacyButton = privacyButton;
    this.serviceButton = serviceButton;
    this.tenthText = tenthText;
    this.startChannelButton = startChannelButton;
    this.seventhRelative = seventhRelative;
    this.underFourteenLayout = underFourteenLayout;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.thirdButton = thirdButton;
  }
  /**
   * The subclass supplies the body. Storing the model in broadcast and scheduling a rebind are
   * left to that implementation, not enforced here.
   */
  public abstract void setBroadcast(BroadcastViewModel broadcast);
  /**
   * This follows the same contract as setBroadcast, for the userInfo field.
   */
  public abstract void setUserInfo(UserInfoViewModel userInfo);

}
