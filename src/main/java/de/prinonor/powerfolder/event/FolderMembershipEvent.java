/*
 * Carries the folder as the event source and the member that joined or left, for
 * FolderMembershipListener callbacks.
 */
package de.prinonor.powerfolder.event;

import java.util.EventObject;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.disk.Folder;

/**
 * A member joined or left a folder.
 */
public class FolderMembershipEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so a serialized copy of the event has no member and getMember returns null.
     */
    private final transient Member member;

    public FolderMembershipEvent(Folder source, Member member) {
        super(source);
        this.member = member;
    }

    public Folder getFolder() {
        return (Folder) getSource();
    }

    public Member getMember() {
        return member;
    }
}
