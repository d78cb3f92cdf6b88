/*
 * Runs Client.main against the local Multi endpoint, which serves echoString and echoInt from two
 * classes, and checks the lines it prints. Standard output is redirected into a buffer and
 * restored in finally.
 */
package multicomponent;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.Test;

import standin.webservices.WebServiceServer;

public class ClientTest {
    @Test
    public void echoesStringAndIntegerFromTheServerAtTheGivenUrl() throws Exception {
        SimpleAxisServer server = WebServiceServer.start(0);
        // Saved so that finally can restore it even if main or an assertion throws.
        PrintStream stdout = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            String url = "http://localhost:" + server.getServerSocket().getLocalPort() + "/web-services/Multi?WSDL";
            // Autoflush makes each println reach buf before it is read.
            System.setOut(new PrintStream(buf, true));
            Client.main(new String[] { url });
            String out = buf.toString();
            assertTrue(out, out.contains("Calling Web Service at: " + url));
            assertTrue(out, out.contains("** echoString returned: BORL\n"));
            assertTrue(out, out.contains("** echoInt returned: 123\n"));
        } finally {
            System.setOut(stdout);
            server.stop();
        }
    }
}
