/*
 * Pairs one untyped data object with an int position, and their meaning depends on the method
 * called. They serve as a list and cursor for hasMore, a message and code for BillingResult, a
 * scrubber and page size for selectPage, or an ItemSource for registerCallback. A companion helper
 * deletes an SQLite database file by name.
 */
package app.view

import android.database.sqlite.SQLiteDatabase
import com.android.billingclient.api.BillingResult
import com.welrovan.select.view.BaseRecyclerViewScrubber
import callbacks.ResultCallback
import items.ItemSource
import wrappers.CallbackWrapper
import java.io.File
import java.util.ArrayList

class ScrubHelper : PageScrollable {
    var data: Any? = null
    var position = 0

    constructor()
    /**
     * Both branches store the list, and position stays 0 for every type.
     */
    constructor(type:Int,list:ArrayList<*>){
        when(type){
            5 ->data = list
            else -> {
                position = 0
                data=list
            }
        }

    }
    constructor(value :Any?, index :Int){
        data = value
        position = index
    }
    constructor(source : ItemSource,index:Int){
        data =source
        position = index
    }


    companion object {
        @JvmStatic
        fun deleteDatabase(name: String) {
            if (name.equals(":memory:", ignoreCase = true)) {
                return
            }
            // Trim blank characters from both ends before checking for an empty path
            var end = name.length - 1
            var start = 0
            var startFound = false
            while (start <= end) {
                // Characters with code 32 or below count as blank. Once a non-blank start is
                // found, the scan switches to trimming from the end.
                val isBlank = name[if (!startFound) start else end].code <= 32
                if (startFound) {
                    if (!isBlank) {
                        break
                    }
                    end--
                } else if (isBlank) {
                    start++
                } else {
                    startFound = true
                }
            }
            // A name that is empty or all blank stops here. Any exception from the delete is
            // caught and dropped.
            if (name.subSequence(start, end + 1).toString().isEmpty()) {
                return
            }
            try {
                SQLiteDatabase.deleteDatabase(File(name))
            } catch (e: Exception) {
            }
        }
    }


    /**
     * position becomes the response code, and data must be a String, which is used as the debug
     * message.
     */
    fun toBillingParams(): BillingResult {
        return BillingResult.newBuilder().setResponseCode(position).setDebugMessage(data as String).build()
    }


    fun hasMore():Boolean {
        return position < (data as ArrayList<*>).size
    }
    /**
     * position is the page size here. The first loop finds the first section starting on page i
     * and steps back one if that section starts mid-page. The second loop scans forward, skipping
     * unmapped titles, until a section starts on another page, then steps back one. With page size
     * 10, section starts 0, 8, 15, 22 and i of 1, sections 1 to 2 are highlighted. If no section
     * lands on page i, only the last section is highlighted.
     */
    override fun selectPage(i : Int){
        val scrubber : BaseRecyclerViewScrubber = data as BaseRecyclerViewScrubber
        val pageSize = position
        var sectionIndex = 0
        while (true) {
            val sectionItemPos = scrubber.sectionMap[scrubber.indexData.getItemTitle(sectionIndex)] as Int? ?: return
            if (sectionItemPos / pageSize == i) {
                if (sectionItemPos % pageSize != 0) {
                    sectionIndex--
                }
                sectionIndex = maxOf(0, sectionIndex)
                break
            }
            if (sectionIndex == scrubber.indexData.size2() - 1) {
                break
            }
            sectionIndex++
        }
        var sectionIndex2 = sectionIndex
        if (sectionIndex != scrubber.indexData.size2() - 1) {
            sectionIndex2 = minOf(scrubber.indexData.size2() - 1, sectionIndex + 1)
            while (true) {
                val sectionItemPos2 = scrubber.sectionMap[scrubber.indexData.getItemTitle(sectionIndex2)] as Int?
                if (sectionItemPos2 != null && sectionItemPos2 / pageSize != i) {
                    sectionIndex2--
                    break
                }
                if (sectionIndex2 == scrubber.indexData.size2() - 1) {
                    break
                }
                sectionIndex2++
            }
        }
        scrubber.highlightRange(sectionIndex, sectionIndex2)
    }
    /**
     * data must be an ItemSource; the callback is wrapped before the request is made.
     */
    fun registerCallback(callback : ResultCallback,first : Int,second:Int){
        val wrapper : CallbackWrapper = CallbackWrapper(callback)
        val source :ItemSource= data as ItemSource
        source.request(wrapper,first,second)
    }

}
