package com.app.ffcs;

public final class R {

    public static final class attr {

        public static final int sb_handlerColor = 2130837747;
        public static final int sb_horizontal = 2130837748;
        public static final int sb_indicatorColor = 2130837749;
        public static final int sb_indicatorTextColor = 2130837750;
        public static final int font = 2130837638;
        public static final int fontProviderAuthority = 2130837640;
        public static final int fontProviderCerts = 2130837641;
        public static final int fontProviderFetchStrategy = 2130837642;
        public static final int fontProviderFetchTimeout = 2130837643;
        public static final int fontProviderPackage = 2130837644;
        public static final int fontProviderQuery = 2130837645;
        public static final int fontStyle = 2130837646;
        public static final int fontWeight = 2130837648;
    }

    public static final class color {

        public static final int notification_action_color_filter = 2130968659;
        public static final int notification_icon_bg_color = 2130968660;
        public static final int notification_material_background_media_default_color = 2130968661;
        public static final int primary_text_default_material_dark = 2130968666;
        public static final int ripple_material_light = 2130968672;
        public static final int secondary_text_default_material_dark = 2130968673;
        public static final int secondary_text_default_material_light = 2130968674;
        public static final int ff_orange_theme = 2130968637;
        public static final int ff_white = 2130968639;
        public static final int result_view = 2130968670;
        public static final int viewfinder_mask = 2130968686;
    }

    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 2131034189;
        public static final int compat_button_inset_vertical_material = 2131034190;
        public static final int compat_button_padding_horizontal_material = 2131034191;
        public static final int compat_button_padding_vertical_material = 2131034192;
        public static final int compat_control_corner_material = 2131034193;
        public static final int notification_action_icon_size = 2131034217;
        public static final int notification_action_text_size = 2131034218;
        public static final int notification_big_circle_margin = 2131034219;
        public static final int notification_content_margin_start = 2131034220;
        public static final int notification_large_icon_height = 2131034221;
        public static final int notification_large_icon_width = 2131034222;
        public static final int notification_main_column_padding_top = 2131034223;
        public static final int notification_media_narrow_margin = 2131034224;
        public static final int notification_right_icon_size = 2131034225;
        public static final int notification_right_side_padding_top = 2131034226;
        public static final int notification_small_icon_background_padding = 2131034227;
        public static final int notification_small_icon_size_as_large = 2131034228;
        public static final int notification_subtext_size = 2131034229;
        public static final int notification_top_pad = 2131034230;
        public static final int notification_top_pad_large_text = 2131034231;
    }

    public static final class drawable {

        public static final int default_scroll_handle_bottom = 2131099773;
        public static final int default_scroll_handle_left = 2131099774;
        public static final int default_scroll_handle_right = 2131099775;
        public static final int default_scroll_handle_top = 2131099776;
        public static final int notification_action_background = 2131100038;
        public static final int notification_bg = 2131100039;
        public static final int notification_bg_low = 2131100040;
        public static final int notification_bg_low_normal = 2131100041;
        public static final int notification_bg_low_pressed = 2131100042;
        public static final int notification_bg_normal = 2131100043;
        public static final int notification_bg_normal_pressed = 2131100044;
        public static final int notification_icon_background = 2131100045;
        public static final int notification_template_icon_bg = 2131100046;
        public static final int notification_template_icon_low_bg = 2131100047;
        public static final int notification_tile_bg = 2131100048;
        public static final int notify_panel_notification_icon_bg = 2131100049;
        public static final int scan_corner_bottom_left = 2131100062;
        public static final int scan_corner_bottom_right = 2131100063;
        public static final int scan_corner_top_left = 2131100064;
        public static final int scan_corner_top_right = 2131100065;
        public static final int scan_icon_scanline = 2131100066;
        public static final int scan_laser = 2131100067;
        public static final int scan_line = 2131100068;
        public static final int transparent_bg = 2131100105;
    }

    public static final class id {

        public static final int action0 = 2131165192;
        public static final int action_container = 2131165200;
        public static final int action_divider = 2131165202;
        public static final int action_image = 2131165203;
        public static final int action_text = 2131165209;
        public static final int actions = 2131165211;
        public static final int async = 2131165217;
        public static final int auto_focus = 2131165218;
        public static final int blocking = 2131165228;
        public static final int cancel_action = 2131165248;
        public static final int chronometer = 2131165264;
        public static final int column = 2131165268;
        public static final int decode = 2131165275;
        public static final int decode_failed = 2131165276;
        public static final int decode_succeeded = 2131165277;
        public static final int end_padder = 2131165283;
        public static final int forever = 2131165325;
        public static final int icon = 2131165339;
        public static final int icon_group = 2131165340;
        public static final int info = 2131165347;
        public static final int italic = 2131165349;
        public static final int launch_product_query = 2131165355;
        public static final int line1 = 2131165360;
        public static final int line3 = 2131165361;
        public static final int maininfo = 2131165370;
        public static final int mainmore = 2131165371;
        public static final int media_actions = 2131165372;
        public static final int model = 2131165375;
        public static final int normal = 2131165380;
        public static final int notification_background = 2131165381;
        public static final int notification_main_column = 2131165382;
        public static final int notification_main_column_container = 2131165383;
        public static final int notifyid = 2131165384;
        public static final int personmodel = 2131165391;
        public static final int preview_view = 2131165395;
        public static final int quit = 2131165432;
        public static final int reactview = 2131165435;
        public static final int restart_preview = 2131165437;
        public static final int return_scan_result = 2131165439;
        public static final int right_icon = 2131165441;
        public static final int right_side = 2131165442;
        public static final int rx_jzvd = 2131165454;
        public static final int rx_web = 2131165455;
        public static final int sessionid = 2131165472;
        public static final int status_bar_latest_event_content = 2131165490;
        public static final int text = 2131165502;
        public static final int text2 = 2131165503;
        public static final int time = 2131165508;
        public static final int title = 2131165509;
        public static final int tv_back = 2131165518;
        public static final int tv_content = 2131165520;
        public static final int tv_photo = 2131165528;
        public static final int type = 2131165534;
        public static final int uid = 2131165541;
        public static final int viewfinder_view = 2131165548;
    }

    public static final class integer {

        public static final int cancel_button_image_alpha = 2131230722;
        public static final int status_bar_notification_info_maxnum = 2131230724;
    }

    public static final class layout {

        public static final int activity_scan = 2131296285;
        public static final int frag_video = 2131296299;
        public static final int frag_web = 2131296300;
        public static final int notification_action = 2131296312;
        public static final int notification_action_tombstone = 2131296313;
        public static final int notification_media_action = 2131296314;
        public static final int notification_media_cancel_action = 2131296315;
        public static final int notification_template_big_media = 2131296316;
        public static final int notification_template_big_media_custom = 2131296317;
        public static final int notification_template_big_media_narrow = 2131296318;
        public static final int notification_template_big_media_narrow_custom = 2131296319;
        public static final int notification_template_custom_big = 2131296320;
        public static final int notification_template_icon_group = 2131296321;
        public static final int notification_template_lines_media = 2131296322;
        public static final int notification_template_media = 2131296323;
        public static final int notification_template_media_custom = 2131296324;
        public static final int notification_template_part_chronometer = 2131296325;
        public static final int notification_template_part_time = 2131296326;
        public static final int view_react = 2131296343;
    }

    public static final class raw {

        public static final int qianbaidu = 2131427328;
        public static final int scan = 2131427329;
        public static final int warn = 2131427330;
    }

    public static final class string {

        public static final int bookmark_picker_name = 2131492961;
        public static final int button_add_calendar = 2131492962;
        public static final int button_add_contact = 2131492963;
        public static final int button_book_search = 2131492964;
        public static final int button_cancel = 2131492965;
        public static final int button_custom_product_search = 2131492966;
        public static final int button_dial = 2131492967;
        public static final int button_email = 2131492968;
        public static final int button_get_directions = 2131492969;
        public static final int button_mms = 2131492970;
        public static final int button_ok = 2131492971;
        public static final int button_open_browser = 2131492972;
        public static final int button_product_search = 2131492973;
        public static final int button_search_book_contents = 2131492974;
        public static final int button_share_app = 2131492975;
        public static final int button_share_bookmark = 2131492976;
        public static final int button_share_by_email = 2131492977;
        public static final int button_share_by_sms = 2131492978;
        public static final int button_share_clipboard = 2131492979;
        public static final int button_share_contact = 2131492980;
        public static final int button_show_map = 2131492981;
        public static final int button_sms = 2131492982;
        public static final int button_web_search = 2131492983;
        public static final int button_wifi = 2131492984;
        public static final int contents_contact = 2131493020;
        public static final int contents_email = 2131493021;
        public static final int contents_location = 2131493022;
        public static final int contents_phone = 2131493023;
        public static final int contents_sms = 2131493024;
        public static final int contents_text = 2131493025;
        public static final int history_clear_one_history_text = 2131493082;
        public static final int history_clear_text = 2131493083;
        public static final int history_email_title = 2131493084;
        public static final int history_empty = 2131493085;
        public static final int history_empty_detail = 2131493086;
        public static final int history_send = 2131493087;
        public static final int history_title = 2131493088;
        public static final int menu_encode_mecard = 2131493103;
        public static final int menu_encode_vcard = 2131493104;
        public static final int menu_help = 2131493105;
        public static final int menu_history = 2131493106;
        public static final int menu_settings = 2131493107;
        public static final int menu_share = 2131493108;
        public static final int msg_bulk_mode_scanned = 2131493111;
        public static final int msg_camera_framework_bug = 2131493112;
        public static final int msg_default_format = 2131493113;
        public static final int msg_default_meta = 2131493114;
        public static final int msg_default_mms_subject = 2131493115;

        public static final int msg_default_status = 2131493116;

        public static final int msg_default_time = 2131493117;

        public static final int msg_default_type = 2131493118;

        public static final int msg_encode_contents_failed = 2131493119;
        public static final int msg_google_books = 2131493120;
        public static final int msg_google_product = 2131493121;
        public static final int msg_intent_failed = 2131493122;
        public static final int msg_redirect = 2131493123;
        public static final int msg_sbc_book_not_searchable = 2131493124;
        public static final int msg_sbc_failed = 2131493125;
        public static final int msg_sbc_no_page_returned = 2131493126;
        public static final int msg_sbc_page = 2131493127;
        public static final int msg_sbc_results = 2131493128;
        public static final int msg_sbc_searching_book = 2131493129;
        public static final int msg_sbc_snippet_unavailable = 2131493130;
        public static final int msg_share_explanation = 2131493131;
        public static final int msg_share_text = 2131493132;
        public static final int msg_sure = 2131493133;
        public static final int msg_unmount_usb = 2131493134;
        public static final int preferences_actions_title = 2131493145;
        public static final int preferences_auto_focus_title = 2131493146;
        public static final int preferences_bulk_mode_summary = 2131493147;
        public static final int preferences_bulk_mode_title = 2131493148;
        public static final int preferences_copy_to_clipboard_title = 2131493149;
        public static final int preferences_custom_product_search_summary = 2131493150;
        public static final int preferences_custom_product_search_title = 2131493151;
        public static final int preferences_decode_1D_title = 2131493152;
        public static final int preferences_decode_Data_Matrix_title = 2131493153;
        public static final int preferences_decode_QR_title = 2131493154;
        public static final int preferences_device_bug_workarounds_title = 2131493155;
        public static final int preferences_disable_continuous_focus_summary = 2131493156;
        public static final int preferences_disable_continuous_focus_title = 2131493157;
        public static final int preferences_disable_exposure_title = 2131493158;
        public static final int preferences_front_light_auto = 2131493159;
        public static final int preferences_front_light_off = 2131493160;
        public static final int preferences_front_light_on = 2131493161;
        public static final int preferences_front_light_summary = 2131493162;
        public static final int preferences_front_light_title = 2131493163;
        public static final int preferences_general_title = 2131493164;

        public static final int preferences_invert_scan_summary = 2131493165;
        public static final int preferences_invert_scan_title = 2131493166;
        public static final int preferences_name = 2131493167;
        public static final int preferences_play_beep_title = 2131493168;
        public static final int preferences_remember_duplicates_summary = 2131493169;
        public static final int preferences_remember_duplicates_title = 2131493170;
        public static final int preferences_result_title = 2131493171;
        public static final int preferences_scanning_title = 2131493172;
        public static final int preferences_search_country = 2131493173;
        public static final int preferences_supplemental_summary = 2131493174;
        public static final int preferences_supplemental_title = 2131493175;
        public static final int preferences_try_bsplus = 2131493176;
        public static final int preferences_try_bsplus_summary = 2131493177;
        public static final int preferences_vibrate_title = 2131493178;
        public static final int request_permission = 2131493187;
        public static final int result_address_book = 2131493188;
        public static final int result_calendar = 2131493189;
        public static final int result_email_address = 2131493190;
        public static final int result_geo = 2131493191;
        public static final int result_isbn = 2131493192;
        public static final int result_product = 2131493193;
        public static final int result_sms = 2131493194;
        public static final int result_tel = 2131493195;
        public static final int result_text = 2131493196;
        public static final int result_uri = 2131493197;
        public static final int result_wifi = 2131493198;
        public static final int sbc_name = 2131493199;
        public static final int scan = 2131493200;
        public static final int status_bar_notification_info_overflow = 2131493213;
        public static final int wifi_changing_network = 2131493241;
        public static final int wifi_ssid_label = 2131493242;
        public static final int wifi_type_label = 2131493243;
    }

    public static final class style {

        public static final int TextAppearance_Compat_Notification = 2131558661;
        public static final int TextAppearance_Compat_Notification_Info = 2131558662;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131558663;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558664;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558665;
        public static final int TextAppearance_Compat_Notification_Media = 2131558666;
        public static final int TextAppearance_Compat_Notification_Time = 2131558667;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131558668;
        public static final int TextAppearance_Compat_Notification_Title = 2131558669;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131558670;
        public static final int Widget_Compat_NotificationActionContainer = 2131558783;
        public static final int Widget_Compat_NotificationActionText = 2131558784;
    }

    public static final class styleable {

        public static final int[] FontFamily = {
                2130837640,
                2130837641,
                2130837642,
                2130837643,
                2130837644,
                2130837645
        };
        public static final int[] FontFamilyFont = {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130837638,
                2130837646,
                2130837647,
                2130837648,
                2130837831
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] ScrollBar = {
                2130837747,
                2130837748,
                2130837749,
                2130837750
        };
        public static final int ScrollBar_sb_handlerColor = 0;
        public static final int ScrollBar_sb_horizontal = 1;
        public static final int ScrollBar_sb_indicatorColor = 2;
        public static final int ScrollBar_sb_indicatorTextColor = 3;
    }
}
