// Stand-in for the application server, which is not to be had here: it publishes one JWS class
// over HTTP at the address of its @WLHttpTransport, runs its @HandlerChain and calls the
// operations of its endpoint interface, all read from the class's annotations.
package weblogic;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.jws.HandlerChain;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.handler.Handler;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpServer;

import weblogic.jws.WLHttpTransport;

public class JwsHost {

	public static void main(String[] args) throws Exception {
		start(Class.forName(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 7001);
	}

	public static HttpServer start(Class<?> jws, int port) throws Exception {
		final Object endpoint = jws.newInstance();
		final Class<?> portType = Class.forName(jws.getAnnotation(WebService.class).endpointInterface());
		final List<Handler> handlers = handlers(jws);
		final MessageFactory factory = MessageFactory.newInstance();
		WLHttpTransport transport = jws.getAnnotation(WLHttpTransport.class);
		String path = "/" + transport.contextPath() + "/" + transport.serviceUri();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext(path, exchange -> {
			Context context = new Context();
			try {
				MimeHeaders headers = new MimeHeaders();
				headers.addHeader("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
				context.message = factory.createMessage(headers, exchange.getRequestBody());
				call(endpoint, portType, handlers, context);
				// Any call that gets through gets 202 with no body, so an operation's return value
				// is dropped, where a real server would send it back.
				exchange.sendResponseHeaders(202, -1);
			} catch (Exception e) {
				try {
					context.message = factory.createMessage();
					context.message.getSOAPBody().addFault(new QName(SOAPConstants.URI_NS_SOAP_ENVELOPE, "Client"), String.valueOf(e.getCause() == null ? e : e.getCause()));
					for (int i = handlers.size() - 1; i >= 0; i--)
						handlers.get(i).handleFault(context);
					exchange.getResponseHeaders().set("Content-Type", "text/xml");
					exchange.sendResponseHeaders(500, 0);
					context.message.writeTo(exchange.getResponseBody());
				} catch (SOAPException f) {
					throw new RuntimeException(f);
				}
			}
			exchange.close();
		});
		server.start();
		System.out.println("Listening on http://localhost:" + server.getAddress().getPort() + path);
		return server;
	}

	static List<Handler> handlers(Class<?> jws) throws Exception {
		HandlerChain chain = jws.getAnnotation(HandlerChain.class);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		NodeList chains = factory.newDocumentBuilder().parse(jws.getResourceAsStream(chain.file())).getElementsByTagNameNS("*", "handler-chain");
		List<Handler> handlers = new ArrayList<Handler>();
		for (int i = 0; i < chains.getLength(); i++) {
			Element element = (Element) chains.item(i);
			if (chain.name().equals(element.getElementsByTagNameNS("*", "handler-chain-name").item(0).getTextContent().trim())) {
				NodeList classes = element.getElementsByTagNameNS("*", "handler-class");
				for (int j = 0; j < classes.getLength(); j++) {
					Class<?> type = Class.forName(classes.item(j).getTextContent().trim());
					Handler handler = (Handler) type.newInstance();
					handler.init(new HandlerInfo(type, new HashMap<Object, Object>(), new QName[0]));
					handlers.add(handler);
				}
			}
		}
		return handlers;
	}

	static void call(Object endpoint, Class<?> portType, List<Handler> handlers, Context context) throws Exception {
		// A handler returning false ends the call with 202 and no handleResponse. A JAX-RPC
		// runtime would turn the message back through the handlers already run.
		for (Handler handler : handlers)
			if (!handler.handleRequest(context))
				return;
		SOAPHeader header = context.message.getSOAPHeader();
		Element body = (Element) context.message.getSOAPBody().getElementsByTagNameNS("*", "*").item(0);
		methods: for (Method method : portType.getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			Object[] args = new Object[types.length];
			boolean takesBody = false;
			for (int i = 0; i < types.length; i++)
				for (Annotation annotation : method.getParameterAnnotations()[i])
					if (annotation instanceof WebParam) {
						WebParam param = (WebParam) annotation;
						Element element = body;
						if (param.header())
							element = header == null ? null : (Element) header.getElementsByTagNameNS(param.targetNamespace(), param.name()).item(0);
						else if (param.name().equals(body.getLocalName()) && param.targetNamespace().equals(body.getNamespaceURI()))
							takesBody = true;
						else
							continue methods;
						if (element != null)
							args[i] = XmlBeans.getContextTypeLoader().parse(element, (SchemaType) types[i].getField("type").get(null), new XmlOptions().setLoadReplaceDocumentElement(null));
					}
			if (takesBody) {
				method.invoke(endpoint, args);
				return;
			}
		}
		throw new SOAPException("No operation takes the body element {" + body.getNamespaceURI() + "}" + body.getLocalName());
	}

	static class Context extends HashMap<String, Object> implements SOAPMessageContext {
		SOAPMessage message;

		public SOAPMessage getMessage() {
			return message;
		}

		public void setMessage(SOAPMessage message) {
			this.message = message;
		}

		public String[] getRoles() {
			return new String[0];
		}

		public void setProperty(String name, Object value) {
			put(name, value);
		}

		public Object getProperty(String name) {
			return get(name);
		}

		public void removeProperty(String name) {
			remove(name);
		}

		public boolean containsProperty(String name) {
			return containsKey(name);
		}

		public Iterator<String> getPropertyNames() {
			return keySet().iterator();
		}
	}
}
