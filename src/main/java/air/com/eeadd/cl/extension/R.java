package air.com.eeadd.cl.extension;

public final class R {
  public static final class attr {
    public static final int qrcv_animTime=0x7f01000e;
    public static final int qrcv_barCodeTipText=0x7f010013;
    public static final int qrcv_barcodeRectHeight=0x7f010005;
    public static final int qrcv_borderColor=0x7f01000d;
    public static final int qrcv_borderSize=0x7f01000c;
    public static final int qrcv_cornerColor=0x7f010003;
    public static final int qrcv_cornerLength=0x7f010002;
    public static final int qrcv_cornerSize=0x7f010001;
    public static final int qrcv_customGridScanLineDrawable=0x7f01001d;
    public static final int qrcv_customScanLineDrawable=0x7f01000b;
    public static final int qrcv_isBarcode=0x7f010011;
    public static final int qrcv_isCenterVertical=0x7f01000f;
    public static final int qrcv_isOnlyDecodeScanBoxArea=0x7f01001e;
    public static final int qrcv_isScanLineReverse=0x7f01001b;
    public static final int qrcv_isShowDefaultGridScanLineDrawable=0x7f01001c;
    public static final int qrcv_isShowDefaultScanLineDrawable=0x7f01000a;
    public static final int qrcv_isShowTipBackground=0x7f010019;
    public static final int qrcv_isShowTipTextAsSingleLine=0x7f010018;
    public static final int qrcv_isTipTextBelowRect=0x7f010016;
    public static final int qrcv_maskColor=0x7f010006;
    public static final int qrcv_qrCodeTipText=0x7f010012;
    public static final int qrcv_rectWidth=0x7f010004;
    public static final int qrcv_scanLineColor=0x7f010008;
    public static final int qrcv_scanLineMargin=0x7f010009;
    public static final int qrcv_scanLineSize=0x7f010007;
    public static final int qrcv_tipBackgroundColor=0x7f01001a;
    public static final int qrcv_tipTextColor=0x7f010015;
    public static final int qrcv_tipTextMargin=0x7f010017;
    public static final int qrcv_tipTextSize=0x7f010014;
    public static final int qrcv_toolbarHeight=0x7f010010;
    public static final int qrcv_topOffset=0x7f010000;
  }
  public static final class color {
    public static final int colorPrimary=0x7f050001;
    public static final int colorPrimaryDark=0x7f050000;
    public static final int colorPrimaryDarkTrans=0x7f050003;
    public static final int navigationBarColor=0x7f050002;
  }
  public static final class drawable {
    public static final int cancel_web_view=0x7f020000;
    public static final int po_seekbar=0x7f020001;
    public static final int seekbar_thumb=0x7f020002;
    public static final int seekbar_thumb_normal=0x7f020003;
    public static final int seekbar_thumb_pressed=0x7f020004;
    public static final int simple_player_center_pause=0x7f020005;
    public static final int simple_player_center_play=0x7f020006;
    public static final int simple_player_chevron_left_white_36dp=0x7f020007;
    public static final int simple_player_icon_fullscreen_shrink=0x7f020008;
    public static final int simple_player_icon_fullscreen_stretch=0x7f020009;
  }
  public static final class id {
    public static final int app_scan_finish=0x7f060014;
    public static final int app_scan_title=0x7f060015;
    public static final int app_video_center=0x7f06000c;
    public static final int app_video_currentTime=0x7f06000d;
    public static final int app_video_endTime=0x7f06000e;
    public static final int app_video_finish=0x7f060011;
    public static final int app_video_fullscreen=0x7f06000f;
    public static final int app_video_loading=0x7f060004;
    public static final int app_video_process_panl=0x7f06000a;
    public static final int app_video_seekBar=0x7f06000b;
    public static final int app_video_title=0x7f060012;
    public static final int app_webview_back=0x7f060017;
    public static final int app_webview_close=0x7f060018;
    public static final int app_webview_title=0x7f060019;
    public static final int bgaqrcode_camera_preview=0x7f060000;
    public static final int container=0x7f060006;
    public static final int drawer_layout=0x7f060001;
    public static final int ll_bottom_bar=0x7f060009;
    public static final int ll_top_bar=0x7f060010;
    public static final int play_icon=0x7f060003;
    public static final int scan_top_bar=0x7f060013;
    public static final int video_view=0x7f060002;
    public static final int web_view=0x7f060007;
    public static final int web_view_progressbar=0x7f060008;
    public static final int webview_top_bar=0x7f060016;
    public static final int zbarview=0x7f060005;
  }
  public static final class layout {
    public static final int activity_player=0x7f040000;
    public static final int activity_scan=0x7f040001;
    public static final int activity_scan_v2=0x7f040002;
    public static final int activity_webview=0x7f040003;
    public static final int simple_player_controlbar=0x7f040004;
    public static final int simple_player_topbar=0x7f040005;
    public static final int simple_scan_toolbar=0x7f040006;
    public static final int simple_webview_toobar=0x7f040007;
  }
  public static final class mipmap {
    public static final int qrcode_default_grid_scan_line=0x7f030000;
    public static final int qrcode_default_scan_line=0x7f030001;
  }
  public static final class string {
    public static final int text_scan_title=0x7f070005;
    public static final int text_video_currenttime=0x7f070002;
    public static final int text_video_endtime=0x7f070004;
    public static final int text_video_image=0x7f070001;
    public static final int text_video_splittime=0x7f070003;
    public static final int text_video_title=0x7f070000;
  }
  public static final class style {
    public static final int AutoMatch=0x7f080005;
    public static final int AutoMatch_Horizontal=0x7f080013;
    public static final int AutoMatch_Vertical=0x7f080012;
    public static final int AutoWrap=0x7f080007;
    public static final int AutoWrap_Horizontal=0x7f080017;
    public static final int AutoWrap_Vertical=0x7f080016;
    public static final int MatchAuto=0x7f080004;
    public static final int MatchAuto_Horizontal=0x7f080011;
    public static final int MatchAuto_Vertical=0x7f080010;
    public static final int MatchMatch=0x7f080003;
    public static final int MatchMatch_Horizontal=0x7f08000f;
    public static final int MatchMatch_Vertical=0x7f08000e;
    public static final int MatchOne=0x7f080018;
    public static final int MatchWrap=0x7f080001;
    public static final int MatchWrap_Horizontal=0x7f08000b;
    public static final int MatchWrap_Vertical=0x7f08000a;
    public static final int OneMatch=0x7f080019;
    public static final int WrapAuto=0x7f080006;
    public static final int WrapAuto_Horizontal=0x7f080015;
    public static final int WrapAuto_Vertical=0x7f080014;
    public static final int WrapMatch=0x7f080000;
    public static final int WrapMatch_Horizontal=0x7f080009;
    public static final int WrapMatch_Vertical=0x7f080008;
    public static final int WrapWrap=0x7f080002;
    public static final int WrapWrap_Horizontal=0x7f08000d;
    public static final int WrapWrap_Vertical=0x7f08000c;
  }
  public static final class styleable {
    /** Attributes that can be used with a QRCodeView. */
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
    // Offsets of each attribute in the QRCodeView array.
    public static final int QRCodeView_qrcv_animTime = 14;
    public static final int QRCodeView_qrcv_barCodeTipText = 19;
    public static final int QRCodeView_qrcv_barcodeRectHeight = 5;
    public static final int QRCodeView_qrcv_borderColor = 13;
    public static final int QRCodeView_qrcv_borderSize = 12;
    public static final int QRCodeView_qrcv_cornerColor = 3;
    public static final int QRCodeView_qrcv_cornerLength = 2;
    public static final int QRCodeView_qrcv_cornerSize = 1;
    public static final int QRCodeView_qrcv_customGridScanLineDrawable = 29;
    public static final int QRCodeView_qrcv_customScanLineDrawable = 11;
    public static final int QRCodeView_qrcv_isBarcode = 17;
    public static final int QRCodeView_qrcv_isCenterVertical = 15;
    public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 30;
    public static final int QRCodeView_qrcv_isScanLineReverse = 27;
    public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 28;
    public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 10;
    public static final int QRCodeView_qrcv_isShowTipBackground = 25;
    public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 24;
    public static final int QRCodeView_qrcv_isTipTextBelowRect = 22;
    public static final int QRCodeView_qrcv_maskColor = 6;
    public static final int QRCodeView_qrcv_qrCodeTipText = 18;
    public static final int QRCodeView_qrcv_rectWidth = 4;
    public static final int QRCodeView_qrcv_scanLineColor = 8;
    public static final int QRCodeView_qrcv_scanLineMargin = 9;
    public static final int QRCodeView_qrcv_scanLineSize = 7;
    public static final int QRCodeView_qrcv_tipBackgroundColor = 26;
    public static final int QRCodeView_qrcv_tipTextColor = 21;
    public static final int QRCodeView_qrcv_tipTextMargin = 23;
    public static final int QRCodeView_qrcv_tipTextSize = 20;
    public static final int QRCodeView_qrcv_toolbarHeight = 16;
    public static final int QRCodeView_qrcv_topOffset = 0;
  };
}
