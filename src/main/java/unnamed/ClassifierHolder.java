package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** A reflected type's classifier, resolved to the Java class it declares on demand. */
public final class ClassifierHolder {
    public final Classifier classifier;

    public ClassifierHolder(Classifier classifier) {
        this.classifier = classifier;
    }

    /** A Kotlin class and its Java declaration. */
    public static final class Classifier {
        public final KClass kotlinClass;

        public Classifier(KClass kotlinClass) {
            this.kotlinClass = kotlinClass;
        }

        public Class findJavaDeclaration() {
            return JvmClassMappingKt.getJavaClass(kotlinClass);
        }
    }
}
