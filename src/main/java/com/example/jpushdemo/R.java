package com.example.jpushdemo;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int border_bg = 0x7f080091;

    public static final int bottom_bg = 0x7f080093;

    public static final int corners_bg = 0x7f0800ca;

    public static final int ic_launcher_background = 0x7f080166;

    public static final int jpush_ic_action_cancle = 0x7f080248;

    public static final int jpush_ic_action_close = 0x7f080249;

    public static final int jpush_ic_action_close2 = 0x7f08024a;

    public static final int jpush_ic_richpush_actionbar_back = 0x7f08024b;

    public static final int jpush_ic_richpush_actionbar_divider = 0x7f08024c;

    public static final int richpush_btn_selector = 0x7f0802cf;

    public static final int richpush_progressbar = 0x7f0802d0;

    public static final int stripes = 0x7f0802f3;

    public static final int tiledstripes = 0x7f080306;

    public static final int top_bg = 0x7f08030a;

    private drawable() {}
  }

  public static final class id_2 {
    public static final int actionbarLayoutId = 0x7f090048;

    public static final int banner_body = 0x7f09008e;

    public static final int banner_content_root = 0x7f09008f;

    public static final int banner_image = 0x7f090090;

    public static final int banner_image_only = 0x7f090091;

    public static final int banner_root = 0x7f090092;

    public static final int banner_text_container = 0x7f090093;

    public static final int banner_title = 0x7f090094;

    public static final int bt_addtag = 0x7f0900a4;

    public static final int bt_checktag = 0x7f0900a5;

    public static final int bt_cleantag = 0x7f0900a6;

    public static final int bt_deletealias = 0x7f0900a7;

    public static final int bt_deletetag = 0x7f0900a8;

    public static final int bt_getalias = 0x7f0900a9;

    public static final int bt_getalltag = 0x7f0900aa;

    public static final int bt_setalias = 0x7f0900ab;

    public static final int bt_setmobileNumber = 0x7f0900ac;

    public static final int bt_settag = 0x7f0900ad;

    public static final int bu_setTime = 0x7f0900bc;

    public static final int cb_friday = 0x7f0900c5;

    public static final int cb_monday = 0x7f0900c6;

    public static final int cb_saturday = 0x7f0900c7;

    public static final int cb_sunday = 0x7f0900c8;

    public static final int cb_thursday = 0x7f0900c9;

    public static final int cb_tuesday = 0x7f0900ca;

    public static final int cb_wednesday = 0x7f0900cb;

    public static final int end_time = 0x7f090132;

    public static final int et_alias = 0x7f090144;

    public static final int et_mobilenumber = 0x7f090146;

    public static final int et_tag = 0x7f09014b;

    public static final int fullWebView = 0x7f090193;

    public static final int getRegistrationId = 0x7f090197;

    public static final int icon = 0x7f0901b4;

    public static final int imgRichpushBtnBack = 0x7f0901bf;

    public static final int imgView = 0x7f0901c0;

    public static final int init = 0x7f0901c4;

    public static final int layout_root = 0x7f090251;

    public static final int layout_version_2 = 0x7f090253;

    public static final int m_icon = 0x7f090291;

    public static final int m_text = 0x7f090292;

    public static final int m_title = 0x7f090293;

    public static final int msg_rec = 0x7f0902b3;

    public static final int popLayoutId = 0x7f0902fe;

    public static final int pushPrograssBar = 0x7f090308;

    public static final int push_notification_banner_icon = 0x7f090309;

    public static final int push_notification_banner_img = 0x7f09030a;

    public static final int push_notification_banner_layout = 0x7f09030b;

    public static final int push_notification_big_icon = 0x7f09030c;

    public static final int push_notification_content = 0x7f09030d;

    public static final int push_notification_content_one_line = 0x7f09030e;

    public static final int push_notification_date = 0x7f09030f;

    public static final int push_notification_dot = 0x7f090310;

    public static final int push_notification_fb_content = 0x7f090311;

    public static final int push_notification_fb_content_no_like1 = 0x7f090312;

    public static final int push_notification_fb_content_no_like2 = 0x7f090313;

    public static final int push_notification_fb_content_no_like3 = 0x7f090314;

    public static final int push_notification_fb_content_no_like4 = 0x7f090315;

    public static final int push_notification_for_bottom_margin = 0x7f090316;

    public static final int push_notification_header_expand = 0x7f090317;

    public static final int push_notification_header_neg_fb = 0x7f090318;

    public static final int push_notification_layout_lefttop = 0x7f090319;

    public static final int push_notification_layout_time = 0x7f09031a;

    public static final int push_notification_main_layout = 0x7f09031b;

    public static final int push_notification_null = 0x7f09031c;

    public static final int push_notification_small_icon = 0x7f09031d;

    public static final int push_notification_style_1 = 0x7f09031e;

    public static final int push_notification_style_1_banner_icon = 0x7f09031f;

    public static final int push_notification_style_1_big_icon = 0x7f090320;

    public static final int push_notification_style_1_content = 0x7f090321;

    public static final int push_notification_style_1_date = 0x7f090322;

    public static final int push_notification_style_1_main_layout = 0x7f090323;

    public static final int push_notification_style_1_title = 0x7f090324;

    public static final int push_notification_style_default = 0x7f090325;

    public static final int push_notification_sub_title = 0x7f090326;

    public static final int push_notification_title = 0x7f090327;

    public static final int push_root_view = 0x7f090328;

    public static final int resumePush = 0x7f090333;

    public static final int rlRichpushTitleBar = 0x7f09033c;

    public static final int setStyle0 = 0x7f090372;

    public static final int setStyle1 = 0x7f090373;

    public static final int setStyle2 = 0x7f090374;

    public static final int setting = 0x7f090375;

    public static final int start_time = 0x7f090398;

    public static final int stopPush = 0x7f09039f;

    public static final int text = 0x7f0903b8;

    public static final int time = 0x7f0903d1;

    public static final int title = 0x7f0903d3;

    public static final int tvRichpushTitle = 0x7f090441;

    public static final int tv_appkey = 0x7f090468;

    public static final int tv_device_id = 0x7f090478;

    public static final int tv_imei = 0x7f090488;

    public static final int tv_package = 0x7f09049e;

    public static final int tv_regId = 0x7f0904a6;

    public static final int tv_version = 0x7f0904c4;

    public static final int v21 = 0x7f0904d4;

    public static final int wvPopwin = 0x7f090536;

    private id_2() {}
  }

  public static final class layout {
    public static final int customer_notitfication_layout = 0x7f0c0078;

    public static final int customer_notitfication_layout_one = 0x7f0c0079;

    public static final int jpush_inapp_banner = 0x7f0c0105;

    public static final int jpush_popwin_layout = 0x7f0c0106;

    public static final int jpush_webview_layout = 0x7f0c0107;

    public static final int main = 0x7f0c011a;

    public static final int push_notification = 0x7f0c0155;

    public static final int push_notification_large = 0x7f0c0156;

    public static final int push_notification_middle = 0x7f0c0157;

    public static final int push_set_dialog = 0x7f0c0158;

    public static final int set_push_time = 0x7f0c015d;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0034;

    private mipmap() {}
  }

  public static final class string {
    public static final int alias_hint = 0x7f11002f;

    public static final int error_alias_empty = 0x7f11009f;

    public static final int error_network = 0x7f1100a1;

    public static final int error_style_empty = 0x7f1100a2;

    public static final int error_tag_empty = 0x7f1100a3;

    public static final int error_tag_gs_empty = 0x7f1100a4;

    public static final int hello = 0x7f1100e8;

    public static final int jg_channel_name_p_default = 0x7f11011a;

    public static final int jg_channel_name_p_high = 0x7f11011b;

    public static final int jg_channel_name_p_low = 0x7f11011c;

    public static final int jg_channel_name_p_min = 0x7f11011d;

    public static final int logining = 0x7f11012f;

    public static final int mobilenumber_empty_guide = 0x7f110143;

    public static final int mobilenumber_hint = 0x7f110144;

    public static final int setting_su = 0x7f1101e5;

    public static final int style_hint = 0x7f11020b;

    public static final int tag_hint = 0x7f11020e;

    private string() {}
  }

  public static final class style {
    public static final int MyDialogStyle = 0x7f120117;

    public static final int push_alias = 0x7f120314;

    public static final int push_mobilenumber = 0x7f120315;

    public static final int push_style = 0x7f120316;

    public static final int push_tag = 0x7f120317;

    private style() {}
  }
}
