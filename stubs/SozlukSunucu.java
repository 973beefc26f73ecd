// Stand-in for the dictionary site's server, which can't be had here. Written from the app's own
// calls (PostClass.httpPost, form fields posted as UTF-8): /sozluk looks up "arama" in the word
// list sozluk.txt beside this file, /genel and /ileti build their page text from that list and
// from the messages kept so far, /form keeps a contact message and confirms it to its sender.
// Start it from the project root: java stubs/SozlukSunucu.java [port]   (port 18087 by default)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SozlukSunucu {
    private static final Locale TR = new Locale("tr");
    // Each entry: the Arabic word, then its Turkish meanings.
    private static final List<String[]> sozluk = new ArrayList<>();
    private static final List<Map<String, String>> iletiler = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18087;
        for (String satir : Files.readAllLines(Path.of("stubs", "sozluk.txt"))) {
            String[] kayit = satir.split("\t");
            if (kayit.length == 2) {
                sozluk.add(kayit);
            }
        }
        HttpServer sunucu = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        sunucu.createContext("/sozluk", t -> cevapla(t, ara(form(t).getOrDefault("arama", "").trim())));
        sunucu.createContext("/genel", t -> cevapla(t, genel()));
        sunucu.createContext("/ileti", t -> cevapla(t, ileti()));
        sunucu.createContext("/form", t -> cevapla(t, kaydet(form(t))));
        sunucu.start();
        System.out.println("SozlukSunucu: http://localhost:" + port + " (" + sozluk.size() + " kelime)");
    }

    /** The entries whose Arabic word or Turkish meaning holds the searched text. */
    private static String ara(String arama) {
        StringBuilder html = new StringBuilder();
        String aranan = arama.toLowerCase(TR);
        for (String[] kayit : sozluk) {
            if (!aranan.isEmpty() && (kayit[0].contains(aranan) || kayit[1].toLowerCase(TR).contains(aranan))) {
                html.append("<div class=\"sonuc\"><b>").append(kayit[0]).append("</b> : ")
                        .append(kayit[1]).append("</div>\n");
            }
        }
        if (html.length() == 0) {
            return "<p class=\"yok\">\"" + kacis(arama) + "\" sözlükte bulunamadı.</p>";
        }
        return html.toString();
    }

    private static String genel() {
        StringBuilder html = new StringBuilder("Sözlükte " + sozluk.size() + " kelime var:<br/>");
        for (String[] kayit : sozluk) {
            html.append(kayit[0]).append(" : ").append(kayit[1]).append("<br/>");
        }
        return html.toString();
    }

    private static String ileti() {
        return "Görüş ve önerilerinizi aşağıdaki formla bize yazabilirsiniz. Bugüne dek "
                + iletiler.size() + " ileti aldık.";
    }

    private static String kaydet(Map<String, String> ileti) {
        iletiler.add(ileti);
        return "Sayın " + ileti.get("ad_soy") + ", iletiniz alındı (" + iletiler.size()
                + ". ileti). Teşekkür ederiz.";
    }

    /** The form fields of a POST body, application/x-www-form-urlencoded in UTF-8. */
    private static Map<String, String> form(HttpExchange t) throws IOException {
        Map<String, String> alanlar = new HashMap<>();
        for (String cift : new String(t.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] ad_deger = cift.split("=", 2);
            if (ad_deger.length == 2) {
                alanlar.put(URLDecoder.decode(ad_deger[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(ad_deger[1], StandardCharsets.UTF_8));
            }
        }
        return alanlar;
    }

    private static void cevapla(HttpExchange t, String govde) throws IOException {
        byte[] bayt = govde.getBytes(StandardCharsets.UTF_8);
        t.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        t.sendResponseHeaders(200, bayt.length);
        try (OutputStream cikis = t.getResponseBody()) {
            cikis.write(bayt);
        }
    }

    private static String kacis(String metin) {
        return metin.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
