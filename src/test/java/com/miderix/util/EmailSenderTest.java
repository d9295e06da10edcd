/*
 * Tests EmailSender against a GreenMail SMTP server on the local machine. It covers sending HTML
 * to a comma-separated recipient list, refusing an empty list, and substituting JMeter variables
 * in the recipients, body and subject. The server is started once for the class, and the static
 * server field points EmailSender at it. Mailboxes are purged before each test, so received() sees
 * only that test's messages.
 */
package com.miderix.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.jmeter.threads.JMeterVariables;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

public class EmailSenderTest {

	private static GreenMail greenMail;

	@BeforeClass
	public static void startSmtp() {
		// EmailSender's session sets only the host, so JavaMail's default port 25 is used
		greenMail = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		greenMail.start();
		// EmailSender.server is static, so this setting holds for every test in the class.
		EmailSender.server = "localhost";
	}

	@AfterClass
	public static void stopSmtp() {
		greenMail.stop();
	}

	@Before
	public void purge() throws Exception {
		greenMail.purgeEmailFromAllMailboxes();
	}

	private static MimeMessage received() {
		MimeMessage[] messages = greenMail.getReceivedMessages();
		// GreenMail keeps one copy per recipient
		assertTrue(messages.length > 0);
		return messages[0];
	}

	@Test
	public void sendsHtmlToEveryRecipient() throws Exception {
		EmailSender.send("a@mail.example, b@mail.example", "<b>done</b>", "Results");

		MimeMessage msg = received();
		// Both addresses from the comma-separated string must appear in the To header, in the
		// order they were given.
		assertArrayEquals(new Address[]{new InternetAddress("a@mail.example"), new InternetAddress("b@mail.example")},
				msg.getRecipients(Message.RecipientType.TO));
		assertEquals("Results", msg.getSubject());
		InternetAddress from = (InternetAddress) msg.getFrom()[0];
		// The sender address and its personal name are set inside EmailSender; they are not taken
		// from the arguments of send.
		assertEquals("sender@mail.example", from.getAddress());
		assertEquals("JMeter rezultati", from.getPersonal());
		assertTrue(msg.getContentType().startsWith("text/html"));
		assertEquals("<b>done</b>", msg.getContent());
		// Two recipients give two stored copies.
		assertEquals(2, greenMail.getReceivedMessages().length);
	}

	@Test(expected = MessagingException.class)
	public void emptyRecipientListIsRefused() throws Exception {
		// An empty recipient string must fail with a MessagingException.
		EmailSender.send("", "body", "subject");
	}

	@Test
	public void substitutesJMeterVariables() throws Exception {
		JMeterVariables vars = new JMeterVariables();
		vars.put("user", "alice");
		vars.put("run", "42");
		// ${missing} has no value, so it must stay as written, just as JMeterVarParser leaves
		// undefined references unchanged.
		EmailSender.send("${user}@mail.example", "<p>run ${run} ${missing}</p>", "Run ${run}", vars);

		MimeMessage msg = received();
		assertArrayEquals(new Address[]{new InternetAddress("alice@mail.example")}, msg.getRecipients(Message.RecipientType.TO));
		assertEquals("Run 42", msg.getSubject());
		assertEquals("<p>run 42 ${missing}</p>", msg.getContent());
	}
}
