/*
 * Abstract holder for a main screen layout. It keeps public references to the layout's text views,
 * image views, checkable text views, dividers, guidelines and layouts, plus three nullable view
 * models typed for banner, main and user info. The constructor stores each passed view once in a
 * final field, so the set of views is fixed for the binding's life. The three setters are abstract
 * and left to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;

public abstract class MainBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Nullable and protected, so only this class and its subclasses read it, and every read must
     * allow null.
     */
    @androidx.annotation.Nullable
    protected kr.obdafen.bandi.banner.MenuBannerViewModel bannerViewModel;
    @androidx.annotation.NonNull
    public final android.widget.TextView contentCount;
    @androidx.annotation.NonNull
    public final android.widget.TextView contentDate;
    @androidx.annotation.NonNull
    public final android.widget.ImageView contentIcon;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView contentTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView contentWriter;
    /**
     * Same nullable, protected rule as the banner view model, typed as MainViewModel.
     */
    @androidx.annotation.Nullable
    protected kr.obdafen.bandi.main.MainViewModel mainViewModel;
    @androidx.annotation.NonNull
    public final android.widget.TextView firstLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView footerText;
    @androidx.annotation.NonNull
    public final android.widget.TextView fourthLabel;
    /**
     * Guidelines are ConstraintLayout helpers that are not drawn; they are held here only as
     * references like the visible views.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline leftGuideline;
    @androidx.annotation.NonNull
    public final View topDivider;
    @androidx.annotation.NonNull
    public final View leftDivider;
    @androidx.annotation.NonNull
    public final View bottomDivider;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline rightGuideline;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton menuButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView middleTitle;
    @androidx.annotation.NonNull
    public final android.widget.ImageView profileImage;
    @androidx.annotation.NonNull
    public final View middleDivider;
    @androidx.annotation.NonNull
    public final android.widget.TextView pointText;
    @androidx.annotation.NonNull
    public final android.widget.TextView nicknameText;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout profileLayout;
    /**
     * Third nullable view model, typed as UserInfoViewModel.
     */
    @androidx.annotation.Nullable
    protected kr.obdafen.bandi.userinfo.UserInfoViewModel userInfoViewModel;
    @androidx.annotation.NonNull
    public final android.widget.TextView rankText;
    @androidx.annotation.NonNull
    public final android.widget.TextView secondLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView seventhLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView sixthLabel;
    /**
     * The four toggle fields use the CheckableTextView class from package v instead of
     * android.widget.TextView, unlike the plain labels.
     */
    @androidx.annotation.NonNull
    public final v.CheckableTextView menuToggle;
    @androidx.annotation.NonNull
    public final android.widget.TextView thirdLabel;
    @androidx.annotation.NonNull
    public final v.CheckableTextView menuCenterToggle;
    @androidx.annotation.NonNull
    public final v.CheckableTextView footerToggle;
    @androidx.annotation.NonNull
    public final v.CheckableTextView menuToggle2;
    @androidx.annotation.NonNull
    public final View menuDivider;
    @androidx.annotation.NonNull
    public final android.widget.TextView eighthLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView fifthLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView ninthLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView tenthLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView levelText;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout menuLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout topLayout;

    /**
     * Parameter order differs from field declaration order, starting with contentIcon and
     * menuLayout, so a subclass must pass views in exactly this sequence; swapping two views of
     * the same type still compiles but stores the wrong view.
     */
    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView contentIcon
        , android.widget.LinearLayout menuLayout
        , android.widget.TextView contentCount
        , android.widget.TextView contentDate
        , android.widget.TextView contentTitle
        , android.widget.TextView contentWriter
        , android.widget.ImageButton menuButton
        , v.CheckableTextView menuToggle
        , androidx.constraintlayout.widget.Guideline leftGuideline
        , View topDivider
        , androidx.constraintlayout.widget.Guideline rightGuideline
        , View leftDivider
        , View bottomDivider
        , View middleDivider
        , android.widget.TextView firstLabel
        , android.widget.TextView footerText
        , android.widget.TextView fourthLabel
        , android.widget.TextView middleTitle
        , android.widget.TextView pointText
        , android.widget.TextView nicknameText
        , android.widget.TextView rankText
        , android.widget.TextView secondLabel
        , android.widget.TextView seventhLabel
        , android.widget.TextView sixthLabel
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.LinearLayout topLayout
        , View menuDivider
        , android.widget.TextView thirdLabel
        , androidx.constraintlayout.widget.ConstraintLayout profileLayout
        , android.widget.TextView eighthLabel
        , android.widget.TextView fifthLabel
        , v.CheckableTextView menuCenterToggle
        , android.widget.TextView ninthLabel
        , android.widget.TextView tenthLabel
        , android.widget.ImageView profileImage
        , android.widget.TextView levelText
        , v.CheckableTextView footerToggle
        , v.CheckableTextView menuToggle2
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow parameter order, and each final field is set exactly once here.
        this.contentIcon = contentIcon;
        this.menuLayout = menuLayout;
        this.contentCount = contentCount;
        this.contentDate = contentDate;
        this.contentTitle = contentTitle;
        this.contentWriter = contentWriter;
        this.menuButton = menuButton;
        this.menuToggle = menuToggle;
        this.leftGuideline = leftGuideline;
        this.topDivider = topDivider;
        this.rightGuideline = rightGuideline;
        this.leftDivider = leftDivider;
        this.bottomDivider = bottomDivider;
        this.middleDivider = middleDivider;
        this.firstLabel = firstLabel;
        this.footerText = footerText;
        this.fourthLabel = fourthLabel;
        this.middleTitle = middleTitle;
        this.pointText = pointText;
        this.nicknameText = nicknameText;
        this.rankText = rankText;
        this.secondLabel = secondLabel;
        this.seventhLabel = seventhLabel;
        this.sixthLabel = sixthLabel;
        this.contentLayout = contentLayout;
        this.topLayout = topLayout;
        this.menuDivider = menuDivider;
        this.thirdLabel = thirdLabel;
        this.profileLayout = profileLayout;
        this.eighthLabel = eighthLabel;
        this.fifthLabel = fifthLabel;
        this.menuCenterToggle = menuCenterToggle;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.profileImage = profileImage;
        this.levelText = levelText;
        this.footerToggle = footerToggle;
        this.menuToggle2 = menuToggle2;
    }
    /**
     * Each setter accepts null per its annotation; what storing a value does is up to the concrete
     * subclass.
     */
    public abstract void setBannerViewModel(@androidx.annotation.Nullable kr.obdafen.bandi.banner.MenuBannerViewModel bannerViewModel);
    public abstract void setUserInfoViewModel(@androidx.annotation.Nullable kr.obdafen.bandi.userinfo.UserInfoViewModel userInfoViewModel);
    public abstract void setMainViewModel(@androidx.annotation.Nullable kr.obdafen.bandi.main.MainViewModel mainViewModel);

}
