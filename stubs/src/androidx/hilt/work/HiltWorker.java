// Stand-in for androidx.hilt:hilt-work (not served here): marks a worker whose constructor takes an
// assisted Context and WorkerParameters; the app's generated Dagger code binds its factory.
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface HiltWorker {
}
