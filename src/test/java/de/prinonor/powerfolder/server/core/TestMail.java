package de.prinonor.powerfolder.server.core;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;

import javax.mail.internet.MimeMessage;

/** The mails that the tests' SMTP server took. */
public final class TestMail {

    private TestMail() {
    }

    /** The body of the first mail to the address whose subject has the part, waited for. */
    public static String mailTo(GreenMail smtp, String address, String subjectPart)
        throws Exception
    {
        return TestWeb.await("No mail to " + address + " on " + subjectPart, () -> {
            for (MimeMessage mail : smtp.getReceivedMessages()) {
                if (address.equals(mail.getAllRecipients()[0].toString())
                    && mail.getSubject().contains(subjectPart))
                {
                    return GreenMailUtil.getBody(mail);
                }
            }
            return null;
        });
    }
}
