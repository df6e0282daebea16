/*
 * Carries the answer to an account search: reply code, status code and the matching accounts as
 * AccountInfo objects. toD2D turns each AccountInfo into its protobuf form. initFromD2D rebuilds
 * AccountInfo objects from the received list, so in memory the accounts are plain objects on both
 * sides.
 */
package de.prinonor.powerfolder.message.clientserver;

import java.util.ArrayList;
import java.util.Collection;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.protocol.AccountInfoProto;
import de.prinonor.powerfolder.protocol.AccountSearchReplyProto;

/**
 * Reply to an {@link AccountSearchRequest}: the status and the accounts found.
 */
public class AccountSearchReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    /**
     * Starts empty, so a status-only reply converts to a message with no accounts rather than
     * failing in the toD2D loop.
     */
    private Collection<AccountInfo> accountInfos = new ArrayList<>();

    public AccountSearchReply() {
    }

    public AccountSearchReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public AccountSearchReply(String replyCode, StatusCode replyStatusCode, Collection<AccountInfo> accountInfos) {
        this(replyCode, replyStatusCode);
        // Stores the caller's collection itself, not a copy; it must not be null because toD2D
        // iterates over it.
        this.accountInfos = accountInfos;
    }

    public AccountSearchReply(AbstractMessage message) {
        initFromD2D(message);
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof AccountSearchReplyProto.AccountSearchReply) {
            AccountSearchReplyProto.AccountSearchReply m = (AccountSearchReplyProto.AccountSearchReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
            // A fresh list replaces the old one, so a reply filled twice holds only the accounts
            // of the last message.
            accountInfos = new ArrayList<>();
            for (AccountInfoProto.AccountInfo info : m.getAccountInfosList()) {
                accountInfos.add(new AccountInfo(info));
            }
        }
    }

    @Override
    public AbstractMessage toD2D() {
        AccountSearchReplyProto.AccountSearchReply.Builder builder = AccountSearchReplyProto.AccountSearchReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        builder.setReplyStatusCode(replyStatusCode.getCode());
        for (AccountInfo info : accountInfos) {
            // Each account converts itself and is cast to the protobuf AccountInfo type that the
            // builder takes.
            builder.addAccountInfos((AccountInfoProto.AccountInfo) info.toD2D());
        }
        return builder.build();
    }
}
