package air.com.eeadd.cl.jjy;

public final class R {
    public static final class attr {
        public static final int qrcv_animTime = 0x7f01000e;
        public static final int qrcv_barCodeTipText = 0x7f010013;
        public static final int qrcv_barcodeRectHeight = 0x7f010005;
        public static final int qrcv_borderColor = 0x7f01000d;
        public static final int qrcv_borderSize = 0x7f01000c;
        public static final int qrcv_cornerColor = 0x7f010003;
        public static final int qrcv_cornerLength = 0x7f010002;
        public static final int qrcv_cornerSize = 0x7f010001;
        public static final int qrcv_customGridScanLineDrawable = 0x7f01001d;
        public static final int qrcv_customScanLineDrawable = 0x7f01000b;
        public static final int qrcv_isBarcode = 0x7f010011;
        public static final int qrcv_isCenterVertical = 0x7f01000f;
        public static final int qrcv_isOnlyDecodeScanBoxArea = 0x7f01001e;
        public static final int qrcv_isScanLineReverse = 0x7f01001b;
        public static final int qrcv_isShowDefaultGridScanLineDrawable = 0x7f01001c;
        public static final int qrcv_isShowDefaultScanLineDrawable = 0x7f01000a;
        public static final int qrcv_isShowTipBackground = 0x7f010019;
        public static final int qrcv_isShowTipTextAsSingleLine = 0x7f010018;
        public static final int qrcv_isTipTextBelowRect = 0x7f010016;
        public static final int qrcv_maskColor = 0x7f010006;
        public static final int qrcv_qrCodeTipText = 0x7f010012;
        public static final int qrcv_rectWidth = 0x7f010004;
        public static final int qrcv_scanLineColor = 0x7f010008;
        public static final int qrcv_scanLineMargin = 0x7f010009;
        public static final int qrcv_scanLineSize = 0x7f010007;
        public static final int qrcv_tipBackgroundColor = 0x7f01001a;
        public static final int qrcv_tipTextColor = 0x7f010015;
        public static final int qrcv_tipTextMargin = 0x7f010017;
        public static final int qrcv_tipTextSize = 0x7f010014;
        public static final int qrcv_toolbarHeight = 0x7f010010;
        public static final int qrcv_topOffset = 0x7f010000;
    }

    public static final class color {
        public static final int colorPrimary = 0x7f070001;
        public static final int colorPrimaryDark = 0x7f070000;
        public static final int colorPrimaryDarkTrans = 0x7f070003;
        public static final int navigationBarColor = 0x7f070002;
        public static final int opaque_blue = 0x7f070004;
    }

    public static final class drawable {
        public static final int air_72px_mobile_eula = 0x7f020000;
        public static final int banner = 0x7f020001;
        public static final int cancel_web_view = 0x7f020002;
        public static final int home = 0x7f020003;
        public static final int icon = 0x7f020004;
        public static final int mp_warning_32x32_n = 0x7f020005;
        public static final int ouya_icon = 0x7f020006;
        public static final int po_seekbar = 0x7f020007;
        public static final int seekbar_thumb = 0x7f020008;
        public static final int seekbar_thumb_normal = 0x7f020009;
        public static final int seekbar_thumb_pressed = 0x7f02000a;
        public static final int simple_player_center_pause = 0x7f02000b;
        public static final int simple_player_center_play = 0x7f02000c;
        public static final int simple_player_chevron_left_white_36dp = 0x7f02000d;
        public static final int simple_player_icon_fullscreen_shrink = 0x7f02000e;
        public static final int simple_player_icon_fullscreen_stretch = 0x7f02000f;
    }

    public static final class id {
        public static final int CertificateDetails = 0x7f08002d;
        public static final int Footer = 0x7f08002c;
        public static final int Header = 0x7f080026;
        public static final int Line1 = 0x7f08002b;
        public static final int Line2 = 0x7f08002e;
        public static final int NegativeButton = 0x7f080031;
        public static final int NeutralButton = 0x7f080030;
        public static final int PositiveButton = 0x7f080032;
        public static final int ROW1 = 0x7f080027;
        public static final int ROW2 = 0x7f080029;
        public static final int ServerName = 0x7f08002a;
        public static final int TrustQuestion = 0x7f08002f;
        public static final int WarningImage = 0x7f080028;
        public static final int adview = 0x7f080007;
        public static final int app_scan_finish = 0x7f080020;
        public static final int app_scan_title = 0x7f080021;
        public static final int app_video_center = 0x7f080018;
        public static final int app_video_currentTime = 0x7f080019;
        public static final int app_video_endTime = 0x7f08001a;
        public static final int app_video_finish = 0x7f08001d;
        public static final int app_video_fullscreen = 0x7f08001b;
        public static final int app_video_loading = 0x7f080004;
        public static final int app_video_process_panl = 0x7f080016;
        public static final int app_video_seekBar = 0x7f080017;
        public static final int app_video_title = 0x7f08001e;
        public static final int app_webview_back = 0x7f080023;
        public static final int app_webview_close = 0x7f080024;
        public static final int app_webview_title = 0x7f080025;
        public static final int bgaqrcode_camera_preview = 0x7f080000;
        public static final int button_cancel = 0x7f080014;
        public static final int button_ok = 0x7f080013;
        public static final int container = 0x7f080006;
        public static final int drawer_layout = 0x7f080001;
        public static final int empty = 0x7f080012;
        public static final int file_save_button = 0x7f08000f;
        public static final int file_save_label = 0x7f08000e;
        public static final int file_save_name = 0x7f080010;
        public static final int file_save_panel = 0x7f08000d;
        public static final int filecheck = 0x7f08000c;
        public static final int filename = 0x7f08000a;
        public static final int filepath = 0x7f08000b;
        public static final int list = 0x7f080011;
        public static final int ll_bottom_bar = 0x7f080015;
        public static final int ll_top_bar = 0x7f08001c;
        public static final int play_icon = 0x7f080003;
        public static final int scan_top_bar = 0x7f08001f;
        public static final int video_view = 0x7f080002;
        public static final int web_view = 0x7f080008;
        public static final int web_view_progressbar = 0x7f080009;
        public static final int webview_top_bar = 0x7f080022;
        public static final int zbarview = 0x7f080005;
    }

    public static final class layout {
        public static final int activity_player = 0x7f040000;
        public static final int activity_scan = 0x7f040001;
        public static final int activity_scan_v2 = 0x7f040002;
        public static final int activity_static_page = 0x7f040003;
        public static final int activity_webview = 0x7f040004;
        public static final int expandable_chooser_row = 0x7f040005;
        public static final int expandable_multiple_chooser_row = 0x7f040006;
        public static final int main = 0x7f040007;
        public static final int multiple_file_selection_panel = 0x7f040008;
        public static final int simple_player_controlbar = 0x7f040009;
        public static final int simple_player_topbar = 0x7f04000a;
        public static final int simple_scan_toolbar = 0x7f04000b;
        public static final int simple_webview_toobar = 0x7f04000c;
        public static final int ssl_certificate_warning = 0x7f04000d;
    }

    public static final class mipmap {
        public static final int icon = 0x7f030000;
        public static final int qrcode_default_grid_scan_line = 0x7f030001;
        public static final int qrcode_default_scan_line = 0x7f030002;
    }

    public static final class raw {
        public static final int adobelogo = 0x7f060000;
        public static final int debugger = 0x7f060001;
        public static final int debuginfo = 0x7f060002;
        public static final int icon = 0x7f060003;
        public static final int mms_cfg = 0x7f060004;
        public static final int rgba8888 = 0x7f060005;
        public static final int ss_cfg = 0x7f060006;
        public static final int ss_sgn = 0x7f060007;
        public static final int startga = 0x7f060008;
    }

    public static final class string {
        public static final int IDA_APP_DEBUGGER_TIMEOUT_INFO = 0x7f090010;
        public static final int IDA_APP_UNABLE_LISTEN_ERROR = 0x7f09000e;
        public static final int IDA_APP_WAITING_DEBUGGER_TITLE = 0x7f09000d;
        public static final int IDA_APP_WAITING_DEBUGGER_WARNING = 0x7f09000f;
        public static final int IDA_CERTIFICATE_DETAILS = 0x7f090032;
        public static final int IDA_CURL_INTERFACE_ALLSESS = 0x7f09002c;
        public static final int IDA_CURL_INTERFACE_CERTIFICATE_DETAILS_TITLE = 0x7f090031;
        public static final int IDA_CURL_INTERFACE_CNAME_MSG = 0x7f09002f;
        public static final int IDA_CURL_INTERFACE_NOSESS = 0x7f090029;
        public static final int IDA_CURL_INTERFACE_OK = 0x7f09002a;
        public static final int IDA_CURL_INTERFACE_SERVER = 0x7f09002d;
        public static final int IDA_CURL_INTERFACE_THISSESS = 0x7f090028;
        public static final int IDA_CURL_INTERFACE_TRUSTSER = 0x7f09002e;
        public static final int IDA_CURL_INTERFACE_UNVERSER_2 = 0x7f09002b;
        public static final int IDA_CURL_INTERFACE_VIEW_CERT = 0x7f090030;
        public static final int IDA_CURL_SSL_SECURITY_WARNING = 0x7f090027;
        public static final int app_name = 0x7f09000c;
        public static final int app_version = 0x7f090011;
        public static final int application_name = 0x7f090006;
        public static final int audio_files = 0x7f090017;
        public static final int button_cancel = 0x7f090008;
        public static final int button_continue = 0x7f090009;
        public static final int button_exit = 0x7f090013;
        public static final int button_install = 0x7f090012;
        public static final int button_install_air_from_playstore = 0x7f090025;
        public static final int button_no = 0x7f09000b;
        public static final int button_ok = 0x7f09001a;
        public static final int button_yes = 0x7f09000a;
        public static final int empty_file_list = 0x7f09001b;
        public static final int file_download = 0x7f090015;
        public static final int file_save_as = 0x7f090014;
        public static final int file_upload = 0x7f090016;
        public static final int flash_browser_plugin = 0x7f090007;
        public static final int image_files = 0x7f090018;
        public static final int text_air_missing_header = 0x7f090023;
        public static final int text_air_missing_text = 0x7f090024;
        public static final int text_dont_show_again = 0x7f090026;
        public static final int text_gamepreview_loading = 0x7f090020;
        public static final int text_gamepreview_loading_error = 0x7f090021;
        public static final int text_install_gamepreview_app = 0x7f090022;
        public static final int text_install_runtime = 0x7f09001e;
        public static final int text_runtime_on_external_storage = 0x7f09001f;
        public static final int text_runtime_required = 0x7f09001d;
        public static final int text_scan_title = 0x7f090005;
        public static final int text_video_currenttime = 0x7f090002;
        public static final int text_video_endtime = 0x7f090004;
        public static final int text_video_image = 0x7f090001;
        public static final int text_video_splittime = 0x7f090003;
        public static final int text_video_title = 0x7f090000;
        public static final int title_adobe_air = 0x7f09001c;
        public static final int video_files = 0x7f090019;
    }

    public static final class style {
        public static final int AutoMatch = 0x7f0a0005;
        public static final int AutoMatch_Horizontal = 0x7f0a0013;
        public static final int AutoMatch_Vertical = 0x7f0a0012;
        public static final int AutoWrap = 0x7f0a0007;
        public static final int AutoWrap_Horizontal = 0x7f0a0017;
        public static final int AutoWrap_Vertical = 0x7f0a0016;
        public static final int MatchAuto = 0x7f0a0004;
        public static final int MatchAuto_Horizontal = 0x7f0a0011;
        public static final int MatchAuto_Vertical = 0x7f0a0010;
        public static final int MatchMatch = 0x7f0a0003;
        public static final int MatchMatch_Horizontal = 0x7f0a000f;
        public static final int MatchMatch_Vertical = 0x7f0a000e;
        public static final int MatchOne = 0x7f0a0018;
        public static final int MatchWrap = 0x7f0a0001;
        public static final int MatchWrap_Horizontal = 0x7f0a000b;
        public static final int MatchWrap_Vertical = 0x7f0a000a;
        public static final int OneMatch = 0x7f0a0019;
        public static final int Theme_NoShadow = 0x7f0a001a;
        public static final int WrapAuto = 0x7f0a0006;
        public static final int WrapAuto_Horizontal = 0x7f0a0015;
        public static final int WrapAuto_Vertical = 0x7f0a0014;
        public static final int WrapMatch = 0x7f0a0000;
        public static final int WrapMatch_Horizontal = 0x7f0a0009;
        public static final int WrapMatch_Vertical = 0x7f0a0008;
        public static final int WrapWrap = 0x7f0a0002;
        public static final int WrapWrap_Horizontal = 0x7f0a000d;
        public static final int WrapWrap_Vertical = 0x7f0a000c;
    }

    public static final class styleable {
        public static final int[] QRCodeView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013,
            0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
            0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
            0x7f01001c, 0x7f01001d, 0x7f01001e
        };
        public static final int QRCodeView_qrcv_animTime = 0x0000000e;
        public static final int QRCodeView_qrcv_barCodeTipText = 0x00000013;
        public static final int QRCodeView_qrcv_barcodeRectHeight = 0x00000005;
        public static final int QRCodeView_qrcv_borderColor = 0x0000000d;
        public static final int QRCodeView_qrcv_borderSize = 0x0000000c;
        public static final int QRCodeView_qrcv_cornerColor = 0x00000003;
        public static final int QRCodeView_qrcv_cornerLength = 0x00000002;
        public static final int QRCodeView_qrcv_cornerSize = 0x00000001;
        public static final int QRCodeView_qrcv_customGridScanLineDrawable = 0x0000001d;
        public static final int QRCodeView_qrcv_customScanLineDrawable = 0x0000000b;
        public static final int QRCodeView_qrcv_isBarcode = 0x00000011;
        public static final int QRCodeView_qrcv_isCenterVertical = 0x0000000f;
        public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 0x0000001e;
        public static final int QRCodeView_qrcv_isScanLineReverse = 0x0000001b;
        public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 0x0000001c;
        public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 0x0000000a;
        public static final int QRCodeView_qrcv_isShowTipBackground = 0x00000019;
        public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 0x00000018;
        public static final int QRCodeView_qrcv_isTipTextBelowRect = 0x00000016;
        public static final int QRCodeView_qrcv_maskColor = 0x00000006;
        public static final int QRCodeView_qrcv_qrCodeTipText = 0x00000012;
        public static final int QRCodeView_qrcv_rectWidth = 0x00000004;
        public static final int QRCodeView_qrcv_scanLineColor = 0x00000008;
        public static final int QRCodeView_qrcv_scanLineMargin = 0x00000009;
        public static final int QRCodeView_qrcv_scanLineSize = 0x00000007;
        public static final int QRCodeView_qrcv_tipBackgroundColor = 0x0000001a;
        public static final int QRCodeView_qrcv_tipTextColor = 0x00000015;
        public static final int QRCodeView_qrcv_tipTextMargin = 0x00000017;
        public static final int QRCodeView_qrcv_tipTextSize = 0x00000014;
        public static final int QRCodeView_qrcv_toolbarHeight = 0x00000010;
        public static final int QRCodeView_qrcv_topOffset = 0x00000000;
    }

    public static final class xml {
        public static final int provider_paths = 0x7f050000;
    }
}
