package mx.org.solbevik.geo.map.domain;

import org.springframework.mail.javamail.JavaMailSender;

/**
 * Holds the mail sender, when one is configured.
 */
public class Mail {

	private JavaMailSender mailSender;

	public JavaMailSender getMailSender() {
		return mailSender;
	}

	public void setMailSender(JavaMailSender mailSender) {
		this.mailSender = mailSender;
	}
}
