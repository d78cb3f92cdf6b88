// Stand-in for the profiler's IDE integrator program (not available here), run from <profilerHome>/lib/optit.jar:
//   JBuilderIntegrator <ideHome> <profilerHome> [more ...]
// It installs its plug-in as <ideHome>/lib/ext/oijb.properties, naming the profiler home, each tool path
// given as -Dborland.optimizeit.tool<N>.path and any further arguments.
package intuitive.optit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

public class JBuilderIntegrator {
    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: JBuilderIntegrator <ideHome> <profilerHome> [more ...]");
            System.exit(2);
        }
        File ext = new File(args[0], "lib" + File.separator + "ext");
        if (!ext.isDirectory() && !ext.mkdirs()) {
            System.err.println("cannot create " + ext);
            System.exit(1);
        }
        Properties plugin = new Properties();
        plugin.setProperty("home", args[1]);
        String prefix = "borland.optimizeit.";
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(prefix + "tool") && name.endsWith(".path")) {
                plugin.setProperty(name.substring(prefix.length()), System.getProperty(name));
            }
        }
        for (int i = 2; i < args.length; i++) {
            plugin.setProperty("arg" + (i - 1), args[i]);
        }
        File file = new File(ext, "oijb.properties");
        OutputStream out = new FileOutputStream(file);
        try {
            plugin.store(out, "profiler plug-in");
        } finally {
            out.close();
        }
        System.out.println("profiler plug-in installed as " + file);
    }
}
