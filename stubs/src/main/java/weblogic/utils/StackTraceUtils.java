// Stand-in for the application server's weblogic.utils.StackTraceUtils: stack traces as text.
package weblogic.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraceUtils {

    private StackTraceUtils() { }

    /**
     * The stack trace of t, as printStackTrace would print it.
     */
    public static String throwable2StackTrace(Throwable t) {
        StringWriter text = new StringWriter();
        PrintWriter out = new PrintWriter(text);
        t.printStackTrace(out);
        out.flush();
        return text.toString();
    }
}
