package de.prinonor.powerfolder.server.shop;

import de.prinonor.powerfolder.event.CoreListener;

/**
 * @see OrderProcessorEvent
 */

public interface OrderProcessorListener extends CoreListener {

    /**
     * A Cloud Account has been delivered.
     */
    void deliveredCloudAccount(OrderProcessorEvent event);

    /**
     * A Cloud Organization has been delivered.
     */
    void deliveredCloudOrganization(OrderProcessorEvent event);

    /**
     * A CMP Account has been delivered.
     */
    void deliveredCMP(OrderProcessorEvent event);

}
