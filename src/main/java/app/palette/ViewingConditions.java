/*
 * Builds one fixed set of CAM16 viewing conditions in the static initializer and exposes it as
 * DEFAULT; the constructor only stores the ten values it is given. The initializer derives the
 * adapting luminance from ThemeColors.yFromLstar(50), maps ThemeColors.whitePoint into cam16 RGB,
 * and from these computes the adaptation degree, discounting factors, luminance adaptation,
 * exponent base, induction and the white's achromatic response.
 */
package app.palette;

import com.google.android.material.math.MathUtils;

/**
 * The ViewingConditions class encapsulates the configuration of the environment, and mathematical
 * transformations used in the CAM16 color appearance model
 */
public final class ViewingConditions {
  public final float backgroundLuminanceRatio;
  public final float achromaticResponse;
  public final float normalizedBrightnessBackground;
  public final float backgroundInduction;
  public final float surroundFactor;
  public final float chromaticInduction;
  public final float[] discountingFactors;
  public final float luminanceAdaptation;
  public final float luminanceAdaptationRoot;
  public final float baseExponential;

  public static final ViewingConditions DEFAULT;

  static {
    float[] whitePoint = ThemeColors.whitePoint;
    float adaptingLuminance = (float) (ThemeColors.yFromLstar(50.0) * 63.66197723675813 / 100.0);
    float[][] matrix = ThemeColors.xyzToCam16Rgb;
    // rW, gW and bW are the white point multiplied row by row with xyzToCam16Rgb.
    float rW = (whitePoint[0] * matrix[0][0]) + (whitePoint[1] * matrix[0][1]) + (whitePoint[2] * matrix[0][2]);
    float gW = (whitePoint[0] * matrix[1][0]) + (whitePoint[1] * matrix[1][1]) + (whitePoint[2] * matrix[1][2]);
    float bW = (whitePoint[0] * matrix[2][0]) + (whitePoint[1] * matrix[2][1]) + (whitePoint[2] * matrix[2][2]);
    // The condition compares two constants and is always true, so this is lerp(0.59, 0.69,
    // 1.0000002), about 0.69.
    float surroundFactor =
        1.0F >= 0.9 ? MathUtils.lerp(0.59F, 0.69F, 1.0000002F) : MathUtils.lerp(0.525F, 0.59F, 1.9999999F);
    float adaptationRatioFactor =
        1.0f - (0.2777778f * (float)Math.exp(-(adaptingLuminance + 42.0f) / 92.0f));
    // Clamps the adaptation degree to the range 0..1.
    if (adaptationRatioFactor > 1.0) adaptationRatioFactor = 1.0f;
    else if (adaptationRatioFactor < 0.0) adaptationRatioFactor = 0.0f;
    // Each factor is 100 over the white channel scaled by the degree, plus 1 minus the degree: a
    // degree of 1 gives 100/rW, a degree of 0 gives 1.
    float[] discountingFactors = {
      100.0f / rW * adaptationRatioFactor + 1.0f - adaptationRatioFactor,
      100.0f / gW * adaptationRatioFactor + 1.0f - adaptationRatioFactor,
      100.0f / bW * adaptationRatioFactor + 1.0f - adaptationRatioFactor
    };
    float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
    // k multiplied by itself four times; the luminance adaptation below mixes this times the
    // adapting luminance with 0.1 times (1 minus it) squared times the cube root of five times the
    // adapting luminance.
    float kExactlyCubed = k * k * k * k;
    float oneMinusKExactlyCubed = 1.0f - kExactlyCubed;
    float adaptingLuminanceFactor =
        kExactlyCubed * adaptingLuminance
            + 0.1f * oneMinusKExactlyCubed * oneMinusKExactlyCubed * (float)Math.cbrt(adaptingLuminance * 5.0);
    float backgroundYToWhitePointY = (float) ThemeColors.yFromLstar(50.0F) / whitePoint[1];
    float baseExponential =
        1.48f + (float) Math.sqrt(backgroundYToWhitePointY);
    // The same induction value later fills both normalizedBrightnessBackground and
    // backgroundInduction.
    float induction = 0.725f / (float) Math.pow(backgroundYToWhitePointY, 0.2);

    float[] adaptectationFactorNormalizedBlack = {
      (float) Math.pow((
          (discountingFactors[0] * adaptingLuminanceFactor * rW) / 100.0),
          0.42),
      (float) Math.pow((
          (discountingFactors[1] * adaptingLuminanceFactor * gW) / 100.0),
          0.42),
      (float) Math.pow((
          (discountingFactors[2] * adaptingLuminanceFactor * bW) / 100.0),
          0.42)
    };

    // Each channel goes through 400 x / (x + 27.13), where x is the discounted, luminance-adapted
    // white channel raised to 0.42.
    float[] rgbA = {
      adaptectationFactorNormalizedBlack[0] * 400.0f / (adaptectationFactorNormalizedBlack[0] + 27.13f),
      adaptectationFactorNormalizedBlack[1] * 400.0f / (adaptectationFactorNormalizedBlack[1] + 27.13f),
      400.0f * adaptectationFactorNormalizedBlack[2] / (adaptectationFactorNormalizedBlack[2] + 27.13f)
    };
    // Weights red 2, green 1 and blue 0.05, then scales by induction; this becomes
    // achromaticResponse.
    float achromaticResponse = (rgbA[2] * 0.05f + (rgbA[0] * 2.0f + rgbA[1])) * induction;

    DEFAULT =
        new ViewingConditions(
            backgroundYToWhitePointY,
            achromaticResponse,
            induction,
            induction,
            surroundFactor,
            1.0F,
            discountingFactors,
            adaptingLuminanceFactor,
            (float) Math.pow(adaptingLuminanceFactor, 0.25),
            baseExponential);
  }

  public ViewingConditions(
      float backgroundLuminanceRatio,
      float achromaticResponse,
      float normalizedBrightnessBackground,
      float backgroundInduction,
      float surroundFactor,
      float chromaticInduction,
      float[] discountingFactors,
      float luminanceAdaptation,
      float luminanceAdaptationRoot,
      float baseExponential) {
    this.backgroundLuminanceRatio = backgroundLuminanceRatio;
    this.achromaticResponse = achromaticResponse;
    this.normalizedBrightnessBackground = normalizedBrightnessBackground;
    this.backgroundInduction = backgroundInduction;
    this.surroundFactor = surroundFactor;
    this.chromaticInduction = chromaticInduction;
    // The array is stored as given, so later changes to the caller's array show through.
    this.discountingFactors = discountingFactors;
    this.luminanceAdaptation = luminanceAdaptation;
    this.luminanceAdaptationRoot = luminanceAdaptationRoot;
    this.baseExponential = baseExponential;
  }
}
