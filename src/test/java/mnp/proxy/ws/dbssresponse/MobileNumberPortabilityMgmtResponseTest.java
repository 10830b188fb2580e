/*
 * Tests the DBSS response service end to end: it publishes the port-type implementation once on an
 * embedded HTTP host, posts SOAP envelopes to it, and checks both the HTTP status or fault body
 * and the text printed to standard output. The static buffer captures all output for the whole
 * class, so each check first clears it and then reads only what that one call logged.
 */
package mnp.proxy.ws.dbssresponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import weblogic.JwsHost;

public class MobileNumberPortabilityMgmtResponseTest {

	private static final String NS = " xmlns='http://telecomitalia.it/SOA/MobileNumberPortabilityMgmtResponse/2015-05-11'";
	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private static HttpServer server;

	@BeforeClass
	public static void start() throws Exception {
		// Output is redirected with autoflush before the host starts, so every later println lands
		// in the buffer, the host's own "Listening" line included.
		System.setOut(new PrintStream(out, true));
		// Port 0 lets the system pick a free port; post reads the real one back from the server
		// address.
		server = JwsHost.start(MobileNumberPortabilityMgmtResponsePortTypeImpl.class, 0);
	}

	private static String post(String header, String body) throws Exception {
		// Clearing the buffer first means the log assertions see only the output caused by this
		// request.
		out.reset();
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + server.getAddress().getPort() + "/simwscdbssresp/MobileNumberPortabilityMgmtResponse").openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml");
		connection.getOutputStream().write(("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>" + header + "<s:Body>" + body + "</s:Body></s:Envelope>").getBytes());
		int status = connection.getResponseCode();
		// Success yields just "202"; any other status is followed by the whole error body, since
		// the "\\A" delimiter reads the stream as a single token, for example
		// "500<...faultcode...>".
		return status + (status == 202 ? "" : new Scanner(connection.getErrorStream()).useDelimiter("\\A").next());
	}

	@Test
	public void portInResultIsDumpedAndLogged() throws Exception {
		assertEquals("202", post("<s:Header><Header xmlns='http://telecomitalia.it/SOA/SOAP/SOAPHeader'><system>DBSS</system></Header></s:Header>", "<portInResultRequest" + NS + "><msisdn>3331234567</msisdn><result>OK</result></portInResultRequest>"));
		assertTrue(out.toString().matches("(?s).*ricevuta chiamata.*Ricezione richiesta PortInResult\\..*header \\[.*DBSS.*portInResult \\[.*3331234567.*OK.*"));
	}

	@Test
	public void portOutCreditResultWithoutSoapHeader() throws Exception {
		// An empty header string sends an envelope with no SOAP Header, so the header argument
		// reaches the operation as null and is logged as "header [null]".
		assertEquals("202", post("", "<portOutCreditResultRequest" + NS + "><credit>12.50</credit></portOutCreditResultRequest>"));
		assertTrue(out.toString().matches("(?s).*Ricezione richiesta portOutCreditResult\\..*header \\[null\\]\\s+portOutCreditResult \\[.*12\\.50.*"));
	}

	@Test
	public void unknownBodyIsSoapFault() throws Exception {
		// No operation of the port type takes a cancelRequest body, so the host answers 500 with a
		// Client fault naming that element.
		assertTrue(post("", "<cancelRequest" + NS + "/>").matches("500.*<faultcode>.*:Client</faultcode>.*cancelRequest.*"));
		assertTrue(out.toString().contains("fallita"));
	}

	@Test
	public void rmiPortTypeReachesImpl() throws Exception {
		// This test never calls post, so it clears the buffer itself.
		out.reset();
		MobileNumberPortabilityMgmtResponsePortTypeImplPortType port = new MobileNumberPortabilityMgmtResponsePortTypeImpl();
		// Calling the implementation directly through its interface skips both HTTP and the
		// handler chain.
		port.portOutCreditResult(null, null);
		assertTrue(out.toString().contains("portOutCreditResult [null]"));
	}
}
