/*
 * Implements the response endpoint by printing each received call to standard output; it does
 * nothing else with the data. WebLogic publishes it under the context path and service URI given
 * in WLHttpTransport. Each request first passes through the handler chain named portInResultChain
 * in handler.config.xml before it reaches a method here.
 */
package mnp.proxy.ws.dbssresponse;

import it.telecomitalia.soa.mobilenumberportabilitymgmtresponse.x20150511.PortInResultRequest;
import it.telecomitalia.soa.mobilenumberportabilitymgmtresponse.x20150511.PortOutCreditResultRequest;
import it.telecomitalia.soa.soap.soapheader.HeaderType;

import javax.jws.HandlerChain;
import javax.jws.WebService;

import weblogic.jws.WLHttpTransport;

/**
 * endpointInterface makes the container take the WSDL mapping from
 * MobileNumberPortabilityMgmtResponsePortType, so annotations added to this class's methods do not
 * change the contract.
 */
@WebService (	
	serviceName="serviceResponse",
	targetNamespace="http://telecomitalia.it/SOA/MobileNumberPortabilityMgmtResponse-v1/service-b",
	endpointInterface="mnp.proxy.ws.dbssresponse.MobileNumberPortabilityMgmtResponsePortType"
)
@WLHttpTransport(contextPath="simwscdbssresp", serviceUri="MobileNumberPortabilityMgmtResponse",portName="MobileNumberPortabilityMgmtResponseHttpEndpoint")
@HandlerChain(file="handler.config.xml" ,name="portInResultChain")
public class MobileNumberPortabilityMgmtResponsePortTypeImpl implements MobileNumberPortabilityMgmtResponsePortType, MobileNumberPortabilityMgmtResponsePortTypeImplPortType {

	// The container creates the instance, so this line shows in the log when the endpoint is
	// instantiated.
	public MobileNumberPortabilityMgmtResponsePortTypeImpl() {
		System.out.println("Created SIM WS for DBSS: [MobileNumberPortabilityMgmtResponsePortTypeImpl]");
	}
	
	@Override
	public void portInResult(PortInResultRequest body, HeaderType header) {
		System.out.println("*********************************");
		System.out.println("Ricezione richiesta PortInResult.");
		System.out.println("header [" + header + "]");
		System.out.println("portInResult [" + body + "]");
		System.out.println("*********************************");
	}

	@Override
	public void portOutCreditResult(PortOutCreditResultRequest portOutCreditResultRequest, HeaderType headerType) {
		System.out.println("*********************************");
		System.out.println("Ricezione richiesta portOutCreditResult.");
		System.out.println("header [" + headerType + "]");
		System.out.println("portOutCreditResult [" + portOutCreditResultRequest + "]");
		System.out.println("*********************************");
	}

}
