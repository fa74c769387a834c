package com.alralor.si.swim;

public final class R {
    public static final class anim {
    }

    public static final class attr {
        public static final int buttonSize = 2130772006;
        public static final int cardBackgroundColor = 2130771992;
        public static final int cardCornerRadius = 2130771993;
        public static final int cardElevation = 2130771994;
        public static final int cardMaxElevation = 2130771995;
        public static final int cardPreventCornerOverlap = 2130771997;
        public static final int cardUseCompatPadding = 2130771996;
        public static final int circleCrop = 2130772005;
        public static final int colorScheme = 2130772007;
        public static final int contentPadding = 2130771998;
        public static final int contentPaddingBottom = 2130772002;
        public static final int contentPaddingLeft = 2130771999;
        public static final int contentPaddingRight = 2130772000;
        public static final int contentPaddingTop = 2130772001;
        public static final int imageAspectRatio = 2130772004;
        public static final int imageAspectRatioAdjust = 2130772003;
        public static final int scopeUris = 2130772008;
    }

    public static final class bool {
    }

    public static final class color {
        public static final int cardview_dark_background = 2131427330;
        public static final int cardview_light_background = 2131427331;
        public static final int cardview_shadow_end_color = 2131427332;
        public static final int cardview_shadow_start_color = 2131427333;
        public static final int colorAccent = 2131427334;
        public static final int colorPrimary = 2131427335;
        public static final int colorPrimaryDark = 2131427336;
        public static final int common_google_signin_btn_text_dark = 2131427347;
        public static final int common_google_signin_btn_text_dark_default = 2131427338;
        public static final int common_google_signin_btn_text_dark_disabled = 2131427339;
        public static final int common_google_signin_btn_text_dark_focused = 2131427340;
        public static final int common_google_signin_btn_text_dark_pressed = 2131427341;
        public static final int common_google_signin_btn_text_light = 2131427348;
        public static final int common_google_signin_btn_text_light_default = 2131427342;
        public static final int common_google_signin_btn_text_light_disabled = 2131427343;
        public static final int common_google_signin_btn_text_light_focused = 2131427344;
        public static final int common_google_signin_btn_text_light_pressed = 2131427345;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131492867;
        public static final int activity_vertical_margin = 2131492868;
        public static final int cardview_compat_inset_shadow = 2131492869;
        public static final int cardview_default_elevation = 2131492870;
        public static final int cardview_default_radius = 2131492871;
        public static final int fab_margin = 2131492872;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837545;
        public static final int common_google_signin_btn_icon_dark = 2130837546;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837547;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837548;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837549;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837550;
        public static final int common_google_signin_btn_icon_light = 2130837551;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837552;
        public static final int common_google_signin_btn_icon_light_focused = 2130837553;
        public static final int common_google_signin_btn_icon_light_normal = 2130837554;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837555;
        public static final int common_google_signin_btn_text_dark = 2130837556;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837557;
        public static final int common_google_signin_btn_text_dark_focused = 2130837558;
        public static final int common_google_signin_btn_text_dark_normal = 2130837559;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837560;
        public static final int common_google_signin_btn_text_light = 2130837561;
        public static final int common_google_signin_btn_text_light_disabled = 2130837562;
        public static final int common_google_signin_btn_text_light_focused = 2130837563;
        public static final int common_google_signin_btn_text_light_normal = 2130837564;
        public static final int common_google_signin_btn_text_light_pressed = 2130837565;
    }

    public static final class id {
        public static final int action_divider = 2131689516;
        public static final int action_settings = 2131689522;
        public static final int adjust_height = 2131689472;
        public static final int adjust_width = 2131689473;
        public static final int auto = 2131689478;
        public static final int cardboard_layout = 2131689485;
        public static final int cardboard_view = 2131689486;
        public static final int checkbox = 2131689518;
        public static final int dark = 2131689479;
        public static final int icon_only = 2131689475;
        public static final int image = 2131689521;
        public static final int light = 2131689480;
        public static final int none = 2131689474;
        public static final int standard = 2131689476;
        public static final int status_image = 2131689487;
        public static final int status_text = 2131689488;
        public static final int title = 2131689519;
        public static final int toolbar = 2131689484;
        public static final int wide = 2131689477;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131558401;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int cardboard = 2130903041;
        public static final int cardboarderrorflow = 2130903042;
        public static final int content_main = 2130903050;
    }

    public static final class menu {
        public static final int menu_main = 2131623936;
    }

    public static final class plurals {
    }

    public static final class raw {
    }

    public static final class string {
        public static final int action_settings = 2131230793;
        public static final int app_name = 2131230795;
        public static final int com_crashlytics_android_build_id = 2131230797;
        public static final int common_google_play_services_enable_button = 2131230720;
        public static final int common_google_play_services_enable_text = 2131230721;
        public static final int common_google_play_services_enable_title = 2131230722;
        public static final int common_google_play_services_install_button = 2131230723;
        public static final int common_google_play_services_install_title = 2131230725;
        public static final int common_google_play_services_notification_ticker = 2131230726;
        public static final int common_google_play_services_unknown_issue = 2131230727;
        public static final int common_google_play_services_unsupported_text = 2131230728;
        public static final int common_google_play_services_update_button = 2131230729;
        public static final int common_google_play_services_update_text = 2131230730;
        public static final int common_google_play_services_update_title = 2131230731;
        public static final int common_google_play_services_updating_text = 2131230732;
        public static final int common_open_on_phone = 2131230734;
        public static final int common_signin_button_text = 2131230735;
        public static final int common_signin_button_text_long = 2131230736;
    }

    public static final class style {
        public static final int AppTheme = 2131361825;
        public static final int AppTheme_NoActionBar = 2131361826;
        public static final int CardView = 2131361824;
        public static final int CardView_Dark = 2131361828;
        public static final int CardView_Light = 2131361829;
    }

    public static final class styleable {
        public static final int[] CardView = new int[]{16843071, 16843072, 2130771975, 2130771976, 2130771977, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002};
        public static final int CardView_cardBackgroundColor = 5;
        public static final int CardView_cardCornerRadius = 6;
        public static final int CardView_cardElevation = 7;
        public static final int CardView_cardMaxElevation = 8;
        public static final int CardView_cardPreventCornerOverlap = 10;
        public static final int CardView_cardUseCompatPadding = 9;
        public static final int CardView_contentPadding = 11;
        public static final int CardView_contentPaddingBottom = 15;
        public static final int CardView_contentPaddingLeft = 12;
        public static final int CardView_contentPaddingRight = 13;
        public static final int CardView_contentPaddingTop = 14;
        public static final int[] LoadingImageView = new int[]{2130772003, 2130772004, 2130772005};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = new int[]{2130772006, 2130772007, 2130772008};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] TextAppearance = new int[]{2130771989};
        public static final int[] Theme = new int[]{2130771990, 2130771991};
    }
}
