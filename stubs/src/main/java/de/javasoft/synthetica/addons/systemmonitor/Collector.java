/*
 * Stand-in for the Synthetica system-monitor add-on (commercial, served by no registry):
 * a collector of one system value.
 */
package de.javasoft.synthetica.addons.systemmonitor;

public interface Collector {
    double getValue();
}
