/*
 * Sends HTML email through one SMTP host, using static state shared by every caller. init builds
 * the mail session and the sender address; send calls init itself whenever no session exists yet.
 * The overload taking JMeterVariables first resolves variables in the recipient, body and subject
 * through JMeterVarParser, then hands the results to the plain send.
 */
package com.miderix.util;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.jmeter.threads.JMeterVariables;

/**
 * Class EmailSender implements functions for sending email using Java Mail.
 * 
 */
public class EmailSender {

	static Session session;
	static String server = "smtp.example";
	static InternetAddress from;

	public static void init() throws AddressException {
		Properties props = new Properties();
		props.put("mail.smtp.host", server);
		
		session = Session.getInstance(props, null);
		
		from = new InternetAddress("sender@mail.example");
		try {
			from.setPersonal("JMeter rezultati");
		}catch (UnsupportedEncodingException e) { e.printStackTrace(); }
	}
	
	public static boolean isInitialized(){
		return session != null;
	}

	public static void send(String to, String content, String subject) throws MessagingException {

		// Only the session is checked; from is set in the same init call.
		if(!isInitialized()){
			init();
		}
		
		MimeMessage msg = new MimeMessage(session);

		msg.setFrom(from);
		// A String recipient is parsed as a comma-separated address list, and a malformed list
		// throws AddressException.
		msg.setRecipients(Message.RecipientType.TO, to);
		msg.setSubject(subject);
		msg.setSentDate(new Date());

		// Set message content
		msg.setContent(content, "text/html");

		Transport.send(msg);
	}
	
	public static void send(String to, String content, String subject, JMeterVariables vars) throws MessagingException {
		to = JMeterVarParser.parse(to, vars);
		content = JMeterVarParser.parse(content, vars);
		subject = JMeterVarParser.parse(subject, vars);
		
		send(to, content, subject);
	}
	
}
