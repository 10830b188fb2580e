/*
 * Logs each inbound SOAP message and each fault by writing the whole envelope to standard output,
 * then leaves the result to GenericHandler. It uses the JAX-RPC handler API. The configured
 * HandlerInfo is stored once in init, and its header names are reported back through getHeaders.
 */
package proxy.ws.dbssresponse;

import java.io.ByteArrayOutputStream;
import java.util.Date;

import javax.xml.namespace.QName;
import javax.xml.rpc.handler.GenericHandler;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;

public class PortInResultSOAPHandler extends GenericHandler {
	
	  /**
	   * Header QNames taken from the handler configuration; null until init has run.
	   */
	  private QName[] headers;

	  public void init(HandlerInfo config) {
	        super.init(config);
	        headers = config.getHeaders();
	    }
	    
	    public QName[] getHeaders() {        
	        return headers;
	    }
	    
	
    public boolean handleRequest(MessageContext msgctx) {
    	SOAPMessageContext soapMsgCtx = (SOAPMessageContext)msgctx;
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	try {
    		System.out.println("-------------------------------ricevuta chiamata Simulatore DBSS Response-------------------------------");
			System.out.println("PortInResultSOAPHandler - " + new Date());
			System.out.println("--------------------------------------------------------------------------------------------------------");
			// writeTo serialises the whole message, headers and body, into memory before it is
			// printed.
			soapMsgCtx.getMessage().writeTo(baos);
			System.out.println(baos.toString());
			System.out.println("---------------------------------fine chiamata Simulatore DBSS Response---------------------------------");
    	} catch (Exception ex){
    		// A logging failure is only printed and does not block the request.
    		ex.printStackTrace();
    	}
        // Returning the superclass result lets the rest of the chain and the endpoint run, whether
        // or not logging worked.
        return super.handleRequest(msgctx);
    }
    
    /**
     * Uses the same logging path as handleRequest, but for a message that ended in a fault.
     */
    public boolean handleFault(MessageContext msgctx) {
    	SOAPMessageContext soapMsgCtx = (SOAPMessageContext)msgctx;
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	try {
    		System.out.println("-----------------------ricevuta chiamata Simulatore DBSS Response - fallita------------------------------");
			System.out.println("PortInResultSOAPHandler (fault) - " + new Date());
			System.out.println("---------------------------------------------------------------------------------------------------------");
			soapMsgCtx.getMessage().writeTo(baos);
			System.out.println(baos.toString());
			System.out.println("---------------------------------fine chiamata Simulatore DBSS Response----------------------------------");
    	} catch (Exception ex){
    		ex.printStackTrace();
    	}
    	// The superclass result decides whether fault processing continues, exactly as for
    	// requests.
    	return super.handleFault(msgctx);
    }
    
}
