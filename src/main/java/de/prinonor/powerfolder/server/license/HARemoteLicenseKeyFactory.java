/*
 * Spreads license requests over several RemoteLicenseKeyFactory children, one per license service
 * URL, and forwards each call to one believed to work. The shared state is a map from each child
 * to the time of its last successful test, with UNKNOWN_STATUS marking untested or failed
 * children. getWorkingFactory takes the first child with a real timestamp and re-tests it. When
 * that fails, testFactories tests only the unknown children and the lookup repeats. If nothing is
 * found, an inner fallback is returned that yields no code and reports no connection.
 */
package de.prinonor.powerfolder.server.license;

import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HARemoteLicenseKeyFactory extends RemoteLicenseKeyFactory {
    private static final int REQUEST_TIMEOUT = 5000;
    /**
     * The default services, used unless the license.service.url system property names a single
     * replacement.
     */
    protected static final String[] REMOTE_LICENSE_SERVICE_URLS = new String[] {
        "https://my.vendor.example/service/license",
        "https://os005.vendor.example/service/license",
        "https://os006.vendor.example/service/license",
        "https://os007.vendor.example/service/license"
    };

    /**
     * The epoch Date serves as the marker, and entries are compared with equals, so any Date equal
     * to epoch zero counts as unknown.
     */
    private static final Date UNKNOWN_STATUS = new Date(0);

    /**
     * Map values are the last successful test time or UNKNOWN_STATUS. ConcurrentHashMap has no
     * insertion order, so "first working" means whichever key iteration yields first.
     */
    private Map<RemoteLicenseKeyFactory, Date> factories = new ConcurrentHashMap<>();

    public HARemoteLicenseKeyFactory(String username, char[] password) {
        super(username, password);

        // -Dlicense.service.url=<url> points the factory at another service (e.g. on this machine)
        String[] urls = System.getProperty("license.service.url") != null
            ? new String[] {System.getProperty("license.service.url")} : REMOTE_LICENSE_SERVICE_URLS;
        for (int i = 0; i < urls.length; i++) {
            String url = urls[i];
            // Every child starts as unknown, so the first call that needs a factory triggers a
            // test of all of them.
            RemoteLicenseKeyFactory factory = new RemoteLicenseKeyFactory(url, username, password);
            factories.put(factory, UNKNOWN_STATUS);
        }

    }

	@Override
	public void setCredentials(String username, char[] password) {
		super.setCredentials(username, password);
		// Copies the freshly set username and passwordObf into every child so none keeps the old
		// credentials.
		for (RemoteLicenseKeyFactory keyFactory : factories.keySet()) {
			keyFactory.username = this.username;
			keyFactory.passwordObf = passwordObf;
		}
	}

	@Override
	public String createCode(LicenseKey licenseKey) {
		RemoteLicenseKeyFactory rFac = getWorkingFactory();
		String code = rFac.createCode(licenseKey);
		if (StringUtils.isNotBlank(code)) {
			return code;
		}
        // A blank code demotes the child to unknown, and then exactly one retry goes through a
        // fresh lookup. The fallback is not a map key and is never put. The retry's result is
        // returned even if it is also blank.
        if( !(rFac instanceof InvalidRemoteLicenseKeyFactory))
        {
            factories.put(rFac, UNKNOWN_STATUS);
        }

		return getWorkingFactory().createCode(licenseKey);
	}

    @Override
    public String getLicenseServiceURL() {
        return getWorkingFactory().getLicenseServiceURL();
    }

    @Override
    public boolean testConnection() {
        return getWorkingFactory().testConnection();
    }

    private RemoteLicenseKeyFactory getWorkingFactory() {
        RemoteLicenseKeyFactory rFac = getWorkingFactory0();

        // A failed re-test here does not clear the child's timestamp. The child stays in rFac and
        // is returned when testFactories finds no new working child.
        if (rFac != null && rFac.testConnection(REQUEST_TIMEOUT, true)) {
            // GOOD
            return rFac;
        }

        if (testFactories()) {
            rFac = getWorkingFactory0();
        }
        if (rFac != null) {
            return rFac;
        }

        logFine("No working license service connection found.");
        return new InvalidRemoteLicenseKeyFactory();
    }

    private RemoteLicenseKeyFactory getWorkingFactory0() {
        for (RemoteLicenseKeyFactory keyFactory : factories.keySet()) {
            Date lastConnect = factories.get(keyFactory);
            if (lastConnect != null && !lastConnect.equals(UNKNOWN_STATUS)){
                return keyFactory;
            }
        }
        return null;
    }

    private boolean testFactories() {
		int ok = 0;
        for (RemoteLicenseKeyFactory keyFactory : factories.keySet()) {
            // Reset auth, so its the current ones.
            keyFactory.username = username;
            keyFactory.passwordObf = passwordObf;

            Date lastConnect = factories.get(keyFactory);
            if (lastConnect != null && !lastConnect.equals(UNKNOWN_STATUS)){
                // Already known to work, no need to test again.
                continue;
            }
            if (keyFactory.testConnection(REQUEST_TIMEOUT, true)) {
                // GOOD
				ok++;
                factories.put(keyFactory, new Date());
                logFine("License service is GOOD: "
                    + keyFactory.getLicenseServiceURL());
            } else {
                // FAILED
                factories.put(keyFactory, UNKNOWN_STATUS);
                logFine("License service FAILED: "
                    + keyFactory.getLicenseServiceURL());
            }
        }
		// ok counts only children tested in this pass. For example, with four URLs, one already
		// known good and three failing, the method returns false.
		if (ok == 0){
			logFine("No connection to any license service possible, please check internet connection and license "
					+ "username/password");
		}
		return ok > 0;
    }

    /**
     * The fallback is built with null credentials. Its URL is taken from the first map key, and
     * the map always holds at least one child because the constructor adds one per URL.
     */
    private class InvalidRemoteLicenseKeyFactory extends
        RemoteLicenseKeyFactory
    {
        public InvalidRemoteLicenseKeyFactory() {
            super(null, null);
        }

        @Override
        public String createCode(LicenseKey licenseKey) {
            return null;
        }

        @Override
        public String getLicenseServiceURL() {
            return factories.keySet().iterator().next().getLicenseServiceURL();
        }

        @Override
        public boolean testConnection() {
            return false;
        }

    }
}
