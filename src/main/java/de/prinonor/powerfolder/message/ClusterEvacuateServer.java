/*
 * Asks for work to move from a source server to a target server, carrying a hop budget and a
 * creation time. Callers lower the budget with decreaseTTL, and isDead turns true once it reaches
 * zero, while isTimeout ages the message against its creation time. Equality covers date, source
 * and target but not ttl, so decrementing keeps a message equal to its earlier self.
 */
package de.prinonor.powerfolder.message;

import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.util.Reject;

import java.util.Date;

public class ClusterEvacuateServer extends Message {

    private static final long serialVersionUID = 100L;

    private Date date;
    private int ttl;
    private ServerInfo target;
    private ServerInfo source;

    public ClusterEvacuateServer(ServerInfo source, ServerInfo target, int ttl)
    {
        Reject.ifNull(source, "Source server");
        Reject.ifNull(target, "Target server");
        // Only ttl values 1 through 9 pass, so a freshly built message is always alive.
        Reject.ifFalse(ttl > 0 && ttl < 10, "Illegal value for ttl");
        this.source = source;
        this.target = target;
        this.ttl = ttl;
        // The creation time comes from the sender's clock, but isTimeout compares it with the
        // clock of whoever calls it.
        this.date = new Date();
    }

    /**
     * True when more than timeout milliseconds have passed since creation: created at 1000 and
     * checked at 6000 with timeout 4000 gives 5000 > 4000, so true; with timeout 5000 it is false.
     */
    public boolean isTimeout(long timeout) {
        return System.currentTimeMillis() - date.getTime() > timeout;
    }

    public Date getDate() {
        return date;
    }

    public ServerInfo getTarget() {
        return target;
    }

    public ServerInfo getSource() {
        return source;
    }

    public int getTTL() {
        return ttl;
    }

    /**
     * There is no lower bound, so calling this again at zero makes ttl negative, which isDead
     * still reports as dead.
     */
    public void decreaseTTL() {
        ttl--;
    }

    public boolean isAlive() {
        return !isDead();
    }

    public boolean isDead() {
        return ttl <= 0;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((date == null) ? 0 : date.hashCode());
        result = prime * result + ((source == null) ? 0 : source.hashCode());
        result = prime * result + ((target == null) ? 0 : target.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final ClusterEvacuateServer other = (ClusterEvacuateServer) obj;
        if (date == null) {
            if (other.date != null)
                return false;
        } else if (!date.equals(other.date))
            return false;
        if (source == null) {
            if (other.source != null)
                return false;
        } else if (!source.equals(other.source))
            return false;
        if (target == null) {
            if (other.target != null)
                return false;
        } else if (!target.equals(other.target))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "ClusterEvacuateServer [date=" + date + ", target=" + target
            + ", source=" + source + ", ttl=" + ttl + "]";
    }
}
