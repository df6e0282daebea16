package de.prinonor.powerfolder.security;

/**
 * An account that stands for a caller without a login (or for the system itself). It starts
 * without any permission and is never stored; callers grant it what a public link or the system
 * role allows.
 */
public class AnonymousAccount extends Account {

    private static final long serialVersionUID = 100L;

    public static final String USERNAME = "anonymous";

    public AnonymousAccount() {
        setUsername(USERNAME);
    }

    @Override
    public String toString() {
        return "Anonymous account '" + getUsername() + "'";
    }
}
