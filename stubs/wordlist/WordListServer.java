package wordlist;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.security.cert.Certificate;

import javax.net.ssl.HttpsURLConnection;

/**
 * Stand-in for the server the word importer downloads its word list from (WordListDownloader):
 * once installed by the host, every https address opened in this process is answered here, on
 * this machine, and none reaches the network. An address whose file is newwords.txt gets the text
 * file named by the system property wordlist.file, else the bundled wordlist/newwords.txt; any
 * other address, or a missing file, fails with an IOException, as an unreachable server does.
 */
public final class WordListServer extends URLStreamHandler implements URLStreamHandlerFactory {

    /** Registers the server for https; a second call (or one from another test sandbox) keeps the first. */
    public static void install() {
        try {
            URL.setURLStreamHandlerFactory(new WordListServer());
        } catch (Error alreadyInstalled) {
        }
    }

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        return "https".equals(protocol) ? this : null;
    }

    @Override
    protected URLConnection openConnection(URL url) {
        return new HttpsURLConnection(url) {
            @Override
            public InputStream getInputStream() throws IOException {
                if (!url.getPath().endsWith("/newwords.txt")) throw new IOException("No network: " + url.getHost());
                String file = System.getProperty("wordlist.file");
                InputStream in = file != null ? new FileInputStream(file) : WordListServer.class.getResourceAsStream("newwords.txt");
                if (in == null) throw new FileNotFoundException(url.toString());
                return in;
            }

            @Override
            public void connect() throws IOException {
                getInputStream().close();
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }

            @Override
            public String getCipherSuite() {
                return null;
            }

            @Override
            public Certificate[] getLocalCertificates() {
                return null;
            }

            @Override
            public Certificate[] getServerCertificates() {
                return null;
            }
        };
    }
}
