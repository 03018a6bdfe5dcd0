package com.live.hd.wallpapers.features.language;

public final class R {
  private R() {
  }

  public static final class string {
    public static int lang_screen = 2131951886;

    private string() {
    }
  }
}
