/*
 * Requests creation of a support package under a given name; only the name is set by the
 * constructor and read back, while toString also prints the mail flag and notes.
 */
package de.prinonor.powerfolder.message;

/**
 * Requests the creation of a support package.
 */
public class ClusterCreateSupportPackage extends Message {
    private static final long serialVersionUID = 100L;

    private String name;

    private boolean mailToSupport;

    private String notes;

    /**
     * A null name is accepted and shows as null in toString.
     */
    public ClusterCreateSupportPackage(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "ClusterCreateSupportPackage{" +
                "name='" + name + '\'' +
                ", mailToSupport=" + mailToSupport +
                ", notes='" + notes + '\'' +
                '}';
    }
}
