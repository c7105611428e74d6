package unnamed

/** One entry of a stats report: its type ("inbound-rtp", "transport"...), id and members. */
class StatsEntry(val type: String, val id: String, val values: Map<String, Any?>) {
    override fun toString() = "StatsEntry(type=$type, id=$id, values=$values)"
}
