// Stand-in for ComparatorGenerator's @Criterion (not served): a field to sort by; lower priority numbers compare first.
package xiaofei.library.comparatorgenerator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Criterion {
    int priority();

    Order order();
}
