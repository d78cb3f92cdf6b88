package com.borland.install;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the names that end with the given suffix: fileOrFiles hands it ".jar" for "*.jar".
 */
public class SimpleFileFilter implements FilenameFilter {

    private String suffix;

    public SimpleFileFilter(String suffix) {
        this.suffix = suffix;
    }

    public boolean accept(File dir, String name) {
        return name.endsWith(suffix);
    }
}
