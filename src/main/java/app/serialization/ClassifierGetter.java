/*
 * Lazy supplier that returns the classifier of the first KType in a list. Both switch branches do
 * the same, so classId does not change the result.
 */
package app.serialization;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class ClassifierGetter implements Function0 {
    public final int classId;
    public final List types;

    public ClassifierGetter(List list, int i) {
        this.classId = i;
        this.types = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Throws IndexOutOfBoundsException on an empty list, and ClassCastException if the
                // first element is not a KType.
                return ((KType) this.types.get(0)).getClassifier();
            default:
                return ((KType) this.types.get(0)).getClassifier();
        }
    }
}
