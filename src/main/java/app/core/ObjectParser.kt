// One GigaChat balance entry: the usage kind (a model) and the tokens left; stored as "usage:value".
package app.core

data class ObjectParser(@JvmField val first: String, @JvmField val second: Long) {
    /**
     * For example, first "lite" and second 1200 format as "lite:1200".
     */
    fun format(): String = "$first:$second"
}
