package wallpaper;

import android.graphics.Point;
import android.graphics.RectF;

/**
 * 提供缩放比例
 */
public interface ScaleSource {

    /**
     * 获取缩放比例
     *
     * @return 缩放比例
     */
    float getScale();

    /**
     * 计算点的横坐标与矩形宽度的比率
     *
     * @param maxWallpaperPixels 壁纸的最大的像素大小
     * @param screenSize         屏幕的大小
     * @return 两者之间的比例
     */
    float getRatio(Point maxWallpaperPixels, RectF screenSize);

}
