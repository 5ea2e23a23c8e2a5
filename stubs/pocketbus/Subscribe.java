// Stand-in for PocketBus's @Subscribe (not served by any registry); the committed
// *SubscriptionRegistration classes list the subscribed methods.
package pocketbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Subscribe {
    ThreadMode value() default ThreadMode.CURRENT;
}
