/*
 * Holds the server's reply to a certificate signing request, a status and the certificate as text,
 * and converts it to and from CertificateSigningReplyProto. On reading, StatusCode.getEnum turns
 * the numeric status on the wire into a StatusCode, and on writing getCode turns it back. The
 * constructors build on each other: the three-argument one calls the two-argument one and then
 * adds the certificate.
 */
package de.prinonor.powerfolder.message.clientserver;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.CertificateSigningReplyProto;

/**
 * Reply to a {@link CertificateSigningRequest}: the status and the signed certificate (PEM).
 */
public class CertificateSigningReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    /**
     * Stays null when the reply is built with the two-argument constructor, and toD2D then leaves
     * it out of the message.
     */
    private String certificate;

    public CertificateSigningReply() {
    }

    public CertificateSigningReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public CertificateSigningReply(String replyCode, StatusCode replyStatusCode, String certificate) {
        this(replyCode, replyStatusCode);
        this.certificate = certificate;
    }

    public CertificateSigningReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof CertificateSigningReplyProto.CertificateSigningReply) {
            CertificateSigningReplyProto.CertificateSigningReply m = (CertificateSigningReplyProto.CertificateSigningReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
            certificate = m.getCertificate();
        }
    }

    @Override
    public AbstractMessage toD2D() {
        CertificateSigningReplyProto.CertificateSigningReply.Builder builder = CertificateSigningReplyProto.CertificateSigningReply.newBuilder();
        // Each message records the simple class name, here CertificateSigningReply, next to its
        // fields.
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        // The status has no null check, unlike the two text fields, so it must be set before this
        // call.
        builder.setReplyStatusCode(replyStatusCode.getCode());
        if (certificate != null) {
            builder.setCertificate(certificate);
        }
        return builder.build();
    }
}
