package testing;

import backend.BackendServer;

import java.io.IOException;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Runs a test in Robolectric against the backend stand-in: the server is started before the
 * Application, and its classes are shared with the sandbox so a test can read and seed its state.
 * Before each test the manifest's content providers are created, as a phone does.
 */
public class AppTestRunner extends RobolectricTestRunner {
    /**
     * Starts the server once, before any sandbox or Application, so the Application's first calls
     * find it running.
     */
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            BackendServer.shared();
        } catch (IOException e) {
            // A server that cannot start fails the class instead of each test.
            throw new InitializationError(e);
        }
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // Host is called through the sandbox's class loader, so it resets the sandbox's copies of
        // the static state; after super, so this test's Application exists.
        sandbox.bootstrappedClass(Host.class).getMethod("installProviders").invoke(null);
    }

    /**
     * The calls a test left running are answered while its main looper still stands, so what they
     * post (a 401's log-out after the test signed out) goes with that looper and not into the next test.
     */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            // An IM log-out ends on a thread of its own: one still on its way would log out the next
            // test's user, who has the same id after the backend's reset.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // Waits up to 5 seconds for each such thread.
                if (thread.getName().equals("V2TIMManager-logout")) thread.join(5000);
            }
            BackendServer.shared().awaitIdle(150, 5000);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // backend classes come from the outer loader, so the test and the app in the sandbox share
        // one server and one state.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend.")
                .build();
    }
}
