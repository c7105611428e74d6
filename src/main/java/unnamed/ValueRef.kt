package unnamed

/** A settable reference to one value (the SFU client's audio-level monitor). */
class ValueRef {
    @Volatile var value: Any? = null
}
