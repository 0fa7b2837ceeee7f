package backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Part of the stand-in backend: the HTTPS proxy through which the app's https:// calls (ValanBalanceByMarketIdFragment's
 * own Retrofit at https://valan.example, CompanyManagementActivity's at https://api.example) reach the stand-in. It
 * answers the proxy CONNECT, ends TLS with a self-signed certificate made once with the JDK's keytool (the host trusts
 * it through javax.net.ssl.trustStore), and hands the plain HTTP on to the backend's port.
 */
public final class TlsTunnel {

    private static final String PASSWORD = "stand-in";
    /** The hosts the certificate names; the cache folder follows them, so a changed list makes a new certificate. */
    private static final String SAN = "dns:valan.example,dns:api.example";
    private static final File DIR = new File(System.getProperty("java.io.tmpdir"),
            "retailslip-stand-in-" + Integer.toHexString(SAN.hashCode()));
    private static final File KEYS = new File(DIR, "keys.p12");
    /** The trust store holding the stand-in's certificate, for javax.net.ssl.trustStore (password "stand-in"). */
    public static final File TRUST = new File(DIR, "trust.p12");

    private final ServerSocket server;
    private final SSLContext tls;
    private final int backendPort;

    private TlsTunnel(int backendPort) throws Exception {
        this.backendPort = backendPort;
        KeyStore keys = keyStore();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    new Thread(() -> tunnel(s)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    public static TlsTunnel start(int backendPort) {
        try {
            return new TlsTunnel(backendPort);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    private void tunnel(Socket client) {
        try (Socket c = client; Socket backend = new Socket(InetAddress.getLoopbackAddress(), backendPort)) {
            InputStream in = c.getInputStream();
            for (int state = 0; state < 4; ) { // skip the CONNECT request up to its blank line
                int b = in.read();
                if (b < 0) return;
                state = (b == (state % 2 == 0 ? '\r' : '\n')) ? state + 1 : 0;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
            SSLSocket s = (SSLSocket) tls.getSocketFactory().createSocket(c, null, c.getPort(), false);
            s.setUseClientMode(false);
            Thread up = new Thread(() -> pipe(s, backend));
            up.start();
            pipe(backend, s);
            up.join();
        } catch (Exception ignored) {
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    private static synchronized KeyStore keyStore() throws Exception {
        if (!TRUST.exists()) {
            DIR.mkdirs();
            KEYS.delete();
            String keytool = System.getProperty("java.home") + "/bin/keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA",
                    "-dname", "CN=valan.example", "-ext", "SAN=" + SAN, "-validity", "3650",
                    "-storetype", "PKCS12", "-keystore", KEYS.getPath(), "-storepass", PASSWORD)
                    .inheritIO().start();
            if (p.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("stand-in", load(KEYS).getCertificate("stand-in"));
            try (FileOutputStream out = new FileOutputStream(TRUST)) {
                trust.store(out, PASSWORD.toCharArray());
            }
        }
        return load(KEYS);
    }

    private static KeyStore load(File f) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(f)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        return ks;
    }
}
