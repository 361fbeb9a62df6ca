package testing.robolectric;

import dalvik.system.DexFile;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of ARouter under Robolectric. ARouter 1.5.2 finds its generated route classes
 * (package com.alibaba.android.arouter.routes, written by arouter-compiler) by opening the app's
 * dex files with {@code new DexFile(sourceDir)} and listing their entries; Robolectric runs the
 * app from the JVM classpath and has no dex file. Here the "dex" lists the class names of that
 * package from the classpath instead; ARouter itself does the filtering and loading as on a phone.
 * Registered for every test in robolectric.properties.
 */
@Implements(DexFile.class)
public class ShadowDexFileFromClasspath {
    private static final String PACKAGE = "com.alibaba.android.arouter.routes";

    /**
     * Opens nothing: whatever name ARouter passes, the entries come from the classpath.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        // The sorted set drops a name found under more than one root and gives a fixed order.
        Set<String> names = new TreeSet<>();
        String dir = PACKAGE.replace('.', '/');
        Enumeration<URL> roots = getClass().getClassLoader().getResources(dir);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if (url.getProtocol().equals("file")) {
                File[] files = new File(url.toURI()).listFiles();
                for (File f : files == null ? new File[0] : files) add(names, dir + "/" + f.getName());
            } else if (url.getProtocol().equals("jar")) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                jar.stream().forEach(e -> add(names, e.getName()));
            }
        }
        return Collections.enumeration(names);
    }

    private static void add(Set<String> names, String path) {
        String name = path.replace('/', '.');
        // Keeps only classes directly in the package. For
        // "com.alibaba.android.arouter.routes.X.class" the last dot before ".class" is at 34,
        // PACKAGE.length(); a subpackage puts it further on.
        if (name.endsWith(".class") && name.lastIndexOf('.', name.length() - 7) == PACKAGE.length()
                && name.startsWith(PACKAGE + ".")) {
            // Drops the 6 characters of ".class", leaving the class name.
            names.add(name.substring(0, name.length() - 6));
        }
    }

    @Implementation
    protected void close() {
    }
}
