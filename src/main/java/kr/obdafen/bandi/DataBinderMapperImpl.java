/*
 * Maps Android layout resource ids to the ViewDataBinding subclass that wraps an inflated view,
 * choosing between the default and the sw480dp variant of each layout by the String tag on the
 * view's root. A static SparseIntArray turns each R.layout id into a dense internal id from 1 to
 * 60. getDataBinder looks that id up, reads the root tag, and passes both to one of two switch
 * methods split at internal id 50. Each switch case compares the tag against that layout's known
 * variant strings and constructs the matching binding, or throws IllegalArgumentException when
 * none matches. collectDependencies adds the baseAdapters library mapper so the data binding
 * runtime can also consult it.
 */
package kr.obdafen.bandi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.ContentMainSw480dpBinding;
import app.ui.binding.WebViewBinding3;
import binding.IncludeMiniPlayerSw480dpBinding;
import binding.LayoutWebviewHelperBinding;
import app.ui.binding.SplashBinding2;
import app.ui.binding.MainDrawerBinding;
import app.ui.binding.PlayerLayoutBinding;
import app.ui.binding.PlayerPanelBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.HeaderBarBinding;

/**
 * Plugs into the androidx DataBinderMapper contract; instances carry no fields of their own, and
 * every lookup reads the one static layoutIdMap shared by all instances.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 60 without gaps, in the same order the static block registers their
   * layouts. Zero is never used because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYBANDIINTRO = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVIYAPPAPPROACHRIGHTGUIDE = 3;

  private static final int LAYOUT_CONTENTBOOKINFO = 4;

  private static final int LAYOUT_CONTENTFMFREQUENCYSELECT = 5;

  private static final int LAYOUT_CONTENTMAIN = 6;

  private static final int LAYOUT_CONTENTPLAYERLIST = 7;

  private static final int LAYOUT_CONTENTPODCASTDOWNLOAD = 8;

  private static final int LAYOUT_CONTENTSETTING = 9;

  private static final int LAYOUT_DELEGATEEXBOARD = 10;

  private static final int LAYOUT_DELEGATEEXBOOKINFO = 11;

  private static final int LAYOUT_DELEGATEEXFMFREQUENCY = 12;

  private static final int LAYOUT_DELEGATEEXPLAYERLIST = 13;

  private static final int LAYOUT_DELEGATEEXPODCASTDOWNLOAD = 14;

  private static final int LAYOUT_DELEGATEEXSCRIPTTEXT = 15;

  private static final int LAYOUT_DELEGATEEXSETTING = 16;

  private static final int LAYOUT_DIALOGDEFAULT = 17;

  private static final int LAYOUT_DIALOGDEFAULTSIREN = 18;

  private static final int LAYOUT_DIALOGFULL = 19;

  private static final int LAYOUT_DIALOGMEDIUMIMAGE = 20;

  private static final int LAYOUT_DIALOGMEDIUMTEXT = 21;

  private static final int LAYOUT_DIALOGNOTICE = 22;

  private static final int LAYOUT_DIALOGPERMISSION = 23;

  private static final int LAYOUT_DIALOGSUBSCRIBETHANKSCERTIFICATE = 24;

  private static final int LAYOUT_INCLUDEBACKGROUNDWEBVIEW = 25;

  private static final int LAYOUT_INCLUDEBACKGROUNDWEBVIEWEX = 26;

  private static final int LAYOUT_INCLUDEBANNER = 27;

  private static final int LAYOUT_INCLUDEBOARD = 28;

  private static final int LAYOUT_INCLUDEEMPTYLIST = 29;

  private static final int LAYOUT_INCLUDELOGINWEBVIEW = 30;

  private static final int LAYOUT_INCLUDEMINIPLAYER = 31;

  private static final int LAYOUT_INCLUDENAVIGATIONWEBVIEW = 32;

  private static final int LAYOUT_INCLUDEPOPUPWEBVIEW = 33;

  private static final int LAYOUT_INCLUDEPOPUPWEBVIEWEX = 34;

  private static final int LAYOUT_INCLUDEPRIMARYWEBVIEW = 35;

  private static final int LAYOUT_INCLUDESECONDARYWEBVIEW = 36;

  private static final int LAYOUT_INCLUDESECONDARYWEBVIEWEX = 37;

  private static final int LAYOUT_INCLUDESMALLPOPUPWEBVIEW = 38;

  private static final int LAYOUT_INCLUDETOPNAVIGATION = 39;

  private static final int LAYOUT_INCLUDEVIDEO = 40;

  private static final int LAYOUT_ITEMBOARDDEFAULT = 41;

  private static final int LAYOUT_ITEMBOARDDJ = 42;

  private static final int LAYOUT_ITEMBOARDLAST = 43;

  private static final int LAYOUT_ITEMBOARDMY = 44;

  private static final int LAYOUT_ITEMBOOKINFO = 45;

  private static final int LAYOUT_ITEMCENTERIMAGE = 46;

  private static final int LAYOUT_ITEMMINIPLAYERBOOKMARK = 47;

  private static final int LAYOUT_ITEMPLAYERCAPTION = 48;

  private static final int LAYOUT_ITEMPLAYERPLAYLIST = 49;

  /**
   * Last id handled by internalGetViewDataBinding0. Renumbering the constants shifts layouts
   * across the 50 boundary, so a case must live in whichever switch method covers its new id, or
   * that layout silently returns null.
   */
  private static final int LAYOUT_ITEMPOPCASTDOWNLOADLIST = 50;

  /**
   * First id routed to internalGetViewDataBinding1, because getDataBinder sends every internal id
   * from 51 to 100 there.
   */
  private static final int LAYOUT_ITEMSELECTCHANNEL = 51;

  private static final int LAYOUT_ITEMTOPCHANNEL = 52;

  private static final int LAYOUT_KEYTAKEAWAYSLAYOUT = 53;

  private static final int LAYOUT_LAYOUTWEBVIEWHELPER = 54;

  private static final int LAYOUT_ONAIRNAVIGATION = 55;

  private static final int LAYOUT_PLAYERCAPTION = 56;

  private static final int LAYOUT_PLAYERPLAYLIST = 57;

  private static final int LAYOUT_POPCASTDOWNLOADLIST = 58;

  private static final int LAYOUT_SELECTCHANNEL = 59;

  /**
   * Highest id in use. getDataBinder forwards anything up to 100 to the second switch, so a new id
   * from 61 to 100 also needs a case there; without one it comes back as null rather than an
   * exception.
   */
  private static final int LAYOUT_SIDENAVIGATION = 60;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The initial capacity of
   * 60 equals the number of put calls in the static block, so filling it needs no growth. A lookup
   * of any unregistered resource id yields 0.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(60);

  static {
    // Runs once at class initialization, so the table is complete before any getDataBinder call
    // reads it. Each resource id must be put only once, because a second put for the same key
    // replaces the first and that earlier layout would resolve to the later internal id.
    layoutIdMap.put(kr.obdafen.bandi.R.layout.activity_bandi_intro, LAYOUT_ACTIVITYBANDIINTRO);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.activiy_app_approach_right_guide, LAYOUT_ACTIVIYAPPAPPROACHRIGHTGUIDE);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.content_book_info, LAYOUT_CONTENTBOOKINFO);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.content_fm_frequency_select, LAYOUT_CONTENTFMFREQUENCYSELECT);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.content_main, LAYOUT_CONTENTMAIN);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.content_player_list, LAYOUT_CONTENTPLAYERLIST);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.content_podcast_download, LAYOUT_CONTENTPODCASTDOWNLOAD);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.content_setting, LAYOUT_CONTENTSETTING);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.delegate_ex_board, LAYOUT_DELEGATEEXBOARD);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.delegate_ex_book_info, LAYOUT_DELEGATEEXBOOKINFO);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.delegate_ex_fm_frequency, LAYOUT_DELEGATEEXFMFREQUENCY);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.delegate_ex_player_list, LAYOUT_DELEGATEEXPLAYERLIST);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.delegate_ex_podcast_download, LAYOUT_DELEGATEEXPODCASTDOWNLOAD);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.delegate_ex_script_text, LAYOUT_DELEGATEEXSCRIPTTEXT);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.delegate_ex_setting, LAYOUT_DELEGATEEXSETTING);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.dialog_default, LAYOUT_DIALOGDEFAULT);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.dialog_default_siren, LAYOUT_DIALOGDEFAULTSIREN);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.dialog_full, LAYOUT_DIALOGFULL);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.dialog_medium_image, LAYOUT_DIALOGMEDIUMIMAGE);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.dialog_medium_text, LAYOUT_DIALOGMEDIUMTEXT);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.dialog_notice, LAYOUT_DIALOGNOTICE);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.dialog_subscribe_thanks_certificate, LAYOUT_DIALOGSUBSCRIBETHANKSCERTIFICATE);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.include_background_webview, LAYOUT_INCLUDEBACKGROUNDWEBVIEW);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.include_background_webviewex, LAYOUT_INCLUDEBACKGROUNDWEBVIEWEX);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.include_banner, LAYOUT_INCLUDEBANNER);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.include_board, LAYOUT_INCLUDEBOARD);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.include_empty_list, LAYOUT_INCLUDEEMPTYLIST);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.include_login_webview, LAYOUT_INCLUDELOGINWEBVIEW);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.include_mini_player, LAYOUT_INCLUDEMINIPLAYER);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.include_navigation_webview, LAYOUT_INCLUDENAVIGATIONWEBVIEW);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.include_popup_webview, LAYOUT_INCLUDEPOPUPWEBVIEW);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.include_popup_webviewex, LAYOUT_INCLUDEPOPUPWEBVIEWEX);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.include_primary_webview, LAYOUT_INCLUDEPRIMARYWEBVIEW);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.include_secondary_webview, LAYOUT_INCLUDESECONDARYWEBVIEW);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.include_secondary_webviewex, LAYOUT_INCLUDESECONDARYWEBVIEWEX);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.include_small_popup_webview, LAYOUT_INCLUDESMALLPOPUPWEBVIEW);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.include_top_navigation, LAYOUT_INCLUDETOPNAVIGATION);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.include_video, LAYOUT_INCLUDEVIDEO);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.item_board_default, LAYOUT_ITEMBOARDDEFAULT);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.item_board_dj, LAYOUT_ITEMBOARDDJ);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.item_board_last, LAYOUT_ITEMBOARDLAST);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.item_board_my, LAYOUT_ITEMBOARDMY);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.item_book_info, LAYOUT_ITEMBOOKINFO);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.item_center_image, LAYOUT_ITEMCENTERIMAGE);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.item_mini_player_bookmark, LAYOUT_ITEMMINIPLAYERBOOKMARK);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.item_player_caption, LAYOUT_ITEMPLAYERCAPTION);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.item_player_playlist, LAYOUT_ITEMPLAYERPLAYLIST);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.item_popcast_downloadlist, LAYOUT_ITEMPOPCASTDOWNLOADLIST);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.item_select_channel, LAYOUT_ITEMSELECTCHANNEL);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.item_top_channel, LAYOUT_ITEMTOPCHANNEL);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.key_takeaways_layout, LAYOUT_KEYTAKEAWAYSLAYOUT);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.layout_webview_helper, LAYOUT_LAYOUTWEBVIEWHELPER);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.on_air_navigation, LAYOUT_ONAIRNAVIGATION);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.player_caption, LAYOUT_PLAYERCAPTION);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.player_playlist, LAYOUT_PLAYERPLAYLIST);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.popcast_downloadlist, LAYOUT_POPCASTDOWNLOADLIST);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.select_channel, LAYOUT_SELECTCHANNEL);
    layoutIdMap.put(kr.obdafen.bandi.R.layout.side_navigation, LAYOUT_SIDENAVIGATION);
  }

  /**
   * Builds the binding for internal ids 1 to 50, and every id in that range has a case. A tag
   * starting with "layout/" selects the default variant, and one starting with "layout-sw480dp/"
   * selects the variant for configurations whose smallest width is at least 480dp. equals is
   * called on the literal, so a non-String tag simply fails every comparison and ends at that
   * case's throw rather than causing a ClassCastException.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Within a case, the order in which the variant strings are tested never changes the outcome,
    // because the strings differ and at most one can equal the tag.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBANDIINTRO: {
        if ("layout/activity_bandi_intro_0".equals(tag)) {
          return new SplashBinding2(component, view);
        }
        // The message names the layout and appends the received tag through string concatenation,
        // so the tag's toString shows which variant string actually arrived.
        throw new IllegalArgumentException("The tag for activity_bandi_intro is invalid. Received: " + tag);
      }
      // Example: activity_main has internal id 2, so a root tagged "layout/activity_main_0" yields
      // a MainDrawerBinding. A root tagged "layout-sw480dp/activity_main_0" has no branch here and
      // throws, because only the default variant is registered for this layout.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainDrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // This resource id can produce two unrelated binding classes: PlayerLayoutBinding for the
      // default tag and PlayerPanelBinding for the sw480dp tag. A caller that casts the result to
      // one of them fails on the other configuration.
      case  LAYOUT_ACTIVIYAPPAPPROACHRIGHTGUIDE: {
        if ("layout/activiy_app_approach_right_guide_0".equals(tag)) {
          return new PlayerLayoutBinding(component, view);
        }
        if ("layout-sw480dp/activiy_app_approach_right_guide_0".equals(tag)) {
          return new PlayerPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activiy_app_approach_right_guide is invalid. Received: " + tag);
      }
      // Only the default folder's tag is accepted. If an sw480dp copy of this layout is added,
      // inflating it reaches the throw until a second branch is written.
      case  LAYOUT_CONTENTBOOKINFO: {
        if ("layout/content_book_info_0".equals(tag)) {
          return new app.ui.binding.BookListWithEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_book_info is invalid. Received: " + tag);
      }
      // Like the other two-variant cases, the default tag maps to SettingsBinding and the sw480dp
      // tag to SettingsListBinding, so the binding type follows the resource folder the system
      // picked at inflation time.
      case  LAYOUT_CONTENTFMFREQUENCYSELECT: {
        if ("layout/content_fm_frequency_select_0".equals(tag)) {
          return new app.ui.binding.SettingsBinding(component, view);
        }
        if ("layout-sw480dp/content_fm_frequency_select_0".equals(tag)) {
          return new app.ui.binding.SettingsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_fm_frequency_select is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTMAIN: {
        if ("layout/content_main_0".equals(tag)) {
          return new binding.ContentMainSw480dpBinding(component, view);
        }
        if ("layout-sw480dp/content_main_0".equals(tag)) {
          return new ContentMainSw480dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTPLAYERLIST: {
        if ("layout/content_player_list_0".equals(tag)) {
          return new app.ui.binding.PlayerPlaylistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_player_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTPODCASTDOWNLOAD: {
        if ("layout/content_podcast_download_0".equals(tag)) {
          return new app.ui.binding.PodcastDownloadListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for content_podcast_download is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSETTING: {
        if ("layout/content_setting_0".equals(tag)) {
          return new app.ui.binding.ContentSettingBinding(component, view);
        }
        if ("layout-sw480dp/content_setting_0".equals(tag)) {
          return new app.ui.binding.ContentSettingSw480dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_setting is invalid. Received: " + tag);
      }
      // Here the sw480dp tag is tested before the default one. The reversed order does not change
      // the outcome, because the two strings can never both match.
      case  LAYOUT_DELEGATEEXBOARD: {
        if ("layout-sw480dp/delegate_ex_board_0".equals(tag)) {
          return new app.ui.binding.DelegateExBoardSw480dpBinding(component, view);
        }
        if ("layout/delegate_ex_board_0".equals(tag)) {
          return new app.ui.binding.BoardFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_ex_board is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEEXBOOKINFO: {
        if ("layout/delegate_ex_book_info_0".equals(tag)) {
          return new app.ui.binding.BookInfoLayoutBinding(component, view);
        }
        if ("layout-sw480dp/delegate_ex_book_info_0".equals(tag)) {
          return new app.ui.binding.BookInfoPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_ex_book_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEEXFMFREQUENCY: {
        if ("layout/delegate_ex_fm_frequency_0".equals(tag)) {
          return new app.ui.binding.EtcSelectScreenBinding(component, view);
        }
        if ("layout-sw480dp/delegate_ex_fm_frequency_0".equals(tag)) {
          return new app.ui.binding.PlaylistOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_ex_fm_frequency is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEEXPLAYERLIST: {
        if ("layout-sw480dp/delegate_ex_player_list_0".equals(tag)) {
          return new app.ui.binding.PlayerListFrameBinding(component, view);
        }
        if ("layout/delegate_ex_player_list_0".equals(tag)) {
          return new app.ui.binding.PlayerListContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_ex_player_list is invalid. Received: " + tag);
      }
      // Single-variant case: only "layout/delegate_ex_podcast_download_0" is valid, and any other
      // tag, including the sw480dp spelling, throws.
      case  LAYOUT_DELEGATEEXPODCASTDOWNLOAD: {
        if ("layout/delegate_ex_podcast_download_0".equals(tag)) {
          return new app.ui.binding.PodcastDownloadLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_ex_podcast_download is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEEXSCRIPTTEXT: {
        if ("layout/delegate_ex_script_text_0".equals(tag)) {
          return new app.ui.binding.ScriptTextLayoutBinding(component, view);
        }
        if ("layout-sw480dp/delegate_ex_script_text_0".equals(tag)) {
          return new app.ui.binding.ScriptTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_ex_script_text is invalid. Received: " + tag);
      }
      case  LAYOUT_DELEGATEEXSETTING: {
        if ("layout/delegate_ex_setting_0".equals(tag)) {
          return new app.ui.binding.MainContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delegate_ex_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEFAULT: {
        if ("layout/dialog_default_0".equals(tag)) {
          return new app.ui.binding.ButtonPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_default is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEFAULTSIREN: {
        if ("layout/dialog_default_siren_0".equals(tag)) {
          return new app.ui.binding.PlayerButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_default_siren is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFULL: {
        if ("layout/dialog_full_0".equals(tag)) {
          return new app.ui.binding.WebPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_full is invalid. Received: " + tag);
      }
      // ToolbarBinding is referenced through its import rather than a fully qualified name. It
      // resolves the same class as app.ui.binding.ToolbarBinding, so the import must stay in place
      // for this case to compile.
      case  LAYOUT_DIALOGMEDIUMIMAGE: {
        if ("layout/dialog_medium_image_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_medium_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMEDIUMTEXT: {
        if ("layout/dialog_medium_text_0".equals(tag)) {
          return new app.ui.binding.PlayerControlsBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_medium_text is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTICE: {
        if ("layout/dialog_notice_0".equals(tag)) {
          return new app.ui.binding.ButtonBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSION: {
        if ("layout/dialog_permission_0".equals(tag)) {
          return new HeaderBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBSCRIBETHANKSCERTIFICATE: {
        if ("layout/dialog_subscribe_thanks_certificate_0".equals(tag)) {
          return new app.ui.binding.DialogButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscribe_thanks_certificate is invalid. Received: " + tag);
      }
      // The background, popup, primary and secondary web view layouts each get their own case and
      // binding class. Changing the constant for one of them must not reuse another's id, or its
      // tag check would reject every view.
      case  LAYOUT_INCLUDEBACKGROUNDWEBVIEW: {
        if ("layout/include_background_webview_0".equals(tag)) {
          return new app.ui.binding.WebPageLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_background_webview is invalid. Received: " + tag);
      }
      // WebViewBinding3 comes from the import list, as do several other bindings here. Removing an
      // import that looks unused breaks the case that constructs that class.
      case  LAYOUT_INCLUDEBACKGROUNDWEBVIEWEX: {
        if ("layout/include_background_webviewex_0".equals(tag)) {
          return new WebViewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for include_background_webviewex is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEBANNER: {
        if ("layout-sw480dp/include_banner_0".equals(tag)) {
          return new app.ui.binding.CloseButtonBinding(component, view);
        }
        if ("layout/include_banner_0".equals(tag)) {
          return new app.ui.binding.BannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEBOARD: {
        if ("layout-sw480dp/include_board_0".equals(tag)) {
          return new app.ui.binding.BoardDetailBinding2(component, view);
        }
        if ("layout/include_board_0".equals(tag)) {
          return new app.ui.binding.BoardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_board is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYLIST: {
        if ("layout/include_empty_list_0".equals(tag)) {
          return new app.ui.binding.SubtitleItemBinding(component, view);
        }
        if ("layout-sw480dp/include_empty_list_0".equals(tag)) {
          return new app.ui.binding.TitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_empty_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDELOGINWEBVIEW: {
        if ("layout/include_login_webview_0".equals(tag)) {
          return new app.ui.binding.IncludeLoginWebviewBinding(component, view);
        }
        if ("layout-sw480dp/include_login_webview_0".equals(tag)) {
          return new app.ui.binding.IncludeLoginWebviewSw480dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_login_webview is invalid. Received: " + tag);
      }
      // The two variants of include_mini_player come from different packages: the default from
      // app.ui.binding and the sw480dp one from the imported binding package.
      case  LAYOUT_INCLUDEMINIPLAYER: {
        if ("layout/include_mini_player_0".equals(tag)) {
          return new app.ui.binding.MiniPlayerBinding4(component, view);
        }
        if ("layout-sw480dp/include_mini_player_0".equals(tag)) {
          return new IncludeMiniPlayerSw480dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_mini_player is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDENAVIGATIONWEBVIEW: {
        if ("layout/include_navigation_webview_0".equals(tag)) {
          return new app.ui.binding.WebViewPanelBinding(component, view);
        }
        if ("layout-sw480dp/include_navigation_webview_0".equals(tag)) {
          return new app.ui.binding.PlayerWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_navigation_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPOPUPWEBVIEW: {
        if ("layout-sw480dp/include_popup_webview_0".equals(tag)) {
          return new app.ui.binding.WebViewLayoutBinding3(component, view);
        }
        if ("layout/include_popup_webview_0".equals(tag)) {
          return new app.ui.binding.WebViewHelperBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_popup_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPOPUPWEBVIEWEX: {
        if ("layout-sw480dp/include_popup_webviewex_0".equals(tag)) {
          return new app.ui.binding.WebViewExBinding(component, view);
        }
        if ("layout/include_popup_webviewex_0".equals(tag)) {
          return new app.ui.binding.WebViewContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_popup_webviewex is invalid. Received: " + tag);
      }
      // Only the default variant exists for include_primary_webview, include_secondary_webview and
      // include_secondary_webviewex, so an sw480dp tag for any of them throws.
      case  LAYOUT_INCLUDEPRIMARYWEBVIEW: {
        if ("layout/include_primary_webview_0".equals(tag)) {
          return new app.ui.binding.WebViewLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_primary_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESECONDARYWEBVIEW: {
        if ("layout/include_secondary_webview_0".equals(tag)) {
          return new app.ui.binding.WebViewContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_secondary_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESECONDARYWEBVIEWEX: {
        if ("layout/include_secondary_webviewex_0".equals(tag)) {
          return new app.ui.binding.WebViewExContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_secondary_webviewex is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESMALLPOPUPWEBVIEW: {
        if ("layout/include_small_popup_webview_0".equals(tag)) {
          return new app.ui.binding.WebViewLayoutBinding(component, view);
        }
        if ("layout-sw480dp/include_small_popup_webview_0".equals(tag)) {
          return new app.ui.binding.WebViewLayoutAltBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_small_popup_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOPNAVIGATION: {
        if ("layout/include_top_navigation_0".equals(tag)) {
          return new app.ui.binding.MiniPlayerControlsBinding(component, view);
        }
        if ("layout-sw480dp/include_top_navigation_0".equals(tag)) {
          return new app.ui.binding.MiniPlayerControlsSwappedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_top_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEVIDEO: {
        if ("layout-sw480dp/include_video_0".equals(tag)) {
          return new app.ui.binding.MiniPlayerBinding2(component, view);
        }
        if ("layout/include_video_0".equals(tag)) {
          return new app.ui.binding.MiniPlayerAltBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOARDDEFAULT: {
        if ("layout-sw480dp/item_board_default_0".equals(tag)) {
          return new app.ui.binding.BoardItemBindingImpl(component, view);
        }
        if ("layout/item_board_default_0".equals(tag)) {
          return new app.ui.binding.BoardHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_board_default is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOARDDJ: {
        if ("layout-sw480dp/item_board_dj_0".equals(tag)) {
          return new app.ui.binding.BoardDetailBinding(component, view);
        }
        if ("layout/item_board_dj_0".equals(tag)) {
          return new app.ui.binding.BoardCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_board_dj is invalid. Received: " + tag);
      }
      // item_board_last is the only board item layout with just a default variant. The other three
      // board item cases also accept an sw480dp tag.
      case  LAYOUT_ITEMBOARDLAST: {
        if ("layout/item_board_last_0".equals(tag)) {
          return new app.ui.binding.BoardFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_board_last is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOARDMY: {
        if ("layout/item_board_my_0".equals(tag)) {
          return new app.ui.binding.BoardItemBinding(component, view);
        }
        if ("layout-sw480dp/item_board_my_0".equals(tag)) {
          return new app.ui.binding.BoardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_board_my is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINFO: {
        if ("layout-sw480dp/item_book_info_0".equals(tag)) {
          return new app.ui.binding.BookItemTapBinding(component, view);
        }
        if ("layout/item_book_info_0".equals(tag)) {
          return new app.ui.binding.BookItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCENTERIMAGE: {
        if ("layout-sw480dp/item_center_image_0".equals(tag)) {
          return new app.ui.binding.CheckableItemAltBinding(component, view);
        }
        if ("layout/item_center_image_0".equals(tag)) {
          return new app.ui.binding.CheckableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_center_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINIPLAYERBOOKMARK: {
        if ("layout/item_mini_player_bookmark_0".equals(tag)) {
          return new app.ui.binding.MiniPlayerCompactBinding(component, view);
        }
        if ("layout-sw480dp/item_mini_player_bookmark_0".equals(tag)) {
          return new app.ui.binding.MiniPlayerFullBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mini_player_bookmark is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYERCAPTION: {
        if ("layout-sw480dp/item_player_caption_0".equals(tag)) {
          return new app.ui.binding.CaptionToggleBinding(component, view);
        }
        if ("layout/item_player_caption_0".equals(tag)) {
          return new app.ui.binding.CaptionCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_player_caption is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYERPLAYLIST: {
        if ("layout-sw480dp/item_player_playlist_0".equals(tag)) {
          return new app.ui.binding.PlaylistItemBinding(component, view);
        }
        if ("layout/item_player_playlist_0".equals(tag)) {
          return new app.ui.binding.ItemPlayerPlaylistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_player_playlist is invalid. Received: " + tag);
      }
      // Internal id 50 is the last case this method can receive, because getDataBinder sends id 51
      // and above to internalGetViewDataBinding1.
      case  LAYOUT_ITEMPOPCASTDOWNLOADLIST: {
        if ("layout-sw480dp/item_popcast_downloadlist_0".equals(tag)) {
          return new app.ui.binding.ItemPopcastDownloadlistSw480dpBinding(component, view);
        }
        if ("layout/item_popcast_downloadlist_0".equals(tag)) {
          return new app.ui.binding.ItemPopcastDownloadlistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popcast_downloadlist is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id that has no case above. With the current table that cannot
    // happen for 1 to 50, so a null here means the constants and the switch have drifted apart.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0 for internal ids 51 to 60. It returns the binding
   * for a matching tag, throws IllegalArgumentException for a known id with an unknown tag, and
   * returns null for an id without a case.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: a root tagged "layout-sw480dp/item_select_channel_0" gets
      // EtcSelectItemAltBinding, and "layout/item_select_channel_0" gets EtcSelectItemBinding. A
      // tag meant for select_channel fails both checks and throws, even though the layout names
      // overlap.
      case  LAYOUT_ITEMSELECTCHANNEL: {
        if ("layout-sw480dp/item_select_channel_0".equals(tag)) {
          return new app.ui.binding.EtcSelectItemAltBinding(component, view);
        }
        if ("layout/item_select_channel_0".equals(tag)) {
          return new app.ui.binding.EtcSelectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPCHANNEL: {
        if ("layout-sw480dp/item_top_channel_0".equals(tag)) {
          return new app.ui.binding.PlayerControlsBinding2(component, view);
        }
        if ("layout/item_top_channel_0".equals(tag)) {
          return new app.ui.binding.BroadcastItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_KEYTAKEAWAYSLAYOUT: {
        if ("layout/key_takeaways_layout_0".equals(tag)) {
          return new app.ui.binding.KeyTakeawaysBinding(component, view);
        }
        if ("layout-sw480dp/key_takeaways_layout_0".equals(tag)) {
          return new app.ui.binding.KeyTakeawaysItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for key_takeaways_layout is invalid. Received: " + tag);
      }
      // layout_webview_helper accepts only its default tag, and its binding class is taken from
      // the imported binding package.
      case  LAYOUT_LAYOUTWEBVIEWHELPER: {
        if ("layout/layout_webview_helper_0".equals(tag)) {
          return new LayoutWebviewHelperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_webview_helper is invalid. Received: " + tag);
      }
      case  LAYOUT_ONAIRNAVIGATION: {
        if ("layout-sw480dp/on_air_navigation_0".equals(tag)) {
          return new app.ui.binding.MainControlBinding(component, view);
        }
        if ("layout/on_air_navigation_0".equals(tag)) {
          return new app.ui.binding.BroadcastItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for on_air_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYERCAPTION: {
        if ("layout/player_caption_0".equals(tag)) {
          return new app.ui.binding.CaptionItemBinding(component, view);
        }
        if ("layout-sw480dp/player_caption_0".equals(tag)) {
          return new app.ui.binding.CaptionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for player_caption is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYERPLAYLIST: {
        if ("layout/player_playlist_0".equals(tag)) {
          return new app.ui.binding.PlayerListBinding2(component, view);
        }
        if ("layout-sw480dp/player_playlist_0".equals(tag)) {
          return new app.ui.binding.PlayerListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for player_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCASTDOWNLOADLIST: {
        if ("layout-sw480dp/popcast_downloadlist_0".equals(tag)) {
          return new app.ui.binding.PodcastDownloadListBinding(component, view);
        }
        if ("layout/popcast_downloadlist_0".equals(tag)) {
          return new app.ui.binding.PodcastDownloadBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for popcast_downloadlist is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTCHANNEL: {
        if ("layout-sw480dp/select_channel_0".equals(tag)) {
          return new app.ui.binding.EtcSelectItemBinding2(component, view);
        }
        if ("layout/select_channel_0".equals(tag)) {
          return new app.ui.binding.EtcSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_channel is invalid. Received: " + tag);
      }
      // Example traced from getDataBinder: R.layout.side_navigation maps to 60, which is above 50
      // and at most 100, so it arrives here. A "layout/side_navigation_0" tag then produces a
      // SubscribeBinding, and the sw480dp tag produces a DrawerMainBindingImpl.
      case  LAYOUT_SIDENAVIGATION: {
        if ("layout-sw480dp/side_navigation_0".equals(tag)) {
          return new app.ui.binding.DrawerMainBindingImpl(component, view);
        }
        if ("layout/side_navigation_0".equals(tag)) {
          return new app.ui.binding.SubscribeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for side_navigation is invalid. Received: " + tag);
      }
    }
    // Returned for ids 61 to 100, which getDataBinder still routes here but no case handles.
    return null;
  }

  /**
   * Resolves a binding for a layout inflated with a single root view. It returns null when the
   * resource id is not in layoutIdMap, throws RuntimeException when the root has no tag, and
   * otherwise returns whatever the chosen switch method builds or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id never put into the map yields 0 here, which the check below rejects without
    // reading the view at all.
    int internalId = layoutIdMap.get(layoutId);
    if(internalId > 0) {
      Object tag = view.getTag();
      // The tag is needed before dispatch because every case decides the variant from it. An
      // untagged root fails here with RuntimeException, not with a switch's
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 ids per method
      if (internalId <= 50) {
        // Ids 1 to 50. This bound must match the last case in internalGetViewDataBinding0, or a
        // layout falls into the other switch and returns null.
        return internalGetViewDataBinding0(component, view, internalId, tag);
      }
      else if (internalId <= 100) {
        // Ids 51 to 100. Only 51 to 60 have cases, and any internal id above 100 skips both
        // branches.
        return internalGetViewDataBinding1(component, view, internalId, tag);
      }
    }
    // Reached for an unregistered resource id or an internal id above 100. The caller then gets
    // null rather than an exception.
    return null;
  }

  /**
   * Overload for layouts with several root views. It returns null for a null or empty array and
   * for unregistered ids. For a registered id it requires a tag on the first view, throwing
   * RuntimeException when that tag is null. No path through it constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested first so that views[0] below cannot throw on a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = layoutIdMap.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is consulted. Tags on the remaining views are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns a new one-element list on every call, holding a freshly constructed mapper from the
   * data binding baseAdapters library. The data binding runtime also consults the mappers returned
   * here, so layouts registered by that library can resolve as well as the ones in layoutIdMap.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
