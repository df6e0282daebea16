/*
 * Each test gets a fresh server with carol logged in through a connected client, then makes calls
 * that the service registry refuses. Most calls go through client.call, which throws the refusal
 * on the client. The method test builds the request by hand so that it can carry Object's toString
 * method, then waits for the response message.
 */
package de.prinonor.powerfolder.server.alert;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.Constants;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.RemoteCallException;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.message.Message;
import de.prinonor.powerfolder.message.clientserver.RemoteMethodCallRequest;
import de.prinonor.powerfolder.message.clientserver.RemoteMethodCallResponse;
import de.prinonor.powerfolder.security.NotAuthorizedException;
import de.prinonor.powerfolder.server.clientserver.ServerHarness;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The refusals of the service registry that come before any access companion is asked: a service
 * that is not registered, a method outside the service interface, and an argument in the system
 * directory of a folder.
 */
class RemoteCallRefusalTest {

    private ServerHarness server;
    private ServerHarness.Client client;

    @BeforeEach
    void setUp() throws Throwable {
        server = new ServerHarness();
        server.createAccount("carol@example.com", "Secret-123");
        client = server.connect("carol");
        // Login answers a Boolean; asserting true means the refusals below come from the registry
        // and not from a missing login.
        assertTrue((Boolean) client.call(SecurityService.class, "login", "carol@example.com",
            "Secret-123".toCharArray()));
    }

    @AfterEach
    void tearDown() {
        server.close();
    }

    @Test
    void callToAnUnregisteredServiceIsRefused() {
        // Runnable is not registered as a service, and the message says it was not found.
        RemoteCallException e = assertThrows(RemoteCallException.class,
            () -> client.call(Runnable.class, "run"));
        assertTrue(e.getMessage().contains("not found"), e.getMessage());
    }

    @Test
    void methodOutsideTheServiceInterfaceIsRefused() throws Exception {
        // The implementation's own public methods (here toString) are not callable remotely
        RemoteMethodCallRequest request = new RemoteMethodCallRequest(
            FolderService.class.getName(), Object.class.getMethod("toString"), new Object[0]);
        // Sent without waiting; the answer arrives among all the messages the client receives.
        client.server.sendMessageAsynchron(request);
        RemoteMethodCallResponse response = null;
        // Waits up to 30 seconds for each message and skips any that is not a call response. If no
        // message arrives within 30 seconds, the test fails.
        while (response == null) {
            Message message = client.received.poll(30, TimeUnit.SECONDS);
            if (message == null) {
                throw new AssertionError("No answer to " + request);
            }
            if (message instanceof RemoteMethodCallResponse) {
                response = (RemoteMethodCallResponse) message;
            }
        }
        assertTrue(response.isException());
        // The refusal travels inside the response as a NoSuchMethodException instead of being
        // thrown.
        assertInstanceOf(NoSuchMethodException.class, response.getException());
    }

    @Test
    void fileInTheSystemDirectoryIsRefusedToTheFolderOwner() throws Throwable {
        FolderInfo folder = FolderInfoFactory.newTopFolder("Own");
        // carol creates the folder and so owns it.
        client.call(FolderService.class, "createFolder", folder);
        // The owner may link a file of the folder itself
        assertNotNull(client.call(FolderService.class, "getFileLink",
            FileInfoFactory.lookupInstance(folder, "notes.txt")));

        // The same call for a file under the folder's system subdirectory is refused with
        // NotAuthorizedException, although carol owns the folder.
        assertThrows(NotAuthorizedException.class, () -> client.call(FolderService.class,
            "getFileLink", FileInfoFactory.lookupInstance(folder,
                Constants.POWERFOLDER_SYSTEM_SUBDIR + "/Folder.config")));
    }
}
