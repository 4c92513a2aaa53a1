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
 * Base for the broadcast screen with the user panel; it holds every view with an id so callers
 * reach them directly.
 */
public abstract class BroadcastUserBinding extends androidx.databinding.ViewDataBinding {
  public final ToggleButton firstToggle;
  public final ToggleButton secondToggle;
  public final ToggleButton thirdToggle;
  public final ToggleButton fourthToggle;
  public final CheckableTextView firstCheckable;
  public final ToggleButton fifthToggle;
  public final TextView firstText;
  public final ToggleButton sixthToggle;
  public final ToggleButton seventhToggle;
  public final ToggleButton eighthToggle;
  public final ToggleButton ninthToggle;
  public final ToggleButton tenthToggle;
  public final ToggleButton eleventhToggle;
  public final CheckableTextView secondCheckable;
  public final ToggleButton twelfthToggle;
  public final TextView secondText;
  public final ToggleButton thirteenthToggle;
  public final ToggleButton fourteenthToggle;
  public final CheckableTextView thirdCheckable;
  public final CheckableTextView fourthCheckable;
  public final RelativeLayout firstRelative;
  public final ImageButton firstImageButton;
  public final CheckableTextView fifthCheckable;
  public final CheckableTextView sixthCheckable;
  public final ImageButton secondImageButton;
  public final RelativeLayout secondRelative;
  public final TextView thirdText;
  public final FrameLayout firstFrame;
  public final ImageView firstImageView;
  public final LinearLayout firstLinear;
  public final TextView fourthText;
  public final CheckableTextView seventhCheckable;
  public final TextView fifthText;
  public final View firstView;
  public final LinearLayout secondLinear;
  public final CheckableTextView eighthCheckable;
  public final View secondView;
  public final TextView sixthText;
  public final TextView seventhText;
  public final Button firstButton;
  public final FrameLayout secondFrame;
  public final Button secondButton;
  public final ImageButton thirdImageButton;
  public final RelativeLayout thirdRelative;
  public final CheckableTextView ninthCheckable;
  public final LinearLayout thirdLinear;
  public final View thirdView;
  public final ImageButton fourthImageButton;
  public final RelativeLayout fourthRelative;
  public final TextView eighthText;
  public final ImageButton fifthImageButton;
  public final RelativeLayout fifthRelative;
  public final CheckableTextView tenthCheckable;
  public final LinearLayout fourthLinear;
  public final View fourthView;
  public final ConstraintLayout firstConstraint;
  public final TextView ninthText;
  public final ImageButton sixthImageButton;
  public final RelativeLayout sixthRelative;
  public final TextView tenthText;
  public final ImageButton seventhImageButton;
  public final RelativeLayout seventhRelative;
  public final LinearLayout fifthLinear;
  public final TextView eleventhText;
  public final TextView twelfthText;
  public final Button thirdButton;
  /**
   * Both models are set through the abstract setters, which subclasses use to schedule rebinds.
   */
  protected BroadcastViewModel broadcast;
  protected UserInfoViewModel userInfo;
  /**
   * Views arrive in the same order as the fields; subclasses must pass them by position, so
   * reordering the parameters breaks every caller.
   */
  protected BroadcastUserBinding(Object bindingComponent, View root, int localFieldCount
        , ToggleButton firstToggle, ToggleButton secondToggle, ToggleButton thirdToggle
        , ToggleButton fourthToggle, CheckableTextView firstCheckable, ToggleButton fifthToggle
        , TextView firstText, ToggleButton sixthToggle, ToggleButton seventhToggle
        , ToggleButton eighthToggle, ToggleButton ninthToggle, ToggleButton tenthToggle
        , ToggleButton eleventhToggle, CheckableTextView secondCheckable, ToggleButton twelfthToggle
        , TextView secondText, ToggleButton thirteenthToggle, ToggleButton fourteenthToggle
        , CheckableTextView thirdCheckable, CheckableTextView fourthCheckable
        , RelativeLayout firstRelative, ImageButton firstImageButton
        , CheckableTextView fifthCheckable, CheckableTextView sixthCheckable
        , ImageButton secondImageButton, RelativeLayout secondRelative, TextView thirdText
        , FrameLayout firstFrame, ImageView firstImageView, LinearLayout firstLinear
        , TextView fourthText, CheckableTextView seventhCheckable, TextView fifthText, View firstView
        , LinearLayout secondLinear, CheckableTextView eighthCheckable, View secondView
        , TextView sixthText, TextView seventhText, Button firstButton, FrameLayout secondFrame
        , Button secondButton, ImageButton thirdImageButton, RelativeLayout thirdRelative
        , CheckableTextView ninthCheckable, LinearLayout thirdLinear, View thirdView
        , ImageButton fourthImageButton, RelativeLayout fourthRelative, TextView eighthText
        , ImageButton fifthImageButton, RelativeLayout fifthRelative
        , CheckableTextView tenthCheckable, LinearLayout fourthLinear, View fourthView
        , ConstraintLayout firstConstraint, TextView ninthText, ImageButton sixthImageButton
        , RelativeLayout sixthRelative, TextView tenthText, ImageButton seventhImageButton
        , RelativeLayout seventhRelative, LinearLayout fifthLinear, TextView eleventhText
        , TextView twelfthText, Button thirdButton) {
    // The base class receives the number of observable slots that subclasses register.
    super(bindingComponent, root, localFieldCount);
    this.firstToggle = firstToggle;
    this.secondToggle = secondToggle;
    this.thirdToggle = thirdToggle;
    this.fourthToggle = fourthToggle;
    this.firstCheckable = firstCheckable;
    this.fifthToggle = fifthToggle;
    this.firstText = firstText;
    this.sixthToggle = sixthToggle;
    this.seventhToggle = seventhToggle;
    this.eighthToggle = eighthToggle;
    this.ninthToggle = ninthToggle;
    this.tenthToggle = tenthToggle;
    this.eleventhToggle = eleventhToggle;
    this.secondCheckable = secondCheckable;
    this.twelfthToggle = twelfthToggle;
    this.secondText = secondText;
    this.thirteenthToggle = thirteenthToggle;
    this.fourteenthToggle = fourteenthToggle;
    this.thirdCheckable = thirdCheckable;
    this.fourthCheckable = fourthCheckable;
    this.firstRelative = firstRelative;
    this.firstImageButton = firstImageButton;
    this.fifthCheckable = fifthCheckable;
    this.sixthCheckable = sixthCheckable;
    this.secondImageButton = secondImageButton;
    this.secondRelative = secondRelative;
    this.thirdText = thirdText;
    this.firstFrame = firstFrame;
    this.firstImageView = firstImageView;
    this.firstLinear = firstLinear;
    this.fourthText = fourthText;
    this.seventhCheckable = seventhCheckable;
    this.fifthText = fifthText;
    this.firstView = firstView;
    this.secondLinear = secondLinear;
    this.eighthCheckable = eighthCheckable;
    this.secondView = secondView;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.firstButton = firstButton;
    this.secondFrame = secondFrame;
    this.secondButton = secondButton;
    this.thirdImageButton = thirdImageButton;
    this.thirdRelative = thirdRelative;
    this.ninthCheckable = ninthCheckable;
    this.thirdLinear = thirdLinear;
    this.thirdView = thirdView;
    this.fourthImageButton = fourthImageButton;
    this.fourthRelative = fourthRelative;
    this.eighthText = eighthText;
    this.fifthImageButton = fifthImageButton;
    this.fifthRelative = fifthRelative;
    this.tenthCheckable = tenthCheckable;
    this.fourthLinear = fourthLinear;
    this.fourthView = fourthView;
    this.firstConstraint = firstConstraint;
    this.ninthText = ninthText;
    this.sixthImageButton = sixthImageButton;
    this.sixthRelative = sixthRelative;
    this.tenthText = tenthText;
    this.seventhImageButton = seventhImageButton;
    this.seventhRelative = seventhRelative;
    this.fifthLinear = fifthLinear;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.thirdButton = thirdButton;
  }
  /**
   * Implementations store the broadcast model and schedule a rebind.
   */
  public abstract void setBroadcast(BroadcastViewModel broadcast);
  /**
   * Implementations store the user model and schedule a rebind.
   */
  public abstract void setUserInfo(UserInfoViewModel userInfo);

}
