/*
 * Creates, checks and renews the certificates and JKS key stores that a node uses for its D2D SSL
 * link, and builds the web server's key store from PEM files. All paths hang off the maintenance
 * folder's local base, and every store keeps a single key entry whose alias is the distribution
 * name, with an empty password except in the web store. checkSslCaTrustStore makes or validates a
 * self-signed CA in d2d/ca.jks and exports its certificate to d2d/ca.pem. checkSslTrustStore then
 * makes or renews the node's own store: getSslCertificate builds a CSR, and
 * signSslCertificateSigningRequest signs it with the CA key from ca.jks. checkSslCertificate
 * checks any certificate against ca.pem and the web URL's host name.
 */
package de.prinonor.powerfolder.server.util;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

import javax.security.auth.x500.X500Principal;

import org.apache.commons.io.IOUtils;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.jetbrains.annotations.NotNull;

/**
 * One instance per Controller, handed out by getInstance; each check method re-reads its files
 * from disk rather than caching certificates or keys in fields.
 */
public class SSLTools extends PFComponent {

    /**
     * Singleton instances of SSLTools for each Controller
     */
    private static final Map<Controller, SSLTools> INSTANCES = new WeakHashMap<>();

    /**
     * Used as the OU part of the subject in CSRs built by getSslCertificate.
     */
    private static final String ORGANIZATION_UNIT_NAME = "SSL";
    private static final String CITY_NAME = "Dusseldorf";
    private static final String STATE_NAME = "NRW";
    private static final String COUNTRY_NAME = "Germany";
    private static final String KEY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";
    public static final String CA_CERTIFICATE_PATH = "d2d/ca.pem";
    public static final String CA_TRUST_STORE_PATH = "d2d/ca.jks";
    /**
     * RSA modulus length in bits, for both the CA key pair and each node key pair.
     */
    private static final int KEY_SIZE = 2048;
    /**
     * In milliseconds this is 365 * 86,400 * 1000 = 31,536,000,000; the type is long, so the
     * product does not overflow int.
     */
    private static final long CERTIFICATE_VALIDITY_SECONDS = 365L * 24 * 60 * 60; // = 365 days
    /**
     * Ten times the node lifetime: 315,360,000 seconds, used only for the self-signed CA
     * certificate.
     */
    private static final long CA_CERTIFICATE_VALIDITY_SECONDS = 10 * 365L * 24 * 60 * 60; // = 10 years
    /**
     * Protects both the web key store and the key entry inside it, so whatever opens
     * ssl/server.jks has to present the same value.
     */
    public static final String DEFAULT_SSL_WEB_PASSWORD = "password";
    public static final String SSL_WEB_CERTIFICATE_PATH = "ssl/server.crt.pem";
    public static final String SSL_WEB_KEY_PATH = "ssl/server.key.pem";
    public static final String SSL_WEB_TRUST_STORE_PATH = "ssl/server.jks";



    /**
     * Private so that instances come only from getInstance, which keeps one per Controller.
     */
    private SSLTools(Controller controller) {
        super(controller);
    }

    /**
     * Synchronized, so concurrent first calls for the same Controller get the same instance. The
     * BouncyCastle provider is registered on every call; Security.addProvider returns -1 and adds
     * nothing when a provider with that name is already installed, so repeating it is harmless.
     * Later code looks the provider up by the name "BC".
     */
    public static synchronized SSLTools getInstance(Controller controller) {
        Reject.ifNull(controller, "Controller is null");
        Security.addProvider(new BouncyCastleProvider());
        return INSTANCES.computeIfAbsent(controller, SSLTools::new);
    }

    /**
     * Check if certificate is signed with expected common name by known CA.
     */
    private boolean checkSslCertificate(X509Certificate certificate, String commonName) {

        // On a non-server node this returns false, so every caller treats the certificate as not
        // valid: checkSslTrustStore then renews it and getSslCaCertificateStatus reports
        // "Invalid".
        if (!getController().getMySelf().isServer()) {
            // not a server
            // don't check D2D SSL certificates
            return false;
        }

        // Check if d2d CA certificate exists.
        Path sslCaCertificateFilePath = DAOProvider.getInstance(getController()).getMaintenanceFolder().get().getLocalBase().resolve(CA_CERTIFICATE_PATH);
        // The CA certificate in PEM form is the reference key for the signature check below, so
        // without it no certificate can pass.
        if (Files.notExists(sslCaCertificateFilePath)) {
            logSevere("Cannot get CA certificate");
            return false;
        }

        // Get D2D CA certificate from disk
        X509Certificate caCertificate;
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(sslCaCertificateFilePath.toString()), "UTF-8"))) {
            String certificateString = IOUtils.toString(bufferedReader);
            PEMParser pemParser = new PEMParser(new StringReader(certificateString));
            // Registers the provider again before the "BC" lookup in the next line.
            Security.addProvider(new BouncyCastleProvider());
            JcaX509CertificateConverter certificateConverter = new JcaX509CertificateConverter().setProvider("BC");
            // The cast assumes the first PEM object in ca.pem is a certificate.
            caCertificate = certificateConverter.getCertificate((X509CertificateHolder) pemParser.readObject());
        } catch (CertificateException | IOException e) {
            logSevere(e.getClass().getSimpleName() + " thrown during D2D certificate check", e);
            return false;
        }

        if (caCertificate == null) {
            logSevere("Cannot read D2D CA certificate");
            return false;
        }

        Properties properties = new Properties();
        try {
            // Turns the subject DN into key=value lines for Properties. For example, "C=A, O=B,
            // OU=SSL, CN=myhost" becomes the lines "C=A", " O=B", " OU=SSL", " CN=myhost".
            // Properties skips leading blanks, so "CN" maps to "myhost".
            properties.load(new StringReader(certificate.getSubjectDN().toString().replace(",", "\n")));
        } catch (IOException e1) {
            // This shouldn't happen
            e1.printStackTrace();
        }
        String certificateCommonName = properties.getProperty("CN");
        // The expected name comes from the web URL's host, so a change of that host makes an
        // existing certificate fail here.
        if (!certificateCommonName.equals(commonName)) {
            logSevere("D2D Certificate signing error: Common name in certificate " + certificateCommonName + " does not match required common name " + commonName);
            return false;
        }

        try {
            // Checked against the current time; a certificate that is not yet valid is logged the
            // same way as an expired one.
            certificate.checkValidity();
        } catch (CertificateExpiredException | CertificateNotYetValidException e) {
            logInfo("D2D SSL certificate is expired");
            return false;
        }

        // Check if signed by CA
        try {
            // Succeeds only if the CA key behind ca.pem signed this certificate. After the CA is
            // recreated, every node certificate signed by the old CA fails here.
            certificate.verify(caCertificate.getPublicKey());
            return true;
        } catch (CertificateException | NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException | SignatureException e) {
            logFine("D2D SSL certificate is invalid", e);
            return false;
        }
    }

    /**
     * Sign certificate. For this a CSR is created and immediately signed with the D2D CA certificate.
     * The organization name is taken from the distribution name.
     */
    private X509Certificate getSslCertificate(PublicKey publicKey, PrivateKey privateKey) {

        // The distribution name appears in the O field of the subject and is also the key store
        // alias used throughout.
        String organizationName = getController().getDistribution().getName();
        String commonName;
        try {
            // getHost drops the scheme, port and path, so only the host name becomes the CN.
            // signSslCertificateSigningRequest and checkSslCertificate compare against the same
            // derivation, so the CN check they make passes for CSRs built here.
            commonName = new URL(WebInterfaceJetty.getURL(getController(), "")).getHost();
        } catch (MalformedURLException e) {
            logSevere("D2D SSL certificate error: Cannot get domain name.");
            return null;
        }
        // The subject is the country, organization, OU and CN. City and state are not included.
        String principalName = "C=" + COUNTRY_NAME + ", O=" + organizationName + ", OU=" + ORGANIZATION_UNIT_NAME + ", CN=" + commonName;
        PKCS10CertificationRequestBuilder certificateSigningRequestBuilder = new JcaPKCS10CertificationRequestBuilder(new X500Principal(principalName), publicKey);
        JcaContentSignerBuilder jcaContentSignerBuilder = new JcaContentSignerBuilder(SIGNATURE_ALGORITHM);

        try {

            // The CSR is signed with the subject's own private key, which lets the CSR's signature
            // be checked against the public key it carries.
            ContentSigner contentSigner = jcaContentSignerBuilder.build(privateKey);

            if (contentSigner == null) {
                logSevere("Error during D2D certificate signing request.");
                return null;
            }

            // Write CSR to string
            StringWriter stringWriter = new StringWriter();
            JcaPEMWriter pemWriter = new JcaPEMWriter(stringWriter);
            // The CSR goes through PEM text so that it takes the same path as a CSR submitted from
            // outside to signSslCertificateSigningRequest.
            pemWriter.writeObject(certificateSigningRequestBuilder.build(contentSigner));
            pemWriter.close();
            stringWriter.close();
            // The writer is closed before the string is read, so any buffered PEM text is flushed
            // into stringWriter.
            String pemCertificateSigningRequest = stringWriter.toString();

            // Sign CSR to locally-signed certificate
            String pemCertificate = signSslCertificateSigningRequest(pemCertificateSigningRequest, commonName);
            // A null result covers every failure inside the signer: missing CA store, CN mismatch,
            // or a signing error.
            if (pemCertificate == null) {
                logWarning("D2D SSL certificate error: Cannot sign CSR.");
                return null;
            }

            // Read certificate from string
            PEMParser pemParser = new PEMParser(new StringReader(pemCertificate));
            Security.addProvider(new BouncyCastleProvider());
            JcaX509CertificateConverter certificateConverter = new JcaX509CertificateConverter().setProvider("BC");
            // Parses the signed PEM back into an X509Certificate for storing in a KeyStore.
            return certificateConverter.getCertificate((X509CertificateHolder) pemParser.readObject());

        } catch (IOException | NullPointerException | CertificateException | OperatorCreationException e) {
            logSevere(e.getClass().getSimpleName() + " thrown during D2D certificate creation", e);
            return null;
        }
    }

    /**
     * Create a SSL certificate signed by the CA for a user-generated CSR.
     *
     * @param certificateSigningRequestString The certificate signing request as a PEM-encoded string.
     * @param commonName                      Expected commonName in the CSR.
     * @return The certificate as a PEM-encoded string.
     */
    public String signSslCertificateSigningRequest(String certificateSigningRequestString, String commonName) {

        // Needed for the "BC" lookups further down.
        Security.addProvider(new BouncyCastleProvider());
        PEMParser pemParser = new PEMParser(new StringReader(certificateSigningRequestString));
        String SslCaTrustStoreFileName = DAOProvider.getInstance(getController()).getMaintenanceFolder().get().getLocalBase().resolve(CA_TRUST_STORE_PATH).toString();

        // Opening the CA store first means a missing ca.jks ends in the FileNotFoundException
        // branch before the CSR is even parsed.
        try (FileInputStream fileInputStream = new FileInputStream(SslCaTrustStoreFileName)) {

            // Input that is not a PKCS#10 request fails this cast. The general Exception handler
            // catches it and the method returns null.
            JcaPKCS10CertificationRequest jcaPKCS10CertificationRequest = new JcaPKCS10CertificationRequest((PKCS10CertificationRequest) pemParser.readObject());

            Properties properties = new Properties();
            // Same comma-to-newline parse as in checkSslCertificate, applied to the CSR subject.
            properties.load(new StringReader(jcaPKCS10CertificationRequest.getSubject().toString().replace(",", "\n")));
            String csrCommonName = properties.getProperty("CN");
            // Refuses to sign for any host other than the expected common name.
            if (!csrCommonName.equals(commonName)) {
                logSevere("D2D Certificate signing error: Common name in CSR " + csrCommonName + " does not match required common name " + commonName);
                return null;
            }

            // Open truststore
            KeyStore certificateAuthorityKeyStore = KeyStore.getInstance("JKS");
            // The empty password matches the one used when createSslCaTrustStore stored the file.
            certificateAuthorityKeyStore.load(fileInputStream, new char[0]);

            // get CA certificate from keyStore
            X509Certificate caCertificate = (X509Certificate) certificateAuthorityKeyStore.getCertificate(getController().getDistribution().getName());
            if (caCertificate == null) {
                return null;
            }
            PrivateKey caPrivateKey = (PrivateKey) certificateAuthorityKeyStore.getKey(getController().getDistribution().getName(), new char[0]);

            // A random serial number between 0 and 2^32 - 1.
            BigInteger serial = new BigInteger(32, new SecureRandom());
            // Backdating by 60,000 ms lets a peer whose clock runs slightly behind still accept
            // the certificate.
            Date validFrom = new Date(System.currentTimeMillis() - 60000); // start one minute ago.
            Date validUntil = new Date(System.currentTimeMillis() + (1000 * CERTIFICATE_VALIDITY_SECONDS));

            // The issuer is taken from the CA certificate, and the subject and public key are
            // copied unchanged from the CSR.
            X509v3CertificateBuilder certificateBuilder = new JcaX509v3CertificateBuilder(
                    caCertificate, serial, validFrom, validUntil,
                    jcaPKCS10CertificationRequest.getSubject(),
                    jcaPKCS10CertificationRequest.getPublicKey());

            JcaX509ExtensionUtils extensionUtils = new JcaX509ExtensionUtils();
            certificateBuilder
                    // Add extensions
                    .addExtension(org.bouncycastle.asn1.x509.Extension.basicConstraints, true, new org.bouncycastle.asn1.x509.BasicConstraints(0))
                    .addExtension(org.bouncycastle.asn1.x509.Extension.subjectKeyIdentifier, false, extensionUtils.createSubjectKeyIdentifier(jcaPKCS10CertificationRequest.getPublicKey()))
                    .addExtension(org.bouncycastle.asn1.x509.Extension.keyUsage, true, new org.bouncycastle.asn1.x509.KeyUsage(org.bouncycastle.asn1.x509.KeyUsage.digitalSignature | org.bouncycastle.asn1.x509.KeyUsage.keyEncipherment));

            // The certificate is signed with the CA's private key, using SHA-256 with RSA through
            // the BC provider.
            ContentSigner signer = new JcaContentSignerBuilder(SIGNATURE_ALGORITHM).setProvider("BC").build(caPrivateKey);
            X509Certificate cert = new JcaX509CertificateConverter().setProvider("BC").getCertificate(certificateBuilder.build(signer));

            // Verify certificate
            cert.verify(caCertificate.getPublicKey());

            // PEM format
            StringWriter stringWriter = new StringWriter();
            JcaPEMWriter pemWriter = new JcaPEMWriter(stringWriter);
            pemWriter.writeObject(cert);
            pemWriter.close();
            stringWriter.close();
            // The writer was closed first, so the returned string holds the complete PEM block.
            return stringWriter.toString();

        } catch (FileNotFoundException e ) {
            logWarning("No D2D SSL CA trust store found.");
        } catch (Exception e) {
            logSevere(e.getClass().getSimpleName() + " thrown during D2D certificate signing", e);
        }
        return null;
    }

    /**
     * Update the SSL truststore with a new certificate signed by the CA, reusing the existing key pair.
     */
    private boolean updateSslCertificate() {
        // Reuses the key pair already in the node store, so only the certificate changes.
        try (FileInputStream fileInputStream = new FileInputStream(getController().getSslTrustStoreFile().toString())) {

            // Update existing certificate
            KeyStore keyStore = KeyStore.getInstance("JKS");
            keyStore.load(fileInputStream, new char[0]);
            // Closes the input before the same file is opened for writing below.
            fileInputStream.close();
            X509Certificate oldCertificate = (X509Certificate) keyStore.getCertificate(getController().getDistribution().getName());
            if (oldCertificate == null) {
                logInfo("Creating new D2D SSL truststore. No old certificate found.");
                // With no entry to renew, a fresh store is made. If creation succeeds, a full
                // check follows; the && skips that check when creation fails.
                return createSslTrustStore() && checkSslTrustStore();
            }
            PublicKey publicKey = oldCertificate.getPublicKey();
            // The empty key password matches the one set by createSslTrustStore.
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(getController().getDistribution().getName(), new char[0]);
            X509Certificate certificate = getSslCertificate(publicKey, privateKey);
            if (certificate == null) {
                logWarning("Cannot update D2D SSL certificate.");
                return false;
            }
            X509Certificate[] certificateChain = new X509Certificate[1];
            certificateChain[0] = certificate;
            // Replaces the entry under the same alias with the same private key and the new
            // one-element chain.
            keyStore.setKeyEntry(getController().getDistribution().getName(), privateKey, new char[0], certificateChain);
            try (FileOutputStream fileOutputStream = new FileOutputStream(getController().getSslTrustStoreFile().toString())) {
                // Rewrites the store file with the updated entry.
                keyStore.store(fileOutputStream, new char[0]);
            }
            return true;

        } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException | UnrecoverableKeyException e) {
            logInfo("Creating new D2D SSL truststore", e);
            // Any failure to read or renew the store falls back to a new key pair and store,
            // followed by a fresh check.
            return createSslTrustStore() && checkSslTrustStore();
        }
    }

    /**
     * Check if private truststore exists. If not create truststore with locally signed certificate. If
     * outdated or wrong common name, create a new certificate signed by the CA
     */
    public boolean checkSslTrustStore() {

        // Check if d2d CA certificate exists
        Path sslCaCertificateFilePath = DAOProvider.getInstance(getController()).getMaintenanceFolder().get().getLocalBase().resolve(CA_CERTIFICATE_PATH);
        // Without ca.pem no node certificate can be checked, so nothing is created either.
        if (Files.notExists(sslCaCertificateFilePath)) {
            logWarning("Cannot get D2D CA certificate. To activate D2D for peer-to-peer see https://docs.example/activate-d2d-protocol");
            return false;
        }

        // Check if trust store exists
        try (FileInputStream fileInputStream = new FileInputStream(getController().getSslTrustStoreFile().toString())) {

            // Check existing certificate
            KeyStore keyStore = KeyStore.getInstance("JKS");
            keyStore.load(fileInputStream, new char[0]);
            // Closes the input early, because the branches below may rewrite the same file.
            fileInputStream.close();
            X509Certificate certificate = (X509Certificate) keyStore.getCertificate(getController().getDistribution().getName());
            if (certificate == null) {
                logInfo("Creating new D2D SSL truststore. No old certificate found.");
                // Recreates the store and then rechecks it. If creation fails, the recheck is
                // skipped and false is returned.
                return createSslTrustStore() && checkSslTrustStore();
            }
            String commonName = new URL(WebInterfaceJetty.getURL(getController(), "")).getHost();
            // Passes only on a server, with a CN matching the current host, inside the validity
            // period, and signed by the CA in ca.pem.
            if (checkSslCertificate(certificate, commonName)) {
                return true;
            } else {
                logInfo("Updating D2D SSL certificate");
                // Renewing keeps the existing key pair; only a load failure or a missing entry
                // forces a new one.
                return updateSslCertificate();
            }

        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            logInfo("Creating new D2D SSL truststore", e);
            // A missing store file arrives here as an IOException and leads to creation.
            return createSslTrustStore() && checkSslTrustStore();
        }
    }

    /**
     * Check if D2D CA certificate truststore exists and matches common name.
     * If yes reuse otherwise create a new one.
     */
    public boolean checkSslCaTrustStore() {

        Path sslCaTrustStorePath = DAOProvider.getInstance(getController()).getMaintenanceFolder().get().getLocalBase().resolve(CA_TRUST_STORE_PATH);
        try {
            // A zero-length file, for example one left behind when creating the store failed
            // partway, is treated like a missing one.
            if (Files.notExists(sslCaTrustStorePath) || Files.size(sslCaTrustStorePath) == 0) {
                logInfo("Creating new D2D SSL CA truststore. File not found.");
                return createSslCaTrustStore() && checkSslCaTrustStore();
            }
        } catch (IOException e1) {
            // If the size cannot be read, the store is recreated.
            return createSslCaTrustStore() && checkSslCaTrustStore();
        }

        // Check if trust store exists
        try (InputStream fileInputStream = Files.newInputStream(sslCaTrustStorePath)) {

            // Check existing certificate
            KeyStore keyStore = KeyStore.getInstance("JKS");
            keyStore.load(fileInputStream, new char[0]);
            // Closes the input before a possible rewrite of the same file by
            // createSslCaTrustStore.
            fileInputStream.close();
            X509Certificate certificate = (X509Certificate) keyStore.getCertificate(getController().getDistribution().getName());
            if (certificate == null) {
                logInfo("Creating new D2D SSL CA truststore. No old certificate found.");
                return createSslCaTrustStore() && checkSslCaTrustStore();
            }
            String commonName = new URL(WebInterfaceJetty.getURL(getController(), "")).getHost();
            // The CA certificate is self-signed, so it passes the signature check when ca.pem
            // holds this same certificate, and the CN check when the web host is unchanged.
            if (checkSslCertificate(certificate, commonName)) {
                return true;
            } else {
                logInfo("Creating new D2D SSL CA truststore. Common name mismatches the certificate's common name.");
                // A new CA gets a new key, so every node certificate signed by the old one stops
                // verifying and gets renewed on its next checkSslTrustStore.
                return createSslCaTrustStore() && checkSslCaTrustStore();
            }

        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            logInfo("Creating new D2D SSL CA truststore", e);
            // Any load or parse error replaces the CA, followed by a recheck.
            return createSslCaTrustStore() && checkSslCaTrustStore();
        }
    }

    /**
     * This creates a private truststore that contains a certificate for a new key pair,
     * signed by the D2D CA.
     */
    public boolean createSslTrustStore() {

        // Opening the stream here creates or truncates the node store file at once, before any key
        // is generated.
        try (FileOutputStream fileOutputStream = new FileOutputStream(getController().getSslTrustStoreFile().toString())) {

            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KEY_ALGORITHM);
            // Each call makes a fresh key pair; updateSslCertificate is the path that keeps an
            // existing one.
            keyPairGenerator.initialize(KEY_SIZE, new SecureRandom());
            KeyPair keypair = keyPairGenerator.generateKeyPair();

            // Get certificate signed by the D2D CA
            X509Certificate certificate = getSslCertificate(keypair.getPublic(), keypair.getPrivate());
            if (certificate == null) {
                logWarning("Cannot create D2D SSL trust store.");
                return false;
            }
            X509Certificate[] certificateChain = new X509Certificate[1];
            certificateChain[0] = certificate;

            // Write the result to a JKS file
            KeyStore pkcs12Store = KeyStore.getInstance("JKS");
            // load(null, null) starts an empty store; without it setKeyEntry throws because the
            // store is uninitialized.
            pkcs12Store.load(null, null);
            // The alias and the empty key password must match what checkSslTrustStore and
            // updateSslCertificate use when they read the entry back.
            pkcs12Store.setKeyEntry(getController().getDistribution().getName(), keypair.getPrivate(), new char[0], certificateChain);
            pkcs12Store.store(fileOutputStream, new char[0]);
            fileOutputStream.close();

            return true;
        } catch (IOException|NullPointerException|CertificateException|NoSuchAlgorithmException|KeyStoreException e) {
            logSevere(e.getClass().getSimpleName() + " thrown during D2D SSL truststore creation", e);
            return false;
        }
    }

    /**
     * Create the D2D CA truststore with a self-signed CA certificate and write the
     * certificate PEM-encoded to the maintenance folder.
     */
    public boolean createSslCaTrustStore() {

        // Create trust store
        Path SslCaTrustStoreFile = DAOProvider.getInstance(getController()).getMaintenanceFolder().get().getLocalBase().resolve(CA_TRUST_STORE_PATH);
        // createDirectory makes only one level, so this fails and returns false if the maintenance
        // base is missing as well.
        if (Files.notExists(SslCaTrustStoreFile.getParent())) {
            try {
                Files.createDirectory(SslCaTrustStoreFile.getParent());
            } catch (IOException e1) {
                logSevere("Cannot create D2D CA certificate directory");
                return false;
            }
        }

        // The CN comes from the web URL's host, so without a URL there is nothing to name the CA
        // after.
        if (StringUtils.isBlank(WebInterfaceJetty.getURL(getController(), ""))) {
            // Won't sign for empty CN
            logWarning("Cannot create D2D CA certificate without web url");
            return false;
        }

        Folder maintenanceFolder = DAOProvider.getInstance(getController())
                .getMaintenanceFolder().get();
        Path certificateFilePath = maintenanceFolder.getLocalBase().resolve(
                CA_CERTIFICATE_PATH);

        // Creates or truncates ca.jks before anything is generated.
        try (FileOutputStream fileOutputStream = new FileOutputStream(SslCaTrustStoreFile.toString())) {

            // Generate private key for trust store certificate
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KEY_ALGORITHM, "BC");
            keyPairGenerator.initialize(KEY_SIZE, new SecureRandom());
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            PrivateKey key = keyPair.getPrivate();

            // Create self-signed certificate for trust store
            String commonName = new URL(WebInterfaceJetty.getURL(getController(), "")).getHost();
            // The subject holds only the CN; it is used as both issuer and subject below, which
            // makes the certificate self-signed.
            X500Name owner = new X500Name("CN=" + commonName);
            Date validFrom = new Date(System.currentTimeMillis() - 60000); // start one minute ago.
            Date validUntil = new Date(System.currentTimeMillis() + (1000 * CA_CERTIFICATE_VALIDITY_SECONDS));
            // The serial is a random 64-bit value, and the lifetime is ten years from one minute
            // ago.
            X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(owner,
                    new BigInteger(64, new SecureRandom()),
                    validFrom, validUntil,
                    owner,
                    keyPair.getPublic());
            ContentSigner signer = new JcaContentSignerBuilder(SIGNATURE_ALGORITHM).build(key);
            X509CertificateHolder certHolder = builder.build(signer);
            X509Certificate cert = new JcaX509CertificateConverter().setProvider("BC").getCertificate(certHolder);
            // The certificate is checked against its own public key, as self-signed certificates
            // are; a bad signature throws into the catch.
            cert.verify(keyPair.getPublic());
            X509Certificate[] certificateChain = new X509Certificate[1];
            certificateChain[0] = cert;

            // Write the result to a JKS file
            KeyStore pkcs12Store = KeyStore.getInstance("JKS");
            pkcs12Store.load(null, null);
            // The distribution-name alias and the empty password are what
            // signSslCertificateSigningRequest reads back.
            pkcs12Store.setKeyEntry(getController().getDistribution().getName(), keyPair.getPrivate(), new char[0], certificateChain);
            pkcs12Store.store(fileOutputStream, new char[0]);
            fileOutputStream.close();

            // Write PEM encoded certificate to disk
            Path certificateFileDirectory = certificateFilePath.getParent();
            // getParent returns null only for a path without a parent.
            if (certificateFileDirectory == null) {
                logSevere("Cannot get D2D CA certificate directory");
                return false;
            }
            if (Files.notExists(certificateFileDirectory)) {
                Files.createDirectories(certificateFileDirectory);
            }
            X509Certificate certificate = certificateChain[0];
            // Overwrites any existing ca.pem, so checkSslCertificate compares against the new CA
            // from now on.
            PrintWriter printWriter = new PrintWriter(certificateFilePath.toString(), "UTF-8");
            JcaPEMWriter pemWriter = new JcaPEMWriter(printWriter);
            pemWriter.writeObject(certificate);
            pemWriter.close();
            printWriter.close();

            logInfo("Successfuly generated new D2D CA certificate: " + cert);
        } catch (Exception e) {
            logSevere(e.getClass().getSimpleName() + " thrown during D2D SSL CA truststore creation", e);
            return false;
        }

        // Reached only after the try block succeeds, because the catch returns. Scanning the new
        // ca.pem makes the maintenance folder notice the changed file.
        FileInfo certificateInfo = FileInfoFactory
                .lookupInstance(maintenanceFolder, certificateFilePath);
        maintenanceFolder.scanChangedFile(certificateInfo);
        return true;
    }

    /**
     * Returns "Invalid", or "Valid until" followed by the CA certificate's expiry in the pattern
     * day.month.four-digit-year.
     */
    public String getSslCaCertificateStatus() {

        Path SslCaTrustStoreFile = DAOProvider.getInstance(getController()).getMaintenanceFolder().get().getLocalBase().resolve(CA_TRUST_STORE_PATH);
        if (Files.notExists(SslCaTrustStoreFile.getParent())) {
            return "Invalid";
        } else {
            // A missing ca.jks throws FileNotFoundException, which the catch below turns into
            // "Invalid".
            try (FileInputStream fileInputStream = new FileInputStream(SslCaTrustStoreFile.toString())) {
                KeyStore keyStore = KeyStore.getInstance("JKS");
                keyStore.load(fileInputStream, new char[0]);
                fileInputStream.close();
                X509Certificate certificate = (X509Certificate) keyStore.getCertificate(getController().getDistribution().getName());
                if (certificate == null) {
                    return "Invalid";
                }
                String commonName = new URL(WebInterfaceJetty.getURL(getController(), "")).getHost();
                // Reuses the full certificate check, so a non-server node always reports
                // "Invalid".
                if (!checkSslCertificate(certificate, commonName)) {
                    return "Invalid";
                }
                DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
                return  "Valid until " + dateFormat.format(certificate.getNotAfter());
            } catch (Exception e) {
                return "Invalid";
            }
        }
    }

    public void checkSslWebTrustStore() {
        Path maintenancePath = DAOProvider.getInstance(getController()).getMaintenanceFolder().get().getLocalBase();
        maintenancePath.resolve(SSL_WEB_TRUST_STORE_PATH);
        // The web store is rebuilt on every call whenever both PEM files exist; if either is
        // missing, the existing store is left alone.
        importSslWebCertificate();
    }

    /**
     * Imports the PEM-encoded SSL web certificate chain and key from the maintenance folder
     * into a new web trust store.
     */
    private void importSslWebCertificate() {

        logFine("Importing new SSL web certificate...");

        Path maintenancePath = DAOProvider.getInstance(getController()).getMaintenanceFolder().get().getLocalBase();
        Path sslTrustStorePath = maintenancePath.resolve(SSL_WEB_TRUST_STORE_PATH);
        Path sslCertificateFilePath = maintenancePath.resolve(SSL_WEB_CERTIFICATE_PATH);
        Path sslKeyFilePath = maintenancePath.resolve(SSL_WEB_KEY_PATH);

        // Returns quietly when the certificate file is absent, but logs at info level when only
        // the key file is missing.
        if (Files.notExists(sslCertificateFilePath)) {
            logFine("Cannot find SSL certificate file " + sslCertificateFilePath);
            return ;
        }
        if (Files.notExists(sslKeyFilePath)) {
            logInfo("Cannot find SSL key file " + sslKeyFilePath);
            return ;
        }

        try {
            // The old store is removed before the new one is written, even though parsing the key
            // or certificates below may still fail.
            Files.deleteIfExists(sslTrustStorePath);
        } catch (IOException f) {
            logSevere("Unable to delete and recreated " + sslTrustStorePath, f);
            return ;
        }

        Security.addProvider(new BouncyCastleProvider());

        // The three resources are closed in reverse order when the block exits, including on the
        // early return.
        try (BufferedReader sslKeyFileBufferedReader = Files.newBufferedReader(sslKeyFilePath);
             BufferedReader sslCertificateFileBufferedReader = Files.newBufferedReader(sslCertificateFilePath);
             OutputStream sslTrustStoreOutputStream = Files.newOutputStream(sslTrustStorePath)
                ) {

            PEMParser keyPemParser = new PEMParser(sslKeyFileBufferedReader);
            PrivateKey privateKey = null;
            JcaPEMKeyConverter converter = new JcaPEMKeyConverter().setProvider("BC");
            Object pemObject = keyPemParser.readObject();
            // A PEMKeyPair holds a full key pair in OpenSSL's traditional format, and only its
            // private half is kept. PrivateKeyInfo is an unencrypted PKCS#8 key. Any other object,
            // null included, ends the import.
            if (pemObject instanceof PEMKeyPair) {
                PEMKeyPair keyPair = (PEMKeyPair)pemObject;
                privateKey = converter.getKeyPair(keyPair).getPrivate();
            } else if (pemObject instanceof PrivateKeyInfo){
                PrivateKeyInfo privateKeyInfo = (PrivateKeyInfo)pemObject;
                privateKey = converter.getPrivateKey(privateKeyInfo);
            } else {
                logSevere("Cannot open SSL key file " + sslKeyFilePath + ". Found in file: " + pemObject);
                return ;
            }

            PEMParser certificatePemParser = new PEMParser(sslCertificateFileBufferedReader);
            Security.addProvider(new BouncyCastleProvider());
            JcaX509CertificateConverter certificateConverter = new JcaX509CertificateConverter().setProvider("BC");
            List<X509Certificate> certificateChain = new ArrayList<>();
            // Reads the first PEM object before the loop, so the do-while converts it and then
            // keeps reading until readObject returns null.
            pemObject = certificatePemParser.readObject();
            do {
                // Every PEM object in the certificate file has to be a certificate for this cast
                // to succeed.
                X509Certificate certificate = certificateConverter.getCertificate((X509CertificateHolder) pemObject);
                // The chain keeps the order in which the certificates appear in the file.
                certificateChain.add(certificate);
            } while ((pemObject = certificatePemParser.readObject()) != null);

            KeyStore keyStore = KeyStore.getInstance("JKS");
            keyStore.load(null, null);
            // The key and its chain go under the distribution-name alias, and the default web
            // password protects both the entry and the store.
            keyStore.setKeyEntry(getController().getDistribution().getName(), privateKey, DEFAULT_SSL_WEB_PASSWORD.toCharArray(), certificateChain.toArray(new X509Certificate[0]));
            keyStore.store(sslTrustStoreOutputStream, DEFAULT_SSL_WEB_PASSWORD.toCharArray());
        } catch (IOException|NoSuchAlgorithmException|CertificateException|KeyStoreException e) {
            logSevere(e.getClass().getSimpleName() + " thrown during SSL web certificate import", e);
            return ;
        }

        logInfo("Imported new SSL web certificate to " + sslTrustStorePath);
    }

    @NotNull
    public Path getSslWebKeystorePath() {
        // The same path that importSslWebCertificate writes the web store to.
        return DAOProvider.getInstance(getController()).getMaintenanceFolder().get().getLocalBase().resolve(SSL_WEB_TRUST_STORE_PATH);
    }
}
