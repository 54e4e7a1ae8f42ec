// Stand-in for the app's own server: the fixed catalogues it serves (cities, places, menus, goods, gifts).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StaticData {
    private StaticData() {
    }

    /** city.json: provinces with their cities. */
    static List<Map<String, Object>> provinces() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(province("广东省", "深圳市", "广州市", "珠海市"));
        list.add(province("北京市", "北京市"));
        list.add(province("上海市", "上海市"));
        list.add(province("浙江省", "杭州市", "宁波市"));
        list.add(province("四川省", "成都市"));
        return list;
    }

    private static Map<String, Object> province(String name, String... cities) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (String c : cities) items.add(Endpoints.o("name", c));
        return Endpoints.o("name", name, "item", items);
    }

    /** getCity: business-trip cities indexed by the first letter of their pinyin. */
    static Map<String, Object> cityIndex() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("b", List.of("北京"));
        m.put("c", List.of("成都", "重庆"));
        m.put("g", List.of("广州"));
        m.put("h", List.of("杭州"));
        m.put("n", List.of("宁波", "南京"));
        m.put("s", List.of("上海", "深圳"));
        m.put("z", List.of("珠海"));
        return m;
    }

    /** TravelAddress.json: holiday destinations. */
    static List<Map<String, Object>> travel() {
        return List.of(
                Endpoints.o("name", "国内", "list", List.of(
                        Endpoints.o("name", "海南", "list", List.of("三亚", "海口")),
                        Endpoints.o("name", "云南", "list", List.of("丽江", "大理", "西双版纳")),
                        Endpoints.o("name", "四川", "list", List.of("成都", "九寨沟")))),
                Endpoints.o("name", "国外", "list", List.of(
                        Endpoints.o("name", "日本", "list", List.of("东京", "大阪")),
                        Endpoints.o("name", "泰国", "list", List.of("曼谷", "普吉岛")))));
    }

    /** Places (type 1 hotel, 2 bar, 3 sight, 4 school, 5 food). */
    record Place(String gdCode, String name, int type, String typeCode, double lat, double lng, String pname,
                 String cityName, String adName, String address) {
    }

    static final List<Place> PLACES = List.of(
            new Place("B0FFSZ0001", "深圳湾公园", 3, "110101", 22.5133, 113.9470, "广东省", "深圳市", "南山区", "滨海大道深圳湾段"),
            new Place("B0FFSZ0002", "海岸城美食街", 5, "050000", 22.5170, 113.9360, "广东省", "深圳市", "南山区", "文心五路33号"),
            new Place("B0FFSZ0003", "蛇口酒吧街", 2, "080304", 22.4850, 113.9160, "广东省", "深圳市", "南山区", "海上世界广场"),
            new Place("B0FFSZ0004", "深圳大学", 4, "141201", 22.5330, 113.9360, "广东省", "深圳市", "南山区", "南海大道3688号"),
            new Place("B0FFSZ0005", "华侨城洲际酒店", 1, "100101", 22.5390, 113.9770, "广东省", "深圳市", "南山区", "深南大道9009号"),
            new Place("B0FFBJ0001", "故宫博物院", 3, "110201", 39.9163, 116.3972, "北京市", "北京市", "东城区", "景山前街4号"),
            new Place("B0FFBJ0002", "三里屯酒吧街", 2, "080304", 39.9330, 116.4540, "北京市", "北京市", "朝阳区", "三里屯路"),
            new Place("B0FFBJ0003", "簋街", 5, "050000", 39.9410, 116.4200, "北京市", "北京市", "东城区", "东直门内大街"),
            new Place("B0FFSH0001", "外滩", 3, "110101", 31.2400, 121.4900, "上海市", "上海市", "黄浦区", "中山东一路"),
            new Place("B0FFSH0002", "新天地", 5, "050000", 31.2190, 121.4750, "上海市", "上海市", "黄浦区", "太仓路181弄"),
            new Place("B0FFHZ0001", "西湖", 3, "110202", 30.2500, 120.1500, "浙江省", "杭州市", "西湖区", "龙井路1号"),
            new Place("B0FFCD0001", "宽窄巷子", 3, "110101", 30.6700, 104.0550, "四川省", "成都市", "青羊区", "长顺上街127号"));

    /** getMenu type 2: occupations, grouped. */
    static List<Map<String, Object>> occupations() {
        return List.of(
                Endpoints.o("id", 1, "name", "IT/互联网", "item", List.of(
                        Endpoints.o("id", 101, "name", "程序员"), Endpoints.o("id", 102, "name", "产品经理"),
                        Endpoints.o("id", 103, "name", "设计师"))),
                Endpoints.o("id", 2, "name", "金融", "item", List.of(
                        Endpoints.o("id", 201, "name", "银行职员"), Endpoints.o("id", 202, "name", "投资人"))),
                Endpoints.o("id", 3, "name", "教育/医疗", "item", List.of(
                        Endpoints.o("id", 301, "name", "教师"), Endpoints.o("id", 302, "name", "医生"),
                        Endpoints.o("id", 303, "name", "护士"))),
                Endpoints.o("id", 4, "name", "其他", "item", List.of(
                        Endpoints.o("id", 401, "name", "学生"), Endpoints.o("id", 402, "name", "自由职业"),
                        Endpoints.o("id", 403, "name", "企业主"))));
    }

    static String occupationName(int id) {
        for (Map<String, Object> group : occupations()) {
            if (Integer.valueOf(id).equals(group.get("id"))) return (String) group.get("name");
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> items = (List<Map<String, Object>>) group.get("item");
            for (Map<String, Object> it : items) if (Integer.valueOf(id).equals(it.get("id"))) return (String) it.get("name");
        }
        return "";
    }

    /** The education level's name, as the app's picker lists them (1 初中 ... 6 博士); 0 is unset. */
    static String educationName(int education) {
        List<String> names = List.of("初中", "高中", "专科", "本科", "研究生", "博士");
        return education >= 1 && education <= names.size() ? names.get(education - 1) : "";
    }

    static List<Map<String, Object>> scenic() {
        return List.of(Endpoints.o("name", "三亚", "tjImage", ""), Endpoints.o("name", "丽江", "tjImage", ""),
                Endpoints.o("name", "成都", "tjImage", ""), Endpoints.o("name", "杭州", "tjImage", ""),
                Endpoints.o("name", "厦门", "tjImage", ""), Endpoints.o("name", "东京", "tjImage", ""));
    }

    /** Red-packet task templates by task type. */
    static List<String> taskTemplates(int type) {
        return switch (type) {
            case 2 -> List.of("拍一张你今天的穿搭", "分享一张你最喜欢的风景照", "拍一张你的午餐");
            case 3 -> List.of("用语音说一句早安", "唱一句你最喜欢的歌", "用家乡话打个招呼");
            case 4 -> List.of("拍一段10秒的跳舞视频", "录一段窗外的风景", "拍一段你的宠物");
            case 5 -> List.of("周末一起喝杯咖啡", "一起去看一场电影", "一起吃顿火锅");
            default -> List.of("说说你最近的一次旅行", "推荐一部你喜欢的电影", "介绍一下你的家乡");
        };
    }

    record Gift(int id, String name, double amount, String path, String showPath) {
    }

    static final List<Gift> GIFTS = List.of(
            new Gift(1, "玫瑰", 10, "gift/rose.png", "gift/rose.svga"),
            new Gift(2, "香吻", 52, "gift/kiss.png", "gift/kiss.svga"),
            new Gift(3, "钻戒", 520, "gift/ring.png", "gift/ring.svga"),
            new Gift(4, "跑车", 1314, "gift/car.png", "gift/car.svga"));

    /** Candy packs: name (the candy count), amount (price in yuan), give (bonus candy). */
    static List<Map<String, Object>> rechargeGoods() {
        return List.of(
                Endpoints.o("name", "60个糖果", "amount", 6.0, "give", 0.0, "tips", ""),
                Endpoints.o("name", "300个糖果", "amount", 30.0, "give", 10.0, "tips", "送10个"),
                Endpoints.o("name", "980个糖果", "amount", 98.0, "give", 50.0, "tips", "送50个"),
                Endpoints.o("name", "1980个糖果", "amount", 198.0, "give", 150.0, "tips", "送150个"));
    }

    /** Points goods: type 1 turns into candy (the number in the name), type 2 is a physical item, type 3 a cash-out. */
    record IntegralGood(int id, String integral, String name, int type) {
    }

    static final List<IntegralGood> INTEGRAL_GOODS = List.of(
            new IntegralGood(1, "100", "10个糖果", 1),
            new IntegralGood(2, "500", "60个糖果", 1),
            new IntegralGood(3, "2000", "定制马克杯", 2),
            new IntegralGood(4, "5000", "蓝牙耳机", 2),
            new IntegralGood(5, "1000", "提现100元", 3));
}
