package de.prinonor.powerfolder.pro.connection;

import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;

/**
 * The connect-on-demand part of the client, as far as its options dialog
 * ({@link ConnectOnDemandDialog}) uses it: the interval of the periodic connects.
 */
public class ConnectOnDemandPlugin extends PFComponent {

    public ConnectOnDemandPlugin(Controller controller) {
        super(controller);
    }

    /**
     * Stores the seconds between the periodic connects in the config.
     */
    public void setConnectInterval(int seconds) {
        ConfigurationProEntry.CONNECT_ON_DEMAND_PERIODIC_INTERVAL.setValue(getController(),
            String.valueOf(seconds));
    }
}
