package unnamed

import kotlin.reflect.KProperty

/** A writable property of [owner] holding one value; each value set is handed to [onChange]. */
@Suppress("UNUSED_PARAMETER")
fun MutableValueProperty(owner: Any?, onChange: (Any?) -> Unit): MutableValueProperty = object : MutableValueProperty {
    private var value: Any? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>?, value: Any?) {
        this.value = value
        onChange(value)
    }
}
