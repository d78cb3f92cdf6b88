/*
 * Starts the SOAP server on a free loopback port, posts a hand-built sayHello envelope to the
 * HelloWorld endpoint, and checks that the reply carries both arguments. The server is stopped in
 * finally, so a failed assertion still releases the port.
 */
package javaclass;

import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.Test;

import standin.webservices.WebServiceServer;

public class HelloWorldTest {
    @Test
    public void sayHelloOverSoap() throws Exception {
        // Port 0 lets the OS choose a free port; the real one is read back from the server socket
        // when building the URL.
        SimpleAxisServer server = WebServiceServer.start(0);
        try {
            URL url = new URL("http://localhost:" + server.getServerSocket().getLocalPort() + "/web-services/HelloWorld");
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            OutputStream out = c.getOutputStream();
            out.write(("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                + "<sayHello><num>42</num><s>Q</s></sayHello></soapenv:Body></soapenv:Envelope>").getBytes("UTF-8"));
            out.close();
            // With the "\\A" delimiter, next() returns the whole response body as one token.
            String reply = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            // The reply is passed as the message so that a failure shows the full SOAP response.
            assertTrue(reply, reply.contains(">This message brought to you by the letter Q and the number 42<"));
        } finally {
            server.stop();
        }
    }
}
