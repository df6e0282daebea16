/*
 * Carries a request to change an account's first name, surname, telephone number and e-mail
 * addresses, and maps those fields and the request code to and from the AccountChangeRequest
 * protobuf message. There are no setters, so the values the getters return come only from
 * initFromD2D. getNodeEvent names the event this request stands for.
 */
package de.prinonor.powerfolder.message.clientserver;

import java.util.ArrayList;
import java.util.Collection;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.d2d.D2DRequestToServer;
import de.prinonor.powerfolder.d2d.NodeEvent;
import de.prinonor.powerfolder.protocol.AccountChangeRequestProto;

/**
 * Asks the server to change the caller's own name, phone number and e-mail addresses.
 */
public class AccountChangeRequest extends D2DRequestMessage implements D2DRequestToServer {

    private static final long serialVersionUID = 100L;

    private String firstname;
    private String surname;
    private String telephone;
    /**
     * Null until filled from a message; after initFromD2D it is a list of its own.
     */
    private Collection<String> emails;

    public AccountChangeRequest() {
    }

    public AccountChangeRequest(AbstractMessage message) {
        initFromD2D(message);
    }

    public String getFirstname() {
        return firstname;
    }

    public String getSurname() {
        return surname;
    }

    public String getTelephone() {
        return telephone;
    }

    public Collection<String> getEmails() {
        return emails;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof AccountChangeRequestProto.AccountChangeRequest) {
            AccountChangeRequestProto.AccountChangeRequest m = (AccountChangeRequestProto.AccountChangeRequest) message;
            requestCode = m.getRequestCode();
            firstname = m.getFirstname();
            surname = m.getSurname();
            telephone = m.getTelephone();
            // Copied into a new ArrayList so the request does not share the protobuf message's
            // list, which cannot be changed.
            emails = new ArrayList<>(m.getEmailsList());
        }
    }

    @Override
    public AbstractMessage toD2D() {
        AccountChangeRequestProto.AccountChangeRequest.Builder builder = AccountChangeRequestProto.AccountChangeRequest.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (requestCode != null) {
            builder.setRequestCode(requestCode);
        }
        // Each field is set only when present, because builder setters throw on null; a request
        // made with the no-arg constructor thus converts to a message carrying only the class
        // name.
        if (firstname != null) {
            builder.setFirstname(firstname);
        }
        if (surname != null) {
            builder.setSurname(surname);
        }
        if (telephone != null) {
            builder.setTelephone(telephone);
        }
        if (emails != null) {
            builder.addAllEmails(emails);
        }
        return builder.build();
    }

    @Override
    public NodeEvent getNodeEvent() {
        return NodeEvent.ACCOUNT_CHANGE_REQUEST;
    }
}
