/*
 * Checks a layout JSON string and collects every problem instead of stopping at the first one. It
 * returns ParseSuccess when the list stays empty and InvalidResult with all messages otherwise.
 * The top level needs a widgets array and a non-empty layout_gravity. Each widget entry must be an
 * object with widget_type, widget_name and numeric cell_x and cell_y. Malformed JSON, or any other
 * exception, becomes a single-message InvalidResult.
 */
package app.palette

import com.google.gson.Gson
import logging.AppLog
import org.json.JSONObject
import parse.InvalidResult
import parse.ParseResult
import parse.ParseSuccess
import reporting.ErrorReporter

object LayoutJsonParser {
    val gson = Gson()

    fun parseLayout(jsonString: String): ParseResult {
        val errors = mutableListOf<String>()

        try {
            val jsonObject = JSONObject(jsonString)

            // Validate widgets array
            if (!jsonObject.has("widgets")) {
                errors.add("Missing required field: widgets")
            } else {
                // optJSONArray gives null rather than throwing when the value is not an array, so
                // "widgets": {} is reported here instead of reaching the catch.
                val widgetsArray = jsonObject.optJSONArray("widgets")
                if (widgetsArray == null) {
                    errors.add("Field 'widgets' must be an array")
                } else {
                    for (i in 0 until widgetsArray.length()) {
                        val widget = widgetsArray.optJSONObject(i)
                        // A non-object entry such as a bare number gets one error, and continue
                        // skips its field checks.
                        if (widget == null) {
                            errors.add("widgets[$i] must be an object")
                            continue
                        }

                        // Validate individual widget fields
                        if (!widget.has("widget_type")) {
                            errors.add("widgets[$i]: Missing required field 'widget_type'")
                        }
                        if (!widget.has("widget_name")) {
                            errors.add("widgets[$i]: Missing required field 'widget_name'")
                        }
                        if (!widget.has("cell_x")) {
                            errors.add("widgets[$i]: Missing required field 'cell_x'")
                        }
                        if (!widget.has("cell_y")) {
                            errors.add("widgets[$i]: Missing required field 'cell_y'")
                        }

                        // Validate field types
                        val cellX = widget.opt("cell_x")
                        if (cellX != null && cellX !is Number) {
                            errors.add("widgets[$i]: Field 'cell_x' must be a number")
                        }
                        val cellY = widget.opt("cell_y")
                        if (cellY != null && cellY !is Number) {
                            errors.add("widgets[$i]: Field 'cell_y' must be a number")
                        }
                    }
                }
            }

            // Validate layout_gravity
            if (!jsonObject.has("layout_gravity")) {
                errors.add("Missing required field: layout_gravity")
            } else {
                // optString turns non-string values into text, so a numeric gravity passes; only
                // an empty string is rejected.
                val gravity = jsonObject.optString("layout_gravity")
                if (gravity.isEmpty()) {
                    errors.add("Field 'layout_gravity' cannot be empty")
                }
            }

            // Example: {"widgets":[5],"layout_gravity":""} yields two messages, one for widgets[0]
            // not being an object and one for the empty gravity.
            return if (errors.isEmpty()) {
                ParseSuccess
            } else {
                InvalidResult(errors)
            }

        } catch (e: Exception) {
            AppLog.INSTANCE.tag("LauncherLayoutJsonParser")
            ErrorReporter.report()
            // Reached, for example, when the input is "" or a top-level array, because the
            // JSONObject constructor throws before any field check runs.
            return InvalidResult(listOf("Invalid JSON format: ${e.message}"))
        }
    }
}
