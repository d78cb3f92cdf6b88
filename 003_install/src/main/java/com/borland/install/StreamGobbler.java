package com.borland.install;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads a child process's stream on its own thread and prints each line with its label, e.g.
 * "OUTPUT> text", so the child never blocks on a full pipe.
 */
public class StreamGobbler extends Thread {

    private InputStream is;
    private String type;

    public StreamGobbler(InputStream is, String type) {
        this.is = is;
        this.type = type;
    }

    public void run() {
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = br.readLine()) != null) {
                System.out.println(type + "> " + line);
            }
        }
        catch (IOException ioe) {
            System.out.println(type + ": " + ioe);
        }
    }
}
