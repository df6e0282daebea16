/*
 * Stand-in for the Synthetica system-monitor add-on (commercial, served by no registry).
 * The CPU collector reads the process CPU load of the JVM, summed over all cores.
 */
package de.javasoft.synthetica.addons.systemmonitor;

import java.lang.management.ManagementFactory;

public class CollectorFactory {

    public enum CollectorID {
        CPU_USAGE("cpuUsage");

        public final String id;

        CollectorID(String id) {
            this.id = id;
        }
    }

    private static final CollectorFactory FACTORY = new CollectorFactory();

    public static CollectorFactory getFactory() {
        return FACTORY;
    }

    public Collector createCollector(String id) {
        if (!CollectorID.CPU_USAGE.id.equals(id)) {
            throw new IllegalArgumentException("Unknown collector: " + id);
        }
        return () -> {
            if (ManagementFactory.getOperatingSystemMXBean() instanceof com.sun.management.OperatingSystemMXBean os) {
                double load = os.getProcessCpuLoad();
                return load < 0 ? 0 : load * Runtime.getRuntime().availableProcessors();
            }
            return 0;
        };
    }
}
