/*
 * Extends Robolectric's runner only to change which classes its sandbox class loader takes over;
 * HomeTest and StartApp both run with it.
 */
package torredor.callerid.photoeditor;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with the app's ITelephony stand-in in place of the framework's, which at SDK 35
 * has no endCall().
 */
public class PhoneRunner extends RobolectricTestRunner {

    public PhoneRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // doNotAcquireClass makes the sandbox loader leave ITelephony to its parent loader, so the
        // copy on the test classpath, which has endCall(), is the one loaded.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("com.android.internal.telephony.ITelephony").build();
    }
}
