/*
 * Value holder that groups one transport stats report with lists of producer and consumer reports.
 * equals and hashCode cover all three fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProcessedStatsReport {

	public final TransportStats transportReport;

	/**
	 * Not final: giving it a new value changes later equals and hashCode results.
	 */
	public List producerReport;

	public List consumerReport;

	public ProcessedStatsReport(TransportStats transportReport, ArrayList producerReport, ArrayList consumerReport) {
		this.transportReport = transportReport;
		this.producerReport = producerReport;
		this.consumerReport = consumerReport;
	}

	@Override
	public final boolean equals(Object o) {
		if (this != o) {
			if (o instanceof ProcessedStatsReport) {
				ProcessedStatsReport q = (ProcessedStatsReport) o;
				if (((transportReport.equals(q.transportReport)) && (ObjectsUtil.equal(producerReport, q.producerReport))) && (ObjectsUtil.equal(consumerReport, q.consumerReport))) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int result = transportReport.hashCode();
		// A null list adds 0, and each field is folded in with factor 31. For example, a transport
		// hash t with both lists null gives 31 * (31 * t) = 961 * t.
		result = (31 * result) + (producerReport == null ? 0 : producerReport.hashCode());
		return  (31 * result) + (consumerReport == null ? 0 : consumerReport.hashCode());
	}

	@Override
	public final String toString() {
		return "ProcessedStatsReport(transportReport=" + transportReport + ", producerReport=" + producerReport + ", consumerReport=" + consumerReport + ")";
	}
}
