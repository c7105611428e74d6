package unnamed

/** A producer's or consumer's stats report (ProducerStatistics or ConsumerStatistics). */
typealias StreamReport = Any?
