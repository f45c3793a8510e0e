package com.welravia.gtpush;

public final class R {
    public static final class style {
        public static final int AppBarOverlay = 2131558406;
        public static final int NoActionBar = 2131558580;
        public static final int PopupOverlay = 2131558591;
        public static final int dialog = 2131558786;
    }
    
    public static final class string {
        public static final int add_tag = 2131492906;
        public static final int add_tag_error_black_list=2131492907;
        public static final int add_tag_error_count=2131492908;
        public static final int add_tag_error_exceed=2131492909;
        public static final int add_tag_error_frequency=2131492910;
        public static final int add_tag_error_not_online=2131492911;
        public static final int add_tag_error_null=2131492912;
        public static final int add_tag_error_repeat=2131492913;
        public static final int add_tag_error_tagIllegal=2131492914;
        public static final int add_tag_error_unbind=2131492915;
        public static final int add_tag_sn_null = 2131492916;
        public static final int add_tag_success=2131492917;
        public static final int add_tag_unknown_exception=2131492918;
        public static final int alias_instruction = 2131492921;
        public static final int app = 2131492930;
        public static final int app_name = 2131492931;
        public static final int app_title = 2131492932;
        public static final int begin = 2131492948;
        public static final int bind_alias = 2131492949;
        public static final int bind_alias_error_alias_invalid = 2131492950;
        public static final int bind_alias_error_cid_lost = 2131492951;
        public static final int bind_alias_error_connect_lost = 2131492952;
        public static final int bind_alias_error_frequency = 2131492953;
        public static final int bind_alias_error_param_error = 2131492954;
        public static final int bind_alias_error_request_filter = 2131492955;
        public static final int bind_alias_error_sn_invalid = 2131492956;
        public static final int bind_alias_hint = 2131492957;
        public static final int bind_alias_success = 2131492958;
        public static final int bind_alias_unknown_exception = 2131492959;
        public static final int bind_request_sended = 2131492960;
        public static final int cancel = 2131492985;
        public static final int check_silent_time_format = 2131493012;
        public static final int cid_empty = 2131493013;
        public static final int cid_state = 2131493014;
        public static final int clientid = 2131493015;
        public static final int confirm = 2131493016;
        public static final int confirm_bind = 2131493017;
        public static final int confirm_setting = 2131493018;
        public static final int confirm_unbind = 2131493019;
        public static final int copy = 2131493026;
        public static final int copy_successed = 2131493027;
        public static final int duration = 2131493036;
        public static final int go_set = 2131493079;
        public static final int input_alias = 2131493094;
        public static final int input_tag = 2131493095;
        public static final int log_cleared = 2131493101;
        public static final int network_invalid = 2131493135;
        public static final int no_clientid = 2131493136;
        public static final int notification_setting_hint = 2131493137;
        public static final int notification_setting_title = 2131493138;
        public static final int offline = 2131493139;
        public static final int online = 2131493140;
        public static final int online_state = 2131493141;
        public static final int packageName = 2131493142;
        public static final int pmsg = 2131493143;
        public static final int psmsg = 2131493179;
        public static final int push_notification_msg_content = 2131493180;
        public static final int push_notification_msg_title = 2131493181;
        public static final int push_notification_title = 2131493182;
        public static final int push_transmission_data = 2131493183;
        public static final int sdk_server = 2131493201;
        public static final int sdk_ver = 2131493202;
        public static final int send_successed = 2131493205;
        public static final int set_silent_time_instruction = 2131493206;
        public static final int set_tag = 2131493207;
        public static final int silent_begin_hint = 2131493209;
        public static final int silent_duration_hint = 2131493210;
        public static final int silent_time_config = 2131493211;
        public static final int start = 2131493212;
        public static final int stop = 2131493214;
        public static final int tab_one = 2131493216;
        public static final int tab_three = 2131493217;
        public static final int tab_two = 2131493218;
        public static final int tag_des = 2131493219;
        public static final int tag_empty = 2131493220;
        public static final int tag_format_hint = 2131493221;
        public static final int tag_too_long = 2131493223;
        public static final int transmit = 2131493224;
        public static final int unbind_alias = 2131493225;
        public static final int unbind_alias_error_alias_invalid = 2131493226;
        public static final int unbind_alias_error_cid_lost = 2131493227;
        public static final int unbind_alias_error_connect_lost = 2131493228;
        public static final int unbind_alias_error_frequency = 2131493229;
        public static final int unbind_alias_error_param_error = 2131493230;
        public static final int unbind_alias_error_request_filter = 2131493231;
        public static final int unbind_alias_error_sn_invalid = 2131493232;
        public static final int unbind_alias_hint = 2131493233;
        public static final int unbind_alias_success = 2131493234;
        public static final int unbind_alias_unknown_exception = 2131493235;
        public static final int unbind_request_sended = 2131493236;
    }
    
      public static final class mipmap{
        public static final int ic_launcher = 2131361793;
    }
      

    public static final class layout {
        public static final int getui_notification = 2131296301;
    }

    public static final class id {
        public static final int getui_notification_date = 2131165330;
        public static final int getui_notification_icon = 2131165331;
        public static final int getui_notification_icon2 = 2131165332;
        public static final int getui_notification_style1 = 2131165333;
        public static final int getui_notification_style1_content = 2131165334;
        public static final int getui_notification_style1_title = 2131165335;
        public static final int open_notificatio = 2131165388;
    }

    public static final class drawable {
        public static final int advanced_function_normal = 2131099732;
        public static final int advanced_function_selected = 2131099733;
        public static final int advanced_function_selector = 2131099734;
        public static final int app_info_normal = 2131099736;
        public static final int app_info_selected = 2131099737;
        public static final int app_info_selector = 2131099738;
        public static final int bg_round_blue = 2131099747;
        public static final int bg_round_gray = 2131099748;
        public static final int bg_round_holo_blue = 2131099749;
        public static final int bg_round_ring_black = 2131099750;
        public static final int bg_round_ring_blue = 2131099751;
        public static final int bg_round_ring_dark_blue = 2131099752;
        public static final int bg_round_white = 2131099753;
        public static final int bind_alias = 2131099758;
        public static final int checkbox_selector = 2131099762;
        public static final int ic_add = 2131099876;
        public static final int ic_checked = 2131099881;
        public static final int ic_chevron_left = 2131099882;
        public static final int ic_chevron_right = 2131099883;
        public static final int ic_close = 2131099884;
        public static final int ic_date = 2131099889;
        public static final int ic_delete = 2131099890;
        public static final int ic_tag = 2131099963;
        public static final int ic_uncheck = 2131099965;
        public static final int logo_web = 2131100006;
        public static final int message_normal = 2131100009;
        public static final int message_selected = 2131100010;
        public static final int message_selector = 2131100011;
        public static final int mz_push_notification_small_icon = 2131100034;
        public static final int push = 2131100057;
        public static final int push_small = 2131100058;
        public static final int selector_bg_blue = 2131100070;
        public static final int selector_bg_blue_ring = 2131100071;
        public static final int selector_bg_gray = 2131100072;
        public static final int selector_bg_item = 2131100073;
        public static final int unbind_alias = 2131100106;
    }

    public static final class dimen {
        public static final int fab_margin = 2131034209;
    }

    public static final class color {
        public static final int dark_blue = 2130968624;
        public static final int gray_dedede = 2130968642;
        public static final int gray_f7f7f7 = 2130968643;
        public static final int gt_blue = 2130968644;
    }
}
