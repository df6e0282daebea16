package de.prinonor.powerfolder.server.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.prinonor.powerfolder.cli.ToolRun;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.sugarcrm.SugarCRMStandIn;

/**
 * SugarCRM's main as its users run it (-Dsugar.crm.url) against the CRM stand-in: it stores a
 * test account, opportunity and lead and links the lead to both.
 */
class SugarCRMTest {

    @TempDir
    Path dir;

    private SugarCRMStandIn crm;

    @BeforeEach
    void startCrm() throws Exception {
        // Its password's MD5 digest starts with a zero
        crm = SugarCRMStandIn.start(0, "crm-user", "letmein");
    }

    @AfterEach
    void stopCrm() {
        crm.stop();
    }

    private ToolRun run(String password) throws Exception {
        return ToolRun.java(dir, List.of("-Dsugar.crm.url=http://127.0.0.1:" + crm.getPort()
            + "/crm"), SugarCRM.class, "crm-user", password);
    }

    @Test
    void storesAccountOpportunityAndLeadAndLinksThem() throws Exception {
        assertEquals(0, run("letmein").exitCode);

        Map<String, Map<String, String>> entries = crm.getEntries();
        assertEquals(3, entries.size(), entries.toString());
        String account = "a6178e33-efd2-03d9-6c3d-54200fb7daf5";
        assertEquals("Stadt", entries.get(account).get("billing_address_city"));
        String opportunity = idOf("Opportunities");
        String lead = idOf("Leads");
        assertEquals(account, entries.get(opportunity).get("account_id"));
        // The second store of the lead added its last login to the same record
        assertEquals("Stockhausen", entries.get(lead).get("last_name"));
        assertTrue(entries.get(lead).get("lastlogin_c").matches("\\d{4}-\\d\\d-\\d\\d"));
        assertEquals(List.of("Opportunities " + opportunity + " leads " + lead,
            "Accounts " + account + " leads " + lead), crm.getRelations());
    }

    private String idOf(String module) {
        return crm.getEntries().entrySet().stream()
            .filter(e -> module.equals(e.getValue().get("module"))).findFirst().get().getKey();
    }
}
