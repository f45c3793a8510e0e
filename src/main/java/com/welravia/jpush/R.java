package com.welravia.jpush;

public final class R {
    public static final class style {
        public static final int MyDialogStyle = 2131558579;
        public static final int push_alias = 2131558787;
        public static final int push_mobilenumber = 2131558788;
        public static final int push_style = 2131558789;
        public static final int push_tag = 2131558790;
    }
    
    public static final class string {
        public static final int alias_hint = 2131492920;
        public static final int error_alias_empty=2131493037;
        public static final int error_network = 2131493039;
        public static final int error_style_empty = 2131493043;
        public static final int error_tag_empty=2131493044;
        public static final int error_tag_gs_empty = 2131493045;
        public static final int hello = 2131493081;
        public static final int jg_channel_name_p_default = 2131493096;
        public static final int jg_channel_name_p_high = 2131493097;
        public static final int jg_channel_name_p_low = 2131493098;
        public static final int jg_channel_name_p_min = 2131493099;
        public static final int logining = 2131493102;
        public static final int mobilenumber_empty_guide=2131493109;
        public static final int mobilenumber_hint = 2131493110;
        public static final int setting_su=2131493208;

        public static final int style_hint = 2131493215;
        public static final int tag_hint = 2131493222;
    }
    
    public static final class mipmap {
        public static final int ic_launcher = 2131361793;
        public static final int ic_launcher_foreground = 2131361794;
        public static final int ic_launcher_round=2131361795;
    }

    public static final class layout {
        public static final int customer_notitfication_layout=2131296286;
        public static final int customer_notitfication_layout_one=2131296287;
        public static final int jpush_inapp_banner = 2131296302;
        public static final int jpush_popwin_layout = 2131296303;
        public static final int jpush_webview_layout = 2131296304;
        public static final int main = 2131296311;
        public static final int push_notification = 2131296330;
        public static final int push_notification_large = 2131296331;
        public static final int push_notification_middle = 2131296332;
        public static final int push_set_dialog=2131296333;
        public static final int set_push_time=2131296341;
    }

    public static final class id {
        public static final int actionbarLayoutId = 2131165210;
        public static final int banner_body = 2131165220;
        public static final int banner_content_root = 2131165221;
        public static final int banner_image = 2131165222;
        public static final int banner_image_only = 2131165223;
        public static final int banner_root = 2131165224;
        public static final int banner_text_container = 2131165225;
        public static final int banner_title = 2131165226;
        public static final int bt_addtag=2131165232;
        public static final int bt_checktag=2131165233;
        public static final int bt_cleantag=2131165234;
        public static final int bt_deletealias=2131165235;
        public static final int bt_deletetag=2131165236;
        public static final int bt_getalias=2131165237;
        public static final int bt_getalltag=2131165238;
        public static final int bt_setalias=2131165239;
        public static final int bt_setmobileNumber=2131165240;
        public static final int bt_settag=2131165241;
        public static final int bu_setTime=2131165245;
        public static final int cb_friday=2131165250;
        public static final int cb_monday=2131165251;
        public static final int cb_saturday=2131165252;
        public static final int cb_sunday=2131165253;
        public static final int cb_thursday=2131165254;
        public static final int cb_tuesday=2131165255;
        public static final int cb_wednesday=2131165256;
        public static final int end_time=2131165284;
        public static final int et_alias=2131165285;
        public static final int et_mobilenumber=2131165286;
        public static final int et_tag=2131165287;
        public static final int fullWebView = 2131165327;
        public static final int getRegistrationId = 2131165329;
        public static final int icon=2131165339;
        public static final int imgRichpushBtnBack = 2131165343;
        public static final int imgView = 2131165344;
        public static final int init = 2131165348;
        public static final int layout_root = 2131165357;
        public static final int layout_version_2 = 2131165358;
        public static final int m_icon = 2131165367;
        public static final int m_text = 2131165368;
        public static final int m_title = 2131165369;
        public static final int msg_rec = 2131165376;
        public static final int popLayoutId = 2131165394;
        public static final int pushPrograssBar = 2131165399;
        public static final int push_notification_banner_icon = 2131165400;
        public static final int push_notification_banner_img = 2131165401;
        public static final int push_notification_banner_layout = 2131165402;
        public static final int push_notification_big_icon = 2131165403;
        public static final int push_notification_content = 2131165404;
        public static final int push_notification_content_one_line = 2131165405;
        public static final int push_notification_date = 2131165406;
        public static final int push_notification_dot = 2131165407;
        public static final int push_notification_fb_content = 2131165408;
        public static final int push_notification_fb_content_no_like1 = 2131165409;
        public static final int push_notification_fb_content_no_like2 = 2131165410;
        public static final int push_notification_fb_content_no_like3 = 2131165411;
        public static final int push_notification_fb_content_no_like4 = 2131165412;
        public static final int push_notification_for_bottom_margin = 2131165413;
        public static final int push_notification_header_expand = 2131165414;
        public static final int push_notification_header_neg_fb = 2131165415;
        public static final int push_notification_layout_lefttop = 2131165416;
        public static final int push_notification_layout_time = 2131165417;
        public static final int push_notification_main_layout = 2131165418;
        public static final int push_notification_null = 2131165419;
        public static final int push_notification_small_icon = 2131165420;
        public static final int push_notification_style_1 = 2131165421;
        public static final int push_notification_style_1_banner_icon = 2131165422;
        public static final int push_notification_style_1_big_icon = 2131165423;
        public static final int push_notification_style_1_content = 2131165424;
        public static final int push_notification_style_1_date = 2131165425;
        public static final int push_notification_style_1_main_layout = 2131165426;
        public static final int push_notification_style_1_title = 2131165427;
        public static final int push_notification_style_default = 2131165428;
        public static final int push_notification_sub_title = 2131165429;
        public static final int push_notification_title = 2131165430;
        public static final int push_root_view = 2131165431;
        public static final int resumePush = 2131165438;
        public static final int rlRichpushTitleBar = 2131165443;
        public static final int setStyle0=2131165473;
        public static final int setStyle1=2131165474;
        public static final int setStyle2=2131165475;
        public static final int setting = 2131165476;
        public static final int start_time=2131165489;
        public static final int stopPush = 2131165492;
        public static final int text = 2131165502;
        public static final int time = 2131165508;
        public static final int title = 2131165509;
        public static final int tvRichpushTitle = 2131165516;
        public static final int tv_appkey = 2131165517;
        public static final int tv_device_id = 2131165521;
        public static final int tv_imei = 2131165523;
        public static final int tv_package = 2131165526;
        public static final int tv_regId = 2131165530;
        public static final int tv_version = 2131165532;
        public static final int v21 = 2131165545;
        public static final int wvPopwin = 2131165552;
    }

    public static final class drawable {
        public static final int border_bg = 2131099759;
        public static final int bottom_bg = 2131099760;
        public static final int corners_bg = 2131099772;
        public static final int ic_launcher=2131099914;
        public static final int ic_launcher_background=2131099915;
        public static final int ic_launcher_foreground=2131099916;
        public static final int jpush_ic_action_cancle = 2131100000;
        public static final int jpush_ic_action_close = 2131100001;
        public static final int jpush_ic_action_close2 = 2131100002;
        public static final int jpush_ic_richpush_actionbar_back = 2131100003;
        public static final int jpush_ic_richpush_actionbar_divider = 2131100004;
        public static final int jpush_notification_icon = 2131100005;
        public static final int richpush_btn_selector = 2131100060;
        public static final int richpush_progressbar = 2131100061;
        public static final int stripes = 2131100088;
        public static final int tiledstripes = 2131100091;
        public static final int top_bg = 2131100095;
    }
}
