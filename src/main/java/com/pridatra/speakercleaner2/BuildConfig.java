package com.pridatra.speakercleaner2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.an.speakercleaner.water.eject.remove.dust.sounds";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String Adjust_token = "YOUR_ADJUST_APP_TOKEN";
  public static final String App_open_resume = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Banner_Collap_Home = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Banner_all = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Banner_splash = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Inter_Blower = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Inter_Vibrate_Cleaner = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Inter_back = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Inter_clean_again = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Inter_dust_remove = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Inter_home = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Inter_onboarding = "ca-app-pub-3940256099942544/1033173712";
  public static final String Inter_sound_test = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Inter_splash = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Inter_water_remove = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Native_Exit = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Native_OB1 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Native_OB1_2F = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Native_OB2 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Native_OB3 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Native_language = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Native_language_2f = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Native_language_dup_2f = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Native_language_s2 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Native_onboarding = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Native_onboarding_Full_screen = "ca-app-pub-3940256099942544/6300978111";
  public static final String Native_permission = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String Reward_sound_test = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String native_how_to_use = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
}
