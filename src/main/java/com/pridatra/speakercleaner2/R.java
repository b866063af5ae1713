package com.pridatra.speakercleaner2;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int initialValue = 2130969232;
        public static int knobDrawable = 2130969271;
        public static int maxValue = 2130969463;
        public static int minValue = 2130969482;

        private attr() {
        }
    }

    public static final class color {
        public static int bg = 2131099711;
        public static int black = 2131099712;
        public static int btnColorActive = 2131099724;
        public static int button_disabled = 2131099725;
        public static int colorAccent = 2131099734;
        public static int colorBlue = 2131099736;
        public static int colorPrimary = 2131099738;
        public static int colorPrimaryDark = 2131099739;
        public static int colorRed = 2131099740;
        public static int color_background = 2131099742;
        public static int color_gray_100 = 2131099743;
        public static int color_text_400 = 2131099744;
        public static int color_unactive = 2131099745;
        public static int custom_thumb_selector = 2131099775;
        public static int custom_track_selector = 2131099776;
        public static int dot_active = 2131099820;
        public static int dot_unactive = 2131099821;
        public static int gray_7 = 2131099846;
        public static int purple_200 = 2131100573;
        public static int purple_500 = 2131100574;
        public static int purple_700 = 2131100575;
        public static int teal_200 = 2131100590;
        public static int teal_700 = 2131100591;
        public static int text_gray_100 = 2131100594;
        public static int text_secondary = 2131100595;
        public static int tt_transparent = 2131100613;
        public static int white = 2131100614;

        private color() {
        }
    }

    public static final class dimen {
        public static int knob_height = 2131166184;
        public static int knob_width = 2131166185;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_border_circle = 2131230994;
        public static int bg_clean_speaker_new = 2131230996;
        public static int bg_item_language_border = 2131230997;
        public static int bg_item_language_border_active = 2131230998;
        public static int bg_item_language_border_unactive = 2131230999;
        public static int bg_item_tab_select = 2131231000;
        public static int bg_native_ads = 2131231001;
        public static int bg_normal_active = 2131231002;
        public static int bg_rate = 2131231004;
        public static int bg_selected_blower = 2131231007;
        public static int bg_unselected_blower = 2131231008;
        public static int bg_water_remove_new = 2131231009;
        public static int border_radius_ad = 2131231010;
        public static int border_radius_ad_new = 2131231011;
        public static int custom_auto_tune = 2131231062;
        public static int custom_auto_tune_bg = 2131231063;
        public static int custom_bg_permision = 2131231064;
        public static int custom_circle_blue = 2131231065;
        public static int custom_corner_12dp = 2131231066;
        public static int custom_corner_24dp = 2131231067;
        public static int custom_corner_41dp = 2131231068;
        public static int custom_water_headphone = 2131231069;
        public static int custom_water_speaker = 2131231070;
        public static int emoji1 = 2131231076;
        public static int emoji2 = 2131231077;
        public static int emoji4 = 2131231078;
        public static int emoji5 = 2131231079;
        public static int empty_tall_divider = 2131231080;
        public static int english_flag = 2131231081;
        public static int french_flag = 2131231082;
        public static int germany = 2131231083;
        public static int hindi_flag = 2131231088;
        public static int ic_border_checked = 2131231090;
        public static int ic_check_language = 2131231097;
        public static int ic_delete = 2131231101;
        public static int ic_dot_checked = 2131231103;
        public static int ic_dot_uncheck = 2131231104;
        public static int ic_htu = 2131231111;
        public static int ic_launcher_background = 2131231114;
        public static int ic_launcher_foreground = 2131231115;
        public static int ic_reward = 2131231125;
        public static int ic_rotary_knob = 2131231126;
        public static int ic_setting = 2131231128;
        public static int ic_star_active = 2131231129;
        public static int ic_start_active_normal = 2131231132;
        public static int ic_start_not_active = 2131231133;
        public static int ic_tick = 2131231134;
        public static int ic_turn_off = 2131231135;
        public static int ic_turn_on = 2131231136;
        public static int img_arrow_right = 2131231138;
        public static int img_back = 2131231139;
        public static int img_blower = 2131231140;
        public static int img_burble_black = 2131231141;
        public static int img_delete = 2131231142;
        public static int img_dot_1 = 2131231143;
        public static int img_dot_2 = 2131231144;
        public static int img_dot_3 = 2131231145;
        public static int img_dust_remove = 2131231146;
        public static int img_dust_remove_clear = 2131231147;
        public static int img_fan = 2131231148;
        public static int img_fan_big = 2131231149;
        public static int img_flag_vi = 2131231150;
        public static int img_head_phone_dialog = 2131231151;
        public static int img_head_phone_dust = 2131231152;
        public static int img_head_phone_type = 2131231153;
        public static int img_htu_1 = 2131231154;
        public static int img_htu_2 = 2131231155;
        public static int img_htu_3 = 2131231156;
        public static int img_htu_4 = 2131231157;
        public static int img_intro_1 = 2131231158;
        public static int img_intro_2 = 2131231159;
        public static int img_intro_3 = 2131231160;
        public static int img_knob = 2131231161;
        public static int img_languages = 2131231162;
        public static int img_privacy_policy = 2131231163;
        public static int img_rate = 2131231164;
        public static int img_share = 2131231165;
        public static int img_slightly_wet = 2131231166;
        public static int img_sound_test = 2131231167;
        public static int img_strong_remove = 2131231168;
        public static int img_very_wet = 2131231169;
        public static int img_vibrate_cleaner = 2131231170;
        public static int img_vibrate_cleaner_big = 2131231171;
        public static int img_warning_permission = 2131231172;
        public static int img_water_core_remove = 2131231173;
        public static int img_water_remove_home = 2131231174;
        public static int indonesia = 2131231176;
        public static int italy = 2131231177;
        public static int japan = 2131231178;
        public static int korea_flag = 2131231179;
        public static int portugal = 2131231416;
        public static int progress_bar_progress = 2131231417;
        public static int rg_preview_state = 2131231419;
        public static int select_icon_language_border_state = 2131231420;
        public static int spain = 2131231427;
        public static int switch_selector = 2131231428;
        public static int switch_thumb_home = 2131231429;
        public static int switch_thumb_home_active = 2131231430;
        public static int switch_thumb_new = 2131231431;
        public static int switch_track = 2131231432;
        public static int switch_track_home = 2131231433;

        private drawable() {
        }
    }

    public static final class font {
        public static int svn_gilroy_bold = 2131296257;
        public static int svn_gilroy_medium = 2131296258;
        public static int svn_gilroy_regular = 2131296259;
        public static int svn_gilroy_semibold = 2131296260;

        private font() {
        }
    }

    public static final class id {
        public static int LFOSelectFragment = 2131361803;
        public static int action_LFOSelectFragment_to_onboardingFragment = 2131361860;
        public static int action_LFOSelectFragment_to_permissionFragment = 2131361861;
        public static int action_lfoFragment_to_LFOSelectFragment = 2131361873;
        public static int action_lfoFragment_to_onboardingFragment = 2131361874;
        public static int action_lfoFragment_to_onboardingFragment2 = 2131361875;
        public static int action_lfoFragment_to_permissionFragment = 2131361876;
        public static int action_onboardingFragment_to_permissionFragment = 2131361882;
        public static int action_splashFragment_to_lfoFragment = 2131361884;
        public static int action_splashFragment_to_onboardingFragment = 2131361885;
        public static int action_splashFragment_to_permissionFragment = 2131361886;
        public static int ad_advertiser = 2131361890;
        public static int ad_app_icon = 2131361891;
        public static int ad_body = 2131361892;
        public static int ad_call_to_action = 2131361893;
        public static int ad_headline = 2131361899;
        public static int ad_media = 2131361900;
        public static int animLeft = 2131361960;
        public static int animLoading = 2131361961;
        public static int animRight = 2131361962;
        public static int animWater = 2131361963;
        public static int bgCancelClick = 2131362007;
        public static int bg_dim = 2131362008;
        public static int btnCleanAgain = 2131362024;
        public static int btnCleanSpeaker = 2131362025;
        public static int btnContinue = 2131362026;
        public static int btnGotoSettings = 2131362028;
        public static int btnSetLeft = 2131362029;
        public static int btnSetRight = 2131362030;
        public static int btnStart = 2131362031;
        public static int btnStop = 2131362032;
        public static int btnTurnOff = 2131362033;
        public static int btnTurnOn = 2131362034;
        public static int btnWatchVideo = 2131362035;
        public static int btnWaterRemove = 2131362036;
        public static int btn_back = 2131362037;
        public static int btn_cancel = 2131362038;
        public static int btn_positive = 2131362039;
        public static int btn_rate = 2131362040;
        public static int card = 2131362052;
        public static int closeBtn = 2131362071;
        public static int constraintLayout3 = 2131362088;
        public static int ctlParent = 2131362099;
        public static int dialogMessage = 2131362118;
        public static int dialogTitle = 2131362119;
        public static int flToolbar = 2131362180;
        public static int frAds = 2131362186;
        public static int frAdsBottom = 2131362187;
        public static int frAdsContainerBottom = 2131362188;
        public static int frLoading = 2131362189;
        public static int frWaterRemove = 2131362190;
        public static int guideLine = 2131362206;
        public static int imageView3 = 2131362225;
        public static int imageView4 = 2131362226;
        public static int imgBack = 2131362228;
        public static int imgBlackTrans = 2131362229;
        public static int imgChannelLeft = 2131362230;
        public static int imgChannelRight = 2131362231;
        public static int imgChooseLanguage = 2131362232;
        public static int imgClose = 2131362233;
        public static int imgDevicesRemove = 2131362234;
        public static int imgDevicesVibrateRemove = 2131362235;
        public static int imgDot = 2131362236;
        public static int imgIconLanguage = 2131362237;
        public static int imgIntro = 2131362238;
        public static int imgPictureCommon = 2131362239;
        public static int imgWater = 2131362240;
        public static int includeNative = 2131362242;
        public static int includeShimmer = 2131362243;
        public static int includeShimmer2 = 2131362244;
        public static int ivBack = 2131362256;
        public static int ivBlower = 2131362257;
        public static int ivDelete = 2131362258;
        public static int ivHtu = 2131362259;
        public static int ivReward = 2131362260;
        public static int ivSettings = 2131362261;
        public static int ivSlightlyWet = 2131362262;
        public static int ivStrongRemove = 2131362263;
        public static int ivVeryWet = 2131362264;
        public static int ivVibrate = 2131362265;
        public static int knob = 2131362269;
        public static int knobImageView = 2131362270;
        public static int knobWithDots = 2131362271;
        public static int layoutAdNative = 2131362275;
        public static int layoutAdNative2 = 2131362276;
        public static int lfoFragment = 2131362281;
        public static int linearLayout4 = 2131362289;
        public static int lnAutoTune = 2131362294;
        public static int lnBlower = 2131362295;
        public static int lnBluetooth = 2131362296;
        public static int lnContainerNative = 2131362297;
        public static int lnDustRemove = 2131362298;
        public static int lnLanguages = 2131362299;
        public static int lnLeftChannel = 2131362300;
        public static int lnNative = 2131362301;
        public static int lnNavBar = 2131362302;
        public static int lnNormal = 2131362303;
        public static int lnNotification = 2131362304;
        public static int lnPrivacy = 2131362305;
        public static int lnRate = 2131362306;
        public static int lnRightChannel = 2131362307;
        public static int lnSelectType = 2131362308;
        public static int lnShare = 2131362309;
        public static int lnSlightlyWet = 2131362310;
        public static int lnStrongRemove = 2131362311;
        public static int lnTool = 2131362312;
        public static int lnVeryWet = 2131362313;
        public static int lnVibrateCleaner = 2131362314;
        public static int main = 2131362320;
        public static int nav_host_fragment = 2131362591;
        public static int nav_main = 2131362593;
        public static int nestedScrollView = 2131362601;
        public static int onboardingFragment = 2131362620;
        public static int permissionFragment = 2131362652;
        public static int rateEmotion = 2131362663;
        public static int ratingLbl = 2131362664;
        public static int recyclerView = 2131362668;
        public static int rlHeader = 2131362686;
        public static int shimmerContainerBanner = 2131362717;
        public static int shimmerContainerNative = 2131362718;
        public static int splashFragment = 2131362743;
        public static int star1 = 2131362754;
        public static int star2 = 2131362755;
        public static int star3 = 2131362756;
        public static int star4 = 2131362757;
        public static int star5 = 2131362758;
        public static int swAutoTune = 2131362773;
        public static int switchBluetooth = 2131362774;
        public static int switchNotification = 2131362775;
        public static int textView = 2131362798;
        public static int textView4 = 2131362801;
        public static int textView5 = 2131362802;
        public static int textView6 = 2131362803;
        public static int textView7 = 2131362804;
        public static int textView8 = 2131362805;
        public static int text_title = 2131362809;
        public static int toolbar = 2131362822;
        public static int tvBackToHome = 2131362838;
        public static int tvCleanAgain = 2131362839;
        public static int tvContent = 2131362840;
        public static int tvContinue = 2131362841;
        public static int tvHeadphone = 2131362842;
        public static int tvHigh = 2131362843;
        public static int tvLanguages = 2131362844;
        public static int tvLow = 2131362845;
        public static int tvManual = 2131362846;
        public static int tvMedium = 2131362847;
        public static int tvPercent = 2131362848;
        public static int tvSlightlyWet = 2131362849;
        public static int tvSpeaker = 2131362850;
        public static int tvStatusClean = 2131362851;
        public static int tvStop = 2131362852;
        public static int tvStrongRemove = 2131362853;
        public static int tvTitle = 2131362854;
        public static int tvVeryWet = 2131362855;
        public static int txtAction = 2131362859;
        public static int txtAd = 2131362860;
        public static int txtContinue = 2131362861;
        public static int txtInternationalLanguage = 2131362865;
        public static int txtSkip = 2131362868;
        public static int txtTitle = 2131362869;
        public static int txtTitleLanguage = 2131362870;
        public static int vpRemove = 2131362890;
        public static int vpTutorial = 2131362891;
        public static int webView = 2131362892;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_blower = 2131558428;
        public static int activity_cleaning = 2131558429;
        public static int activity_home = 2131558430;
        public static int activity_how_to_use = 2131558431;
        public static int activity_language = 2131558432;
        public static int activity_main = 2131558433;
        public static int activity_privacy = 2131558434;
        public static int activity_select_type_remove = 2131558435;
        public static int activity_setting = 2131558436;
        public static int activity_sound_test = 2131558437;
        public static int activity_vibrate_cleaner = 2131558438;
        public static int ads_native_shimmer_full_screen = 2131558440;
        public static int dialog_exit_app = 2131558486;
        public static int dialog_plugin = 2131558488;
        public static int dialog_reward = 2131558490;
        public static int fragment_auto_remove = 2131558494;
        public static int fragment_headphone_remove = 2131558495;
        public static int fragment_lfo = 2131558496;
        public static int fragment_manual_remove = 2131558497;
        public static int fragment_native_full_screen = 2131558498;
        public static int fragment_onboarding = 2131558499;
        public static int fragment_onboarding_page = 2131558500;
        public static int fragment_permission = 2131558501;
        public static int fragment_splash = 2131558502;
        public static int layout_native_big = 2131558513;
        public static int layout_native_medium = 2131558517;
        public static int native_onboarding_full_screen = 2131558652;
        public static int popup_rating = 2131558669;
        public static int rotary_knob_view = 2131558670;
        public static int shimmer_native_language_big = 2131558675;
        public static int shimmer_native_medium = 2131558676;
        public static int view_item_language_lfo_border = 2131558685;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_main = 2131820544;

        private navigation() {
        }
    }

    public static final class raw {
        public static int anim_loading_reward = 2131951616;
        public static int anim_next = 2131951617;
        public static int anim_progress = 2131951618;
        public static int anim_remove_start = 2131951619;
        public static int sound_test = 2131951630;

        private raw() {
        }
    }

    public static final class string {
        public static int EMAIL_DEVELOPER = 2132017154;
        public static int PLAY_STORE_APP_URL = 2132017155;
        public static int PRIVACY_POLICY = 2132017156;
        public static int _1_choose_cleaning_mode = 2132017157;
        public static int _2_raise_volume_to_maximum = 2132017158;
        public static int _3_press_the_clean_button_to_start = 2132017159;
        public static int _4_position_the_phone_in_such_a_way_that_the_speaker_is_facing_a_down = 2132017160;
        public static int allow_access = 2132017244;
        public static int app_name = 2132017247;
        public static int are_you_sure = 2132017261;
        public static int auto = 2132017263;
        public static int auto_tune = 2132017264;
        public static int back_to_home = 2132017265;
        public static int blower = 2132017266;
        public static int bluetooth = 2132017267;
        public static int clean_again = 2132017289;
        public static int clean_speaker = 2132017290;
        public static int clean_success = 2132017291;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132017294;
        public static int confirm_exit_app = 2132017336;
        public static int dust_remove = 2132017342;
        public static int exit_app = 2132017363;
        public static int feedback = 2132017372;
        public static int file_provider = 2132017373;
        public static int first_fragment_label = 2132017374;
        public static int gcm_defaultSenderId = 2132017375;
        public static int get_started = 2132017376;
        public static int google_api_key = 2132017378;
        public static int google_app_id = 2132017379;
        public static int google_crash_reporting_api_key = 2132017380;
        public static int google_storage_bucket = 2132017381;
        public static int head_phone = 2132017382;
        public static int high = 2132017384;
        public static int how_to_use = 2132017385;
        public static int language = 2132017392;
        public static int left_channel = 2132017393;
        public static int little_dust = 2132017403;
        public static int low = 2132017405;
        public static int manual = 2132017428;
        public static int medium = 2132017477;
        public static int next = 2132017546;
        public static int no = 2132017547;
        public static int normal = 2132017548;
        public static int notification = 2132017549;
        public static int notification_permission = 2132017550;
        public static int notification_permission_is_required_to_show_notification = 2132017551;
        public static int off = 2132017555;
        public static int on = 2132017565;
        public static int permission = 2132017571;
        public static int please_plugin_your_headphone_to_continue = 2132017573;
        public static int previous = 2132017574;
        public static int privacy_policy = 2132017575;
        public static int project_id = 2132017576;
        public static int quickly_check_stereo = 2132017577;
        public static int quickly_remove_dirty_water = 2132017578;
        public static int quickly_remove_dust = 2132017579;
        public static int quickly_remove_dust_water = 2132017580;
        public static int quickly_vibrate_cleaner = 2132017581;
        public static int quit = 2132017582;
        public static int rate = 2132017583;
        public static int rate_on_google_play = 2132017584;
        public static int rate_placeholder = 2132017585;
        public static int rate_stars = 2132017586;
        public static int rate_us = 2132017588;
        public static int right_channel = 2132017592;
        public static int second_fragment_label = 2132017604;
        public static int select_type = 2132017605;
        public static int setting = 2132017606;
        public static int share = 2132017607;
        public static int skip = 2132017610;
        public static int slightly_wet = 2132017611;
        public static int sound_test = 2132017612;
        public static int speaker = 2132017613;
        public static int speaker_cleaner = 2132017614;
        public static int start = 2132017615;
        public static int stay = 2132017617;
        public static int stop = 2132017618;
        public static int strong = 2132017619;
        public static int strong_remove = 2132017620;
        public static int text_rate1 = 2132017622;
        public static int text_rate2 = 2132017623;
        public static int text_rate3 = 2132017624;
        public static int text_rate4 = 2132017625;
        public static int text_rate5 = 2132017626;
        public static int text_rate6 = 2132017627;
        public static int title_activity_splash = 2132017630;
        public static int turn_off = 2132017744;
        public static int turn_on = 2132017745;
        public static int txt_clean_content = 2132017746;
        public static int txt_cleaning = 2132017747;
        public static int txt_content = 2132017748;
        public static int txt_content_cycle = 2132017749;
        public static int txt_content_permission = 2132017750;
        public static int txt_content_reward = 2132017751;
        public static int txt_continue = 2132017752;
        public static int txt_exit = 2132017753;
        public static int txt_go_to_settings = 2132017754;
        public static int txt_intro_1 = 2132017755;
        public static int txt_intro_2 = 2132017756;
        public static int txt_intro_3 = 2132017757;
        public static int txt_pause = 2132017758;
        public static int txt_watch_video = 2132017759;
        public static int unlock_preset = 2132017760;
        public static int very_dust = 2132017761;
        public static int very_wet = 2132017762;
        public static int vibrate_cleaner = 2132017763;
        public static int water_remove = 2132017766;

        private string() {
        }
    }

    public static final class style {
        public static int AppTextStyleBold = 2132082734;
        public static int AppTextStyleMedium = 2132082735;
        public static int AppTextStyleRegular = 2132082736;
        public static int AppTextStyleSemiBold = 2132082737;
        public static int Base_Theme_MyApplication = 2132082849;
        public static int DialogTheme = 2132083020;
        public static int RateDialog = 2132083073;
        public static int ThemeOverlay_App_Switch = 2132083435;
        public static int Theme_MyApplication = 2132083433;
        public static int styleSwitchMaterial = 2132083974;

        private style() {
        }
    }

    public static final class styleable {
        public static int RotaryKnobView_initialValue;
        public static int[] RotaryKnobView = {2130969232, 2130969271, 2130969463, 2130969482};
        public static int RotaryKnobView_knobDrawable = 1;
        public static int RotaryKnobView_maxValue = 2;
        public static int RotaryKnobView_minValue = 3;

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132213760;
        public static int data_extraction_rules = 2132213762;
        public static int file_paths = 2132213763;
        public static int remote_config_defaults = 2132213768;

        private xml() {
        }
    }
}
