package com.prinetro.frames.photo.features.editor.frame;

public final class R {

  private R() {}

  public static final class id {
    private id() {}

    public static int appBarLayout = 2131361948;
    public static int tabLayout = 2131362737;
    public static int viewPager = 2131362844;
    public static int categoryTitle = 2131362038;
    public static int ivFrameImage = 2131362345;
    public static int headline = 2131362225;
  }

  public static final class layout {
    private layout() {}

    public static int activity_frame_categories = 2131558430;
    public static int item_frame_category = 2131558528;
    public static int item_frame_per_category = 2131558529;
  }

  public static final class string {
    private string() {}

    public static int frames_title = 2131951837;
  }

  public static final class style {
    private style() {}

    public static int headline = 2132018473;
  }
}
