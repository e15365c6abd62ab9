package blur

/** Blur settings handed to ThemeAppBarLayout.setBlurViewConfig (which keeps none of them). */
class BlurViewConfig
