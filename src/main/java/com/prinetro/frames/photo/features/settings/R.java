package com.prinetro.frames.photo.features.settings;

public final class R {
  private R() {
  }

  public static final class string {
    public static int dark_mode_config_dark = 2131951780;

    public static int dark_mode_config_light = 2131951781;

    public static int dark_mode_config_system_default = 2131951782;

    public static int dark_mode_preference = 2131951783;

    public static int dismiss_dialog = 2131951794;

    public static int ok_dialog = 2131952126;

    public static int reload = 2131952178;

    public static int settings = 2131952203;

    private string() {
    }
  }
}
