package com.app.ffcs.scan;

public final class R {
    public static final class color {
        /**
         * ff主题颜色值
         */
        public static final int ff_orange_theme = 0x7f04003d;
        public static final int result_view = 0x7f04005e;
        public static final int viewfinder_mask = 0x7f04006e;
    }
    public static final class drawable {
        /**
         * 
         * Description:左下角
         */
        public static final int scan_corner_bottom_left = 0x7f06019e;
        public static final int scan_corner_bottom_right = 0x7f06019f;
        public static final int scan_corner_top_left = 0x7f0601a0;
        public static final int scan_corner_top_right = 0x7f0601a1;
        public static final int scan_icon_scanline = 0x7f0601a2;
        public static final int scan_laser = 0x7f0601a3;
        public static final int scan_line = 0x7f0601a4;
    }
    public static final class id {
        /**
         * 
         * Description:预览Cursor的列
         */
        public static final int column = 0x7f070054;
        public static final int maininfo = 0x7f0700ba;
        public static final int mainmore = 0x7f0700bb;
        public static final int model = 0x7f0700bf;
        public static final int notifyid = 0x7f0700c8;
        public static final int personmodel = 0x7f0700cf;
        public static final int sessionid = 0x7f070120;
        public static final int type = 0x7f07015e;
        public static final int uid = 0x7f070165;
        // ContinousPreviewActivity popup menu ids

        /**
         * 
         * Description:ContinousPreviewActivity 开始自动聚焦
         */
        public static final int auto_focus = 0x7f070022;
        // DecoderActivity Handler messages
        /**
         * 
         * Description:解码
         */
        public static final int decode = 0x7f07005b;
        /**
         * 
         * Description:解码失败
         */
        public static final int decode_failed = 0x7f07005c;
        /**
         * 
         * Description:解码成功
         */
        public static final int decode_succeeded = 0x7f07005d;
        // DecoderActivity intents

        /**
         * 
         * Description:退出
         */
        public static final int quit = 0x7f0700f8;
        /**
         * 
         * Description:从其他地方返回扬尘处理
         */
        public static final int return_scan_result = 0x7f0700ff;

        /**
         * 
         * Description:重新预览
         */
        public static final int restart_preview = 0x7f0700fd;
        /**
         * 
         * Description: 点击手电筒toggle
         */
        public static final int tv_photo = 0x7f070158;
        
        /**
         * 
         * Description:预览界面
         */
        public static final int preview_view = 0x7f0700d3;
        /**
         * 
         * Description:扬尘view
         */
        public static final int viewfinder_view = 0x7f07016c;
        /**
        *
        * Description:返回按钮
        */
       public static final int tv_back = 0x7f07014e;
        public static final int launch_product_query = 0x7f0700ab;
    }
    public static final class layout {
        /**
         * 
         * Description:预览主UI
         */
        public static final int activity_scan = 0x7f09001d;
    }
    public static final class raw {
        public static final int scan = 0x7f0b0001;
    }
    public static final class string {
        /**
        *
        * Description: 取消
        */
        public static final int button_cancel = 0x7f0c0065;
        public static final int history_clear_one_history_text = 0x7f0c00da;
        public static final int msg_default_format = 0x7f0c00f9;
        public static final int msg_default_meta = 0x7f0c00fa;
        public static final int msg_default_status = 0x7f0c00fc;
        public static final int preferences_front_light_title = 0x7f0c012b;
        public static final int preferences_name = 0x7f0c012f;
        /**
         * 
         * Description:启动摄像机权限
         */
        public static final int request_permission = 0x7f0c0143;
        
        /**
         * 
         * Description:拍照识别
         */
        public static final int scan = 0x7f0c0150;

        public static final int bookmark_picker_name = 0x7f0c0061;
        public static final int menu_share = 0x7f0c00f4;
        public static final int history_title = 0x7f0c00e0;
        public static final int history_clear_text = 0x7f0c00db;
        public static final int history_email_title = 0x7f0c00dc;
        public static final int history_empty = 0x7f0c00dd;
        public static final int history_empty_detail = 0x7f0c00de;
        public static final int history_send = 0x7f0c00df;
        public static final int button_open_browser = 0x7f0c006c;
        public static final int button_share_by_email = 0x7f0c0071;
        public static final int button_share_by_sms = 0x7f0c0072;
        public static final int button_show_map = 0x7f0c0075;
        public static final int button_get_directions = 0x7f0c0069;
        public static final int button_product_search = 0x7f0c006d;
        public static final int button_web_search = 0x7f0c0077;
        public static final int button_book_search = 0x7f0c0064;
        public static final int button_search_book_contents = 0x7f0c006e;
        public static final int button_custom_product_search = 0x7f0c0066;
        public static final int button_share_clipboard = 0x7f0c0073;
        public static final int button_share_contact = 0x7f0c0074;
        public static final int button_share_app = 0x7f0c006f;
        public static final int button_share_bookmark = 0x7f0c0070;
        public static final int button_dial = 0x7f0c0067;
        public static final int button_add_contact = 0x7f0c0063;
        public static final int button_add_calendar = 0x7f0c0062;
        public static final int button_email = 0x7f0c0068;
        public static final int button_sms = 0x7f0c0076;
        public static final int button_mms = 0x7f0c006a;
        public static final int button_wifi = 0x7f0c0078;
        public static final int contents_contact = 0x7f0c009c;
        public static final int contents_email = 0x7f0c009d;
        public static final int contents_location = 0x7f0c009e;
        public static final int contents_phone = 0x7f0c009f;
        public static final int contents_sms = 0x7f0c00a0;
        public static final int contents_text = 0x7f0c00a1;
        public static final int msg_camera_framework_bug = 0x7f0c00f8;
        public static final int msg_default_time = 0x7f0c00fd;
        public static final int msg_default_type = 0x7f0c00fe;
        public static final int msg_default_mms_subject = 0x7f0c00fb;
        public static final int msg_unmount_usb = 0x7f0c010e;
        public static final int msg_google_books = 0x7f0c0100;
        public static final int msg_google_product = 0x7f0c0101;
        public static final int msg_redirect = 0x7f0c0103;
        public static final int msg_sbc_book_not_searchable = 0x7f0c0104;
        public static final int msg_sbc_failed = 0x7f0c0105;
        public static final int msg_sbc_no_page_returned = 0x7f0c0106;
        public static final int msg_sbc_page = 0x7f0c0107;
        public static final int msg_sbc_results = 0x7f0c0108;
        public static final int msg_sbc_searching_book = 0x7f0c0109;
        public static final int msg_sbc_snippet_unavailable = 0x7f0c010a;
        public static final int msg_share_text = 0x7f0c010c;
        public static final int result_address_book = 0x7f0c0144;
        public static final int result_calendar = 0x7f0c0145;
        public static final int result_email_address = 0x7f0c0146;
        public static final int result_geo = 0x7f0c0147;
        public static final int result_isbn = 0x7f0c0148;
        public static final int result_product = 0x7f0c0149;
        public static final int result_sms = 0x7f0c014a;
        public static final int result_tel = 0x7f0c014b;
        public static final int result_text = 0x7f0c014c;
        public static final int result_uri = 0x7f0c014d;
        public static final int menu_encode_mecard = 0x7f0c00ef;
        public static final int menu_encode_vcard = 0x7f0c00f0;
        public static final int menu_help = 0x7f0c00f1;
        public static final int menu_history = 0x7f0c00f2;
        public static final int menu_settings = 0x7f0c00f3;
        public static final int msg_bulk_mode_scanned = 0x7f0c00f7;
        public static final int msg_encode_contents_failed = 0x7f0c00ff;
        public static final int msg_intent_failed = 0x7f0c0102;
        public static final int msg_share_explanation = 0x7f0c010b;
        public static final int msg_sure = 0x7f0c010d;
        /**
         * 
         * Description:wifi
         */
        public static final int result_wifi = 0x7f0c014e;
        public static final int preferences_front_light_auto = 0x7f0c0127;
        public static final int preferences_front_light_off = 0x7f0c0128;
        public static final int preferences_front_light_on = 0x7f0c0129;
        public static final int button_ok = 0x7f0c006b;
        
        /**
         * 
         * Description:wifi
         */
        public static final int wifi_ssid_label = 0x7f0c017a;
        
        public static final int sbc_name = 0x7f0c014f;
        public static final int preferences_general_title = 0x7f0c012c;
        public static final int preferences_result_title = 0x7f0c0133;
        public static final int preferences_actions_title = 0x7f0c0119;
        public static final int preferences_device_bug_workarounds_title = 0x7f0c0123;
        public static final int preferences_custom_product_search_title = 0x7f0c011f;
        public static final int preferences_custom_product_search_summary = 0x7f0c011e;
        public static final int preferences_copy_to_clipboard_title = 0x7f0c011d;
        public static final int preferences_front_light_summary = 0x7f0c012a;
        public static final int preferences_bulk_mode_title = 0x7f0c011c;
        public static final int preferences_bulk_mode_summary = 0x7f0c011b;
        public static final int preferences_remember_duplicates_title = 0x7f0c0132;
        public static final int preferences_remember_duplicates_summary = 0x7f0c0131;
        public static final int preferences_auto_focus_title = 0x7f0c011a;
        public static final int preferences_disable_exposure_title = 0x7f0c0126;
        public static final int preferences_disable_continuous_focus_title = 0x7f0c0125;
        public static final int preferences_disable_continuous_focus_summary = 0x7f0c0124;
        public static final int preferences_invert_scan_title = 0x7f0c012e;
        public static final int preferences_invert_scan_summary = 0x7f0c012d;
        public static final int preferences_scanning_title = 0x7f0c0134;
        public static final int preferences_play_beep_title = 0x7f0c0130;
        public static final int preferences_vibrate_title = 0x7f0c013a;
        public static final int preferences_decode_1D_title = 0x7f0c0120;
        public static final int preferences_decode_QR_title = 0x7f0c0122;
        public static final int preferences_decode_Data_Matrix_title = 0x7f0c0121;
        public static final int preferences_search_country = 0x7f0c0135;
        public static final int preferences_supplemental_title = 0x7f0c0137;
        public static final int preferences_supplemental_summary = 0x7f0c0136;
        public static final int preferences_try_bsplus = 0x7f0c0138;
        public static final int preferences_try_bsplus_summary = 0x7f0c0139;
        public static final int wifi_changing_network = 0x7f0c0179;
        public static final int wifi_type_label = 0x7f0c017b;
    }
}
