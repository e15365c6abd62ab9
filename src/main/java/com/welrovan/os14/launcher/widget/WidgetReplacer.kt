/*
 * Reconciles the launcher's saved items with a list of widget configs. Each config either claims
 * an existing widget of the same recognized type, which is moved and resized to fit the grid, or
 * causes a new built-in widget to be created and written to the database. Widgets are grouped by
 * type once at the start of replace, and processedWidgetIds stops two configs from claiming the
 * same widget. Both paths assign a fixed appWidgetId, store the category and type through
 * WidgetConfigUtils, and record the item id in typeUpdates, which callers read afterwards through
 * getTypeUpdates.
 */
package com.welrovan.os14.launcher.widget

import android.util.Log
import com.android.customization.picker.data.config.WidgetConfig
import com.android.customization.picker.data.config.WidgetType
import com.welrovan.os14.launcher.ItemInfo
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.LauncherAppWidgetInfo
import com.welrovan.os14.launcher.LauncherModel

/**
 * 处理小组件替换的类
 */
class WidgetReplacer(
    private val widgetConfigs: List<WidgetConfig>,
    private val context: Launcher,
    private val countX: Int,
    private val countY: Int
) {
    companion object {
        private const val TAG = "WidgetReplacer"
    }

    // 更新映射：widget id -> 类型标识
    private val typeUpdates = mutableMapOf<Int, String>()

    // 记录已处理的widget ID，避免一个widget被多次替换
    private val processedWidgetIds = mutableSetOf<Int>()

    /**
     * 替换小组件列表中的旧组件
     */
    fun replace(widgetList: ArrayList<ItemInfo>): ArrayList<ItemInfo> {
        // 预先构建一个 map 以加快查找速度
        val widgetsByType = linkedMapOf<String, MutableList<ItemInfo>>()

        // 过滤出widget类型items（itemType 为 4 或 5）
        val widgetItems = widgetList.filter { it.itemType == 4 || 
                                               it.itemType == 5 }
        
        // Each widget is recognized once here, and items that are not LauncherAppWidgetInfo are
        // grouped under the STANDARD type.
        widgetItems.forEach { widget ->
            val type = recognizeWidgetType(widget).typeIdentifier
            widgetsByType.getOrPut(type) { mutableListOf() }.add(widget)
        }

        // result is a new list holding the same ItemInfo objects, so new widgets are added without
        // touching the caller's list, while reused widgets are edited in place.
        val result = widgetList.toMutableList() as ArrayList<ItemInfo>

        // Configs are handled in list order, so earlier configs claim widgets first; an exception
        // in one config is logged and the loop goes on with the next.
        for (config in widgetConfigs) {

            try {
                val widgetToReplace = findMatchingWidget(config, result, widgetsByType)
                
                if (widgetToReplace != null) {
                    // 应用替换
                    applyReplacement(widgetToReplace, config)
                    // 标记为已使用? (对于 LauncherAppWidgetInfo, 逻辑移交 applyReplacement 以便仅针对有效widget进行标记)
                    
                    // 从 map 中移除该项，以防在后续迭代中再次被使用
                    // 这假设每个配置都映射到一个唯一的物理 widget 实例
                    val type = recognizeWidgetType(widgetToReplace).typeIdentifier
                    // This removal also covers widgets with id -1, which applyReplacement does not
                    // add to processedWidgetIds.
                    widgetsByType[type]?.remove(widgetToReplace)
                } else {
                    // 如果没有找到匹配的widget，创建新的widget
                    val firstItem = widgetList.firstOrNull()
                    // New widgets go on the screen of the first item in the original list, or on
                    // screen 1 when that list is empty.
                    val newWidget = createNewWidget(config, firstItem?.screenId ?: 1L)
                    if (newWidget != null) {
                        result.add(newWidget)
                    } else {
                        Log.e(TAG, "Failed to create new widget for category: ${config.widgetCategory}, " +
                                "type: ${config.widgetType}, name: ${config.widgetName}")
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error processing widget config: ${config.widgetName}", e)
            }
        }

        return result
    }

    /**
     * 查找需要替换的widget
     * 策略：匹配类型，忽略布局和位置
     * 优化：使用预构建的 widget map 进行查找
     */
    fun findMatchingWidget(
        config: WidgetConfig,
        allWidgets: ArrayList<ItemInfo>,
        widgetsByType: LinkedHashMap<String, MutableList<ItemInfo>>
    ): ItemInfo? {
        // 使用 WidgetType 来判断类型
        val targetType = WidgetType.fromKey(config.widgetTypeIdentifier)

        // STANDARD configs never reuse a widget; returning null makes replace create a new one
        // instead.
        if (targetType == WidgetType.STANDARD) {
            return null
        }

        // 优先从 map 中查找
        val candidates = widgetsByType[config.widgetTypeIdentifier]
        // When a bucket exists for the identifier, its answer is final even if every candidate is
        // taken; the full scan below runs only when no bucket exists.
        if (candidates != null) {
            return candidates.firstOrNull { 
                 it is LauncherAppWidgetInfo && !processedWidgetIds.contains(it.id.toInt())
            }
        }

        // 遍历所有widgets查找第一个匹配且未使用的
        // 作为备选方案，或者当 config type 存在但映射丢失时使用
        for (widget in allWidgets) {
            // 只考虑内部widget (LauncherAppWidgetInfo)，而不是Shortcuts
            if (widget.itemType != 4 &&
                widget.itemType != 5) {
                continue
            }

            // Items that are not LauncherAppWidgetInfo are skipped through the continue inside
            // this expression.
            val widgetId = if (widget is LauncherAppWidgetInfo) widget.id.toInt() else continue
            
            // 跳过已处理的widget
            if (processedWidgetIds.contains(widgetId)) {
                continue
            }

            val widgetType = recognizeWidgetType(widget)

            // 只检查类型是否匹配
            if (widgetType == targetType) {
                return widget
            }
        }

        return null
    }

    /**
     * 识别widget的类型
     */
    private fun recognizeWidgetType(widget: ItemInfo): WidgetType {
        if (widget !is LauncherAppWidgetInfo) {
             // For shortcuts etc in the list, return STANDARD
             return WidgetType.STANDARD
        }
        return WidgetTypeRecognizer.recognize(
            context,
            widget.providerName,
            widget.id.toInt(),
            widget.spanX,
            widget.spanY
        )
    }

    /**
     * 应用替换：将widget重新定位到config指定的位置
     */
    fun applyReplacement(widget: ItemInfo, config: WidgetConfig) {
        // 计算新位置
        var newCellX = config.cellX
        var newCellY = config.cellY
        val newSpanX = config.spanX
        val newSpanY = config.spanY

        // Example with countX 4: cellX 3 and spanX 2 overflow (3 + 2 > 4), so cellX becomes 2; a
        // spanX of 6 would give -2, which coerceAtLeast lifts to 0, leaving the widget wider than
        // the grid.
        if (newCellX + newSpanX > countX) newCellX = (countX - newSpanX).coerceAtLeast(0)
        if (newCellY + newSpanY > countY) newCellY = (countY - newSpanY).coerceAtLeast(0)
        
        // Final safety clamp
        newCellX = if(newCellX < 0) 0 else newCellX
        // Negative coordinates that come from the config itself are not touched by the overflow
        // checks and are set to 0 here.
        newCellY = if(newCellY < 0) 0 else newCellY

        widget.apply {
            this.cellX = newCellX
            this.cellY = newCellY
            this.spanX = newSpanX
            this.spanY = newSpanY
            // replace writes nothing to the database for reused widgets; only the in-memory item
            // changes.
            requiresDbUpdate = false
        }

        // 同时更新 appWidgetId 以匹配目标类型
        if (widget is LauncherAppWidgetInfo) {
            // 强制更新 appWidgetId 以匹配配置文件中的类型（内置 widget 的固定 ID）
            var replacementType = WidgetType.fromComposeType(config.widgetName)
            if (replacementType == WidgetType.OTHER) {
                replacementType = WidgetType.fromKey(config.widgetTypeIdentifier)
            }
            when (replacementType) {
                // The id is chosen from widgetName first, then from the type identifier when the
                // name is not listed. Any other type gets the same id as NEW_COMPOSE_INTERNAL.
                WidgetType.COMPOSE_INTERNAL -> {
                     widget.appWidgetId = 8032
                }
                WidgetType.OS_WEATHER_INTERNAL -> {
                     widget.appWidgetId = 8097
                }
                WidgetType.NEW_COMPOSE_INTERNAL -> {
                     widget.appWidgetId = 8033
                }
                else -> {
                    // Fallback for others or STANDARD
                     widget.appWidgetId = 8033
                }
            }

            // 记录类型更新
            val actualWidgetId = widget.id.toInt()
            // A widget with id -1 gets no typeUpdates entry and no WidgetConfigUtils write, and it
            // can be matched again by later configs through the full scan.
            if (actualWidgetId != -1) {
                 typeUpdates[actualWidgetId] = config.widgetTypeIdentifier
                 // 标记为已处理
                 processedWidgetIds.add(actualWidgetId)
                 
                 // 将 widget 配置写入 WidgetConfigUtils
                 val launcherContext = context
                 if (!config.widgetCategory.isNullOrEmpty()) {
                     WidgetConfigUtils.setWidgetCategory(launcherContext, actualWidgetId, config.widgetCategory!!)
                 }
                 if (!config.widgetType.isNullOrEmpty()) {
                     // The type is stored only when widgetType is non-empty, but the value stored
                     // is widgetName; createNewWidget does the same.
                     WidgetConfigUtils.setWidgetType(launcherContext, actualWidgetId, config.widgetName)
                 }
            }
        }
    }

    /**
     * 创建新的widget并添加到数据库
     */
    private fun createNewWidget(config: WidgetConfig, screenId: Long): LauncherAppWidgetInfo? {
        return try {
            // The id is chosen as in applyReplacement, except that unsupported types are logged
            // before they fall back to 8033.
            var targetType = WidgetType.fromComposeType(config.widgetName)
            if (targetType == WidgetType.OTHER) {
                targetType = WidgetType.fromKey(config.widgetTypeIdentifier)
            }
            
            // 内置 widget 的固定 ID
            val composeWidgetId: Int
            when (targetType) {
                WidgetType.COMPOSE_INTERNAL -> composeWidgetId = 8032
                WidgetType.OS_WEATHER_INTERNAL -> composeWidgetId = 8097
                WidgetType.NEW_COMPOSE_INTERNAL ->     composeWidgetId = 8033
                else -> {
                    Log.e(TAG, "Unsupported widget type for creation: ${targetType.typeIdentifier} use NewComposeWidget")
                    composeWidgetId = 8033
                }
            }
            
            var targetCellX = config.cellX
            var targetCellY = config.cellY

            // This is the same grid clamp as in applyReplacement, done before the database write
            // so the stored and in-memory positions agree.
            if (targetCellX + config.spanX > countX) {
                targetCellX = (countX - config.spanX).coerceAtLeast(0)
            }
            if (targetCellY + config.spanY > countY) {
                targetCellY = (countY - config.spanY).coerceAtLeast(0)
            }
            if (targetCellX < 0) targetCellX = 0
            if (targetCellY < 0) targetCellY = 0

            // 创建LauncherAppWidgetInfo
            val newWidget = LauncherAppWidgetInfo(composeWidgetId, 5)
                .apply {
                    this.cellX = targetCellX
                    this.cellY = targetCellY
                    this.spanX = config.spanX
                    this.spanY = config.spanY
                    // The new item is placed on the screen that replace passed in.
                    this.screenId = screenId
                    this.requiresDbUpdate = false
                }

            // 写入数据库
            LauncherModel.addItemToDatabase(context, newWidget, 
                -100L, screenId, targetCellX, targetCellY)

                // 数据库分配的 item id
                val allocatedId = newWidget.id.toInt()

                // 存储 widget category 和 type
                if (!config.widgetCategory.isNullOrEmpty()) {
                    // allocatedId is read from newWidget.id after addItemToDatabase returns, and
                    // it also keys the typeUpdates entry and the processed set.
                    WidgetConfigUtils.setWidgetCategory(context, allocatedId, config.widgetCategory!!)
                }
                if (!config.widgetType.isNullOrEmpty()) {
                    WidgetConfigUtils.setWidgetType(context, allocatedId, config.widgetName)
                }

                // 记录类型更新
                typeUpdates[allocatedId!!] = config.widgetTypeIdentifier

                // 标记已处理
                processedWidgetIds.add(allocatedId!!)
            
            // Any exception, including one from the database write, yields null, which replace
            // logs before moving to the next config.
            newWidget
        } catch (e: Exception) {
            Log.e(TAG, "Failed to create new widget for ${config.widgetName}", e)
            null
        }
    }

    /**
     * 获取typeUpdates映射
     */
    fun getTypeUpdates(): Map<Int, String> {
        // Returns a copy, so later replace calls do not change a map that has already been handed
        // out.
        return typeUpdates.toMap()
    }
}
