// Stand-in for the flowapp server's database: the state the server stand-in (FlowServer) works on,
// loaded from the seed stubs/resources/flowserver/seed.json (dates relative to today resolved at
// load) plus the files it serves (placeholder images, the apk, the two h5 pages, uploaded pictures).
package flowserver;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A dated record: `time` ("yyyy-MM-dd HH:mm:ss") is given, or `when` relative to today. */
    static class Rec {
        String time, when;

        /** "d3 10:00" = three days ago at 10:00; "m1/12 09:30" = day 12 of last month; never later than now. */
        void resolve(LocalDateTime now) {
            if (when == null) return;
            Matcher m = Pattern.compile("([dm])(\\d+)(?:/(\\d+))?(?: (\\d\\d):(\\d\\d))?").matcher(when);
            if (!m.matches()) throw new IllegalArgumentException("bad date in seed: " + when);
            int n = Integer.parseInt(m.group(2));
            LocalDateTime t = now.toLocalDate().atStartOfDay();
            if (m.group(1).equals("d")) t = t.minusDays(n);
            else {
                t = t.minusMonths(n);
                if (m.group(3) != null) t = t.withDayOfMonth(Math.min(Integer.parseInt(m.group(3)), t.toLocalDate().lengthOfMonth()));
            }
            if (m.group(4) != null) t = t.withHour(Integer.parseInt(m.group(4))).withMinute(Integer.parseInt(m.group(5)));
            time = (t.isAfter(now) ? now : t).format(TIME);
        }

        String date() { return time.substring(0, 10); }
    }

    static class User {
        int id, roleId;
        String phone, password, name, avatar, idNo;
        double moneys, moneystx;           // balance, and the part of it already asked for (not withdrawable)
        Set<Integer> readNotices = new HashSet<>();
    }
    static class Company extends Rec { int id, userId; String corpname; }
    static class Version { String versionname, shop; }
    static class App { String appKey, appName; int userId, companyId; List<Version> versions; }
    static class Placement extends Rec { int id; Integer ruleId; String appKey, placementKey, placementType, placementName; }
    static class Rule extends Rec { int id, userId; String names, ruleText; }
    static class Bill extends Rec { int id, userId, billstate; String appKey; double billamount; }
    static class Contract { int id, userId; String appKey, owneridname, partneridname, longtontract, frametontract, startTime; }
    static class Notice extends Rec { int id; String noticeTitle, noticeContent; }
    static class News extends Rec { int id, counts; String titles, brief, txts, image; }
    static class Banner { int id; String image; }
    static class Income extends Rec { int userId; double moneys; String status; }   // status "0" income, "1" withdrawal
    static class Exposure extends Rec { String appKey, placementKey; int shows, clicks; }   // one placement, one day
    static class Yield { double price, frequency, rate; }   // price per thousand shows, shows per user a day, fill rate
    static class AdType { String dictValue, dictLabel; boolean flag; Yield high, low; }
    static class Release { String type, status, versionName, apk; int versionCode; }
    static class Image { String name, color; int w, h; }

    List<User> users;
    List<Company> companies;
    List<App> apps;
    List<Placement> placements;
    List<Rule> rules;
    List<Bill> bills;
    List<Contract> contracts;
    List<Notice> notices;
    List<News> news;
    List<Banner> banners;
    List<Income> incomes;
    List<Exposure> exposures;
    List<AdType> adTypes;
    List<Release> releases;
    List<Image> images;
    /** Served files by path under /admgr: /images/..., /apk/..., /upload/... */
    transient Map<String, byte[]> files = new HashMap<>();

    static Store load() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/flowserver/seed.json"), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(r, Store.class);
            s.files = new HashMap<>();
            LocalDateTime now = LocalDateTime.now().withNano(0);
            for (List<? extends Rec> l : Arrays.asList(s.companies, s.placements, s.rules, s.bills, s.notices, s.news, s.incomes, s.exposures))
                for (Rec rec : l) rec.resolve(now);
            for (Image i : s.images) s.files.put("/images/" + i.name, png(i.w, i.h, Integer.parseInt(i.color.substring(1), 16)));
            for (Release v : s.releases) s.files.put("/apk/" + v.apk, ("flowapp " + v.versionName + " placeholder apk\n").getBytes(StandardCharsets.UTF_8));
            s.files.put("/h5/agreement.html", "<html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body><h3>用户协议</h3><p>这是本应用的用户协议页面。</p></body></html>".getBytes(StandardCharsets.UTF_8));
            s.files.put("/h5/privacy.html", "<html><head><meta charset=\"utf-8\"><title>隐私政策</title></head><body><h3>隐私政策</h3><p>这是本应用的隐私政策页面。</p></body></html>".getBytes(StandardCharsets.UTF_8));
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A PNG of one solid colour (8-bit RGB, unfiltered rows). */
    static byte[] png(int w, int h, int rgb) throws IOException {
        byte[] row = new byte[1 + 3 * w];
        for (int x = 0; x < w; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        new DataOutputStream(head).writeInt(w);
        new DataOutputStream(head).writeInt(h);
        head.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", head.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
