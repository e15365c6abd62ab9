package app.iconconfig

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import app.ads.StringUtils
import app.database.DatabaseConnection
import app.database.DatabaseRecord
import app.files.MathUtils2
import app.model.FileRecord
import app.support.FeedbackUtils
import app.text.StringExtensions
import com.example.feedback_client.MainActivity
import com.google.gson.Gson
import com.galnerel.edit.studio.bean.IconConfig
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Optional
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class AppDataStore {
    abstract fun getTableName(): String
    abstract fun writeRecord(record: DatabaseRecord, data: Any?)

    /**
     * Null data writes nothing. The record is committed inside `use`, so it is closed whether or
     * not writeRecord throws, and a throw skips the commit.
     */
    fun write(
        connection: DatabaseConnection,
        data: Any?,
    ) {
        if (data == null) {
            return
        }
        connection.openTable(getTableName()).use { record ->
            writeRecord(record, data)
            record.commit()
        }
    }

    companion object {
        fun requireBundleKey(
            bundle: Bundle,
            key: String,
        ) {
            require(bundle.containsKey(key)) { "Bundle must contain $key" }
        }

        fun configExists(
            context: Context,
            configName: String,
        ): Boolean {
            // An empty name returns false without touching the file system.
            if (configName.isEmpty()) {
                return false
            }
            val path = getConfigsDir(context) + "/" + configName + "/configs.json"
            return MathUtils2.fileExists(path)
        }

        /**
         * Returns null when the file is missing. Malformed JSON is not caught here and propagates
         * from Gson.
         */
        fun readIconConfig(
            context: Context,
            iconConfig: String,
            key: String,
        ): IconConfig? {
            val filePath1 = getConfigsDir(context) + "/" + iconConfig + "/" + key
            var config: IconConfig? = null
            if (MathUtils2.fileExists(filePath1)) {
                val json = File(filePath1).readText(Charsets.UTF_8)
                config = Gson().fromJson(json, IconConfig::class.java)
            }
            return config
        }

        /**
         * Returns an empty list when the root is missing, is not a directory, has no
         * subdirectories or cannot be listed.
         */
        fun listConfigs(context: Context): List<IconConfig> {
            val configsDir = getConfigsDir(context)
            val imageConfigRoot = File(configsDir)
            return if (!imageConfigRoot.exists() || !imageConfigRoot.isDirectory) {
                emptyList()
            } else {
                val dirs = imageConfigRoot.listFiles(FileFilter { file -> file.isDirectory })
                if (dirs != null && dirs.isNotEmpty()) {
                    // Sorting ignores case, so "beta" and "Alpha" come out as "Alpha", "beta".
                    val sortedDirs =
                        dirs.sortedWith(
                            Comparator { o1: File?, o2: File? ->
                                o1!!.name.compareTo(
                                    o2!!.name,
                                    true,
                                )
                            },
                        )
                    val arrayList = ArrayList<IconConfig>(sortedDirs.size)
                    for (imageConfig in sortedDirs) {
                        val dirname = StringExtensions.stripExtension(imageConfig.name)
                        arrayList.add(IconConfig(dirname))
                    }
                    arrayList
                } else {
                    emptyList()
                }
            }
        }

        /**
         * defaultValue is evaluated even when the Optional holds a value.
         */
        fun <T> getOrDefault(
            optional: Optional<T>,
            defaultValue: T,
        ): T = if (optional.isPresent) optional.get() else defaultValue

        fun <T> getOrNull(optional: Optional<T>): T? = optional.orElse(null)

        fun deleteFileQuietly(
            context: Context,
            name: String,
        ) {
            // Any failure to delete is swallowed.
            try {
                context.deleteFile(name)
            } catch (e: Exception) {
            }
        }

        /**
         * The version code is sent as a string. If the package lookup fails, the error is only
         * printed and no activity starts.
         */
        fun startFeedback(context: Context) {
            try {
                val versionName =
                    context.packageManager
                        .getPackageInfo(
                            context.packageName,
                            0,
                        ).versionName
                val versionCode =
                    context.packageManager
                        .getPackageInfo(
                            context.packageName,
                            0,
                        ).versionCode
                val tvZipId = versionCode.toString()
                val intent = Intent("feedback.intent.openactivity")
                intent.setClass(context, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("product_version", versionName)
                intent.putExtra("product_version_code", tvZipId)
                context.startActivity(intent)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * A JSONException stops parsing, and the entries read before it are still returned. A
         * non-numeric "source" throws NumberFormatException, which is not caught.
         */
        fun parseMessages(jsonMessages: String?): ArrayList<FileRecord?> {
            val messageArray = ArrayList<FileRecord?>()
            try {
                val jsonArray = JSONArray(jsonMessages)
                for (i in 0..<jsonArray.length()) {
                    val jsonObj = jsonArray.getJSONObject(i)
                    val bean = FileRecord()
                    bean.title = jsonObj.getString("content")
                    bean.index = jsonObj.getString("source").toInt()
                    bean.path = jsonObj.getString("time")
                    bean.enabled = jsonObj.getBoolean("read")
                    messageArray.add(bean)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return messageArray
        }

        /**
         * "source" is written as a number. The parsers read it with getString, which turns a
         * number back into a string, so it round-trips. A null element throws from `!!` before its
         * entry is written.
         */
        fun toJsonMessages(messageArray: ArrayList<FileRecord?>): JSONArray {
            val jsonArray = JSONArray()
            for (i in messageArray.indices) {
                val jsonObj = JSONObject()
                try {
                    jsonObj.put("content", messageArray[i]!!.title)
                    jsonObj.put("time", messageArray[i]!!.path)
                    jsonObj.put("source", messageArray[i]!!.index)
                    jsonObj.put("read", messageArray[i]!!.enabled)
                    jsonArray.put(jsonObj)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return jsonArray
        }

        /**
         * "time" is epoch milliseconds given as a string, and it is formatted in the device's
         * default time zone. For example, 0 becomes "1970-01-01 00:00:00" in UTC. Every entry
         * comes back unread.
         */
        fun parseMessagesWithDate(jsonMessages: String?): ArrayList<FileRecord?> {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val messageArray = ArrayList<FileRecord?>()
            try {
                val jsonArray = JSONArray(jsonMessages)
                for (i in 0..<jsonArray.length()) {
                    val jsonObj = jsonArray.getJSONObject(i)
                    val bean = FileRecord()
                    bean.title = jsonObj.getString("content")
                    bean.index = jsonObj.getString("source").toInt()
                    val millions = jsonObj.getString("time").toLong()
                    bean.timestamp = millions
                    bean.path = sdf.format(Date(millions))
                    Date(millions).toString()
                    bean.enabled = false
                    messageArray.add(bean)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return messageArray
        }

        /**
         * Produces 20 decimal digits, each 0–9, and leading zeros are kept.
         */
        fun generateUid(): String {
            val stringList: MutableList<String> = ArrayList()
            val resultId = StringBuffer("")
            for (i in 0..19) {
                val number = (Math.random() * 10).toInt()
                resultId.append(number)
            }
            val randomUid = resultId.toString()
            return if (stringList.contains(randomUid)) {
                generateUid()
                ""
            } else {
                stringList.add(randomUid)
                randomUid
            }
        }

        /**
         * The path is <external files dir>/icon_studio/configs.
         */
        fun getConfigsDir(context: Context): String {
            val externalFilesDir = context.getExternalFilesDir(null)
            return StringUtils.withSuffix(
                externalFilesDir?.absolutePath,
                "/icon_studio/configs",
            )
        }

        /**
         * The first call creates .uid.txt and stores a new UID. Later calls read that file, so the
         * UID stays the same while the file exists.
         */
        fun getUid(context: Context): String? {
            val feedDir = FeedbackUtils.getFeedbackDir(context)
            val uidFile = File(FeedbackUtils.getFeedbackDir(context), ".uid.txt")
            var uid: String? = null
            if (!uidFile.exists()) {
                FeedbackUtils.createFile(feedDir, ".uid.txt")
                uid = generateUid()
                if (!TextUtils.isEmpty(uid)) {
                    FeedbackUtils.writeFile(uid, feedDir, ".uid.txt")
                }
            } else {
                uid = FeedbackUtils.readFile(feedDir, ".uid.txt")
            }
            return uid
        }

        /**
         * Only a null uri throws. Open failures are printed, not thrown, and give a null stream,
         * so callers must check the first element.
         */
        @Throws(IOException::class)
        fun openStream(
            context: Context,
            uri: Uri?,
        ): Pair<InputStream?, URLConnection?> {
            if (uri == null) {
                throw IllegalArgumentException("Uri cannot be empty")
            } else {
                var sourceStream: InputStream? = null
                var source: URLConnection? = null
                val scheme = uri.scheme
                if ("content" == scheme) {
                    try {
                        sourceStream = context.contentResolver.openInputStream(uri)
                    } catch (exc: Exception) {
                        exc.printStackTrace()
                    }
                } else if ("file" == scheme) {
                    val segments = uri.pathSegments
                    if (segments != null && segments.size > 1 && "android_asset" == segments[0]) {
                        val assets = context.assets
                        val builder = StringBuilder()

                        for (i in 1..<segments.size) {
                            if (i > 1) {
                                builder.append("/")
                            }

                            builder.append(segments[i])
                        }

                        try {
                            sourceStream = assets.open(builder.toString())
                        } catch (exc3: IOException) {
                            exc3.printStackTrace()
                        }
                    } else {
                        try {
                            sourceStream = FileInputStream(File(uri.path))
                        } catch (exc4: FileNotFoundException) {
                            exc4.printStackTrace()
                        }
                    }
                } else {
                    // Only plain "http" is handled. Any other scheme returns both elements null.
                    if ("http" == scheme) {
                        var connection: HttpURLConnection? = null

                        try {
                            val url = URL(uri.toString() + "")
                            connection = url.openConnection() as HttpURLConnection
                            connection.doInput = true
                            // 6000 ms applies to connecting only.
                            connection.connectTimeout = 6000
                            connection.connect()
                            sourceStream = connection.inputStream
                        } catch (exc22: Exception) {
                            exc22.printStackTrace()
                        }
                        // The caller receives the connection so it can disconnect after reading.
                        source = connection
                    }
                }
                return Pair(sourceStream, source)
            }
        }
    }
}
