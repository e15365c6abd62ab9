package options

/** A source of picker options. */
interface OptionList

/** Binds picker options to their views. */
interface OptionBinder

/** The option that stands for the default choice. */
class DefaultOption private constructor() {
    companion object {
        @JvmField
        val INSTANCE = DefaultOption()
    }
}

/** The option that stands for no choice. */
class EmptyOption private constructor() {
    companion object {
        @JvmField
        val INSTANCE = EmptyOption()
    }
}
