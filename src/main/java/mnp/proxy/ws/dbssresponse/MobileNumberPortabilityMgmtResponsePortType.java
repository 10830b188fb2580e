/*
 * Declares the SOAP contract for two one-way operations, portInResult and portOutCreditResult, as
 * document/literal with bare parameters. Each operation takes a request body and a SOAP header
 * block. The annotations fix the WSDL location, namespaces and part names that JAX-WS uses to
 * match incoming messages to these methods, so renaming any of them changes which messages are
 * accepted.
 */
package mnp.proxy.ws.dbssresponse;

import it.telecomitalia.soa.mobilenumberportabilitymgmtresponse.x20150511.PortInResultRequest;
import it.telecomitalia.soa.mobilenumberportabilitymgmtresponse.x20150511.PortOutCreditResultRequest;
import it.telecomitalia.soa.soap.soapheader.HeaderType;

import javax.jws.Oneway;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService (name = "MobileNumberPortabilityMgmtResponsePortType", targetNamespace = "http://telecomitalia.it/SOA/MobileNumberPortabilityMgmtResponse", wsdlLocation = "/wsdls/MobileNumberPortabilityMgmtResponse-v1_Concrete.wsdl")
@SOAPBinding(style=SOAPBinding.Style.DOCUMENT, use=SOAPBinding.Use.LITERAL, parameterStyle=SOAPBinding.ParameterStyle.BARE)
public interface MobileNumberPortabilityMgmtResponsePortType {

	// Because of @Oneway the caller gets no reply message, so the method must return void and
	// declare no checked exceptions.
	@WebMethod(action ="portInResult",operationName = "portInResult")
	@Oneway
	public void portInResult(
		@WebParam(name = "portInResultRequest", partName = "body",  targetNamespace = "http://telecomitalia.it/SOA/MobileNumberPortabilityMgmtResponse/2015-05-11")
		PortInResultRequest portInResultRequest,
		@WebParam(name = "Header", partName = "Header", targetNamespace = "http://telecomitalia.it/SOA/SOAP/SOAPHeader", header = true)
		HeaderType header);
		
	// With BARE style each operation has a single body part; the header is bound separately
	// through header=true, and both operations use the same header element.
	@WebMethod(action ="portOutCreditResult",operationName = "portOutCreditResult")
	@Oneway
	public void portOutCreditResult(
		@WebParam(name = "portOutCreditResultRequest", partName = "body",  targetNamespace = "http://telecomitalia.it/SOA/MobileNumberPortabilityMgmtResponse/2015-05-11")
		PortOutCreditResultRequest portOutCreditResultRequest,
		@WebParam(name = "Header", partName = "Header", targetNamespace = "http://telecomitalia.it/SOA/SOAP/SOAPHeader", header = true)
		HeaderType headerType
	);

}
