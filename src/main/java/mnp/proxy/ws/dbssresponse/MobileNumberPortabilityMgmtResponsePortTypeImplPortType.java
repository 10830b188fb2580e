/*
 * Declares the same two operations as an RMI-style interface whose methods may throw
 * RemoteException, and the endpoint class implements it too. Its signatures must stay in step with
 * the JAX-WS port type.
 */
package mnp.proxy.ws.dbssresponse;

import it.telecomitalia.soa.mobilenumberportabilitymgmtresponse.x20150511.PortInResultRequest;
import it.telecomitalia.soa.mobilenumberportabilitymgmtresponse.x20150511.PortOutCreditResultRequest;
import it.telecomitalia.soa.soap.soapheader.HeaderType;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface MobileNumberPortabilityMgmtResponsePortTypeImplPortType extends Remote {

	public void portOutCreditResult(PortOutCreditResultRequest portOutCreditResultRequest, HeaderType headerType) throws RemoteException;
	
	public void portInResult(PortInResultRequest body, HeaderType header) throws RemoteException;

}
