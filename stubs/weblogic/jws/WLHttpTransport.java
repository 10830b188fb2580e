// Stand-in for the application server's own annotation, which no registry serves: it only
// carries the HTTP address of a JWS class for the stand-in host.
package weblogic.jws;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WLHttpTransport {
	String contextPath();
	String serviceUri();
	String portName();
}
