package de.prinonor.powerfolder.server.shop.stripe;

import com.stripe.Stripe;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import stubs.stripe.StripeStandIn;

/** A fresh Stripe stand-in for each test, with stripe-java pointed at it, and a work dir. */
public abstract class StripeStandInTestBase {

    @TempDir
    protected Path dir;
    protected StripeStandIn stripe;

    @BeforeEach
    protected void startStripe() throws Exception {
        stripe = StripeStandIn.start(0);
        Stripe.overrideApiBase(stripe.getBaseUrl());
    }

    @AfterEach
    protected void stopStripe() {
        Stripe.overrideApiBase(Stripe.LIVE_API_BASE);
        stripe.stop();
    }

    /** @return the JVM option that points a tool run at the stand-in. */
    protected List<String> stripeApiBase() {
        return List.of("-Dstripe.api.base=" + stripe.getBaseUrl());
    }
}
