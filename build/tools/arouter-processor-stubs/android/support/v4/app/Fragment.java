package android.support.v4.app;

/**
 * Seen only by arouter-compiler 1.5.2 during kapt (build/app/pom.xml): its RouteProcessor looks
 * this support-library type up and fails with a NullPointerException when it does not resolve.
 * Never compiled into the app; ARouter's own classes name androidx.fragment.app.Fragment
 * (build/tools/UnpackAars.java rewrites them).
 */
public class Fragment {
}
