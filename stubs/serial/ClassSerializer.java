// Stand-in for the serialization library's class serializer: the class it serializes and its annotations.
package serial;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

import reflect.ClassType;

public final class ClassSerializer {
    public final ClassType baseClass;
    public final List<Annotation> annotations;

    public ClassSerializer(ClassType baseClass, Annotation[] annotations) {
        this.baseClass = baseClass;
        this.annotations = Arrays.asList(annotations.clone());
    }
}
