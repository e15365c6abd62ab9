/*
 * Bundles many small interface implementations in one class: some methods branch on the `kind`
 * code chosen by the constructor, and the rest behave the same for every instance. The
 * kind-dependent parts map numbers to enum constants, create default objects and look up Java
 * crypto engines by algorithm name. The fixed parts allocate and recycle bitmaps, copy byte
 * ranges, supply a list preference summary, run a WorkSpec migration statement, or do nothing. The
 * companion holds standalone helpers: a varint writer with optional zig-zag encoding, a binary
 * search that matches domain labels against a newline-delimited sorted rule list, and a
 * string-to-Path conversion.
 */
package app.pool

import com.welrovan.os14.launcher.R
import ads_mobile_sdk.mp3
import ads_mobile_sdk.mq3
import ads_mobile_sdk.nq3
import ads_mobile_sdk.op
import ads_mobile_sdk.rp3
import ads_mobile_sdk.ub2
import ads_mobile_sdk.y20

import android.graphics.Bitmap
import android.text.TextUtils

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.preference.ListPreference
import androidx.preference.Preference

import callbacks.ItemCallback
import supportdb.SupportDatabase
import app.core.ByteSource
import app.core.EnumResolver
import app.core.Prototype
import okio.Path as FilePath
import okio.Path.Companion.toPath
import app.layout.base.LoadCallback
import app.model.DefaultInstance
import app.objects.ObjectFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welrovan.os14.draggablegridviewpager.GridCallback

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider

import javax.crypto.Mac

import org.json.JSONObject

open class DispatchAdapter : BitmapProvider, MenuPresenter.Callback, androidx.customview.widget.d_2, Preference.SummaryProvider<Preference>, LoadCallback, Glide.RequestOptionsFactory, GridCallback, Prototype, EnumResolver, ByteSource, ItemCallback, ObjectFactory {

    /**
     * Chooses the branch in fromNumber (18, 20, else), create (0, else) and getInstance (15, 16,
     * else). The other methods ignore it.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Always sets kind 11, whatever the JSON holds.
     */
    constructor(json: JSONObject) {
        kind = 11
        json.optString("billingPeriod")
        json.optString("priceCurrencyCode")
        json.optString("formattedPrice")
        json.optLong("priceAmountMicros")
        json.optInt("recurrenceMode")
        json.optInt("billingCycleCount")
    }

    /**
     * The flag is not read; every instance built this way has kind 14.
     */
    constructor(flag: Boolean) {
        kind = 14
    }

    override fun byteAt(db: rp3, db_: Int): Byte {
        return db.a(db_)
    }

    /**
     * Returns a new rp3 holding a copy of bytes from the start index (inclusive) to the end index
     * (exclusive) of the source's byte array. For example, 2 and 5 copy three bytes. Equal indices
     * give an empty array. A negative start, a start past the end, or an end past the array size
     * throws IndexOutOfBoundsException.
     */
    override fun substring(db: rp3, db_: Int, db__2: Int): rp3 {
        if (db_ >= 0 && db_ <= db__2) {
            val data = db.a
            if (db__2 <= data.size) {
                if (db_ > db__2 || db__2 > data.size) {
                    throw IndexOutOfBoundsException()
                }
                val length = db__2 - db_
                val bytes: ByteArray
                if (length == 0) {
                    bytes = ByteArray(0)
                } else {
                    bytes = ByteArray(length)
                    System.arraycopy(data, db_, bytes, 0, length)
                }
                return rp3(bytes)
            }
        }
        throw IndexOutOfBoundsException()
    }

    /**
     * Allocates a new bitmap on every call; nothing is pooled or reused here.
     */
    override fun obtainBitmap(db: Int, db_: Int, db__2: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(db, db_, db__2)
    }

    override fun newInstance(): Prototype {
        // Copies are always made with the Boolean constructor, so they have kind 14 whatever this
        // instance's kind is.
        return DispatchAdapter(false)
    }

    /**
     * Kind 18 maps 0 and 1 to op constants. Kind 20 defers to ub2.a and falls back to
     * USER_POPULATION_UNSPECIFIED when that returns null. Every other kind maps 0 to 5 onto y20
     * constants. Numbers outside a table get that table's unspecified or unknown value instead of
     * an exception; for example, kind 18 with 7 gives op.UNKNOWN.
     */
    override fun fromNumber(p0: Int): Any {
        return when (kind) {
            18 -> when (p0) {
                0 -> op.UNKNOWN
                1 -> op.COLLECTED_BIDDING_SIGNAL
                else -> op.UNKNOWN
            }
            20 -> ub2.a(p0) ?: ub2.USER_POPULATION_UNSPECIFIED
            else -> when (p0) {
                0 -> y20.UNSPECIFIED
                1 -> y20.TAILORED_WARNING_CT_BASE
                2 -> y20.TAILORED_WARNING_CT
                3 -> y20.TAILORED_WARNING_CT_ACCOUNT_INFO
                4 -> y20.TAILORED_WARNING_SUSPICIOUS_BASE
                5 -> y20.TAILORED_WARNING_SUSPICIOUS
                else -> y20.UNSPECIFIED
            }
        }
    }

    /**
     * After recycle the bitmap's pixels are released, so the caller must not draw it again.
     */
    override fun releaseBitmap(db: Bitmap) {
        db.recycle()
    }

    override fun build(): RequestOptions {
        return RequestOptions()
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        val listPreference: ListPreference = preference as ListPreference
        // With no selected entry this returns the resource string; otherwise the entry itself.
        return if (TextUtils.isEmpty(listPreference.entry)) listPreference.context.getString(R.string.follow_system) else listPreference.entry
    }

    override fun create(): Any {
        return when (kind) {
            // Kind 0 creates an empty mutable list, and every other kind creates a
            // DefaultInstance.
            0 -> ArrayList<Any?>()
            else -> DefaultInstance()
        }
    }

    override fun onItemSelected(int: Int) {}

    override fun onOpenSubMenu(db: MenuBuilder): Boolean {
        return false
    }

    override fun reset() {}

    override fun onMigrated(db: SupportDatabase) {
        // Rewrites only rows whose last_enqueue_time is exactly 0 to -1; every other value is left
        // as it is.
        db.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }

    override fun createBitmap(db: Int, db_: Int, db__2: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(db, db_, db__2)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(db: String, db_: Provider?): Any {
        return when (kind) {
            15 -> if (db_ == null) KeyPairGenerator.getInstance(db) else KeyPairGenerator.getInstance(db, db_)
            16 -> if (db_ == null) Mac.getInstance(db) else Mac.getInstance(db, db_)
            else -> if (db_ == null) MessageDigest.getInstance(db) else MessageDigest.getInstance(db, db_)
        }
    }

    open fun matches(p0: CharSequence?): Boolean {
        return false
    }

    override fun onCloseMenu(db: MenuBuilder, db_: Boolean) {}

    override fun onError(ident: Throwable) {}

    override fun onSuccess() {}

    companion object {
        @JvmField
        var DispatchAdapter: DispatchAdapter? = null

        @JvmStatic
        fun onCreate(db: Long): nq3 {
            return nq3.a(mp3(db))
        }

        /**
         * Writes `value` seven bits per byte, lowest group first, and sets the continuation flag
         * on every byte except the last.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeVarint(value: Long, mq3: mq3, zigZag: Boolean) {
            var value = value
            val constants = longArrayOf(
                2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L, 4368198174L, 449620248L,
                1652701270L, 1629190168L
            )
            val first = constants[0]
            // Mask for the low seven bits of each varint byte.
            val mask = ((first.inv() and constants[1] or constants[2]) + (first and constants[3] or constants[4]) -
                    constants[5] + constants[6]) xor (constants[7] % constants[8])
            // 24: the byte is sign-extended within the Int.
            val shift = 24
            if (zigZag) {
                // Zig-zag turns small negative numbers into small unsigned ones: -1 gives (-2) xor
                // (-1) = 1, 1 gives 2 xor 0 = 2, and 0 stays 0.
                value = (value + value) xor (value shr 63)
            }
            var bit = 1
            while (true) {
                val low = value and mask
                // An unsigned shift always reaches zero, so a negative value written without
                // zig-zag still ends, after ten bytes.
                value = value ushr 7
                // The loop ends on the first byte with nothing left above it, so 0 is written as
                // exactly one byte.
                val more = if (value == 0L && bit >= 0) 0 else 1
                var out = low.toInt()
                if (more != 0) {
                    out = ((out or 0x80) shl shift) shr shift
                }
                val b = out.toByte()
                // Each byte is written as soon as it is formed. If a write throws IOException, the
                // earlier bytes are already out and the exception propagates.
                mq3.a.write(b.toInt())
                if (more == 0) {
                    return
                }
                bit++
            }
        }

        /**
         * Binary-searches newline-separated rules sorted by unsigned byte value for one equal to
         * the labels from labelIndex to the end, joined by '.'. It returns the matching rule
         * decoded as UTF-8, or null. Every rule, the last included, must be non-empty and end with
         * '\n', because the forward scan starts one byte past the rule start and stops only at a
         * newline.
         */
        @JvmStatic
        fun findRule(
            publicSuffixListBytes: ByteArray,
            labels: Array<ByteArray>,
            labelIndex: Int
        ): String? {
            var textEnd = publicSuffixListBytes.size
            var textOffset = 0

            // Binary search for a matching rule. Each iteration usually eliminates half of the
            // potential rules.
            while (textOffset < textEnd) {
                // `mid` can fall anywhere inside a rule. Stepping back to the preceding '\n', or
                // to -1 at the start of the data, finds the first byte of the rule that contains
                // `mid`.
                var mid = (textOffset + textEnd) / 2
                // Search back for the '\n' that ends the previous line.
                while (mid > -1 && publicSuffixListBytes[mid] != '\n'.code.toByte()) mid--
                val ruleStart = mid + 1

                // Search forward for the '\n' that ends this rule.
                var end = 1
                while (publicSuffixListBytes[ruleStart + end] != '\n'.code.toByte()) end++
                val ruleEnd = ruleStart + end
                val ruleLength = ruleEnd - ruleStart

                // Compare the bytes of the domain and rule.
                var currentLabel = labelIndex
                var skipLeadingDot = false
                var labelByteIndex = 0
                var ruleByteIndex = 0
                var compareResult: Int
                while (true) {
                    val byte0: Int
                    if (skipLeadingDot) {
                        byte0 = '.'.code
                        skipLeadingDot = false
                    } else {
                        // Both sides are masked with 0xff, so bytes compare as unsigned 0–255
                        // values.
                        byte0 = labels[currentLabel][labelByteIndex].toInt() and 0xff
                    }
                    val byte1 = publicSuffixListBytes[ruleStart + ruleByteIndex].toInt() and 0xff

                    // Compare exact match.
                    compareResult = byte0 - byte1
                    if (compareResult != 0) break

                    ruleByteIndex++
                    labelByteIndex++
                    if (ruleByteIndex == ruleLength) {
                        // The rule has been exhausted.
                        break
                    }

                    // The current label still has bytes left, so the comparison moves on within
                    // it.
                    if (labels[currentLabel].size != labelByteIndex) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        // The domain has been exhausted.
                        break
                    }
                    // Continue with the next domain label, preceded by a dot.
                    currentLabel++
                    skipLeadingDot = true
                    // -1 because the dot's pass through the loop increments the index to 0 before
                    // the next label's first byte is read.
                    labelByteIndex = -1
                }

                // For labels ["co", "uk"] and rule "co.uk", the comparison runs c, o, '.', u, k.
                // It stops when the rule is used up, with a result of 0.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        // The domain is lexicographically greater than the rule.
                        textOffset = ruleEnd + 1
                        continue
                    }
                    // An equal prefix is a match only if neither side has bytes left. In the
                    // "co.uk" trace, both remainders are 0, so the rule is returned.
                    val ruleBytesLeft = ruleLength - ruleByteIndex
                    var labelBytesLeft = labels[currentLabel].size - labelByteIndex
                    for (i in currentLabel + 1 until labels.size) {
                        labelBytesLeft += labels[i].size
                    }
                    if (labelBytesLeft >= ruleBytesLeft) {
                        // More domain bytes than rule bytes means the domain sorts after this
                        // rule, so the search continues to the right.
                        if (labelBytesLeft <= ruleBytesLeft) {
                            return String(publicSuffixListBytes, ruleStart, ruleLength, StandardCharsets.UTF_8)
                        }
                        textOffset = ruleEnd + 1
                        continue
                    }
                }
                // The domain is lexicographically less than the rule.
                textEnd = mid
            }
            return null
        }

        @JvmStatic
        fun parseHost(host: String, normalize: Boolean): FilePath {
            // The normalize flag is passed unchanged to okio's toPath.
            return host.toPath(normalize)
        }
    }
}
