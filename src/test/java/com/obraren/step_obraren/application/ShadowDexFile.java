/*
 * Stands in for DexFile during tests: the constructor and close do nothing, and entries returns
 * the dotted name of every class under ARouter's routes package, found in class-path folders and
 * in jars.
 */
package com.obraren.step_obraren.application;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * Robolectric, the host of these tests, has no dex files, so ARouter's scan for its route tables
 * finds none. This shadow lists the route table classes found on the class path instead.
 */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        List<String> names = new ArrayList<>();
        // getResources returns every class-path root that holds that package, so route tables from
        // several modules are all found.
        Enumeration<URL> folders = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (folders.hasMoreElements()) {
            URL url = folders.nextElement();
            if (url.getProtocol().equals("file")) {
                for (String file : new File(url.getPath()).list()) {
                    names.add(ROUTES + "/" + file);
                }
            } else if (url.getProtocol().equals("jar")) {
                // For a jar URL, getPath gives the jar's file URL, then ! and the entry path, so
                // the text between the file: prefix and the ! is the jar's file path.
                String jar = url.getPath().substring("file:".length(), url.getPath().indexOf('!'));
                try (JarFile jarFile = new JarFile(jar)) {
                    jarFile.stream().map(e -> e.getName()).filter(n -> n.startsWith(ROUTES + "/")).forEach(names::add);
                }
            }
        }
        List<String> classes = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith(".class")) {
                // Turns a resource name into a class name:
                // com/alibaba/android/arouter/routes/X.class becomes
                // com.alibaba.android.arouter.routes.X.
                classes.add(name.substring(0, name.length() - ".class".length()).replace('/', '.'));
            }
        }
        return Collections.enumeration(classes);
    }

    @Implementation
    protected void close() {
    }
}
