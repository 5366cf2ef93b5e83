// Stands in for the market's REST API (Network/Urls.ENDPOINT) that the seller app calls through
// Network/ServiceApi: an in-memory server on 127.0.0.1, loaded fresh from seed.json on each start.
// Every endpoint is served at /<Urls name>; uploaded and seed images are served at /media/<name>.
package stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class MarketServer {
    static class Row { int id; }
    static class Named extends Row { String[] name; }
    static class Country extends Named { List<Named> cities; }
    static class Spec { String[] name; List<Named> units; }
    static class Category extends Named { List<Named> subs; List<Spec> specs; }
    static class Brand extends Named { String img; }
    static class User extends Row {
        int country, city, branches, gomla, delivery;
        String name, email, password, phone, address, company, imgSeggel, imgMarket, imgIdentity, logo, token, code;
        List<Integer> depts = new ArrayList<>();
    }
    static class Media extends Row { String name; Media(int id, String name) { this.id = id; this.name = name; } }
    static class Product extends Row {
        int seller, brand, category, qty, type;
        String nameAr, nameEn, code, barcode, descAr, descEn, coverDate, date;
        double price, priceAfter, ship;
        boolean small, structure, active;
        List<Integer> units = new ArrayList<>();
        List<Media> media = new ArrayList<>();
    }
    static class Item { int product, qty, discount; double price; }
    static class Order extends Row { int seller, state, city; String date, client, days, shipCompany; double ship, commission; boolean paid; List<Item> items; }
    static class Request extends Row {
        int number, seller, category, qty, type, structureNumber, state;
        String date, namePiece, numberPiece, description, imgPiece, imgStructure, quoteName, quoteNumber, quoteQty;
        double salary;
        List<Integer> units;
    }
    static class Seed {
        Map<String, String[]> texts, pages;
        List<Country> countries; List<Category> categories; List<Brand> brands;
        List<User> users; List<Product> products; List<Order> orders; List<Request> requests;
    }
    record Part(String filename, String type, byte[] data) {}

    /** One HTTP call: query, form and multipart text fields in p, file parts in files. */
    static class Call {
        final Map<String, String> p = new HashMap<>();
        final Map<String, List<Part>> files = new HashMap<>();
        final int lang;

        Call(HttpExchange ex) throws IOException {
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, UTF_8));
            else if (type.startsWith("multipart/") && b.find()) multipart(new String(body, ISO_8859_1), b.group(1));
            lang = "1".equals(p.get("lang")) ? 1 : 0;
        }

        void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int e = kv.indexOf('=');
                p.put(dec(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : dec(kv.substring(e + 1)));
            }
        }

        void multipart(String body, String boundary) {
            for (String chunk : body.split(Pattern.quote("--" + boundary))) {
                int h = chunk.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = new String(chunk.substring(0, h).getBytes(ISO_8859_1), UTF_8);
                String data = chunk.substring(h + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                String name = attr(head, "[; ]name=\"([^\"]*)\""), file = attr(head, "[; ]filename=\"([^\"]*)\"");
                if (name == null) continue;
                if (file == null) p.put(name, new String(data.getBytes(ISO_8859_1), UTF_8));
                else files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Part(file,
                        Objects.toString(attr(head, "(?i)content-type:\\s*(\\S+)"), "application/octet-stream"), data.getBytes(ISO_8859_1)));
            }
        }

        static String attr(String head, String regex) {
            Matcher m = Pattern.compile(regex).matcher(head);
            return m.find() ? m.group(1) : null;
        }

        static String dec(String s) { return URLDecoder.decode(s, UTF_8); }

        boolean has(String k) { return p.containsKey(k); }
        /** The trimmed value, or null when absent or blank ("not sent"). */
        String v(String k) { String s = p.get(k); return s == null || s.isBlank() ? null : s.trim(); }
        Double d(String k) { try { return Double.valueOf(v(k)); } catch (RuntimeException e) { return null; } }
        Integer n(String k) { Double d = d(k); return d == null ? null : d.intValue(); }
        int n(String k, int def) { Integer i = n(k); return i == null ? def : i; }
        boolean b(String k) { return "true".equalsIgnoreCase(p.get(k)) || "1".equals(p.get(k)); }
        List<Part> files(String k) { return files.getOrDefault(k, List.of()); }
        Part file(String k) { List<Part> l = files(k); return l.isEmpty() ? null : l.get(0); }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String base;
    private final Map<String, Function<Call, Object>> api = new HashMap<>();
    private final Map<String, Part> media = new HashMap<>();
    private final Seed s;
    private int userSeq, productSeq, mediaSeq;
    /** The address of each request served, path and query, as a server's access log keeps them. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public MarketServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(MarketServer.class.getResourceAsStream("/stub/seed.json"), UTF_8)) {
            s = gson.fromJson(in, Seed.class);
        }
        userSeq = s.users.stream().mapToInt(u -> u.id).max().orElse(0);
        productSeq = s.products.stream().mapToInt(p -> p.id).max().orElse(0);
        mediaSeq = s.products.stream().flatMap(p -> p.media.stream()).mapToInt(m -> m.id).max().orElse(0);
        api.put("Register", this::register);
        api.put("Login", this::login);
        api.put("Logout", c -> withUser(c, "user_id", u -> { u.token = null; return ok(c); }));
        api.put("GetSellerInfo", c -> withUser(c, "user_id", u -> ok(c, "user_info", user(u, c.lang))));
        api.put("UpdateUser", c -> withUser(c, "user_id", u -> update(c, u)));
        api.put("ChangePassword", c -> withUser(c, "user_id", u -> changePassword(c, u)));
        api.put("SendCode", this::sendCode);
        api.put("ResetPassword", this::resetPassword);
        api.put("GetCountries", c -> ok(c, "countries", map(s.countries, k -> m("country_id", k.id, "country_name", t(k.name, c.lang)))));
        api.put("GetCitiesOfCountry", this::cities);
        api.put("GetCategories", c -> ok(c, "categories", map(s.categories, k -> cat(k, c.lang))));
        api.put("AllBrand", c -> ok(c, "brands", map(s.brands, k -> m("id_brand", k.id, "name_ar", k.name[0], "img", url(k.img)))));
        api.put("GetUunitOfCategory", this::units);
        api.put("GetAppPages", c -> {
            String[] page = s.pages.get(Objects.toString(c.v("key"), ""));
            return page == null ? fail(c, "not_found") : ok(c, "content", t(page, c.lang));
        });
        api.put("AddProduct", c -> withUser(c, "Fk_User", u -> { Product p = new Product(); p.seller = u.id; p.active = true; return saveProduct(c, p); }));
        api.put("EditProduct", c -> withUser(c, "Fk_User", u -> editProduct(c, u)));
        api.put("EditProductNew", c -> withUser(c, "Fk_User", u -> editProduct(c, u)));
        api.put("GetSelerProducts", c -> withUser(c, "user_id", u -> ok(c, "products",
                map(filter(s.products, p -> p.seller == u.id), p -> productRow(p, c.lang)))));
        api.put("GetProductData", c -> {
            Product p = find(s.products, c.n("id_product", 0));
            return p == null ? fail(c, "not_found") : ok(c, "product", product(p, c.lang));
        });
        api.put("SellerOrdersCount", c -> withUser(c, "user_id", u -> ok(c,
                "new_orders_count", orders(u, 1).size(), "current_orders_count", orders(u, 2).size(),
                "finshed_orders_count", orders(u, 3).size(),
                "countRequert_count", filter(s.requests, r -> r.seller == u.id && r.state == 0).size())));
        api.put("GetSellerOrders", c -> withUser(c, "user_id", u -> ok(c,
                "new_orders", map(orders(u, 1), o -> orderRow(o, c.lang)),
                "current_orders", map(orders(u, 2), o -> orderRow(o, c.lang)),
                "finshed_orders", map(orders(u, 3), o -> orderRow(o, c.lang)),
                "request_orders", map(filter(s.requests, r -> r.seller == u.id), r -> m("order_id", r.id, "order_date", r.date,
                        "order_stutes", tx(r.state == 0 ? "waiting" : r.salary < 0 ? "na" : "priced", c.lang), "salary", r.salary)))));
        api.put("GetOrderDetials", c -> withUser(c, "user_id", u -> {
            Order o = find(filter(s.orders, x -> x.seller == u.id), c.n("order_id", 0));
            return o == null ? fail(c, "not_found") : orderDetails(c, o);
        }));
        api.put("GetCustomerOrderData", c -> withUser(c, "user_id", u -> {
            Request r = find(filter(s.requests, x -> x.seller == u.id), c.n("order_id", 0));
            return r == null ? fail(c, "not_found") : request(c, r);
        }));
        api.put("AddSalary", this::addSalary);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port() + "/";
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static MarketServer start(int port) throws IOException { return new MarketServer(port); }

    public int port() { return server.getAddress().getPort(); }

    /** e.g. http://127.0.0.1:8080/ ; endpoints are baseUrl() + Urls name, images baseUrl() + "media/" + name. */
    public String baseUrl() { return base; }

    public void stop() { server.stop(0); executor.shutdownNow(); }

    public static void main(String[] args) throws Exception {
        MarketServer m = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub market server at " + m.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8", path = ex.getRequestURI().getPath().substring(1);
        log.add(ex.getRequestURI().toString());
        try {
            synchronized (this) {
                Function<Call, Object> f = api.get(path);
                Part img = path.startsWith("media/") ? image(path.substring(6)) : null;
                if (img != null) { out = img.data(); type = img.type(); }
                else if (f != null) out = gson.toJson(f.apply(new Call(ex))).getBytes(UTF_8);
                else { status = 404; out = "{\"key\":0,\"msg\":\"no such endpoint\"}".getBytes(UTF_8); }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** A stored upload, or for a seed name a tiny PNG made once in memory. */
    private Part image(String name) {
        if (media.containsKey(name) || !name.startsWith("seed_")) return media.get(name);
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) img.setRGB(i % 8, i / 8, name.hashCode() & 0xffffff);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", png); } catch (IOException e) { throw new RuntimeException(e); }
        media.put(name, new Part(name, "image/png", png.toByteArray()));
        return media.get(name);
    }

    private String save(Part f) {
        String name = "u" + (++mediaSeq) + "_" + f.filename().replaceAll("[^A-Za-z0-9._-]", "");
        media.put(name, f);
        return name;
    }

    private String url(String name) { return name == null || name.isEmpty() ? null : base + "media/" + name; }

    // ---- answers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static <T> List<Object> map(List<T> l, Function<T, Object> f) { return l.stream().map(f).collect(Collectors.toList()); }

    static <T> List<T> filter(List<T> l, java.util.function.Predicate<T> f) { return l.stream().filter(f).collect(Collectors.toList()); }

    static <T extends Row> T find(List<T> l, int id) {
        for (T x : l) if (x.id == id) return x;
        return null;
    }

    static String t(String[] text, int lang) { return text[lang == 1 && text.length > 1 ? 1 : 0]; }

    private String tx(String key, int lang) { return t(s.texts.get(key), lang); }

    private Map<String, Object> ok(Call c, Object... kv) {
        Map<String, Object> m = m("key", 1, "msg", tx("ok", c.lang));
        m.putAll(m(kv));
        return m;
    }

    private Map<String, Object> fail(Call c, String text) { return m("key", 0, "msg", tx(text, c.lang)); }

    private Object withUser(Call c, String field, Function<User, Object> f) {
        User u = find(s.users, c.n(field, 0));
        return u == null ? fail(c, "no_user") : f.apply(u);
    }

    private User byEmail(String email) {
        for (User u : s.users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    /** The department or sub-category of an id, and the department it belongs to. */
    private Named cat(int id) {
        for (Category k : s.categories) {
            if (k.id == id) return k;
            for (Named sub : k.subs) if (sub.id == id) return sub;
        }
        return null;
    }

    private Category dept(int id) {
        for (Category k : s.categories) if (k.id == id || find(k.subs, id) != null) return k;
        return null;
    }

    /** A unit id's name and the name of its specification group. */
    private String[][] unit(int id) {
        for (Category k : s.categories) for (Spec sp : k.specs) for (Named u : sp.units) if (u.id == id) return new String[][]{sp.name, u.name};
        return null;
    }

    static Map<String, Object> cat(Named k, int lang) { return m("cat_id", k.id, "cat_name", t(k.name, lang)); }

    static List<Integer> ids(String csv) {
        return csv == null ? List.of() : Arrays.stream(csv.split(",")).map(String::trim).filter(x -> x.matches("-?\\d+"))
                .map(Integer::valueOf).distinct().collect(Collectors.toList());
    }

    private Map<String, Object> user(User u, int lang) {
        Country k = find(s.countries, u.country);
        Named city = k == null ? null : find(k.cities, u.city);
        return m("id", "" + u.id, "name", u.name, "Email", u.email, "phone", u.phone, "adress", u.address,
                "country", u.country, "country_name", k == null ? null : t(k.name, lang),
                "city", u.city, "city_name", city == null ? null : t(city.name, lang),
                "company_Name", u.company, "branchs_num", u.branches, "ImgSeggel", url(u.imgSeggel), "ImgMarket", url(u.imgMarket),
                "ImgIdentity", url(u.imgIdentity), "logo", url(u.logo), "token", u.token,
                "gomla", u.gomla, "gomla_or_no", tx("gomla" + u.gomla, lang),
                "avilablity_state", u.delivery, "avilablity", tx("delivery" + u.delivery, lang), "avilabel_delivery", u.delivery == 2,
                "CategoryNames", map(u.depts, id -> cat(cat(id), lang)));
    }

    // ---- accounts ----

    private Object register(Call c) {
        if (c.v("email") == null || c.v("password") == null || c.v("name") == null) return fail(c, "missing");
        if (byEmail(c.v("email")) != null) return fail(c, "email_used");
        User u = new User();
        u.id = ++userSeq;
        u.email = c.v("email");
        u.branches = 1;
        u.gomla = u.delivery = 2;
        s.users.add(u);
        return update(c, u);
    }

    private Object login(Call c) {
        User u = byEmail(c.v("email"));
        if (u == null || !u.password.equals(c.p.get("password"))) return fail(c, "login_wrong");
        u.token = c.v("Token");
        return ok(c, "user_info", user(u, c.lang));
    }

    /** Register and UpdateUser: only the fields sent (non-blank, ids above 0) change. */
    private Object update(Call c, User u) {
        String email = c.v("email");
        if (email != null && !email.equalsIgnoreCase(u.email) && byEmail(email) != null) return fail(c, "email_used");
        if (email != null) u.email = email;
        if (c.v("password") != null) u.password = c.v("password");
        if (c.v("name") != null) u.name = c.v("name");
        if (c.v("phone") != null) u.phone = c.v("phone");
        if (c.v("address") != null) u.address = c.v("address");
        if (c.v("company_name") != null) u.company = c.v("company_name");
        if (c.n("country_id", 0) > 0) u.country = c.n("country_id");
        if (c.n("city_id", 0) > 0) u.city = c.n("city_id");
        if (c.n("number_branch", 0) > 0) u.branches = c.n("number_branch");
        if (c.n("gomla_or_no", 0) > 0) u.gomla = c.n("gomla_or_no");
        if (c.n("avilabel_delivery", 0) > 0) u.delivery = c.n("avilabel_delivery");
        if (c.has("depts")) u.depts = filter(ids(c.p.get("depts")), id -> cat(id) != null);
        if (c.file("img_seggel") != null) u.imgSeggel = save(c.file("img_seggel"));
        if (c.file("img_market") != null) u.imgMarket = save(c.file("img_market"));
        if (c.file("img_identity") != null) u.imgIdentity = save(c.file("img_identity"));
        if (c.file("logo") != null) u.logo = save(c.file("logo"));
        return ok(c, "user_info", user(u, c.lang));
    }

    private Object changePassword(Call c, User u) {
        if (!u.password.equals(c.p.get("password"))) return fail(c, "old_pass");
        if (c.v("new_password") == null) return fail(c, "missing");
        u.password = c.v("new_password");
        return ok(c, "user_info", user(u, c.lang));
    }

    private Object sendCode(Call c) {
        User u = byEmail(c.v("email"));
        if (u == null) return fail(c, "no_email");
        if (u.code == null) u.code = String.format("%04d", new Random().nextInt(10000));
        return ok(c, "user_id", "" + u.id, "code", u.code);
    }

    private Object resetPassword(Call c) {
        User u = find(s.users, c.n("user_id", 0));
        if (u == null || u.code == null || !u.code.equals(c.v("code"))) return fail(c, "bad_code");
        if (c.v("new_password") == null) return fail(c, "missing");
        u.password = c.v("new_password");
        u.code = null;
        return ok(c, "user_info", user(u, c.lang));
    }

    // ---- reference data ----

    private Object cities(Call c) {
        Country k = find(s.countries, c.n("country_id", 0));
        return k == null ? fail(c, "not_found") : ok(c, "cities", map(k.cities, x -> m("city_id", x.id, "city_name", t(x.name, c.lang))));
    }

    /** Sub-categories and specification groups of a department (a sub-category gets its department's groups). */
    private Object units(Call c) {
        Category k = dept(c.n("cat_id", 0));
        if (k == null) return fail(c, "not_found");
        return ok(c, "sub_cat", k.id == c.n("cat_id", 0) ? map(k.subs, x -> cat(x, c.lang)) : List.of(),
                "Spacps", map(k.specs, sp -> m("Specification_name", t(sp.name, c.lang),
                        "unit", map(sp.units, x -> m("unit_name", t(x.name, c.lang), "unit_id", x.id)))));
    }

    // ---- products ----

    private static int disc(Product p) { return p.price <= 0 ? 0 : (int) Math.round((p.price - p.priceAfter) * 100 / p.price); }

    private String firstImage(Product p) { return p == null || p.media.isEmpty() ? null : url(p.media.get(0).name); }

    private Map<String, Object> productRow(Product p, int lang) {
        return m("id_product", p.id, "productname", lang == 1 ? p.nameEn : p.nameAr, "barcode", p.barcode,
                "short_discription", lang == 1 ? p.descEn : p.descAr, "price", p.price, "price_after_disc", p.priceAfter,
                "disc", "%" + disc(p), "product_code", p.code, "product_date", p.date, "qty", p.qty,
                "type_piece", p.type > 0 ? tx("piece" + p.type, lang) : "", "media_url", firstImage(p));
    }

    private Map<String, Object> product(Product p, int lang) {
        Category dept = dept(p.category);
        Named sub = dept.id == p.category ? null : cat(p.category);
        Brand brand = find(s.brands, p.brand);
        User seller = find(s.users, p.seller);
        return m("id_product", p.id, "product_name_ar", p.nameAr, "product_name_en", p.nameEn, "productCode", p.code,
                "barcode", p.barcode, "shortDiscription_ar", p.descAr, "shortDiscription_en", p.descEn,
                "price", p.price, "priceAfterDisc", p.priceAfter, "disc", (double) disc(p), "qty", p.qty,
                "avilable_store", tx(p.qty > 0 ? "in_store" : "out_store", lang), "shipping_price", p.ship,
                "type", p.type, "type_product", p.small, "Structure", p.structure, "is_active", p.active, "coverDate", p.coverDate,
                "cat_id", dept.id, "cat_id_name", t(dept.name, lang), "sub_cat", sub == null ? -1 : sub.id,
                "sub_cat_name", sub == null ? "" : t(sub.name, lang), "brand_id", p.brand, "brand_name", brand == null ? null : brand.name[0],
                "seller_name", seller == null ? null : seller.company,
                "Specification", map(p.units, id -> m("unit_name", t(unit(id)[1], lang), "unit_id", id)),
                "media", map(p.media, x -> m("url", url(x.name), "Id_Media", x.id)));
    }

    private Object editProduct(Call c, User u) {
        Product p = find(filter(s.products, x -> x.seller == u.id), c.n("id_product", 0));
        return p == null ? fail(c, "not_found") : saveProduct(c, gson.fromJson(gson.toJson(p), Product.class));
    }

    /** AddProduct, EditProduct, EditProductNew: applies the fields sent to p (a new product or a copy), checks, stores. */
    private Object saveProduct(Call c, Product p) {
        String v;
        Integer i;
        Double d;
        if ((v = c.v("name_ar")) != null) p.nameAr = v;
        if ((v = c.v("name_en")) != null) p.nameEn = v;
        if ((v = c.v("product_code")) != null) p.code = v;
        if ((v = c.v("bar_code")) != null) p.barcode = v;
        if ((v = c.v("shortDiscription_ar")) != null) p.descAr = v;
        if ((v = c.v("shortDiscription_en")) != null) p.descEn = v;
        if ((v = c.v("CoverDate")) != null) p.coverDate = v;
        if ((i = c.n("fk_brand")) != null && i > 0) p.brand = i;
        if ((i = c.n("fk_category")) != null && i > 0) p.category = i;
        if ((i = c.n("Type_Piece")) != null && i > 0) p.type = i;
        if ((i = c.n("Qty")) != null) p.qty = i;
        if ((d = c.d("Price")) != null) p.price = d;
        if ((d = c.d("PriceAfterDisc")) != null) p.priceAfter = d;
        if ((d = c.d("shipping_price")) != null) p.ship = d;
        if (c.has("TypeProduct")) p.small = c.b("TypeProduct");
        if (c.has("Structure")) p.structure = c.b("Structure");
        if (c.has("is_active")) p.active = c.b("is_active");
        if (c.v("Attrib") != null) p.units = ids(c.v("Attrib"));
        List<Integer> removed = ids(c.v("idmedia"));
        p.media.removeIf(x -> removed.contains(x.id));
        for (Part f : c.files("ProductImage")) p.media.add(new Media(mediaSeq + 1, save(f)));
        if (p.nameAr == null || p.nameEn == null || find(s.brands, p.brand) == null || cat(p.category) == null
                || p.price <= 0 || p.priceAfter <= 0 || p.priceAfter > p.price || p.qty < 0
                || p.units.isEmpty() || p.units.stream().anyMatch(x -> unit(x) == null)) return fail(c, "missing");
        if (p.id == 0) {
            p.id = ++productSeq;
            p.date = LocalDate.now().toString();
            s.products.add(p);
        } else s.products.replaceAll(x -> x.id == p.id ? p : x);
        return ok(c);
    }

    // ---- orders and client requests ----

    private List<Order> orders(User u, int state) { return filter(s.orders, o -> o.seller == u.id && o.state == state); }

    private static double total(Order o) { return o.items.stream().mapToDouble(x -> x.price * x.qty).sum(); }

    private Map<String, Object> orderRow(Order o, int lang) {
        return m("order_id", o.id, "order_date", o.date, "order_stutes", tx("state" + o.state, lang), "salary", total(o) + o.ship);
    }

    private Object orderDetails(Call c, Order o) {
        User seller = find(s.users, o.seller);
        Named city = null;
        for (Country k : s.countries) if (city == null) city = find(k.cities, o.city);
        List<Object> items = map(o.items, x -> {
            Product p = find(s.products, x.product);
            return m("id_product", x.product, "product_name", p == null ? null : c.lang == 1 ? p.nameEn : p.nameAr,
                    "product_img", firstImage(p), "code", p == null ? null : p.code, "CompanyName", seller.company,
                    "qty", x.qty, "price", x.price, "discount", x.discount);
        });
        String ship = o.ship == Math.rint(o.ship) ? "" + (long) o.ship : "" + o.ship;
        return ok(c, "order", m("order_id", o.id, "order_date", o.date, "seller_name", seller.company,
                        "status_payed", tx(o.paid ? "paid" : "unpaid", c.lang), "commation_value", o.commission,
                        "shipping_info", m("client", o.client, "city_name", city == null ? null : t(city.name, c.lang),
                                "days_num", o.days, "shipping_value", ship, "company_name", o.shipCompany),
                        "order_detials", items),
                "total_price", total(o), "total_priceAfterAddShip", total(o) + o.ship,
                "products_count", o.items.stream().mapToInt(x -> x.qty).sum());
    }

    private Object request(Call c, Request r) {
        return ok(c, "ordersRequest", m("id", r.id, "id_Request", r.number, "stutes", r.state, "DateRequest", r.date,
                        "id_category", r.category, "cat_name", t(cat(r.category).name, c.lang), "namePiece", r.namePiece,
                        "numberPiece", r.numberPiece, "descriptionPiece", r.description, "qty", r.qty,
                        "structure_number", r.structureNumber, "type_piece", r.type > 0 ? tx("piece" + r.type, c.lang) : "",
                        "imgPiece", Objects.toString(url(r.imgPiece), ""), "imgStructure", Objects.toString(url(r.imgStructure), ""),
                        "Salary", r.salary),
                "Specification", map(r.units, id -> m("name_specification", t(unit(id)[0], c.lang), "value", t(unit(id)[1], c.lang))));
    }

    /** A quote (price > 0) or -1 for "not available"; either takes the request out of waiting. */
    private Object addSalary(Call c) {
        Request r = find(s.requests, c.n("order_id", 0));
        if (r == null) return fail(c, "not_found");
        if (r.state != 0) return fail(c, "answered");
        Double salary = c.d("salary");
        if (salary == null || salary <= 0 && salary != -1) return fail(c, "no_price");
        r.salary = salary;
        r.state = 1;
        r.quoteName = c.v("PeceName");
        r.quoteNumber = c.v("pecenum");
        r.quoteQty = c.v("qty");
        return ok(c);
    }
}
