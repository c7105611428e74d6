/*
 * Builds a message string on demand, and caseIndex picks which one. Case 0 reports two conflicting
 * values for a named field. Any other index asks an Operation to describe a field kind, given a
 * list it fetches. The three Object fields are cast differently in each case, so a caller must
 * pass types that match the index it chooses.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ConflictMessageLambda extends Lambda implements Function0 {
    public final int caseIndex;

    public final Object valueA;
    public final Object valueB;
    public final Object target;

    public ConflictMessageLambda(Object valueA, Object valueB, Object target, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.valueA = valueA;
        this.valueB = valueB;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        Object valueB = this.valueB;
        Object valueA = this.valueA;
        switch (caseIndex) {
            case 0:
                return "Attempting to assign conflicting values '" + valueA + "' and '" + valueB
                        + "' to field '" + ((NamedField) target).getName() + '\'';
            default:
                // Every index other than 0 lands here. valueA must be a ReceiverWrapper, valueB a
                // ValueSupplier and target a FieldHolder, or the casts throw ClassCastException.
                Operation operation = ((ReceiverWrapper) valueA).operation;
                // getClass() throws NullPointerException when operation is null, so it fails
                // before the list is fetched.
                operation.getClass();
                List list = ((ValueSupplier) valueB).get();
                return operation.describe(((FieldHolder) target).info.kind, list);
        }
    }
}
