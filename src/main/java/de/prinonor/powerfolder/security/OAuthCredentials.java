/*
 * A persisted OAuth client record that holds a generated primary key plus the client id and
 * secret, and is created only through newCredentials.
 */
package de.prinonor.powerfolder.security;

import de.prinonor.powerfolder.util.IdGenerator;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The id and secret of an OAuth client that may get codes and tokens from this server.
 */
@Entity
@Table(name = "OAuth")
public class OAuthCredentials implements Serializable {

    private static final long serialVersionUID = 100L;

    @Id
    private String id;
    private String clientId;
    private String clientSecret;

    /**
     * JPA needs this constructor to instantiate loaded rows; application code goes through
     * newCredentials.
     */
    protected OAuthCredentials() {
    }

    private OAuthCredentials(String clientId, String clientSecret) {
        // The primary key comes from IdGenerator, not from clientId.
        this.id = IdGenerator.makeId();
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public static OAuthCredentials newCredentials(String clientId, String clientSecret) {
        return new OAuthCredentials(clientId, clientSecret);
    }

    public String getId() {
        return id;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    @Override
    public String toString() {
        // Shows only the client id, keeping the secret out of log and debug text.
        return "OAuthCredentials of client " + clientId;
    }
}
