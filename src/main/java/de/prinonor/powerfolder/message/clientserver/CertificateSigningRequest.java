/*
 * Carries a certificate signing request, as text, to the server and converts it to and from
 * CertificateSigningRequestProto. A receiver builds the object with the AbstractMessage
 * constructor, which delegates to initFromD2D, and a sender calls toD2D to get the message to
 * send. Both directions handle the request code and the one text field. getNodeEvent tags the
 * request with CERTIFICATE_SIGNING_REQUEST.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.CertificateSigningRequestProto;

/**
 * Asks the server to sign the client's certificate signing request (PEM).
 */
public class CertificateSigningRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    /**
     * No constructor or setter in this class sets this field, so it stays null until initFromD2D
     * reads a matching message.
     */
    private String certificateSigningRequest;

    public CertificateSigningRequest() {
    }

    public CertificateSigningRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    public String getCertificateSigningRequest() {
        return certificateSigningRequest;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        // Any message that is not a CertificateSigningRequestProto leaves every field untouched.
        if (message instanceof CertificateSigningRequestProto.CertificateSigningRequest) {
            CertificateSigningRequestProto.CertificateSigningRequest m = (CertificateSigningRequestProto.CertificateSigningRequest) message;
            requestCode = m.getRequestCode();
            certificateSigningRequest = m.getCertificateSigningRequest();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        CertificateSigningRequestProto.CertificateSigningRequest.Builder builder = CertificateSigningRequestProto.CertificateSigningRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        // A null field is skipped rather than set, since protobuf builders reject null strings.
        if (certificateSigningRequest != null) {
            builder.setCertificateSigningRequest(certificateSigningRequest);
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.CERTIFICATE_SIGNING_REQUEST;
    }
}
