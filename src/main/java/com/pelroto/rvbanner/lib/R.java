package com.pelroto.rvbanner.lib;

public final class R {
  public static final class attr {
    public static final int rvb_indicatorGravity=0x7f0100c4;
    public static final int rvb_indicatorMargin=0x7f0100c3;
    public static final int rvb_indicatorSelectedSrc=0x7f0100bf;
    public static final int rvb_indicatorSize=0x7f0100c1;
    public static final int rvb_indicatorSpace=0x7f0100c2;
    public static final int rvb_indicatorUnselectedSrc=0x7f0100c0;
    public static final int rvb_interval=0x7f0100bd;
    public static final int rvb_showIndicator=0x7f0100be;
  }
  public static final class id {
    public static final int rvb_banner_image_view_id=0x7f0d0009;
    public static final int center=0x7f0d0025;
    public static final int left=0x7f0d0026;
    public static final int right=0x7f0d0027;
  }
  public static final class string {
    public static final int app_name=0x7f070022;
  }
  public static final class styleable {
    public static final int[] RecyclerViewBanner = {
      0x7f0100bd, 0x7f0100be, 0x7f0100bf, 0x7f0100c0,
      0x7f0100c1, 0x7f0100c2, 0x7f0100c3, 0x7f0100c4
    };
    public static final int RecyclerViewBanner_rvb_indicatorGravity = 7;
    public static final int RecyclerViewBanner_rvb_indicatorMargin = 6;
    public static final int RecyclerViewBanner_rvb_indicatorSelectedSrc = 2;
    public static final int RecyclerViewBanner_rvb_indicatorSize = 4;
    public static final int RecyclerViewBanner_rvb_indicatorSpace = 5;
    public static final int RecyclerViewBanner_rvb_indicatorUnselectedSrc = 3;
    public static final int RecyclerViewBanner_rvb_interval = 0;
    public static final int RecyclerViewBanner_rvb_showIndicator = 1;
  }
}
