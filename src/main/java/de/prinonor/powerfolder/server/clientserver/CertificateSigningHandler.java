/*
 * Signs a client's certificate signing request and returns the signed certificate. The account OID
 * of the security service's current account is passed to the signer, and a null result from the
 * signer is answered with NOT_FOUND.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.message.clientserver.CertificateSigningReply;
import de.prinonor.powerfolder.message.clientserver.CertificateSigningRequest;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.util.SSLTools;

class CertificateSigningHandler extends ClientServerRequestHandler {
    CertificateSigningHandler(Controller controller, Member member, D2DRequestMessage request) {
        super(controller, member, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode status) {
        return new CertificateSigningReply(requestCode, status);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }
        CertificateSigningRequest req = (CertificateSigningRequest) request;
        SecurityService sc = getSecurityService();
        // getSecurityService has already sent INTERNAL_SERVER_ERROR, so no further reply is sent.
        if (sc == null) {
            return;
        }
        // The account comes from the security service's account details, not from
        // getLoggedInAccount.
        Account account = sc.getAccountDetails().getAccount();
        String accountOid = account.getOID();
        String certificate = SSLTools.getInstance(getController()).signSslCertificateSigningRequest(req.getCertificateSigningRequest(), accountOid);
        if (certificate != null) {
            sendMessage(new CertificateSigningReply(req.getRequestCode(), StatusCode.OK, certificate));
        } else {
            sendStatus(StatusCode.NOT_FOUND);
        }
    }
}
