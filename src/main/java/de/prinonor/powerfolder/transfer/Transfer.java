/*
 * Holds the state shared by transfers: file, partner, byte counter and start time, fixed at
 * construction. It also holds a completion date and a problem that the transfer package sets
 * later.
 */
package de.prinonor.powerfolder.transfer;

import java.util.Date;

import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.util.TransferCounter;

/**
 * A file transfer with a partner: what, with whom, since when, how many bytes, and how it
 * ended (completed, or broken with a problem).
 */
public abstract class Transfer {

    private final FileInfo file;
    private final Member partner;
    private final TransferCounter counter = new TransferCounter();
    private final Date startTime = new Date();
    /**
     * Volatile so that a state set by the thread doing the transfer is seen by threads that read
     * it.
     */
    private volatile Date completedDate;
    private volatile TransferProblem transferProblem;
    private volatile String problemInformation;

    protected Transfer(FileInfo file, Member partner) {
        this.file = file;
        this.partner = partner;
    }

    public FileInfo getFile() {
        return file;
    }

    public Member getPartner() {
        return partner;
    }

    public TransferCounter getCounter() {
        return counter;
    }

    public Date getStartTime() {
        return startTime;
    }

    /**
     * @return when the transfer completed, null while not completed.
     */
    public Date getCompletedDate() {
        return completedDate;
    }

    public boolean isCompleted() {
        return completedDate != null;
    }

    public boolean isBroken() {
        return transferProblem != null;
    }

    public TransferProblem getTransferProblem() {
        return transferProblem;
    }

    public String getProblemInformation() {
        return problemInformation;
    }

    void setCompleted() {
        completedDate = new Date();
    }

    /**
     * The problem alone decides isBroken; the information text is only for display.
     */
    void setBroken(TransferProblem problem, String information) {
        this.transferProblem = problem;
        this.problemInformation = information;
    }

    @Override
    public String toString() {
        // Completed wins over broken when both are set. For example, a completed Download of f
        // with p prints "Download f with p completed", and one neither completed nor broken prints
        // just "Download f with p".
        return getClass().getSimpleName() + " " + file + " with " + partner
            + (isCompleted() ? " completed" : isBroken() ? " broken: "
                + transferProblem : "");
    }
}
