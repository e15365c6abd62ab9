package items

import android.icu.text.Transliterator

/** Spells Chinese characters in pinyin (Latin letters without tones), so labels sort and index by letter. */
class PinyinConverter private constructor() {
    private val transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII")

    fun toPinyin(text: String?): String = if (text.isNullOrEmpty()) "" else transliterator.transliterate(text)

    companion object {
        private val converter by lazy { PinyinConverter() }
        @JvmStatic fun getInstance() = converter
    }
}
