/*
 * Holds three free-text slots that are embedded in the owning stored object. Each slot is read and
 * written on its own through plain accessors with no checks, so null, empty or duplicate values
 * are kept exactly as given.
 */
package de.prinonor.powerfolder.security;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * Free text fields an administrator may fill for an organization (e.g. customer numbers).
 */
@Embeddable
public class CustomFields implements Serializable {

    private static final long serialVersionUID = 100L;

    /**
     * Renaming these fields changes the stored mapping unless the owner overrides it.
     */
    private String custom1;
    private String custom2;
    private String custom3;

    public String getCustom1() {
        return custom1;
    }

    public void setCustom1(String custom1) {
        this.custom1 = custom1;
    }

    public String getCustom2() {
        return custom2;
    }

    public void setCustom2(String custom2) {
        this.custom2 = custom2;
    }

    public String getCustom3() {
        return custom3;
    }

    public void setCustom3(String custom3) {
        this.custom3 = custom3;
    }
}
