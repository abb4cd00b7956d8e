/*
 * Holds login credentials and message fields set through setters. send then builds a JavaMail
 * Session with SMTP authentication, assembles a UTF-8 plain-text MimeMessage and hands it to
 * Transport. from, to, subject and body must all be set before send. mail.server is read again on
 * each send, falling back to DEFAULT_SERVER.
 */
package cn.e;

import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends one plain-text mail over SMTP with JavaMail, logging in as the given user. The system
 * property mail.server (host:port) names the SMTP server; without it the mail host is used.
 */
public class MailSender {

    /**
     * Written as host:port. Only this exact value turns on SSL in send.
     */
    public static final String DEFAULT_SERVER = "smtp.mail.example:465";

    private final String user;
    private final String password;
    private String from;
    private String[] to;
    private String subject;
    private String body;

    /**
     * The credentials are final, and the Authenticator in send returns them whenever the session
     * asks.
     */
    public MailSender(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String[] to) {
        this.to = to;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * True once the server took the mail; a refused login throws AuthenticationFailedException.
     */
    public boolean send() throws MessagingException {
        String server = System.getProperty("mail.server", DEFAULT_SERVER);
        // The value is split at the last colon, so mailhost:587 gives host mailhost and port 587.
        // A value without a colon makes substring throw.
        int colon = server.lastIndexOf(':');
        Properties props = new Properties();
        props.put("mail.smtp.host", server.substring(0, colon));
        props.put("mail.smtp.port", server.substring(colon + 1));
        props.put("mail.smtp.auth", "true");
        // Only the default server gets the SSL property. Any mail.server value, even the same host
        // with another port, is sent without it.
        if (server.equals(DEFAULT_SERVER)) {
            props.put("mail.smtp.ssl.enable", "true");
        }
        // getInstance builds a new Session on every send instead of sharing the default one.
        Session session = Session.getInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(user, password);
            }
        });
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(from));
        // A null to throws NullPointerException here. Each entry is parsed by InternetAddress,
        // which throws AddressException on bad syntax.
        InternetAddress[] addresses = new InternetAddress[to.length];
        for (int i = 0; i < to.length; i++) {
            addresses[i] = new InternetAddress(to[i]);
        }
        message.setRecipients(Message.RecipientType.TO, addresses);
        message.setSubject(subject, "UTF-8");
        message.setText(body, "UTF-8");
        message.setSentDate(new Date());
        // Transport.send connects, authenticates, sends and closes. Failures surface as
        // MessagingException, so the true below is only reached on success.
        Transport.send(message);
        return true;
    }
}
