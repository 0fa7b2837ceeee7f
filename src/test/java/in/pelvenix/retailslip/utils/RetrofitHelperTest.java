package in.pelvenix.retailslip.utils;

import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

/** Services that send the session token. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitHelperTest {

    /** The context a screen passes is let go once the screen is gone. */
    @Test
    public void contextIsNotKept() throws InterruptedException {
        // The context is created inline, so the test method itself holds no strong reference to
        // it.
        WeakReference<Context> screen = createServiceWith(new ContextWrapper(RuntimeEnvironment.getApplication()));
        // One System.gc() call does not guarantee a collection. The loop retries up to 20 times
        // with 50 ms pauses, about one second in all.
        for (int i = 0; i < 20 && screen.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(screen.get());
    }

    private static WeakReference<Context> createServiceWith(Context context) {
        RetrofitHelper.createServiceWithSessionToken(WebService.class, context);
        // Only a weak reference leaves this method. If the service kept the context, it would
        // never be cleared.
        return new WeakReference<>(context);
    }
}
