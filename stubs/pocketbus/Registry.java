// Stand-in for PocketBus's @Registry (not served by any registry); marks the class whose
// package holds the committed BusRegistry.
package pocketbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Registry {
}
