/*
 * A checked exception type that adds no fields or methods to Exception.
 */
package de.prinonor.powerfolder.server.federation;

public class FederationInviteException extends Exception {
}
