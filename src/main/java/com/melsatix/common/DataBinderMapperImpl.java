/*
 * Maps layout resource ids and layout tag strings to binding classes for the 92 layouts of this
 * module, and maps small integer ids to property names. getDataBinder turns a resource id into a
 * private constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one
 * string that layout expects, and builds the matching binding. getLayoutId runs the other way,
 * from tag string to resource id, through InnerLayoutIdLookup. The constants, both tables and the
 * switch cases all cover the same 92 layouts and must change together. Every table is static,
 * filled once when its class is initialized, and only read afterwards.
 */
package com.melsatix.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.databinding.ActivityAccountErrorBindingImpl;
import com.melsatix.common.databinding.ActivityBlackListBindingImpl;
import com.melsatix.common.databinding.ActivityChatBindingImpl;
import com.melsatix.common.databinding.ActivityContactBindingImpl;
import com.melsatix.common.databinding.ActivityContainerBindingImpl;
import com.melsatix.common.databinding.ActivityCreateFindTaskBindingImpl;
import com.melsatix.common.databinding.ActivityFaceAuthBindingImpl;
import com.melsatix.common.databinding.ActivityFindDetailBindingImpl;
import com.melsatix.common.databinding.ActivityFindSearchBindingImpl;
import com.melsatix.common.databinding.ActivityFindTaskDetailBindingImpl;
import com.melsatix.common.databinding.ActivityGuideBindingImpl;
import com.melsatix.common.databinding.ActivityHelpBindingImpl;
import com.melsatix.common.databinding.ActivityImagePickerBindingImpl;
import com.melsatix.common.databinding.ActivityLimitBindingImpl;
import com.melsatix.common.databinding.ActivityLimitFeedBindingImpl;
import com.melsatix.common.databinding.ActivityMainBindingImpl;
import com.melsatix.common.databinding.ActivityMatchSettingBindingImpl;
import com.melsatix.common.databinding.ActivityMeetRouteDetailBindingImpl;
import com.melsatix.common.databinding.ActivityMeetVideoDetailBindingImpl;
import com.melsatix.common.databinding.ActivityMyAlbumBindingImpl;
import com.melsatix.common.databinding.ActivityMyPackageTaskBindingImpl;
import com.melsatix.common.databinding.ActivityNeedUploadAlbumBindingImpl;
import com.melsatix.common.databinding.ActivityNewMessageSetBindingImpl;
import com.melsatix.common.databinding.ActivityNormalVipBindingImpl;
import com.melsatix.common.databinding.ActivityOneInvBindingImpl;
import com.melsatix.common.databinding.ActivityOneInvCreateBindingImpl;
import com.melsatix.common.databinding.ActivityOpenPackageBindingImpl;
import com.melsatix.common.databinding.ActivityOpenPackageDetailBindingImpl;
import com.melsatix.common.databinding.ActivityOtherAlbumBindingImpl;
import com.melsatix.common.databinding.ActivityOtherUserInfoV2BindingImpl;
import com.melsatix.common.databinding.ActivityOutWorkerSelectBindingImpl;
import com.melsatix.common.databinding.ActivityRecentlyPlanBindingImpl;
import com.melsatix.common.databinding.ActivityRegisterBindingImpl;
import com.melsatix.common.databinding.ActivityRegisterMessageBindingImpl;
import com.melsatix.common.databinding.ActivityReportBindingImpl;
import com.melsatix.common.databinding.ActivitySendFindTaskBindingImpl;
import com.melsatix.common.databinding.ActivitySetWechatBindingImpl;
import com.melsatix.common.databinding.ActivitySettingBindingImpl;
import com.melsatix.common.databinding.ActivitySexSelectBindingImpl;
import com.melsatix.common.databinding.ActivitySplashWithLogicBindingImpl;
import com.melsatix.common.databinding.ActivityTimeSelectorBindingImpl;
import com.melsatix.common.databinding.ActivityTogetherStrollBindingImpl;
import com.melsatix.common.databinding.ActivityTravelTargetBindingImpl;
import com.melsatix.common.databinding.ActivityUserEditBindingImpl;
import com.melsatix.common.databinding.ActivityVerificationCodeBindingImpl;
import com.melsatix.common.databinding.ActivityVerifyV2BindingImpl;
import com.melsatix.common.databinding.ActivityVipDescBindingImpl;
import com.melsatix.common.databinding.ActivityWalletBindCardBindingImpl;
import com.melsatix.common.databinding.ActivityWalletBindNameBindingImpl;
import com.melsatix.common.databinding.ActivityWalletBindingImpl;
import com.melsatix.common.databinding.ActivityWalletChargeBindingImpl;
import com.melsatix.common.databinding.ActivityWalletWithdrawBindingImpl;
import com.melsatix.common.databinding.ActivityWalletWithdrawLogBindingImpl;
import com.melsatix.common.databinding.ActivityWithdrawFailBindingImpl;
import com.melsatix.common.databinding.ActivityWomanMatchBindingImpl;
import com.melsatix.common.databinding.AtyMediaPickerBindingImpl;
import com.melsatix.common.databinding.CommonLoadingBindingImpl;
import com.melsatix.common.databinding.FragmentChatListBindingImpl;
import com.melsatix.common.databinding.FragmentChooseFindTaskTypeBindingImpl;
import com.melsatix.common.databinding.FragmentCreateFindTaskBindingImpl;
import com.melsatix.common.databinding.FragmentDynamicFragmentBindingImpl;
import com.melsatix.common.databinding.FragmentFindBindingImpl;
import com.melsatix.common.databinding.FragmentFindInvitationBindingImpl;
import com.melsatix.common.databinding.FragmentFindMarkBindingImpl;
import com.melsatix.common.databinding.FragmentFindRouteBindingImpl;
import com.melsatix.common.databinding.FragmentFindTaskBindingImpl;
import com.melsatix.common.databinding.FragmentMarkCityBindingImpl;
import com.melsatix.common.databinding.FragmentMeetBindingImpl;
import com.melsatix.common.databinding.FragmentMeetListBindingImpl;
import com.melsatix.common.databinding.FragmentMessageBindingImpl;
import com.melsatix.common.databinding.FragmentMineBindingImpl;
import com.melsatix.common.databinding.FragmentNotificationBindingImpl;
import com.melsatix.common.databinding.FragmentOneInvBindingImpl;
import com.melsatix.common.databinding.FragmentUserBaseInfoAndDynamicBindingImpl;
import com.melsatix.common.databinding.FrgamentGuideBindingImpl;
import com.melsatix.common.databinding.ItemBlackListBindingImpl;
import com.melsatix.common.databinding.ItemBrowserUserBindingImpl;
import com.melsatix.common.databinding.ItemChatListBindingImpl;
import com.melsatix.common.databinding.ItemContactBindingImpl;
import com.melsatix.common.databinding.ItemDialogMultiDealOneInvBindingImpl;
import com.melsatix.common.databinding.ItemFindDetailUserListBindingImpl;
import com.melsatix.common.databinding.ItemFindSearchListBindingImpl;
import com.melsatix.common.databinding.ItemFragmentNotificationBindingImpl;
import com.melsatix.common.databinding.ItemGiftBindingImpl;
import com.melsatix.common.databinding.ItemImageBindingImpl;
import com.melsatix.common.databinding.ItemMeetUploadVideoBindingImpl;
import com.melsatix.common.databinding.ItemMeetVideoBindingImpl;
import com.melsatix.common.databinding.ItemMeetVideoDetailBindingImpl;
import com.melsatix.common.databinding.ItemOneInvBindingImpl;
import com.melsatix.common.databinding.ItemPopBottomSheetBindingImpl;
import com.melsatix.common.databinding.ItemVipDescBindingImpl;
import com.melsatix.common.databinding.PopBottomSheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method overrides the DataBinderMapper contract. The class has no instance fields, so
 * every instance reads the same static tables and any number of instances behave identically; the
 * only per-call allocations are the binding objects and the dependency list.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 92 with no gaps and no repeats. They must stay positive because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout this
   * mapper does not handle. They must also stay distinct, because each one is a case label in the
   * same switch and duplicate case labels do not compile.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTERROR = 1;

  /**
   * The values follow the alphabetical order of the layout file names, but no code depends on that
   * order. Because the constants are private, renumbering them to insert a new layout only touches
   * this class, provided the static table and the switch keep using the constant names rather than
   * bare numbers.
   */
  private static final int LAYOUT_ACTIVITYBLACKLIST = 2;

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
   * Adding a layout takes four edits kept in step: a constant here, a put into
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder with the layout's tag string, and a put
   * into InnerLayoutIdLookup. Without the table entry, getDataBinder returns null for that layout
   * at once. Without the case, it still returns null, but only after checking that the view has a
   * tag.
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

  private static final int LAYOUT_ACTIVITYWALLET = 48;

  private static final int LAYOUT_ACTIVITYWALLETBINDCARD = 49;

  private static final int LAYOUT_ACTIVITYWALLETBINDNAME = 50;

  private static final int LAYOUT_ACTIVITYWALLETCHARGE = 51;

  private static final int LAYOUT_ACTIVITYWALLETWITHDRAW = 52;

  private static final int LAYOUT_ACTIVITYWALLETWITHDRAWLOG = 53;

  private static final int LAYOUT_ACTIVITYWITHDRAWFAIL = 54;

  private static final int LAYOUT_ACTIVITYWOMANMATCH = 55;

  /**
   * Each constant name is the layout file name upper-cased with the underscores dropped, so this
   * one stands for aty_media_picker. The tag string checked in its case is built from the file
   * name, not from this constant, so renaming a constant changes nothing that reaches a view.
   */
  private static final int LAYOUT_ATYMEDIAPICKER = 56;

  private static final int LAYOUT_COMMONLOADING = 57;

  private static final int LAYOUT_FRAGMENTCHATLIST = 58;

  private static final int LAYOUT_FRAGMENTCHOOSEFINDTASKTYPE = 59;

  private static final int LAYOUT_FRAGMENTCREATEFINDTASK = 60;

  private static final int LAYOUT_FRAGMENTDYNAMICFRAGMENT = 61;

  private static final int LAYOUT_FRAGMENTFIND = 62;

  private static final int LAYOUT_FRAGMENTFINDINVITATION = 63;

  private static final int LAYOUT_FRAGMENTFINDMARK = 64;

  private static final int LAYOUT_FRAGMENTFINDROUTE = 65;

  private static final int LAYOUT_FRAGMENTFINDTASK = 66;

  private static final int LAYOUT_FRAGMENTMARKCITY = 67;

  private static final int LAYOUT_FRAGMENTMEET = 68;

  private static final int LAYOUT_FRAGMENTMEETLIST = 69;

  private static final int LAYOUT_FRAGMENTMESSAGE = 70;

  private static final int LAYOUT_FRAGMENTMINE = 71;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 72;

  private static final int LAYOUT_FRAGMENTONEINV = 73;

  private static final int LAYOUT_FRAGMENTUSERBASEINFOANDDYNAMIC = 74;

  /**
   * Spelled exactly as the layout file frgament_guide is spelled. The case label, the table entry,
   * the tag string and the binding class all use that same spelling, and they must keep matching
   * one another for a lookup by resource id or by tag to succeed.
   */
  private static final int LAYOUT_FRGAMENTGUIDE = 75;

  private static final int LAYOUT_ITEMBLACKLIST = 76;

  private static final int LAYOUT_ITEMBROWSERUSER = 77;

  private static final int LAYOUT_ITEMCHATLIST = 78;

  private static final int LAYOUT_ITEMCONTACT = 79;

  private static final int LAYOUT_ITEMDIALOGMULTIDEALONEINV = 80;

  private static final int LAYOUT_ITEMFINDDETAILUSERLIST = 81;

  private static final int LAYOUT_ITEMFINDSEARCHLIST = 82;

  private static final int LAYOUT_ITEMFRAGMENTNOTIFICATION = 83;

  private static final int LAYOUT_ITEMGIFT = 84;

  private static final int LAYOUT_ITEMIMAGE = 85;

  private static final int LAYOUT_ITEMMEETUPLOADVIDEO = 86;

  private static final int LAYOUT_ITEMMEETVIDEO = 87;

  private static final int LAYOUT_ITEMMEETVIDEODETAIL = 88;

  private static final int LAYOUT_ITEMONEINV = 89;

  private static final int LAYOUT_ITEMPOPBOTTOMSHEET = 90;

  private static final int LAYOUT_ITEMVIPDESC = 91;

  /**
   * 92 is the highest local id and also the number of layouts. The initial sizes of 92 given to
   * the SparseIntArray and the HashMap mirror that count. Those sizes only pre-allocate storage,
   * so one more layout still fits without any other change.
   */
  private static final int LAYOUT_POPBOTTOMSHEET = 92;

  /**
   * Keyed by the layout resource id from R.layout, with the local constant as the value.
   * SparseIntArray keeps its keys sorted and finds them by binary search, so a lookup takes about
   * seven comparisons for 92 entries, and the order of the puts below does not matter. A key that
   * was never put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(92);

  static {
    // Filled in the static initializer, which the runtime completes before any method of this
    // class can run. Other threads wait for class initialization to finish, so getDataBinder never
    // sees a partly filled table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_error, LAYOUT_ACTIVITYACCOUNTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_find_task, LAYOUT_ACTIVITYCREATEFINDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_auth, LAYOUT_ACTIVITYFACEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_detail, LAYOUT_ACTIVITYFINDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_search, LAYOUT_ACTIVITYFINDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_task_detail, LAYOUT_ACTIVITYFINDTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_picker, LAYOUT_ACTIVITYIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_limit, LAYOUT_ACTIVITYLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_limit_feed, LAYOUT_ACTIVITYLIMITFEED);
    // Worked example: activity_main is stored with value 16. A call to getDataBinder with
    // R.layout.activity_main reads 16 here, and case 16 then requires the tag
    // layout/activity_main_0 before building ActivityMainBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_setting, LAYOUT_ACTIVITYMATCHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meet_route_detail, LAYOUT_ACTIVITYMEETROUTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meet_video_detail, LAYOUT_ACTIVITYMEETVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_album, LAYOUT_ACTIVITYMYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_package_task, LAYOUT_ACTIVITYMYPACKAGETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_need_upload_album, LAYOUT_ACTIVITYNEEDUPLOADALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_message_set, LAYOUT_ACTIVITYNEWMESSAGESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_normal_vip, LAYOUT_ACTIVITYNORMALVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_inv, LAYOUT_ACTIVITYONEINV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_inv_create, LAYOUT_ACTIVITYONEINVCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_package, LAYOUT_ACTIVITYOPENPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_package_detail, LAYOUT_ACTIVITYOPENPACKAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_album, LAYOUT_ACTIVITYOTHERALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_user_info_v2, LAYOUT_ACTIVITYOTHERUSERINFOV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_out_worker_select, LAYOUT_ACTIVITYOUTWORKERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recently_plan, LAYOUT_ACTIVITYRECENTLYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_message, LAYOUT_ACTIVITYREGISTERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_find_task, LAYOUT_ACTIVITYSENDFINDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_wechat, LAYOUT_ACTIVITYSETWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sex_select, LAYOUT_ACTIVITYSEXSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_with_logic, LAYOUT_ACTIVITYSPLASHWITHLOGIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_selector, LAYOUT_ACTIVITYTIMESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_together_stroll, LAYOUT_ACTIVITYTOGETHERSTROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_travel_target, LAYOUT_ACTIVITYTRAVELTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_edit, LAYOUT_ACTIVITYUSEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_code, LAYOUT_ACTIVITYVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_v2, LAYOUT_ACTIVITYVERIFYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_desc, LAYOUT_ACTIVITYVIPDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_bind_card, LAYOUT_ACTIVITYWALLETBINDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_bind_name, LAYOUT_ACTIVITYWALLETBINDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_charge, LAYOUT_ACTIVITYWALLETCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_withdraw, LAYOUT_ACTIVITYWALLETWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_withdraw_log, LAYOUT_ACTIVITYWALLETWITHDRAWLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_fail, LAYOUT_ACTIVITYWITHDRAWFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_woman_match, LAYOUT_ACTIVITYWOMANMATCH);
    // A resource id put twice would overwrite its first value and leave a single entry. Each
    // resource id appears once in this block, and each of the 92 local values is paired with
    // exactly one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_media_picker, LAYOUT_ATYMEDIAPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_loading, LAYOUT_COMMONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_find_task_type, LAYOUT_FRAGMENTCHOOSEFINDTASKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_find_task, LAYOUT_FRAGMENTCREATEFINDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_fragment, LAYOUT_FRAGMENTDYNAMICFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_invitation, LAYOUT_FRAGMENTFINDINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_mark, LAYOUT_FRAGMENTFINDMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_route, LAYOUT_FRAGMENTFINDROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_task, LAYOUT_FRAGMENTFINDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mark_city, LAYOUT_FRAGMENTMARKCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meet, LAYOUT_FRAGMENTMEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meet_list, LAYOUT_FRAGMENTMEETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_inv, LAYOUT_FRAGMENTONEINV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_base_info_and_dynamic, LAYOUT_FRAGMENTUSERBASEINFOANDDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frgament_guide, LAYOUT_FRGAMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_black_list, LAYOUT_ITEMBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_browser_user, LAYOUT_ITEMBROWSERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list, LAYOUT_ITEMCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact, LAYOUT_ITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_multi_deal_one_inv, LAYOUT_ITEMDIALOGMULTIDEALONEINV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_detail_user_list, LAYOUT_ITEMFINDDETAILUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_search_list, LAYOUT_ITEMFINDSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_notification, LAYOUT_ITEMFRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift, LAYOUT_ITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meet_upload_video, LAYOUT_ITEMMEETUPLOADVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meet_video, LAYOUT_ITEMMEETVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meet_video_detail, LAYOUT_ITEMMEETVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_one_inv, LAYOUT_ITEMONEINV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_bottom_sheet, LAYOUT_ITEMPOPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_desc, LAYOUT_ITEMVIPDESC);
    // The last put pairs pop_bottom_sheet with 92, the highest local id. After this line the table
    // holds 92 entries, one for each case in getDataBinder and one for each tag in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_bottom_sheet, LAYOUT_POPBOTTOMSHEET);
  }

  /**
   * Returns the binding for a single root view. There are three possible outcomes: null when
   * layoutId is not in the table, a new binding object when the view's tag matches that layout, or
   * an exception when the view has no tag or carries a tag other than the one string the layout
   * accepts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id this module does not own, get returns the default value 0 rather than
    // throwing, so an unrecognised layout needs no special handling here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids with a positive local value go on. For any other id the method skips to the final
    // return null without calling anything on the view, so in that case even a null view passes
    // without an error.
    if(localizedLayoutId > 0) {
      // From here on, view must not be null, because calling getTag on a null view throws a
      // NullPointerException before any of the checks below. The tag is read once and then
      // compared only in the case selected by the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported as a plain RuntimeException. That is a different type from the
        // IllegalArgumentException a mismatched tag gets further down, so the two failures can be
        // told apart by type as well as by message.
        throw new RuntimeException("view must have a tag");
      }
      // Every case below either returns or throws, so no case falls through into the next. The
      // switch has no default branch: an id that is in the table but has no case would pass
      // through the switch and reach the final return null.
      switch(localizedLayoutId) {
        // Worked example: layoutId R.layout.activity_account_error gives local id 1 from the
        // table. The tag must then be exactly the string layout/activity_account_error_0, and if
        // it is, a new ActivityAccountErrorBindingImpl is built around the view with the given
        // component.
        case  LAYOUT_ACTIVITYACCOUNTERROR: {
          // The string literal is the receiver of equals, so a tag of another type, such as an
          // Integer, simply compares false and leads to the throw below rather than to a
          // ClassCastException. The comparison is exact and case-sensitive.
          if ("layout/activity_account_error_0".equals(tag)) {
            return new ActivityAccountErrorBindingImpl(component, view);
          }
          // The message names the layout by its file name and appends the received tag through
          // string concatenation. For example, a tag of layout/activity_account_error_1 produces a
          // message that ends in Received: layout/activity_account_error_1.
          throw new IllegalArgumentException("The tag for activity_account_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLACKLIST: {
          if ("layout/activity_black_list_0".equals(tag)) {
            return new ActivityBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
        }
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
        // Each call constructs a new binding, and nothing is cached. Two calls for the same
        // activity_main view therefore return two distinct objects.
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
        case  LAYOUT_ACTIVITYWALLETBINDNAME: {
          if ("layout/activity_wallet_bind_name_0".equals(tag)) {
            return new ActivityWalletBindNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_bind_name is invalid. Received: " + tag);
        }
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
        // Only the exact string passes. A tag such as layout/Aty_media_picker_0, or the right text
        // with a trailing space, fails the comparison and throws.
        case  LAYOUT_ATYMEDIAPICKER: {
          if ("layout/aty_media_picker_0".equals(tag)) {
            return new AtyMediaPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_media_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLOADING: {
          if ("layout/common_loading_0".equals(tag)) {
            return new CommonLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_loading is invalid. Received: " + tag);
        }
        // Fragment layouts go through the same path as activity layouts. The method does not look
        // at what kind of host inflated the view, only at the resource id passed in and the tag
        // the view carries.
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
        // List item layouts such as item_black_list also get a fresh binding on each call, so a
        // caller that binds many row views receives one new object per view it passes in.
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
        case  LAYOUT_ITEMGIFT: {
          if ("layout/item_gift_0".equals(tag)) {
            return new ItemGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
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
        case  LAYOUT_ITEMPOPBOTTOMSHEET: {
          if ("layout/item_pop_bottom_sheet_0".equals(tag)) {
            return new ItemPopBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPDESC: {
          if ("layout/item_vip_desc_0".equals(tag)) {
            return new ItemVipDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_desc is invalid. Received: " + tag);
        }
        // The last case covers local id 92, the highest value. Together the cases cover every
        // constant from 1 to 92, each exactly once.
        case  LAYOUT_POPBOTTOMSHEET: {
          if ("layout/pop_bottom_sheet_0".equals(tag)) {
            return new PopBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the table, because every case in the switch
    // either returns or throws.
    return null;
  }

  /**
   * Handles a layout whose root is several views. Only views[0] supplies the tag; the other
   * elements of the array are not read by this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // is a valid index.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as in the single-view method. An unknown id gives 0 and skips straight to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null first element makes getTag throw a NullPointerException. The checks above cover the
      // array itself, not its elements.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so even an id found in the table drops through to null. The tag
      // check above still runs first and can still throw for a first view that has no tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to the R.layout resource id. The first access to InnerLayoutIdLookup
   * triggers that class's static initializer, so the map is built on the first call to this method
   * rather than when this class loads.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, which is the same value any unrecognised tag produces below.
    if (tag == null) {
      return 0;
    }
    // Uses exact string matching. For example, layout/item_gift_0 yields R.layout.item_gift, while
    // layout/item_gift_1, or item_gift_0 without the layout/ prefix, gets null from the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing, because unboxing a null Integer throws a
    // NullPointerException. An unknown tag therefore returns 0, just like a null one.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small integer property id into its name through InnerBrLookup. That holder class is
   * initialized on the first call, so its table is built at that point.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. So 59 gives vm and 0 gives _all, while any
    // id outside 0 to 60, including negative ones, gives null, which is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and a new mapper instance on every call. Nothing is stored in this object,
   * so callers each get their own list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the one mapper added below. It is only an initial size, so
    // adding a second still works.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required here because that class has the same simple name,
    // DataBinderMapperImpl, as this one. Written unqualified, the name would refer to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the property names in a nested class, so the table is built only when
   * convertBrIdToString first touches sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds 61 entries, for ids 0 to 60 with no gaps, so the initial size matches the content
     * exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(61);

    static {
      // Id 0 holds _all. From id 1 onward the names follow ASCII order, with upper-case initials
      // before lower-case ones. Lookups are by key, so that order only helps a reader scan the
      // table.
      sKeys.put(0, "_all");
      // CommInfo, CommonInfo, comminfo and commonInfo are four separate names with four separate
      // ids. convertBrIdToString returns exactly the spelling stored for the id it is given.
      sKeys.put(1, "CommInfo");
      sKeys.put(2, "CommonInfo");
      sKeys.put(3, "Util");
      sKeys.put(4, "addTravelViewModel");
      sKeys.put(5, "blackItem");
      sKeys.put(6, "browser");
      sKeys.put(7, "chatUserInfo");
      sKeys.put(8, "chattingViewModel");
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
      // item0, item1 and item2 take ids 26, 27 and 28, in the same order in which their names
      // sort.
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
      sKeys.put(60, "waitVerifyViewModel");
    }
  }

  /**
   * Holds the reverse of the first table's keys. Each tag string maps back to the same R.layout id
   * that getDataBinder looks up, so calling getLayoutId and then getDataBinder for the same view
   * checks the same tag string twice and succeeds.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the standard HashMap, an initial capacity of 92 rounds up to a table of 128 buckets. At
     * the 0.75 load factor that gives a resize threshold of 96, which holds all 92 entries without
     * resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    static {
      // The package-qualified R here and the unqualified R in the first table name the same class,
      // because this class is in the same package. Both tables therefore hold the same resource
      // ids.
      sKeys.put("layout/activity_account_error_0", com.melsatix.common.R.layout.activity_account_error);
      sKeys.put("layout/activity_black_list_0", com.melsatix.common.R.layout.activity_black_list);
      sKeys.put("layout/activity_chat_0", com.melsatix.common.R.layout.activity_chat);
      sKeys.put("layout/activity_contact_0", com.melsatix.common.R.layout.activity_contact);
      sKeys.put("layout/activity_container_0", com.melsatix.common.R.layout.activity_container);
      sKeys.put("layout/activity_create_find_task_0", com.melsatix.common.R.layout.activity_create_find_task);
      sKeys.put("layout/activity_face_auth_0", com.melsatix.common.R.layout.activity_face_auth);
      sKeys.put("layout/activity_find_detail_0", com.melsatix.common.R.layout.activity_find_detail);
      sKeys.put("layout/activity_find_search_0", com.melsatix.common.R.layout.activity_find_search);
      sKeys.put("layout/activity_find_task_detail_0", com.melsatix.common.R.layout.activity_find_task_detail);
      sKeys.put("layout/activity_guide_0", com.melsatix.common.R.layout.activity_guide);
      sKeys.put("layout/activity_help_0", com.melsatix.common.R.layout.activity_help);
      sKeys.put("layout/activity_image_picker_0", com.melsatix.common.R.layout.activity_image_picker);
      sKeys.put("layout/activity_limit_0", com.melsatix.common.R.layout.activity_limit);
      sKeys.put("layout/activity_limit_feed_0", com.melsatix.common.R.layout.activity_limit_feed);
      sKeys.put("layout/activity_main_0", com.melsatix.common.R.layout.activity_main);
      sKeys.put("layout/activity_match_setting_0", com.melsatix.common.R.layout.activity_match_setting);
      sKeys.put("layout/activity_meet_route_detail_0", com.melsatix.common.R.layout.activity_meet_route_detail);
      sKeys.put("layout/activity_meet_video_detail_0", com.melsatix.common.R.layout.activity_meet_video_detail);
      sKeys.put("layout/activity_my_album_0", com.melsatix.common.R.layout.activity_my_album);
      sKeys.put("layout/activity_my_package_task_0", com.melsatix.common.R.layout.activity_my_package_task);
      sKeys.put("layout/activity_need_upload_album_0", com.melsatix.common.R.layout.activity_need_upload_album);
      sKeys.put("layout/activity_new_message_set_0", com.melsatix.common.R.layout.activity_new_message_set);
      sKeys.put("layout/activity_normal_vip_0", com.melsatix.common.R.layout.activity_normal_vip);
      sKeys.put("layout/activity_one_inv_0", com.melsatix.common.R.layout.activity_one_inv);
      sKeys.put("layout/activity_one_inv_create_0", com.melsatix.common.R.layout.activity_one_inv_create);
      sKeys.put("layout/activity_open_package_0", com.melsatix.common.R.layout.activity_open_package);
      sKeys.put("layout/activity_open_package_detail_0", com.melsatix.common.R.layout.activity_open_package_detail);
      sKeys.put("layout/activity_other_album_0", com.melsatix.common.R.layout.activity_other_album);
      sKeys.put("layout/activity_other_user_info_v2_0", com.melsatix.common.R.layout.activity_other_user_info_v2);
      sKeys.put("layout/activity_out_worker_select_0", com.melsatix.common.R.layout.activity_out_worker_select);
      sKeys.put("layout/activity_recently_plan_0", com.melsatix.common.R.layout.activity_recently_plan);
      sKeys.put("layout/activity_register_0", com.melsatix.common.R.layout.activity_register);
      sKeys.put("layout/activity_register_message_0", com.melsatix.common.R.layout.activity_register_message);
      sKeys.put("layout/activity_report_0", com.melsatix.common.R.layout.activity_report);
      sKeys.put("layout/activity_send_find_task_0", com.melsatix.common.R.layout.activity_send_find_task);
      sKeys.put("layout/activity_set_wechat_0", com.melsatix.common.R.layout.activity_set_wechat);
      sKeys.put("layout/activity_setting_0", com.melsatix.common.R.layout.activity_setting);
      sKeys.put("layout/activity_sex_select_0", com.melsatix.common.R.layout.activity_sex_select);
      sKeys.put("layout/activity_splash_with_logic_0", com.melsatix.common.R.layout.activity_splash_with_logic);
      sKeys.put("layout/activity_time_selector_0", com.melsatix.common.R.layout.activity_time_selector);
      sKeys.put("layout/activity_together_stroll_0", com.melsatix.common.R.layout.activity_together_stroll);
      sKeys.put("layout/activity_travel_target_0", com.melsatix.common.R.layout.activity_travel_target);
      sKeys.put("layout/activity_user_edit_0", com.melsatix.common.R.layout.activity_user_edit);
      sKeys.put("layout/activity_verification_code_0", com.melsatix.common.R.layout.activity_verification_code);
      sKeys.put("layout/activity_verify_v2_0", com.melsatix.common.R.layout.activity_verify_v2);
      sKeys.put("layout/activity_vip_desc_0", com.melsatix.common.R.layout.activity_vip_desc);
      sKeys.put("layout/activity_wallet_0", com.melsatix.common.R.layout.activity_wallet);
      sKeys.put("layout/activity_wallet_bind_card_0", com.melsatix.common.R.layout.activity_wallet_bind_card);
      sKeys.put("layout/activity_wallet_bind_name_0", com.melsatix.common.R.layout.activity_wallet_bind_name);
      sKeys.put("layout/activity_wallet_charge_0", com.melsatix.common.R.layout.activity_wallet_charge);
      sKeys.put("layout/activity_wallet_withdraw_0", com.melsatix.common.R.layout.activity_wallet_withdraw);
      sKeys.put("layout/activity_wallet_withdraw_log_0", com.melsatix.common.R.layout.activity_wallet_withdraw_log);
      sKeys.put("layout/activity_withdraw_fail_0", com.melsatix.common.R.layout.activity_withdraw_fail);
      sKeys.put("layout/activity_woman_match_0", com.melsatix.common.R.layout.activity_woman_match);
      sKeys.put("layout/aty_media_picker_0", com.melsatix.common.R.layout.aty_media_picker);
      sKeys.put("layout/common_loading_0", com.melsatix.common.R.layout.common_loading);
      sKeys.put("layout/fragment_chat_list_0", com.melsatix.common.R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_choose_find_task_type_0", com.melsatix.common.R.layout.fragment_choose_find_task_type);
      sKeys.put("layout/fragment_create_find_task_0", com.melsatix.common.R.layout.fragment_create_find_task);
      sKeys.put("layout/fragment_dynamic_fragment_0", com.melsatix.common.R.layout.fragment_dynamic_fragment);
      sKeys.put("layout/fragment_find_0", com.melsatix.common.R.layout.fragment_find);
      sKeys.put("layout/fragment_find_invitation_0", com.melsatix.common.R.layout.fragment_find_invitation);
      sKeys.put("layout/fragment_find_mark_0", com.melsatix.common.R.layout.fragment_find_mark);
      sKeys.put("layout/fragment_find_route_0", com.melsatix.common.R.layout.fragment_find_route);
      sKeys.put("layout/fragment_find_task_0", com.melsatix.common.R.layout.fragment_find_task);
      sKeys.put("layout/fragment_mark_city_0", com.melsatix.common.R.layout.fragment_mark_city);
      sKeys.put("layout/fragment_meet_0", com.melsatix.common.R.layout.fragment_meet);
      sKeys.put("layout/fragment_meet_list_0", com.melsatix.common.R.layout.fragment_meet_list);
      sKeys.put("layout/fragment_message_0", com.melsatix.common.R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", com.melsatix.common.R.layout.fragment_mine);
      sKeys.put("layout/fragment_notification_0", com.melsatix.common.R.layout.fragment_notification);
      sKeys.put("layout/fragment_one_inv_0", com.melsatix.common.R.layout.fragment_one_inv);
      sKeys.put("layout/fragment_user_base_info_and_dynamic_0", com.melsatix.common.R.layout.fragment_user_base_info_and_dynamic);
      sKeys.put("layout/frgament_guide_0", com.melsatix.common.R.layout.frgament_guide);
      sKeys.put("layout/item_black_list_0", com.melsatix.common.R.layout.item_black_list);
      sKeys.put("layout/item_browser_user_0", com.melsatix.common.R.layout.item_browser_user);
      sKeys.put("layout/item_chat_list_0", com.melsatix.common.R.layout.item_chat_list);
      sKeys.put("layout/item_contact_0", com.melsatix.common.R.layout.item_contact);
      sKeys.put("layout/item_dialog_multi_deal_one_inv_0", com.melsatix.common.R.layout.item_dialog_multi_deal_one_inv);
      sKeys.put("layout/item_find_detail_user_list_0", com.melsatix.common.R.layout.item_find_detail_user_list);
      sKeys.put("layout/item_find_search_list_0", com.melsatix.common.R.layout.item_find_search_list);
      sKeys.put("layout/item_fragment_notification_0", com.melsatix.common.R.layout.item_fragment_notification);
      sKeys.put("layout/item_gift_0", com.melsatix.common.R.layout.item_gift);
      sKeys.put("layout/item_image_0", com.melsatix.common.R.layout.item_image);
      sKeys.put("layout/item_meet_upload_video_0", com.melsatix.common.R.layout.item_meet_upload_video);
      sKeys.put("layout/item_meet_video_0", com.melsatix.common.R.layout.item_meet_video);
      sKeys.put("layout/item_meet_video_detail_0", com.melsatix.common.R.layout.item_meet_video_detail);
      sKeys.put("layout/item_one_inv_0", com.melsatix.common.R.layout.item_one_inv);
      sKeys.put("layout/item_pop_bottom_sheet_0", com.melsatix.common.R.layout.item_pop_bottom_sheet);
      sKeys.put("layout/item_vip_desc_0", com.melsatix.common.R.layout.item_vip_desc);
      // This is the last entry. The keys differ only in the layout name between the layout/ prefix
      // and the _0 suffix, and the map holds one entry per layout, 92 in all.
      sKeys.put("layout/pop_bottom_sheet_0", com.melsatix.common.R.layout.pop_bottom_sheet);
    }
  }
}
