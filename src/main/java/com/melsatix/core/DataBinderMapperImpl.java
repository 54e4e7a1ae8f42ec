/*
 * Resolves Android data-binding requests for the 88 layouts listed here. A layout resource id is
 * turned into a small private number, the root view's tag is checked against the one string that
 * layout expects, and the matching binding class is built around the view. The id-to-number table
 * is filled once in a static block, and the single-view getDataBinder switches on the number
 * across two methods: its own switch covers 1 to 50 and internalGetViewDataBinding0 covers 51 to
 * 88. getLayoutId works in the other direction, from a tag string to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a binding-variable number into its name
 * through InnerBrLookup.
 */
package com.melsatix.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatix.core.databinding.ActivityAccountErrorBindingImpl;
import com.melsatix.core.databinding.ActivityBlackListBindingImpl;
import com.melsatix.core.databinding.ActivityChatBindingImpl;
import com.melsatix.core.databinding.ActivityContactBindingImpl;
import com.melsatix.core.databinding.ActivityContainerBindingImpl;
import com.melsatix.core.databinding.ActivityCreateFindTaskBindingImpl;
import com.melsatix.core.databinding.ActivityFaceAuthBindingImpl;
import com.melsatix.core.databinding.ActivityFindDetailBindingImpl;
import com.melsatix.core.databinding.ActivityFindSearchBindingImpl;
import com.melsatix.core.databinding.ActivityFindTaskDetailBindingImpl;
import com.melsatix.core.databinding.ActivityGuideBindingImpl;
import com.melsatix.core.databinding.ActivityHelpBindingImpl;
import com.melsatix.core.databinding.ActivityImagePickerBindingImpl;
import com.melsatix.core.databinding.ActivityLimitBindingImpl;
import com.melsatix.core.databinding.ActivityLimitFeedBindingImpl;
import com.melsatix.core.databinding.ActivityMainBindingImpl;
import com.melsatix.core.databinding.ActivityMatchSettingBindingImpl;
import com.melsatix.core.databinding.ActivityMeetRouteDetailBindingImpl;
import com.melsatix.core.databinding.ActivityMeetVideoDetailBindingImpl;
import com.melsatix.core.databinding.ActivityMyAlbumBindingImpl;
import com.melsatix.core.databinding.ActivityMyPackageTaskBindingImpl;
import com.melsatix.core.databinding.ActivityNeedUploadAlbumBindingImpl;
import com.melsatix.core.databinding.ActivityNewMessageSetBindingImpl;
import com.melsatix.core.databinding.ActivityNormalVipBindingImpl;
import com.melsatix.core.databinding.ActivityOneInvBindingImpl;
import com.melsatix.core.databinding.ActivityOneInvCreateBindingImpl;
import com.melsatix.core.databinding.ActivityOpenPackageBindingImpl;
import com.melsatix.core.databinding.ActivityOpenPackageDetailBindingImpl;
import com.melsatix.core.databinding.ActivityOtherAlbumBindingImpl;
import com.melsatix.core.databinding.ActivityOtherUserInfoV2BindingImpl;
import com.melsatix.core.databinding.ActivityOutWorkerSelectBindingImpl;
import com.melsatix.core.databinding.ActivityRecentlyPlanBindingImpl;
import com.melsatix.core.databinding.ActivityRegisterBindingImpl;
import com.melsatix.core.databinding.ActivityRegisterMessageBindingImpl;
import com.melsatix.core.databinding.ActivityReportBindingImpl;
import com.melsatix.core.databinding.ActivitySendFindTaskBindingImpl;
import com.melsatix.core.databinding.ActivitySetWechatBindingImpl;
import com.melsatix.core.databinding.ActivitySettingBindingImpl;
import com.melsatix.core.databinding.ActivitySexSelectBindingImpl;
import com.melsatix.core.databinding.ActivitySplashWithLogicBindingImpl;
import com.melsatix.core.databinding.ActivityTimeSelectorBindingImpl;
import com.melsatix.core.databinding.ActivityTogetherStrollBindingImpl;
import com.melsatix.core.databinding.ActivityTravelTargetBindingImpl;
import com.melsatix.core.databinding.ActivityUserEditBindingImpl;
import com.melsatix.core.databinding.ActivityVerificationCodeBindingImpl;
import com.melsatix.core.databinding.ActivityVerifyV2BindingImpl;
import com.melsatix.core.databinding.ActivityVipDescBindingImpl;
import com.melsatix.core.databinding.ActivityWalletBindCardBindingImpl;
import com.melsatix.core.databinding.ActivityWalletBindNameBindingImpl;
import com.melsatix.core.databinding.ActivityWalletBindingImpl;
import com.melsatix.core.databinding.ActivityWalletChargeBindingImpl;
import com.melsatix.core.databinding.ActivityWalletWithdrawBindingImpl;
import com.melsatix.core.databinding.ActivityWalletWithdrawLogBindingImpl;
import com.melsatix.core.databinding.ActivityWithdrawFailBindingImpl;
import com.melsatix.core.databinding.ActivityWomanMatchBindingImpl;
import com.melsatix.core.databinding.CommonLoadingBindingImpl;
import com.melsatix.core.databinding.FragmentChatListBindingImpl;
import com.melsatix.core.databinding.FragmentChooseFindTaskTypeBindingImpl;
import com.melsatix.core.databinding.FragmentCreateFindTaskBindingImpl;
import com.melsatix.core.databinding.FragmentDynamicFragmentBindingImpl;
import com.melsatix.core.databinding.FragmentFindBindingImpl;
import com.melsatix.core.databinding.FragmentFindInvitationBindingImpl;
import com.melsatix.core.databinding.FragmentFindMarkBindingImpl;
import com.melsatix.core.databinding.FragmentFindRouteBindingImpl;
import com.melsatix.core.databinding.FragmentFindTaskBindingImpl;
import com.melsatix.core.databinding.FragmentMarkCityBindingImpl;
import com.melsatix.core.databinding.FragmentMeetBindingImpl;
import com.melsatix.core.databinding.FragmentMeetListBindingImpl;
import com.melsatix.core.databinding.FragmentMessageBindingImpl;
import com.melsatix.core.databinding.FragmentMineBindingImpl;
import com.melsatix.core.databinding.FragmentNotificationBindingImpl;
import com.melsatix.core.databinding.FragmentOneInvBindingImpl;
import com.melsatix.core.databinding.FragmentUserBaseInfoAndDynamicBindingImpl;
import com.melsatix.core.databinding.FrgamentGuideBindingImpl;
import com.melsatix.core.databinding.ItemBlackListBindingImpl;
import com.melsatix.core.databinding.ItemBrowserUserBindingImpl;
import com.melsatix.core.databinding.ItemChatListBindingImpl;
import com.melsatix.core.databinding.ItemContactBindingImpl;
import com.melsatix.core.databinding.ItemDialogMultiDealOneInvBindingImpl;
import com.melsatix.core.databinding.ItemFindDetailUserListBindingImpl;
import com.melsatix.core.databinding.ItemFindSearchListBindingImpl;
import com.melsatix.core.databinding.ItemFragmentNotificationBindingImpl;
import com.melsatix.core.databinding.ItemImageBindingImpl;
import com.melsatix.core.databinding.ItemMeetUploadVideoBindingImpl;
import com.melsatix.core.databinding.ItemMeetVideoBindingImpl;
import com.melsatix.core.databinding.ItemMeetVideoDetailBindingImpl;
import com.melsatix.core.databinding.ItemOneInvBindingImpl;
import com.melsatix.core.databinding.ItemVipDescBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids from com.melsatix.core.R.layout to their ViewDataBinding implementations,
 * and resolves root-view tags and binding-variable ids for this module. Each layout appears in
 * four places: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case that checks
 * its tag, and an InnerLayoutIdLookup entry. A layout left out of any one of them cannot be bound
 * through this mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats any result above 0 as a layout of this module. A constant of 0 would make
   * its layout look unknown, so getDataBinder would return null for it without ever checking the
   * tag.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTERROR = 1;

  /**
   * Each constant is the previous one plus 1, in alphabetical order of the layout file names, so 1
   * to 88 forms a range with no gaps. The switch cases use these names rather than raw numbers, so
   * renumbering changes nothing as long as every value stays unique and above 0.
   */
  private static final int LAYOUT_ACTIVITYBLACKLIST = 2;

  /**
   * Values must not repeat. Two equal numbers in the same switch fail to compile. A number shared
   * across the two switch methods is always caught by the first one, which sends the second
   * layout's view into the wrong tag check and an IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 3;

  private static final int LAYOUT_ACTIVITYCONTACT = 4;

  private static final int LAYOUT_ACTIVITYCONTAINER = 5;

  private static final int LAYOUT_ACTIVITYCREATEFINDTASK = 6;

  private static final int LAYOUT_ACTIVITYFACEAUTH = 7;

  private static final int LAYOUT_ACTIVITYFINDDETAIL = 8;

  private static final int LAYOUT_ACTIVITYFINDSEARCH = 9;

  private static final int LAYOUT_ACTIVITYFINDTASKDETAIL = 10;

  private static final int LAYOUT_ACTIVITYGUIDE = 11;

  private static final int LAYOUT_ACTIVITYHELP = 12;

  private static final int LAYOUT_ACTIVITYIMAGEPICKER = 13;

  private static final int LAYOUT_ACTIVITYLIMIT = 14;

  private static final int LAYOUT_ACTIVITYLIMITFEED = 15;

  /**
   * activity_main maps to 16: INTERNAL_LAYOUT_ID_LOOKUP ties R.layout.activity_main to this value,
   * and the case for 16 in getDataBinder expects the tag "layout/activity_main_0".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYMATCHSETTING = 17;

  private static final int LAYOUT_ACTIVITYMEETROUTEDETAIL = 18;

  private static final int LAYOUT_ACTIVITYMEETVIDEODETAIL = 19;

  private static final int LAYOUT_ACTIVITYMYALBUM = 20;

  private static final int LAYOUT_ACTIVITYMYPACKAGETASK = 21;

  private static final int LAYOUT_ACTIVITYNEEDUPLOADALBUM = 22;

  private static final int LAYOUT_ACTIVITYNEWMESSAGESET = 23;

  private static final int LAYOUT_ACTIVITYNORMALVIP = 24;

  private static final int LAYOUT_ACTIVITYONEINV = 25;

  private static final int LAYOUT_ACTIVITYONEINVCREATE = 26;

  private static final int LAYOUT_ACTIVITYOPENPACKAGE = 27;

  private static final int LAYOUT_ACTIVITYOPENPACKAGEDETAIL = 28;

  private static final int LAYOUT_ACTIVITYOTHERALBUM = 29;

  private static final int LAYOUT_ACTIVITYOTHERUSERINFOV2 = 30;

  private static final int LAYOUT_ACTIVITYOUTWORKERSELECT = 31;

  private static final int LAYOUT_ACTIVITYRECENTLYPLAN = 32;

  private static final int LAYOUT_ACTIVITYREGISTER = 33;

  private static final int LAYOUT_ACTIVITYREGISTERMESSAGE = 34;

  private static final int LAYOUT_ACTIVITYREPORT = 35;

  private static final int LAYOUT_ACTIVITYSENDFINDTASK = 36;

  /**
   * Numbering follows character order, not word meaning: activity_setting takes 38 and
   * activity_sex_select takes 39 because 't' sorts before 'x' after the shared "activity_se".
   */
  private static final int LAYOUT_ACTIVITYSETWECHAT = 37;

  private static final int LAYOUT_ACTIVITYSETTING = 38;

  private static final int LAYOUT_ACTIVITYSEXSELECT = 39;

  private static final int LAYOUT_ACTIVITYSPLASHWITHLOGIC = 40;

  private static final int LAYOUT_ACTIVITYTIMESELECTOR = 41;

  private static final int LAYOUT_ACTIVITYTOGETHERSTROLL = 42;

  private static final int LAYOUT_ACTIVITYTRAVELTARGET = 43;

  private static final int LAYOUT_ACTIVITYUSEREDIT = 44;

  private static final int LAYOUT_ACTIVITYVERIFICATIONCODE = 45;

  private static final int LAYOUT_ACTIVITYVERIFYV2 = 46;

  private static final int LAYOUT_ACTIVITYVIPDESC = 47;

  /**
   * activity_wallet takes 48, ahead of activity_wallet_bind_card at 49, because a name that is a
   * prefix of another sorts first. The imports list ActivityWalletBindingImpl after
   * ActivityWalletBindCardBindingImpl because class names sort differently, so the numbers come
   * from layout names only.
   */
  private static final int LAYOUT_ACTIVITYWALLET = 48;

  private static final int LAYOUT_ACTIVITYWALLETBINDCARD = 49;

  /**
   * 50 is the last number with a case in getDataBinder's own switch. A view for any number from 51
   * up is handed to internalGetViewDataBinding0 with its tag already read.
   */
  private static final int LAYOUT_ACTIVITYWALLETBINDNAME = 50;

  /**
   * 51 is the first number whose case is in internalGetViewDataBinding0 rather than in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYWALLETCHARGE = 51;

  private static final int LAYOUT_ACTIVITYWALLETWITHDRAW = 52;

  private static final int LAYOUT_ACTIVITYWALLETWITHDRAWLOG = 53;

  private static final int LAYOUT_ACTIVITYWITHDRAWFAIL = 54;

  private static final int LAYOUT_ACTIVITYWOMANMATCH = 55;

  /**
   * common_loading sorts between the activity_ and fragment_ names, so it takes 56 and is handled
   * in the second switch method like every number above 50.
   */
  private static final int LAYOUT_COMMONLOADING = 56;

  private static final int LAYOUT_FRAGMENTCHATLIST = 57;

  private static final int LAYOUT_FRAGMENTCHOOSEFINDTASKTYPE = 58;

  private static final int LAYOUT_FRAGMENTCREATEFINDTASK = 59;

  private static final int LAYOUT_FRAGMENTDYNAMICFRAGMENT = 60;

  private static final int LAYOUT_FRAGMENTFIND = 61;

  private static final int LAYOUT_FRAGMENTFINDINVITATION = 62;

  private static final int LAYOUT_FRAGMENTFINDMARK = 63;

  private static final int LAYOUT_FRAGMENTFINDROUTE = 64;

  private static final int LAYOUT_FRAGMENTFINDTASK = 65;

  private static final int LAYOUT_FRAGMENTMARKCITY = 66;

  private static final int LAYOUT_FRAGMENTMEET = 67;

  private static final int LAYOUT_FRAGMENTMEETLIST = 68;

  private static final int LAYOUT_FRAGMENTMESSAGE = 69;

  private static final int LAYOUT_FRAGMENTMINE = 70;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 71;

  private static final int LAYOUT_FRAGMENTONEINV = 72;

  private static final int LAYOUT_FRAGMENTUSERBASEINFOANDDYNAMIC = 73;

  /**
   * The constant keeps the spelling of the layout file frgament_guide. The lookup put, the tag
   * literal "layout/frgament_guide_0", the InnerLayoutIdLookup key and the binding class all use
   * that spelling, and if any one differed the match would break.
   */
  private static final int LAYOUT_FRGAMENTGUIDE = 74;

  /**
   * Item layouts take 75 to 88, the end of the range, and all of them are handled in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMBLACKLIST = 75;

  private static final int LAYOUT_ITEMBROWSERUSER = 76;

  private static final int LAYOUT_ITEMCHATLIST = 77;

  private static final int LAYOUT_ITEMCONTACT = 78;

  private static final int LAYOUT_ITEMDIALOGMULTIDEALONEINV = 79;

  private static final int LAYOUT_ITEMFINDDETAILUSERLIST = 80;

  private static final int LAYOUT_ITEMFINDSEARCHLIST = 81;

  private static final int LAYOUT_ITEMFRAGMENTNOTIFICATION = 82;

  private static final int LAYOUT_ITEMIMAGE = 83;

  private static final int LAYOUT_ITEMMEETUPLOADVIDEO = 84;

  private static final int LAYOUT_ITEMMEETVIDEO = 85;

  private static final int LAYOUT_ITEMMEETVIDEODETAIL = 86;

  private static final int LAYOUT_ITEMONEINV = 87;

  /**
   * 88 is both the highest number and the count of layouts, the same figure passed as initial
   * capacity to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_ITEMVIPDESC = 88;

  /**
   * Keys are R.layout resource ids and values are the private numbers above. SparseIntArray keeps
   * its keys sorted and finds them by binary search. A capacity of 88 covers every put in the
   * static block, so the arrays are not reallocated; a larger count would still work, only with a
   * resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(88);

  static {
    // The static block runs once, at class initialization, before any method of the class can read
    // the table. A layout with no put here yields 0 from get, so getDataBinder returns null for
    // its resource id even though a switch case for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_account_error, LAYOUT_ACTIVITYACCOUNTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_create_find_task, LAYOUT_ACTIVITYCREATEFINDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_face_auth, LAYOUT_ACTIVITYFACEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_find_detail, LAYOUT_ACTIVITYFINDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_find_search, LAYOUT_ACTIVITYFINDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_find_task_detail, LAYOUT_ACTIVITYFINDTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_image_picker, LAYOUT_ACTIVITYIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_limit, LAYOUT_ACTIVITYLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_limit_feed, LAYOUT_ACTIVITYLIMITFEED);
    // Example: getDataBinder called with R.layout.activity_main reads 16 here, enters the first
    // switch, and builds ActivityMainBindingImpl only if the root view's tag is
    // "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_match_setting, LAYOUT_ACTIVITYMATCHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_meet_route_detail, LAYOUT_ACTIVITYMEETROUTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_meet_video_detail, LAYOUT_ACTIVITYMEETVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_my_album, LAYOUT_ACTIVITYMYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_my_package_task, LAYOUT_ACTIVITYMYPACKAGETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_need_upload_album, LAYOUT_ACTIVITYNEEDUPLOADALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_new_message_set, LAYOUT_ACTIVITYNEWMESSAGESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_normal_vip, LAYOUT_ACTIVITYNORMALVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_one_inv, LAYOUT_ACTIVITYONEINV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_one_inv_create, LAYOUT_ACTIVITYONEINVCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_open_package, LAYOUT_ACTIVITYOPENPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_open_package_detail, LAYOUT_ACTIVITYOPENPACKAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_other_album, LAYOUT_ACTIVITYOTHERALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_other_user_info_v2, LAYOUT_ACTIVITYOTHERUSERINFOV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_out_worker_select, LAYOUT_ACTIVITYOUTWORKERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_recently_plan, LAYOUT_ACTIVITYRECENTLYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_register_message, LAYOUT_ACTIVITYREGISTERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_send_find_task, LAYOUT_ACTIVITYSENDFINDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_set_wechat, LAYOUT_ACTIVITYSETWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_sex_select, LAYOUT_ACTIVITYSEXSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_splash_with_logic, LAYOUT_ACTIVITYSPLASHWITHLOGIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_time_selector, LAYOUT_ACTIVITYTIMESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_together_stroll, LAYOUT_ACTIVITYTOGETHERSTROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_travel_target, LAYOUT_ACTIVITYTRAVELTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_user_edit, LAYOUT_ACTIVITYUSEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_verification_code, LAYOUT_ACTIVITYVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_verify_v2, LAYOUT_ACTIVITYVERIFYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_vip_desc, LAYOUT_ACTIVITYVIPDESC);
    // Put order does not matter to SparseIntArray, which places each key by resource id on insert.
    // What matters is that each id is paired with the right constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_wallet_bind_card, LAYOUT_ACTIVITYWALLETBINDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_wallet_bind_name, LAYOUT_ACTIVITYWALLETBINDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_wallet_charge, LAYOUT_ACTIVITYWALLETCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_wallet_withdraw, LAYOUT_ACTIVITYWALLETWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_wallet_withdraw_log, LAYOUT_ACTIVITYWALLETWITHDRAWLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_withdraw_fail, LAYOUT_ACTIVITYWITHDRAWFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.activity_woman_match, LAYOUT_ACTIVITYWOMANMATCH);
    // common_loading takes 56, so a view of this layout passes through the first switch without a
    // match and is built in internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.common_loading, LAYOUT_COMMONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.fragment_choose_find_task_type, LAYOUT_FRAGMENTCHOOSEFINDTASKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.fragment_create_find_task, LAYOUT_FRAGMENTCREATEFINDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.fragment_dynamic_fragment, LAYOUT_FRAGMENTDYNAMICFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.fragment_find_invitation, LAYOUT_FRAGMENTFINDINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.fragment_find_mark, LAYOUT_FRAGMENTFINDMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.fragment_find_route, LAYOUT_FRAGMENTFINDROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.fragment_find_task, LAYOUT_FRAGMENTFINDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.fragment_mark_city, LAYOUT_FRAGMENTMARKCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.fragment_meet, LAYOUT_FRAGMENTMEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.fragment_meet_list, LAYOUT_FRAGMENTMEETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.fragment_one_inv, LAYOUT_FRAGMENTONEINV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.fragment_user_base_info_and_dynamic, LAYOUT_FRAGMENTUSERBASEINFOANDDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.frgament_guide, LAYOUT_FRGAMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.item_black_list, LAYOUT_ITEMBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.item_browser_user, LAYOUT_ITEMBROWSERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.item_chat_list, LAYOUT_ITEMCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.item_contact, LAYOUT_ITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.item_dialog_multi_deal_one_inv, LAYOUT_ITEMDIALOGMULTIDEALONEINV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.item_find_detail_user_list, LAYOUT_ITEMFINDDETAILUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.item_find_search_list, LAYOUT_ITEMFINDSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.item_fragment_notification, LAYOUT_ITEMFRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.item_meet_upload_video, LAYOUT_ITEMMEETUPLOADVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.item_meet_video, LAYOUT_ITEMMEETVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.item_meet_video_detail, LAYOUT_ITEMMEETVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.item_one_inv, LAYOUT_ITEMONEINV);
    // If a resource id were put twice, the later put would replace the earlier value, so each id
    // must appear once, with its own number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatix.core.R.layout.item_vip_desc, LAYOUT_ITEMVIPDESC);
  }

  /**
   * Builds a binding for a single root view. For a recognized layout whose tag matches, it returns
   * a new binding object on every call. It returns null for a layoutId absent from
   * INTERNAL_LAYOUT_ID_LOOKUP. It throws RuntimeException when the view of a recognized layout has
   * no tag, and IllegalArgumentException, naming the layout and the received tag, when the tag
   * differs from that layout's one expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_chat gives 3 and R.layout.item_vip_desc gives 88, while any id
    // never put in the static block gives 0, the SparseIntArray default for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For 0 the method goes straight to returning null and never touches view. A null view
    // argument therefore raises a NullPointerException only when layoutId is one of this module's
    // layouts.
    if(localizedLayoutId > 0) {
      // The tag is read once here and reused by both switch methods. Each comparison calls
      // String.equals on the literal, so a tag of any other type never matches and ends in
      // IllegalArgumentException rather than a ClassCastException.
      final Object tag = view.getTag();
      // Checking for null before the switch means every per-layout exception below receives a
      // non-null tag, while a view with no tag at all gets this separate message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so control leaves this switch only for numbers without
      // a case here, which are 51 to 88.
      switch(localizedLayoutId) {
        // Trace for number 1: the tag "layout/activity_account_error_0" returns
        // ActivityAccountErrorBindingImpl. "layout/activity_account_error_1", or the same text in
        // different letter case, fails equals and throws below.
        case  LAYOUT_ACTIVITYACCOUNTERROR: {
          if ("layout/activity_account_error_0".equals(tag)) {
            return new ActivityAccountErrorBindingImpl(component, view);
          }
          // Throwing instead of returning null keeps a view whose tag names a different layout
          // from being wrapped in this layout's binding class. The message carries the received
          // tag, which shows the layout the view came from.
          throw new IllegalArgumentException("The tag for activity_account_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLACKLIST: {
          if ("layout/activity_black_list_0".equals(tag)) {
            return new ActivityBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
        }
        // activity_chat (3) follows the same pattern as every case: one literal tag, one binding
        // class, and no fallback to another layout.
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTAINER: {
          if ("layout/activity_container_0".equals(tag)) {
            return new ActivityContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEFINDTASK: {
          if ("layout/activity_create_find_task_0".equals(tag)) {
            return new ActivityCreateFindTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_find_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEAUTH: {
          if ("layout/activity_face_auth_0".equals(tag)) {
            return new ActivityFaceAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDDETAIL: {
          if ("layout/activity_find_detail_0".equals(tag)) {
            return new ActivityFindDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDSEARCH: {
          if ("layout/activity_find_search_0".equals(tag)) {
            return new ActivityFindSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDTASKDETAIL: {
          if ("layout/activity_find_task_detail_0".equals(tag)) {
            return new ActivityFindTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPICKER: {
          if ("layout/activity_image_picker_0".equals(tag)) {
            return new ActivityImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIMIT: {
          if ("layout/activity_limit_0".equals(tag)) {
            return new ActivityLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIMITFEED: {
          if ("layout/activity_limit_feed_0".equals(tag)) {
            return new ActivityLimitFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_limit_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHSETTING: {
          if ("layout/activity_match_setting_0".equals(tag)) {
            return new ActivityMatchSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETROUTEDETAIL: {
          if ("layout/activity_meet_route_detail_0".equals(tag)) {
            return new ActivityMeetRouteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meet_route_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETVIDEODETAIL: {
          if ("layout/activity_meet_video_detail_0".equals(tag)) {
            return new ActivityMeetVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meet_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYALBUM: {
          if ("layout/activity_my_album_0".equals(tag)) {
            return new ActivityMyAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPACKAGETASK: {
          if ("layout/activity_my_package_task_0".equals(tag)) {
            return new ActivityMyPackageTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_package_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEEDUPLOADALBUM: {
          if ("layout/activity_need_upload_album_0".equals(tag)) {
            return new ActivityNeedUploadAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_need_upload_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMESSAGESET: {
          if ("layout/activity_new_message_set_0".equals(tag)) {
            return new ActivityNewMessageSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_message_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNORMALVIP: {
          if ("layout/activity_normal_vip_0".equals(tag)) {
            return new ActivityNormalVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_normal_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONEINV: {
          if ("layout/activity_one_inv_0".equals(tag)) {
            return new ActivityOneInvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_inv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONEINVCREATE: {
          if ("layout/activity_one_inv_create_0".equals(tag)) {
            return new ActivityOneInvCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_inv_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENPACKAGE: {
          if ("layout/activity_open_package_0".equals(tag)) {
            return new ActivityOpenPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENPACKAGEDETAIL: {
          if ("layout/activity_open_package_detail_0".equals(tag)) {
            return new ActivityOpenPackageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_package_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERALBUM: {
          if ("layout/activity_other_album_0".equals(tag)) {
            return new ActivityOtherAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_album is invalid. Received: " + tag);
        }
        // For number 30 the whole literal "layout/activity_other_user_info_v2_0" is compared,
        // including the v2 part and the trailing _0. A tag that drops either part throws.
        case  LAYOUT_ACTIVITYOTHERUSERINFOV2: {
          if ("layout/activity_other_user_info_v2_0".equals(tag)) {
            return new ActivityOtherUserInfoV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_user_info_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTWORKERSELECT: {
          if ("layout/activity_out_worker_select_0".equals(tag)) {
            return new ActivityOutWorkerSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_out_worker_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECENTLYPLAN: {
          if ("layout/activity_recently_plan_0".equals(tag)) {
            return new ActivityRecentlyPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recently_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERMESSAGE: {
          if ("layout/activity_register_message_0".equals(tag)) {
            return new ActivityRegisterMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDFINDTASK: {
          if ("layout/activity_send_find_task_0".equals(tag)) {
            return new ActivitySendFindTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_find_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETWECHAT: {
          if ("layout/activity_set_wechat_0".equals(tag)) {
            return new ActivitySetWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_wechat is invalid. Received: " + tag);
        }
        // activity_setting (38) and activity_sex_select (39) share the tag prefix
        // "layout/activity_se". Because equals compares whole strings, each case still accepts
        // only its own full tag.
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEXSELECT: {
          if ("layout/activity_sex_select_0".equals(tag)) {
            return new ActivitySexSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sex_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHWITHLOGIC: {
          if ("layout/activity_splash_with_logic_0".equals(tag)) {
            return new ActivitySplashWithLogicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_with_logic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMESELECTOR: {
          if ("layout/activity_time_selector_0".equals(tag)) {
            return new ActivityTimeSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOGETHERSTROLL: {
          if ("layout/activity_together_stroll_0".equals(tag)) {
            return new ActivityTogetherStrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_together_stroll is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAVELTARGET: {
          if ("layout/activity_travel_target_0".equals(tag)) {
            return new ActivityTravelTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_travel_target is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSEREDIT: {
          if ("layout/activity_user_edit_0".equals(tag)) {
            return new ActivityUserEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATIONCODE: {
          if ("layout/activity_verification_code_0".equals(tag)) {
            return new ActivityVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYV2: {
          if ("layout/activity_verify_v2_0".equals(tag)) {
            return new ActivityVerifyV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPDESC: {
          if ("layout/activity_vip_desc_0".equals(tag)) {
            return new ActivityVipDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_desc is invalid. Received: " + tag);
        }
        // Number 48 expects "layout/activity_wallet_0". A view tagged
        // "layout/activity_wallet_charge_0" but passed with R.layout.activity_wallet lands here
        // and throws, because equals does not match prefixes.
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETBINDCARD: {
          if ("layout/activity_wallet_bind_card_0".equals(tag)) {
            return new ActivityWalletBindCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_bind_card is invalid. Received: " + tag);
        }
        // This is the last case in this switch, for number 50. Any number from 51 on continues to
        // internalGetViewDataBinding0.
        case  LAYOUT_ACTIVITYWALLETBINDNAME: {
          if ("layout/activity_wallet_bind_name_0".equals(tag)) {
            return new ActivityWalletBindNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_bind_name is invalid. Received: " + tag);
        }
      }
      // Layouts past the first 50 are handled in a separate method
      return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
    }
    // Reached only when layoutId gave 0, meaning the resource id is not one of the 88 put in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant that takes several root views. A null or empty array returns null before any lookup,
   * so views[0] is read only when the array has at least one element. For a recognized layout that
   * element must itself be non-null, or getTag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: 0 for an unknown resource id, and 1 to 88 for
    // this module's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A recognized layout whose first view has no tag throws here, as in the single-view
        // method.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here. It returns null for recognized
    // and unknown layouts alike and builds no binding from a view array.
    return null;
  }

  /**
   * Second half of the dispatch, for numbers 51 to 88. internalId is the already-translated
   * number, not a resource id. tag is the non-null value read by the single-view getDataBinder,
   * its only caller.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace: R.layout.activity_wallet_charge maps to 51, finds no case in the first switch, and
      // arrives here with its tag. The tag "layout/activity_wallet_charge_0" gives
      // ActivityWalletChargeBindingImpl.
      case  LAYOUT_ACTIVITYWALLETCHARGE: {
        if ("layout/activity_wallet_charge_0".equals(tag)) {
          return new ActivityWalletChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETWITHDRAW: {
        if ("layout/activity_wallet_withdraw_0".equals(tag)) {
          return new ActivityWalletWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETWITHDRAWLOG: {
        if ("layout/activity_wallet_withdraw_log_0".equals(tag)) {
          return new ActivityWalletWithdrawLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_withdraw_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWFAIL: {
        if ("layout/activity_withdraw_fail_0".equals(tag)) {
          return new ActivityWithdrawFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWOMANMATCH: {
        if ("layout/activity_woman_match_0".equals(tag)) {
          return new ActivityWomanMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_woman_match is invalid. Received: " + tag);
      }
      // The error message for a wrong tag names the layout file, common_loading, so it shows which
      // expected layout rejected the view, and it includes the tag the view actually carried.
      case  LAYOUT_COMMONLOADING: {
        if ("layout/common_loading_0".equals(tag)) {
          return new CommonLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATLIST: {
        if ("layout/fragment_chat_list_0".equals(tag)) {
          return new FragmentChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEFINDTASKTYPE: {
        if ("layout/fragment_choose_find_task_type_0".equals(tag)) {
          return new FragmentChooseFindTaskTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_find_task_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEFINDTASK: {
        if ("layout/fragment_create_find_task_0".equals(tag)) {
          return new FragmentCreateFindTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_find_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICFRAGMENT: {
        if ("layout/fragment_dynamic_fragment_0".equals(tag)) {
          return new FragmentDynamicFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_fragment is invalid. Received: " + tag);
      }
      // fragment_find (61), fragment_find_invitation (62), fragment_find_mark (63),
      // fragment_find_route (64) and fragment_find_task (65) share a prefix. Exact equals keeps
      // the tag of one from being accepted by another.
      case  LAYOUT_FRAGMENTFIND: {
        if ("layout/fragment_find_0".equals(tag)) {
          return new FragmentFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDINVITATION: {
        if ("layout/fragment_find_invitation_0".equals(tag)) {
          return new FragmentFindInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDMARK: {
        if ("layout/fragment_find_mark_0".equals(tag)) {
          return new FragmentFindMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_mark is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDROUTE: {
        if ("layout/fragment_find_route_0".equals(tag)) {
          return new FragmentFindRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_route is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDTASK: {
        if ("layout/fragment_find_task_0".equals(tag)) {
          return new FragmentFindTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKCITY: {
        if ("layout/fragment_mark_city_0".equals(tag)) {
          return new FragmentMarkCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mark_city is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEET: {
        if ("layout/fragment_meet_0".equals(tag)) {
          return new FragmentMeetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEETLIST: {
        if ("layout/fragment_meet_list_0".equals(tag)) {
          return new FragmentMeetListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meet_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONEINV: {
        if ("layout/fragment_one_inv_0".equals(tag)) {
          return new FragmentOneInvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_inv is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERBASEINFOANDDYNAMIC: {
        if ("layout/fragment_user_base_info_and_dynamic_0".equals(tag)) {
          return new FragmentUserBaseInfoAndDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_base_info_and_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRGAMENTGUIDE: {
        if ("layout/frgament_guide_0".equals(tag)) {
          return new FrgamentGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frgament_guide is invalid. Received: " + tag);
      }
      // Item layouts 75 to 88 follow the same rule. A binding is created on every call, so binding
      // many views of item_black_list builds a separate ItemBlackListBindingImpl for each view.
      case  LAYOUT_ITEMBLACKLIST: {
        if ("layout/item_black_list_0".equals(tag)) {
          return new ItemBlackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_black_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBROWSERUSER: {
        if ("layout/item_browser_user_0".equals(tag)) {
          return new ItemBrowserUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_browser_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATLIST: {
        if ("layout/item_chat_list_0".equals(tag)) {
          return new ItemChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACT: {
        if ("layout/item_contact_0".equals(tag)) {
          return new ItemContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGMULTIDEALONEINV: {
        if ("layout/item_dialog_multi_deal_one_inv_0".equals(tag)) {
          return new ItemDialogMultiDealOneInvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_multi_deal_one_inv is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDDETAILUSERLIST: {
        if ("layout/item_find_detail_user_list_0".equals(tag)) {
          return new ItemFindDetailUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_find_detail_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINDSEARCHLIST: {
        if ("layout/item_find_search_list_0".equals(tag)) {
          return new ItemFindSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_find_search_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTNOTIFICATION: {
        if ("layout/item_fragment_notification_0".equals(tag)) {
          return new ItemFragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGE: {
        if ("layout/item_image_0".equals(tag)) {
          return new ItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEETUPLOADVIDEO: {
        if ("layout/item_meet_upload_video_0".equals(tag)) {
          return new ItemMeetUploadVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meet_upload_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEETVIDEO: {
        if ("layout/item_meet_video_0".equals(tag)) {
          return new ItemMeetVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meet_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEETVIDEODETAIL: {
        if ("layout/item_meet_video_detail_0".equals(tag)) {
          return new ItemMeetVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meet_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONEINV: {
        if ("layout/item_one_inv_0".equals(tag)) {
          return new ItemOneInvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_one_inv is invalid. Received: " + tag);
      }
      // The final case, number 88, the highest value the constants produce.
      case  LAYOUT_ITEMVIPDESC: {
        if ("layout/item_vip_desc_0".equals(tag)) {
          return new ItemVipDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_desc is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in either switch. Every constant from 1 to 88 has a
    // case, so this needs a value outside that range, and getDataBinder returns this null as its
    // own result.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id, the reverse of the tag checks in the switches. A
   * null tag returns 0 before the map is consulted, and an unknown string also returns 0, so 0
   * stands for "no layout of this module".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The value comes back as an Integer and is checked for null before unboxing; returning it
    // directly would throw a NullPointerException for a missing key. Example:
    // "layout/item_image_0" gives R.layout.item_image, while "layout/item_image" without the
    // suffix gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable number into its name through InnerBrLookup. Keys 0 to 60 give a name:
   * 59 gives "vm" and 0 gives "_all". Any other number, such as 61 or -1, gives null, which is
   * returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three further mappers from other packages. Each call creates a new list and three new
   * mapper instances, in the order they are added. A capacity of 3 matches the three adds, so the
   * list does not grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each mapper is built with its no-argument constructor. Nothing else in this class keeps a
    // reference to these instances, so they are held only through the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new solbevel.solution.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names the binding-variable numbers of this module for convertBrIdToString. The SparseArray is
   * filled once in the static block and sized 61 for keys 0 to 60, so it holds every put without
   * being reallocated.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(61);

    static {
      // Numbers follow the character order of the names, with uppercase letters before '_' and '_'
      // before lowercase: CommInfo 1, CommonInfo 2, Util 3, then addTravelViewModel 4. _all is the
      // exception, fixed at 0 and put fourth.
      sKeys.put(1, "CommInfo");
      sKeys.put(2, "CommonInfo");
      sKeys.put(3, "Util");
      // Put order has no effect on lookup, because SparseArray keeps keys sorted on insert and
      // finds them by binary search. Key 0 is looked up like any other key.
      sKeys.put(0, "_all");
      sKeys.put(4, "addTravelViewModel");
      sKeys.put(5, "blackItem");
      sKeys.put(6, "browser");
      sKeys.put(7, "chatUserInfo");
      sKeys.put(8, "chattingViewModel");
      // comminfo (9) and commonInfo (10) are separate keys from CommInfo (1) and CommonInfo (2).
      // Each number returns its own name, with its exact letter case.
      sKeys.put(9, "comminfo");
      sKeys.put(10, "commonInfo");
      sKeys.put(11, "contact");
      sKeys.put(12, "data");
      sKeys.put(13, "errorSrc");
      sKeys.put(14, "faceAuthViewModel");
      sKeys.put(15, "findDetailViewModel");
      sKeys.put(16, "findMarkViewModel");
      sKeys.put(17, "findSearch");
      sKeys.put(18, "findSearchViewModel");
      sKeys.put(19, "findUserInfo");
      sKeys.put(20, "findUserInfoType");
      sKeys.put(21, "helpViewModel");
      sKeys.put(22, "imagePickerViewModel");
      sKeys.put(23, "info");
      sKeys.put(24, "isMan");
      sKeys.put(25, "isVip");
      sKeys.put(26, "item0");
      sKeys.put(27, "item1");
      sKeys.put(28, "item2");
      sKeys.put(29, "limitFeedViewModel");
      sKeys.put(30, "mainViewModel");
      sKeys.put(31, "matchViewModel");
      sKeys.put(32, "meetViewModel");
      sKeys.put(33, "messageViewModel");
      sKeys.put(34, "mineViewModel");
      sKeys.put(35, "netImageUrl");
      sKeys.put(36, "newMessageSetViewModel");
      sKeys.put(37, "newNotificationLiveData");
      sKeys.put(38, "notification");
      sKeys.put(39, "oneInvViewModel");
      sKeys.put(40, "openStatus");
      sKeys.put(41, "otherInfoViewModel");
      sKeys.put(42, "outWork");
      sKeys.put(43, "placeSrc");
      sKeys.put(44, "registerViewModel");
      sKeys.put(45, "reportViewModel");
      sKeys.put(46, "route");
      sKeys.put(47, "select");
      sKeys.put(48, "setWechat");
      sKeys.put(49, "settingVideModel");
      sKeys.put(50, "splashViewModel");
      sKeys.put(51, "step");
      sKeys.put(52, "togetherStrollViewModel");
      sKeys.put(53, "travelTarget");
      sKeys.put(54, "userEditViewModel");
      sKeys.put(55, "videoItem");
      sKeys.put(56, "vip");
      sKeys.put(57, "vipDescViewModel");
      sKeys.put(58, "vipItem");
      sKeys.put(59, "vm");
      // 60 is the highest key; together with 0 it makes 61 entries, matching the capacity given to
      // sKeys.
      sKeys.put(60, "waitVerifyViewModel");
    }
  }

  /**
   * Reverse table for getLayoutId: each tag string maps to the R.layout id of its layout. The 88
   * keys must match the literals the switches compare against, character for character, or
   * getLayoutId and getDataBinder would disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, an initial capacity of 88 becomes a table of 128
     * buckets with a resize threshold of 96, so all 88 puts fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // Trace: getLayoutId("layout/activity_account_error_0") returns
      // R.layout.activity_account_error. Passing that id to getDataBinder gives 1 from
      // INTERNAL_LAYOUT_ID_LOOKUP, whose case checks this same string.
      sKeys.put("layout/activity_account_error_0", com.melsatix.core.R.layout.activity_account_error);
      sKeys.put("layout/activity_black_list_0", com.melsatix.core.R.layout.activity_black_list);
      sKeys.put("layout/activity_chat_0", com.melsatix.core.R.layout.activity_chat);
      sKeys.put("layout/activity_contact_0", com.melsatix.core.R.layout.activity_contact);
      sKeys.put("layout/activity_container_0", com.melsatix.core.R.layout.activity_container);
      sKeys.put("layout/activity_create_find_task_0", com.melsatix.core.R.layout.activity_create_find_task);
      sKeys.put("layout/activity_face_auth_0", com.melsatix.core.R.layout.activity_face_auth);
      sKeys.put("layout/activity_find_detail_0", com.melsatix.core.R.layout.activity_find_detail);
      sKeys.put("layout/activity_find_search_0", com.melsatix.core.R.layout.activity_find_search);
      sKeys.put("layout/activity_find_task_detail_0", com.melsatix.core.R.layout.activity_find_task_detail);
      sKeys.put("layout/activity_guide_0", com.melsatix.core.R.layout.activity_guide);
      sKeys.put("layout/activity_help_0", com.melsatix.core.R.layout.activity_help);
      sKeys.put("layout/activity_image_picker_0", com.melsatix.core.R.layout.activity_image_picker);
      sKeys.put("layout/activity_limit_0", com.melsatix.core.R.layout.activity_limit);
      sKeys.put("layout/activity_limit_feed_0", com.melsatix.core.R.layout.activity_limit_feed);
      sKeys.put("layout/activity_main_0", com.melsatix.core.R.layout.activity_main);
      sKeys.put("layout/activity_match_setting_0", com.melsatix.core.R.layout.activity_match_setting);
      sKeys.put("layout/activity_meet_route_detail_0", com.melsatix.core.R.layout.activity_meet_route_detail);
      sKeys.put("layout/activity_meet_video_detail_0", com.melsatix.core.R.layout.activity_meet_video_detail);
      sKeys.put("layout/activity_my_album_0", com.melsatix.core.R.layout.activity_my_album);
      sKeys.put("layout/activity_my_package_task_0", com.melsatix.core.R.layout.activity_my_package_task);
      sKeys.put("layout/activity_need_upload_album_0", com.melsatix.core.R.layout.activity_need_upload_album);
      sKeys.put("layout/activity_new_message_set_0", com.melsatix.core.R.layout.activity_new_message_set);
      sKeys.put("layout/activity_normal_vip_0", com.melsatix.core.R.layout.activity_normal_vip);
      sKeys.put("layout/activity_one_inv_0", com.melsatix.core.R.layout.activity_one_inv);
      sKeys.put("layout/activity_one_inv_create_0", com.melsatix.core.R.layout.activity_one_inv_create);
      sKeys.put("layout/activity_open_package_0", com.melsatix.core.R.layout.activity_open_package);
      sKeys.put("layout/activity_open_package_detail_0", com.melsatix.core.R.layout.activity_open_package_detail);
      sKeys.put("layout/activity_other_album_0", com.melsatix.core.R.layout.activity_other_album);
      sKeys.put("layout/activity_other_user_info_v2_0", com.melsatix.core.R.layout.activity_other_user_info_v2);
      sKeys.put("layout/activity_out_worker_select_0", com.melsatix.core.R.layout.activity_out_worker_select);
      sKeys.put("layout/activity_recently_plan_0", com.melsatix.core.R.layout.activity_recently_plan);
      sKeys.put("layout/activity_register_0", com.melsatix.core.R.layout.activity_register);
      sKeys.put("layout/activity_register_message_0", com.melsatix.core.R.layout.activity_register_message);
      sKeys.put("layout/activity_report_0", com.melsatix.core.R.layout.activity_report);
      sKeys.put("layout/activity_send_find_task_0", com.melsatix.core.R.layout.activity_send_find_task);
      sKeys.put("layout/activity_set_wechat_0", com.melsatix.core.R.layout.activity_set_wechat);
      sKeys.put("layout/activity_setting_0", com.melsatix.core.R.layout.activity_setting);
      sKeys.put("layout/activity_sex_select_0", com.melsatix.core.R.layout.activity_sex_select);
      sKeys.put("layout/activity_splash_with_logic_0", com.melsatix.core.R.layout.activity_splash_with_logic);
      sKeys.put("layout/activity_time_selector_0", com.melsatix.core.R.layout.activity_time_selector);
      sKeys.put("layout/activity_together_stroll_0", com.melsatix.core.R.layout.activity_together_stroll);
      sKeys.put("layout/activity_travel_target_0", com.melsatix.core.R.layout.activity_travel_target);
      sKeys.put("layout/activity_user_edit_0", com.melsatix.core.R.layout.activity_user_edit);
      sKeys.put("layout/activity_verification_code_0", com.melsatix.core.R.layout.activity_verification_code);
      sKeys.put("layout/activity_verify_v2_0", com.melsatix.core.R.layout.activity_verify_v2);
      sKeys.put("layout/activity_vip_desc_0", com.melsatix.core.R.layout.activity_vip_desc);
      sKeys.put("layout/activity_wallet_0", com.melsatix.core.R.layout.activity_wallet);
      sKeys.put("layout/activity_wallet_bind_card_0", com.melsatix.core.R.layout.activity_wallet_bind_card);
      sKeys.put("layout/activity_wallet_bind_name_0", com.melsatix.core.R.layout.activity_wallet_bind_name);
      // Keys must be distinct strings. A second put with an equal key would replace the first
      // value, and that tag would then resolve to the later layout's id.
      sKeys.put("layout/activity_wallet_charge_0", com.melsatix.core.R.layout.activity_wallet_charge);
      sKeys.put("layout/activity_wallet_withdraw_0", com.melsatix.core.R.layout.activity_wallet_withdraw);
      sKeys.put("layout/activity_wallet_withdraw_log_0", com.melsatix.core.R.layout.activity_wallet_withdraw_log);
      sKeys.put("layout/activity_withdraw_fail_0", com.melsatix.core.R.layout.activity_withdraw_fail);
      sKeys.put("layout/activity_woman_match_0", com.melsatix.core.R.layout.activity_woman_match);
      sKeys.put("layout/common_loading_0", com.melsatix.core.R.layout.common_loading);
      sKeys.put("layout/fragment_chat_list_0", com.melsatix.core.R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_choose_find_task_type_0", com.melsatix.core.R.layout.fragment_choose_find_task_type);
      sKeys.put("layout/fragment_create_find_task_0", com.melsatix.core.R.layout.fragment_create_find_task);
      sKeys.put("layout/fragment_dynamic_fragment_0", com.melsatix.core.R.layout.fragment_dynamic_fragment);
      sKeys.put("layout/fragment_find_0", com.melsatix.core.R.layout.fragment_find);
      sKeys.put("layout/fragment_find_invitation_0", com.melsatix.core.R.layout.fragment_find_invitation);
      sKeys.put("layout/fragment_find_mark_0", com.melsatix.core.R.layout.fragment_find_mark);
      sKeys.put("layout/fragment_find_route_0", com.melsatix.core.R.layout.fragment_find_route);
      sKeys.put("layout/fragment_find_task_0", com.melsatix.core.R.layout.fragment_find_task);
      sKeys.put("layout/fragment_mark_city_0", com.melsatix.core.R.layout.fragment_mark_city);
      sKeys.put("layout/fragment_meet_0", com.melsatix.core.R.layout.fragment_meet);
      sKeys.put("layout/fragment_meet_list_0", com.melsatix.core.R.layout.fragment_meet_list);
      sKeys.put("layout/fragment_message_0", com.melsatix.core.R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", com.melsatix.core.R.layout.fragment_mine);
      sKeys.put("layout/fragment_notification_0", com.melsatix.core.R.layout.fragment_notification);
      sKeys.put("layout/fragment_one_inv_0", com.melsatix.core.R.layout.fragment_one_inv);
      sKeys.put("layout/fragment_user_base_info_and_dynamic_0", com.melsatix.core.R.layout.fragment_user_base_info_and_dynamic);
      sKeys.put("layout/frgament_guide_0", com.melsatix.core.R.layout.frgament_guide);
      sKeys.put("layout/item_black_list_0", com.melsatix.core.R.layout.item_black_list);
      sKeys.put("layout/item_browser_user_0", com.melsatix.core.R.layout.item_browser_user);
      sKeys.put("layout/item_chat_list_0", com.melsatix.core.R.layout.item_chat_list);
      sKeys.put("layout/item_contact_0", com.melsatix.core.R.layout.item_contact);
      sKeys.put("layout/item_dialog_multi_deal_one_inv_0", com.melsatix.core.R.layout.item_dialog_multi_deal_one_inv);
      sKeys.put("layout/item_find_detail_user_list_0", com.melsatix.core.R.layout.item_find_detail_user_list);
      sKeys.put("layout/item_find_search_list_0", com.melsatix.core.R.layout.item_find_search_list);
      sKeys.put("layout/item_fragment_notification_0", com.melsatix.core.R.layout.item_fragment_notification);
      sKeys.put("layout/item_image_0", com.melsatix.core.R.layout.item_image);
      sKeys.put("layout/item_meet_upload_video_0", com.melsatix.core.R.layout.item_meet_upload_video);
      sKeys.put("layout/item_meet_video_0", com.melsatix.core.R.layout.item_meet_video);
      sKeys.put("layout/item_meet_video_detail_0", com.melsatix.core.R.layout.item_meet_video_detail);
      sKeys.put("layout/item_one_inv_0", com.melsatix.core.R.layout.item_one_inv);
      // The last of the 88 entries, matching LAYOUT_ITEMVIPDESC and the final case of
      // internalGetViewDataBinding0.
      sKeys.put("layout/item_vip_desc_0", com.melsatix.core.R.layout.item_vip_desc);
    }
  }
}
